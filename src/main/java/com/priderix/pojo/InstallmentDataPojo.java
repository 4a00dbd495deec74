/*
 * One installment of a loan schedule, filled by Gson from JSON keys spelled exactly as the fields,
 * including case, so IsPaid and is_paid are different keys. Every value stays a String, so callers
 * parse amounts and dates themselves, and a key absent from the reply leaves its getter returning
 * null. The class has only getters and is never changed after parsing.
 */
package com.priderix.pojo;

public class InstallmentDataPojo {

    private String emi_id;
    private String loan_disbursement_id;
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
     * Kept as text rather than boolean; their meaning is read by the callers.
     */
    private String IsPaid;
    private String IsEnabled;
    /**
     * Stays null when the reply has no penalty_amount key.
     */
    private String penalty_amount;

    public String getEmi_id() {
        return emi_id;
    }

    public String getLoan_disbursement_id() {
        return loan_disbursement_id;
    }

    public String getInstallment_no() {
        return installment_no;
    }

    public String getInstallment_amount() {
        return installment_amount;
    }

    public String getPrincipal_amount() {
        return principal_amount;
    }

    public String getInterest_amount() {
        return interest_amount;
    }

    public String getPrincipal_after_pay() {
        return principal_after_pay;
    }

    public String getProposed_date() {
        return proposed_date;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getIsPaid() {
        return IsPaid;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public String getPenalty_amount() {
        return penalty_amount;
    }
}
