/*
 * Pairs the inherited Status and Message with a list of CompanyShareData entries held under the
 * name Company_Share.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class CompanySharePojo extends BasePojo {

    private ArrayList<CompanyShareData> Company_Share;

    public ArrayList<CompanyShareData> getCompany_Share () {
        return Company_Share;
    }

    public void setCompany_Share (ArrayList<CompanyShareData> companyShareData) {
        Company_Share = companyShareData;
    }
}
