/*
 * Holds one row of an installment schedule for a loan disbursement, with its amounts, dates,
 * payment record and group, as plain mutable fields that each have one getter and one setter.
 * Every amount, date and number is kept as a String, so callers must parse these values
 * themselves. Any getter whose setter was never called returns null. The class implements
 * Serializable, and because its fields are Strings and one boolean, an instance can go through
 * Java serialization as a whole.
 */
package com.priderix.pojo;

import java.io.Serializable;

public class EmiDataPojo implements Serializable {
    /**
     * Capitalised fields such as this one differ from their setter parameter only by case, so
     * their setters can assign without this. Renaming either side to match would turn the
     * assignment into a self-assignment that leaves the field unset.
     */
    private String Status;
    private String GroupID;
    private String GroupName;
    /**
     * Lower-case fields have the exact name of their setter parameter, so those setters must write
     * this.field. Without the prefix the parameter would be assigned to itself and the field would
     * stay null.
     */
    private String emi_id;
    private String loan_disbursement_id;
    /**
     * The installment number and the amount fields below are text, so sorting or summing rows
     * needs an explicit parse. Compared as strings, "10" sorts before "9".
     */
    private String installment_no;
    private String installment_amount;
    private String principal_amount;
    private String interest_amount;
    private String principal_after_pay;
    private String proposed_date;
    private String paid_amount;
    private String paid_date;
    private String receipt_no;
    private String transaction_id;
    /**
     * This is the only primitive field. It defaults to false, so an instance whose setter was
     * never called reads as unpaid rather than null, unlike the String-typed isEnabled below.
     */
    private boolean isPaid;
    private String isEnabled;
    private String penalty_amount;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getEmi_id() {
        return emi_id;
    }

    public void setEmi_id(String emi_id) {
        this.emi_id = emi_id;
    }

    public String getLoan_disbursement_id() {
        return loan_disbursement_id;
    }

    public void setLoan_disbursement_id(String loan_disbursement_id) {
        this.loan_disbursement_id = loan_disbursement_id;
    }

    public String getInstallment_no() {
        return installment_no;
    }

    public void setInstallment_no(String installment_no) {
        this.installment_no = installment_no;
    }

    public String getInstallment_amount() {
        return installment_amount;
    }

    public void setInstallment_amount(String installment_amount) {
        this.installment_amount = installment_amount;
    }

    public String getPrincipal_amount() {
        return principal_amount;
    }

    public void setPrincipal_amount(String principal_amount) {
        this.principal_amount = principal_amount;
    }

    public String getInterest_amount() {
        return interest_amount;
    }

    public void setInterest_amount(String interest_amount) {
        this.interest_amount = interest_amount;
    }

    public String getPrincipal_after_pay() {
        return principal_after_pay;
    }

    public void setPrincipal_after_pay(String principal_after_pay) {
        this.principal_after_pay = principal_after_pay;
    }

    public String getProposed_date() {
        return proposed_date;
    }

    public void setProposed_date(String proposed_date) {
        this.proposed_date = proposed_date;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public void setPaid_date(String paid_date) {
        this.paid_date = paid_date;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public boolean getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getPenalty_amount() {
        return penalty_amount;
    }

    public void setPenalty_amount(String penalty_amount) {
        this.penalty_amount = penalty_amount;
    }
}
