/*
 * Pairs BasePojo's Status and Message with a list of BankDataPojo entries. The list is null until
 * it is set.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class BankPojo extends BasePojo {

    private ArrayList<BankDataPojo> Data;

    public ArrayList<BankDataPojo> getData() {
        return Data;
    }

    public void setData (ArrayList<BankDataPojo> data) {
        Data = data;
    }
}
