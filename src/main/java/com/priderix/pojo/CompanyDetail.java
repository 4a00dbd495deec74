/*
 * Holds a company's address, name, email and phone as four independent strings, each null until
 * its setter runs.
 */
package com.priderix.pojo;

public class CompanyDetail {

    private String CompanyAddress;
    private String CompanyName;
    private String Email;
    /**
     * Phone is text, so a leading zero or a plus sign is kept exactly as given rather than lost to
     * numeric conversion.
     */
    private String Phone;

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
