/*
 * Holds three independent help-and-support contact strings: mobile, email and phone. Each is null
 * until set and is stored without any format check.
 */
package com.priderix.pojo;

public class HelpAndSupport {
    private String Mobile;
    private String Email;
    private String Phone;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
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
