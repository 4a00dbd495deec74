/*
 * Holds one row of an agent commission report. Every value, including the commission amount, is
 * stored as text and starts as null until its setter runs.
 */
package com.priderix.pojo;

public class AgentCommsionDataPojo {

    private String MemberID;
    private String CustomerName;
    private String MobileNo;
    private String AccountNo;
    /**
     * The commission is kept as a String, so totals or sorting need parsing by the caller, and a
     * null or non-numeric value fails there.
     */
    private String AgentComm;
    /**
     * Unlike the other fields, this one is lowercase, so its accessors are getPlancode and
     * setPlancode.
     */
    private String plancode;

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAgentComm() {
        return AgentComm;
    }

    public void setAgentComm(String agentComm) {
        AgentComm = agentComm;
    }

    public String getPlancode() {
        return plancode;
    }

    public void setPlancode(String plancode) {
        this.plancode = plancode;
    }
}
