/*
 * Downline reply: the BasePojo fields and the ViewDownline list.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class ViewDownlinePojo extends BasePojo {

    private ArrayList<ViewDownlineDataPojo> ViewDownline;

    public ArrayList<ViewDownlineDataPojo> getViewDownline() {
        return ViewDownline;
    }
}
