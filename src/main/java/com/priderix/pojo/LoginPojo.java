/*
 * Login reply: the shared BasePojo fields plus a Data object, null if absent.
 */
package com.priderix.pojo;

public class LoginPojo extends BasePojo {

    private LoginDataPojo Data;

    public LoginDataPojo getData() {
        return Data;
    }
}
