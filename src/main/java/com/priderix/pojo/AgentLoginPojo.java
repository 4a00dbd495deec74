/*
 * Wraps one AgentLoginDataPojo alongside the Status and Message inherited from BasePojo.
 */
package com.priderix.pojo;

public class AgentLoginPojo extends BasePojo {

    private AgentLoginDataPojo data;

    public AgentLoginDataPojo getData () {
        return data;
    }

    public void setData (AgentLoginDataPojo data) {
        this.data = data;
    }

}
