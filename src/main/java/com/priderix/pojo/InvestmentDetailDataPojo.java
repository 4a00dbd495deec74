/*
 * Holds one installment entry of an investment: amount, due and receipt dates, status, installment
 * and receipt numbers, branch, plan name, payment mode and penalty. Every value is a String with
 * one getter and one setter.
 */
package com.priderix.pojo;

public class InvestmentDetailDataPojo {

    private String Amount;
    /**
     * PaymentMode and Paymentmodevalue are distinct fields with distinct accessors, so writing one
     * leaves the other unchanged.
     */
    private String PaymentMode;
    private String DueDate;
    private String ReceiptDate;
    private String Status;
    private String InstallmentNo;
    private String ReceiptNo;
    private String BranchName;
    private String Paymentmodevalue;
    /**
     * penalty and planName are lower-case and match their setter parameters exactly, so those
     * setters rely on this. to reach the field.
     */
    private String penalty;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * This field is declared after its accessors. Java resolves fields regardless of where they
     * appear in the class, so the getter and setter above still use it.
     */
    private String planName;

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getInstallmentNo() {
        return InstallmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        InstallmentNo = installmentNo;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getPaymentmodevalue() {
        return Paymentmodevalue;
    }

    public void setPaymentmodevalue(String paymentmodevalue) {
        Paymentmodevalue = paymentmodevalue;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }
}
