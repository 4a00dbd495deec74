/*
 * Carries the values for one receipt as ten strings on top of what BasePojo holds: installment and
 * receipt numbers, the receipt date, account and customer details, and two amounts. Nothing is
 * computed here; each getter returns what its setter stored, or null if it was never set.
 */
package com.priderix.pojo;

public class PrintPojo extends BasePojo {
    private String InstallmentNo;
    private String ReceiptNo;
    private String ReceiptDate;
    private String AccountNo;
    /**
     * These customer fields are separate from LoginDataPojo's fields of the same names; nothing
     * copies values between the two classes.
     */
    private String CustomerID;
    private String CustomerName;
    private String careof;
    private String Address;
    /**
     * NetAmount and paid_amount1 are independent strings; this class neither compares nor adds
     * them, so any sum or difference needs parsing first.
     */
    private String NetAmount;
    private String paid_amount1;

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

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCareof() {
        return careof;
    }

    /**
     * The parameter has the field's exact name, so this. is what directs the value to the field.
     */
    public void setCareof(String careof) {
        this.careof = careof;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getPaid_amount1() {
        return paid_amount1;
    }

    public void setPaid_amount1(String paid_amount1) {
        this.paid_amount1 = paid_amount1;
    }
}
