/*
 * Holds one collection entry: the account number, paid date, amount and payment mode. Gson fills
 * each field from the JSON key of the same name, and there are getters only.
 */
package com.priderix.pojo;

public class CollectionReportDataPojo {

    private String AccountNo;
    private String Paid_date;
    private String Amount;
    private String Pay_mode;

    public String getAccountNo() {
        return AccountNo;
    }

    public String getPaid_date() {
        return Paid_date;
    }

    public String getAmount() {
        return Amount;
    }

    public String getPay_mode() {
        return Pay_mode;
    }
}
