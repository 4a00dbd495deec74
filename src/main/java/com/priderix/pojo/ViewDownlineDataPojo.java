/*
 * One agent in a downline list: id, name, rank and agentship date. Gson fills each field by exact
 * key name, with null for any absent key.
 */
package com.priderix.pojo;

public class ViewDownlineDataPojo {

    private String AgentMainID;
    private String Name;
    private String Rankname;
    private String AgentshipDate;

    public String getAgentMainID() {
        return AgentMainID;
    }

    public String getName() {
        return Name;
    }

    public String getRankname() {
        return Rankname;
    }

    public String getAgentshipDate() {
        return AgentshipDate;
    }
}
