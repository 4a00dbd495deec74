/*
 * Extends BasePojo with a Data list of SavingReportDataPojo rows; the getter returns the stored
 * list itself, not a copy.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class SavingReportPojo extends BasePojo {
    private ArrayList<SavingReportDataPojo> Data;

    public ArrayList<SavingReportDataPojo> getData() {
        return Data;
    }

    public void setData(ArrayList<SavingReportDataPojo> data) {
        Data = data;
    }
}
