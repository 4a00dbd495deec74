/*
 * Extends BasePojo with a list of LoanAccountDataPojo entries, which is null until setData stores
 * one.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class LoanAccountPojo extends BasePojo {

    private ArrayList<LoanAccountDataPojo> Data;

    public ArrayList<LoanAccountDataPojo> getData() {
        return Data;
    }

    public void setData(ArrayList<LoanAccountDataPojo> data) {
        Data = data;
    }
}
