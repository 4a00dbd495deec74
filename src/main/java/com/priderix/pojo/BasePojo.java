/*
 * The Status and Message strings held here are inherited by every response class that extends this
 * one. Both start as null.
 */
package com.priderix.pojo;

/**
 * Base POJO for every web services
 */
public class BasePojo {

    private String Message;

    private String Status;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus () {
        return Status;
    }

    public void setStatus (String status) {
        Status = status;
    }

}
