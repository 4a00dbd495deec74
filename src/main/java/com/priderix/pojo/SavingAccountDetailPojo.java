/*
 * Extends BasePojo with one list, Saving_Account_Detail, of SavingAccountDataPojo entries; it is
 * null until set, and the getter returns the same reference the setter stored.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class SavingAccountDetailPojo extends BasePojo {

    private ArrayList<SavingAccountDataPojo> Saving_Account_Detail;

    public ArrayList<SavingAccountDataPojo> getSaving_Account_Detail() {
        return Saving_Account_Detail;
    }

    public void setSaving_Account_Detail(ArrayList<SavingAccountDataPojo> saving_Account_Detail) {
        Saving_Account_Detail = saving_Account_Detail;
    }
}
