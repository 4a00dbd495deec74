/*
 * Self-business reply: the BasePojo fields, the list of accounts and a total.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class SelfBusinessPojo extends BasePojo {

    private ArrayList<SelfBusinessDataPojo> Data;
    /**
     * The total is sent by the server as a string, not computed here.
     */
    private String Total;

    public ArrayList<SelfBusinessDataPojo> getData() {
        return Data;
    }

    public String getTotal() {
        return Total;
    }
}
