/*
 * Extends BasePojo with one list of HelpAndSupport entries and one list of CompanyDetail entries.
 * Each getter returns the stored list reference itself, so adding to the returned list changes
 * this object. Each list is null until its setter runs.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class HelpDetailPojo extends BasePojo {

    private ArrayList<HelpAndSupport> Help_And_Support;
    private ArrayList<CompanyDetail> Company_Detail;

    public ArrayList<HelpAndSupport> getHelp_And_Support() {
        return Help_And_Support;
    }

    public void setHelp_And_Support(ArrayList<HelpAndSupport> help_And_Support) {
        Help_And_Support = help_And_Support;
    }

    public ArrayList<CompanyDetail> getCompany_Detail() {
        return Company_Detail;
    }

    public void setCompany_Detail(ArrayList<CompanyDetail> company_Detail) {
        Company_Detail = company_Detail;
    }
}
