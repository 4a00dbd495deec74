/*
 * Wraps a commission reply: the BasePojo status, a text total, and the list of rows.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class AgentCommsionPojo extends BasePojo {
    public String Total;
    ArrayList<AgentCommsionDataPojo> AgentData;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    /**
     * Returns the stored list itself, not a copy, and null if no list was set.
     */
    public ArrayList<AgentCommsionDataPojo> getAgentData() {
        return AgentData;
    }

    public void setAgentData(ArrayList<AgentCommsionDataPojo> agentData) {
        AgentData = agentData;
    }

}
