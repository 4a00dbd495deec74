/*
 * Holds one saving account as five strings, namely its details text, id, code, balance and
 * customer name; the class does no parsing or checking.
 */
package com.priderix.pojo;

public class SavingDataPojo {
    private String AccountDetails;
    private String AccountID;
    private String AccountCode;
    /**
     * Balance is text, so a value such as "1,000.50" is kept as given and must be parsed before
     * any arithmetic.
     */
    private String Balance;
    private String CustomerName;

    public String getAccountDetails() {
        return AccountDetails;
    }

    public void setAccountDetails(String accountDetails) {
        AccountDetails = accountDetails;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getAccountCode() {
        return AccountCode;
    }

    public void setAccountCode(String accountCode) {
        AccountCode = accountCode;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }
    /**
     * Returns AccountDetails alone, so anything that labels items by toString shows that text
     * while id, code and balance stay hidden; the result is null if AccountDetails was never set.
     */
    public String toString(){

        return AccountDetails;
    }
}
