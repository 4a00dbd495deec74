/*
 * Holds one saving report row as eight strings: account code, customer name, account type, opening
 * amount and date, Dr, Cr and a balance amount. Nothing is calculated here, so BalAmount is not
 * derived from OpenAmount, Dr or Cr, and each value must be set on its own.
 */
package com.priderix.pojo;

public class SavingReportDataPojo {
    private String AccountCode;
    private String CustomerName;
    private String AccountType;
    private String OpenAmount;
    /**
     * OpenDate is unchecked text, so sorting rows by it compares characters rather than dates.
     */
    private String OpenDate;
    /**
     * Dr and Cr, like the amount fields, are held as text and are never combined within this
     * class.
     */
    private String Dr;
    private String Cr;
    private String BalAmount;

    public String getAccountCode() {
        return AccountCode;
    }

    public void setAccountCode(String accountCode) {
        AccountCode = accountCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public String getOpenAmount() {
        return OpenAmount;
    }

    public void setOpenAmount(String openAmount) {
        OpenAmount = openAmount;
    }

    public String getOpenDate() {
        return OpenDate;
    }

    public void setOpenDate(String openDate) {
        OpenDate = openDate;
    }

    public String getDr() {
        return Dr;
    }

    /**
     * The parameter dr differs from the field Dr in case, so the plain assignment targets the
     * field.
     */
    public void setDr(String dr) {
        Dr = dr;
    }

    public String getCr() {
        return Cr;
    }

    public void setCr(String cr) {
        Cr = cr;
    }

    public String getBalAmount() {
        return BalAmount;
    }

    public void setBalAmount(String balAmount) {
        BalAmount = balAmount;
    }
}
