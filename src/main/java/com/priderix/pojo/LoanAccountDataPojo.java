/*
 * Pairs a customer name with a loan account number.
 */
package com.priderix.pojo;

public class LoanAccountDataPojo {
    private String CustomerName;
    private String LoanAccountNo;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getLoanAccountNo() {
        return LoanAccountNo;
    }

    public void setLoanAccountNo(String loanAccountNo) {
        LoanAccountNo = loanAccountNo;
    }

    /**
     * Returns only the customer name, so text built from this object leaves out the account
     * number. An unset name yields null.
     */
    @Override
    public String toString() {
        return CustomerName;
    }
}
