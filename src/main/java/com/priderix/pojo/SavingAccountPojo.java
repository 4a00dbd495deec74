/*
 * Extends BasePojo with a Data list of SavingDataPojo entries, null until setData is called.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class SavingAccountPojo extends BasePojo {
    private ArrayList<SavingDataPojo> Data;

    public ArrayList<SavingDataPojo> getData() {
        return Data;
    }

    public void setData(ArrayList<SavingDataPojo> data) {
        Data = data;
    }
}
