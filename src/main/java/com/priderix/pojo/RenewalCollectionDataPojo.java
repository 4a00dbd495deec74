/*
 * Holds one installment row as strings, covering payment mode, amount, due and receipt dates,
 * status, installment and receipt numbers, branch, plan name and penalty, plus a boolean paid
 * flag. Every accessor reads or writes a single field with no checks or derivation.
 */
package com.priderix.pojo;

import java.io.Serializable;

/**
 * All fields are Strings or a boolean, each serializable, so an instance passes through default
 * Java serialization without extra code.
 */
public class RenewalCollectionDataPojo implements Serializable {

    private String PaymentMode;
    private String Amount;
    private String DueDate;
    private String ReceiptDate;
    private String Status;
    private String InstallmentNo;
    private String ReceiptNo;
    private String BranchName;
    /**
     * Paymentmodevalue is stored separately from PaymentMode; setting either leaves the other
     * unchanged.
     */
    private String Paymentmodevalue;
    /**
     * Defaults to false. The accessor pair isPaid/setPaid forms a JavaBeans property named paid,
     * while the field is named isPaid, so accessor-based and field-based mappers use different
     * keys.
     */
    private boolean isPaid;
    private String planName;
    /**
     * penalty and Amount are both text and are never combined here; a total has to be parsed and
     * summed by the caller.
     */
    private String penalty;

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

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
