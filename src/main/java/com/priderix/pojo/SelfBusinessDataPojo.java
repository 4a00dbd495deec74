/*
 * One account counted in a self-business report, with its amount, plan, member, customer and
 * agent. Gson fills the fields by exact key name, and all of them stay strings.
 */
package com.priderix.pojo;

public class SelfBusinessDataPojo {

    private String AccountNo;
    /**
     * A string; summing it means parsing it first.
     */
    private String BusinessAmount;
    private String Plancode;
    private String MemberID;
    private String CustomerName;
    private String MobileNo;
    private String AgentID;

    public String getAccountNo() {
        return AccountNo;
    }

    public String getBusinessAmount() {
        return BusinessAmount;
    }

    public String getPlancode() {
        return Plancode;
    }

    public String getMemberID() {
        return MemberID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getAgentID() {
        return AgentID;
    }
}
