/*
 * Holds one investment account's summary: customer identifiers and name, account number, plan
 * details, term, agent, contact and maturity figures. Each value is a String with a plain getter
 * and setter. Nothing is computed or validated here, so callers receive exactly what was stored,
 * and null for any field never set.
 */
package com.priderix.pojo;

public class InvestmentDataPojo {

    private String CustomerMainID;
    /**
     * CustomerMainID, CustomerID and CustomerID1 are three separate fields with separate
     * accessors, and setting one never fills the others.
     */
    private String CustomerID;
    private String CustomerName;
    private String CustomerID1;
    private String AccountNo;
    private String PlanID;
    /**
     * Counts and amounts such as this one and OpeningAmount are Strings, so arithmetic on them
     * needs parsing, and the parse fails on null or non-numeric text.
     */
    private String TotalInstallment;
    private String OpeningAmount;
    /**
     * Lower-case fields like planname share their setter parameter's name, so their setters need
     * this. The capitalised fields differ by case and are assigned directly.
     */
    private String planname;
    private String plancode;
    private String term;
    private String formcode;
    private String plantypename;
    private String AgentMainID;
    /**
     * Upper-case NAME is a separate field from CustomerName. Its setter parameter is also named
     * NAME, hence the this. prefix.
     */
    private String NAME;
    private String ContactNo;
    /**
     * Two fields share this one declaration. Both are private Strings, and their accessors sit at
     * the top of the class.
     */
    private String MaturityAmount,paymentmode;
    /**
     * Like every date here this is held as text, so comparing maturity dates needs parsing into a
     * date type first.
     */
    private String MaturityDate;

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public String getMaturityAmount() {
        return MaturityAmount;
    }

    public void setMaturityAmount(String maturityAmount) {
        MaturityAmount = maturityAmount;
    }

    public String getCustomerMainID() {
        return CustomerMainID;
    }

    public void setCustomerMainID(String customerMainID) {
        CustomerMainID = customerMainID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerID1() {
        return CustomerID1;
    }

    public void setCustomerID1(String customerID1) {
        CustomerID1 = customerID1;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getTotalInstallment() {
        return TotalInstallment;
    }

    public void setTotalInstallment(String totalInstallment) {
        TotalInstallment = totalInstallment;
    }

    public String getOpeningAmount() {
        return OpeningAmount;
    }

    public void setOpeningAmount(String openingAmount) {
        OpeningAmount = openingAmount;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPlancode() {
        return plancode;
    }

    public void setPlancode(String plancode) {
        this.plancode = plancode;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getFormcode() {
        return formcode;
    }

    public void setFormcode(String formcode) {
        this.formcode = formcode;
    }

    public String getPlantypename() {
        return plantypename;
    }

    public void setPlantypename(String plantypename) {
        this.plantypename = plantypename;
    }

    public String getAgentMainID() {
        return AgentMainID;
    }

    public void setAgentMainID(String agentMainID) {
        AgentMainID = agentMainID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getMaturityDate() {
        return MaturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        MaturityDate = maturityDate;
    }
}
