package com.priderix.util;

import android.app.Activity;

import com.priderix.pojo.CompanyDetail;
import com.priderix.pojo.HelpAndSupport;
import com.priderix.pojo.InvestmentDataPojo;
import com.priderix.pojo.LoanDetailPojo;
import com.priderix.pojo.SavingReportDataPojo;

import java.util.ArrayList;

/**
 * Values shared between screens for the life of the process.
 */
public class CredtiSocietyConstant {

    public static String BASE_URL = "";

    public static ArrayList<Activity> ACTIVITIES = new ArrayList<>();

    /**
     * Filled by the LoanDetail call (HomeFragment, BaseActivity.getLoanDetails) and cleared on log out.
     */
    public static ArrayList<LoanDetailPojo> loanList;

    public static ArrayList<InvestmentDataPojo> investmentList;

    public static ArrayList<SavingReportDataPojo> savingList;

    public static ArrayList<HelpAndSupport> helpAndSupports;

    public static ArrayList<CompanyDetail> companyDetails;
}
