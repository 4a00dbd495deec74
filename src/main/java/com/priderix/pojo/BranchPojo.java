/*
 * Pairs BasePojo's Status and Message with a list of BranchDataPojo entries. The getter returns
 * the stored list object itself.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class BranchPojo extends BasePojo {

    private ArrayList<BranchDataPojo> Data;

    public ArrayList<BranchDataPojo> getData () {
        return Data;
    }

    public void setData (ArrayList<BranchDataPojo> data) {
        Data = data;
    }

}
