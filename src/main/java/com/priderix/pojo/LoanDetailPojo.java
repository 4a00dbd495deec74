/*
 * Extends BasePojo with one loan account's details: account and application numbers, branch,
 * approved amount, given date, installment count, interest rate and type, and status. It also
 * holds member contact, loan category and subcategory, excess amount, payment mode and agent id.
 * Each value is a String that is stored and returned unchanged, with no computation or validation,
 * and reads as null until its setter runs.
 */
package com.priderix.pojo;

public class LoanDetailPojo extends BasePojo {

    private String LoanAccountNo;
    private String BranchName;
    /**
     * The amount, date, count and rate fields are text, so any repayment or interest calculation
     * must parse them first. For example, a rate of "12.5" has to be parsed before it can be
     * multiplied with Approved_LoanAmt, and parsing fails on null.
     */
    private String Approved_LoanAmt;
    private String Loan_Given_Date;
    /**
     * Lower-case fields such as this one match their setter parameters exactly, so their setters
     * need this. Capitalised fields like Approved_LoanAmt differ by case and are assigned
     * directly.
     */
    private String no_of_installments;
    private String annual_interest_rate;
    private String account_status;
    private String membername;
    private String Present_Mobile;
    private String Email;
    private String ApplicationNo;
    /**
     * The subcategory and category names are separate fields, and setting one does not set the
     * other.
     */
    private String loansubcatname;
    private String loancatname;
    private String excess_amount;
    private String interest_type;
    private String paymentmode;
    /**
     * The accessors for agentmainid come first in the class, but accessor order has no effect.
     * Each of the seventeen fields has exactly one getter and one setter, listed in a different
     * order from the fields.
     */
    private String agentmainid;

    public String getAgentmainid() {
        return agentmainid;
    }

    public void setAgentmainid(String agentmainid) {
        this.agentmainid = agentmainid;
    }

    public String getLoanAccountNo() {
        return LoanAccountNo;
    }

    public void setLoanAccountNo(String loanAccountNo) {
        LoanAccountNo = loanAccountNo;
    }

    public String getApproved_LoanAmt() {
        return Approved_LoanAmt;
    }

    public void setApproved_LoanAmt(String approved_LoanAmt) {
        Approved_LoanAmt = approved_LoanAmt;
    }

    public String getNo_of_installments() {
        return no_of_installments;
    }

    public void setNo_of_installments(String no_of_installments) {
        this.no_of_installments = no_of_installments;
    }

    public String getLoan_Given_Date() {
        return Loan_Given_Date;
    }

    public void setLoan_Given_Date(String loan_Given_Date) {
        Loan_Given_Date = loan_Given_Date;
    }

    public String getAnnual_interest_rate() {
        return annual_interest_rate;
    }

    public void setAnnual_interest_rate(String annual_interest_rate) {
        this.annual_interest_rate = annual_interest_rate;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getPresent_Mobile() {
        return Present_Mobile;
    }

    public void setPresent_Mobile(String present_Mobile) {
        Present_Mobile = present_Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getApplicationNo() {
        return ApplicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        ApplicationNo = applicationNo;
    }

    public String getLoancatname() {
        return loancatname;
    }

    public void setLoancatname(String loancatname) {
        this.loancatname = loancatname;
    }

    public String getLoansubcatname() {
        return loansubcatname;
    }

    public void setLoansubcatname(String loansubcatname) {
        this.loansubcatname = loansubcatname;
    }

    public String getExcess_amount() {
        return excess_amount;
    }

    public void setExcess_amount(String excess_amount) {
        this.excess_amount = excess_amount;
    }

    public String getInterest_type() {
        return interest_type;
    }

    public void setInterest_type(String interest_type) {
        this.interest_type = interest_type;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

}
