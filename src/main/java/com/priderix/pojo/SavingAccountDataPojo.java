/*
 * One row of a saving-account statement, in the list SavingAccountActivity hands to
 * SavingDetailAdapter. Gson fills each field from the JSON key of the same name. Amounts, the date
 * and the cheque number stay strings, and any absent key leaves null.
 */
package com.priderix.pojo;

public class SavingAccountDataPojo {

    private String WID;
    private String AccountID;
    /**
     * Debit and credit arrive as separate strings.
     */
    private String Dr;
    private String Cr;
    private String Date;
    private String Particulars;
    private String InterestAmt;
    private String TotalAmt;
    private String Chequeno;

    public String getWID() {
        return WID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public String getDr() {
        return Dr;
    }

    public String getCr() {
        return Cr;
    }

    public String getDate() {
        return Date;
    }

    public String getParticulars() {
        return Particulars;
    }

    public String getInterestAmt() {
        return InterestAmt;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public String getChequeno() {
        return Chequeno;
    }
}
