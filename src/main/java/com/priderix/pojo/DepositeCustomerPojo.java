/*
 * Pairs the inherited Status and Message with a list of DepositeCustomerDataPojo accounts, which
 * is null until set.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class DepositeCustomerPojo extends BasePojo {


    private ArrayList<DepositeCustomerDataPojo> Data;

    public ArrayList<DepositeCustomerDataPojo> getData () {
        return Data;
    }

    public void setData (ArrayList<DepositeCustomerDataPojo> data) {
        Data = data;
    }
}
