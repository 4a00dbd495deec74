/*
 * Extends BasePojo with two limit values, the left limit and the total limit. Both are kept as
 * Strings, so any comparison between them needs the caller to parse them first.
 */
package com.priderix.pojo;

public class LimitPojo extends BasePojo {

    private String LeftLimit;
    private String TotalLimit;

    public String getLeftLimit() {
        return LeftLimit;
    }

    public void setLeftLimit(String leftLimit) {
        LeftLimit = leftLimit;
    }

    public String getTotalLimit() {
        return TotalLimit;
    }

    public void setTotalLimit(String totalLimit) {
        TotalLimit = totalLimit;
    }
}
