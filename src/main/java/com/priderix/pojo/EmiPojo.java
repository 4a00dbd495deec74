/*
 * Extends BasePojo with a list of EmiDataPojo rows, which is null until setData stores one.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class EmiPojo extends BasePojo {

    private ArrayList<EmiDataPojo> Data;

    public ArrayList<EmiDataPojo> getData() {
        return Data;
    }

    public void setData(ArrayList<EmiDataPojo> data) {
        Data = data;
    }
}
