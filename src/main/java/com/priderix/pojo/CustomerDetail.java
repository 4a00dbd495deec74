/*
 * Holds one customer's identifiers, name, mobile number and the related agent's identifier, all as
 * text.
 */
package com.priderix.pojo;

public class CustomerDetail {

    private String ApplicationID;

    private String CustomerMainID;

    private String CustomerName;

    private String Present_Mobile;

    /**
     * AgentID links to an agent only by value. Nothing here checks that the agent exists or
     * matches any AgentLoginDataPojo.
     */
    private String AgentID;

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String applicationID) {
        ApplicationID = applicationID;
    }

    public String getCustomerMainID() {
        return CustomerMainID;
    }

    public void setCustomerMainID(String customerMainID) {
        CustomerMainID = customerMainID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * The mobile number is text, so a leading zero or a plus sign is kept as given.
     */
    public String getPresent_Mobile () {
        return Present_Mobile;
    }

    public void setPresent_Mobile (String present_Mobile) {
        Present_Mobile = present_Mobile;
    }

    public String getAgentID() {
        return AgentID;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    /**
     * Returns the customer name itself, so printing this object shows only the name, and the
     * result is null if no name was set.
     */
    @Override
    public String toString() {
        return CustomerName;
    }
}
