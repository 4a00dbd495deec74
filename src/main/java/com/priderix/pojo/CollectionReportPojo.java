/*
 * Carries a list of CollectionReportDataPojo rows and a TotalAmount string, alongside the
 * inherited Status and Message.
 */
package com.priderix.pojo;

import java.util.ArrayList;

/**
 * POJO for Collection Report
 */
public class CollectionReportPojo extends BasePojo {

    /**
     * TotalAmount is stored as text and never recomputed from the rows, so it can differ from
     * their sum.
     */
    private String TotalAmount;

    private ArrayList<CollectionReportDataPojo> Data;

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public ArrayList<CollectionReportDataPojo> getData() {
        return Data;
    }

    public void setData(ArrayList<CollectionReportDataPojo> data) {
        Data = data;
    }
}
