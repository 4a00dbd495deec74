/*
 * Holds one account's identifier, name and number as text.
 */
package com.priderix.pojo;

public class DepositeCustomerDataPojo {

    private String AccountID;

    private String AccountName;

    private String AccountNo;

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    /**
     * Returns AccountName, so printing this object shows only the name; AccountID and AccountNo
     * are not included.
     */
    @Override
    public String toString() {
        return AccountName;
    }
}
