/*
 * Extends BasePojo with a list of RenewalCollectionDataPojo rows; getData hands back the stored
 * list itself, so edits change this object.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class RenewalCollectionPojo extends BasePojo {
    private ArrayList<RenewalCollectionDataPojo> Data;

    public ArrayList<RenewalCollectionDataPojo>getData() {
        return Data;
    }

    public void setData(ArrayList<RenewalCollectionDataPojo> data) {
        Data = data;
    }
}
