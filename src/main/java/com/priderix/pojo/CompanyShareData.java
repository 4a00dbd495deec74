/*
 * Holds one share entry as text: an identifier, a share count, a total amount and a request date.
 */
package com.priderix.pojo;

public class CompanyShareData {

    private String ShareID;
    private String NoOFShare;
    /**
     * TotalShareAmount is stored, not computed from NoOFShare, so changing NoOFShare from "5" to
     * "6" leaves the total exactly as it was.
     */
    private String TotalShareAmount;


    public String getShareID() {
        return ShareID;
    }

    public void setShareID(String shareID) {
        ShareID = shareID;
    }

    public String getRequestdate() {
        return requestdate;
    }

    public void setRequestdate(String requestdate) {
        this.requestdate = requestdate;
    }

    /**
     * This field is declared between the accessors; where a field is declared makes no difference
     * in Java.
     */
    private String requestdate;

    public String getNoOFShare() {
        return NoOFShare;
    }

    public void setNoOFShare(String noOFShare) {
        NoOFShare = noOFShare;
    }

    public String getTotalShareAmount() {
        return TotalShareAmount;
    }

    public void setTotalShareAmount(String totalShareAmount) {
        TotalShareAmount = totalShareAmount;
    }


}
