/*
 * Extends BasePojo with a list of InvestmentDetailDataPojo rows held in RdInvestmentDetail. The
 * getter returns the stored list itself, which is null until set.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class InvestmentDetailPojo extends BasePojo {
    private ArrayList<InvestmentDetailDataPojo> RdInvestmentDetail;

    public ArrayList<InvestmentDetailDataPojo> getRdInvestmentDetail() {
        return RdInvestmentDetail;
    }

    public void setRdInvestmentDetail(ArrayList<InvestmentDetailDataPojo> rdInvestmentDetail) {
        RdInvestmentDetail = rdInvestmentDetail;
    }
}
