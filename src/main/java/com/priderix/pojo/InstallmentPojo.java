/*
 * Extends BasePojo with a list of InstallmentDataPojo entries. The getter returns that same list,
 * or null before setInstallment is called.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class InstallmentPojo extends BasePojo {

    private ArrayList<InstallmentDataPojo> Installment;

    public ArrayList<InstallmentDataPojo> getInstallment() {
        return Installment;
    }

    public void setInstallment(ArrayList<InstallmentDataPojo> installment) {
        Installment = installment;
    }
}
