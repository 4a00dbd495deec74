/*
 * Extends BasePojo with a Data list of PlanDataPojo entries, null until setData stores a list
 * reference.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class PlanPojo extends BasePojo {
    private ArrayList<PlanDataPojo> Data;

    public ArrayList<PlanDataPojo> getData() {
        return Data;
    }

    public void setData(ArrayList<PlanDataPojo> data) {
        Data = data;
    }
}
