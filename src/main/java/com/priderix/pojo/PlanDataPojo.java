/*
 * Pairs a plan name with a plan type id, both strings; toString returns only the name, and returns
 * null if no name was set.
 */
package com.priderix.pojo;

public class PlanDataPojo {

    private String PlanName;
    private String plantypeid;

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getPlantypeid() {
        return plantypeid;
    }

    public void setPlantypeid(String plantypeid) {
        this.plantypeid = plantypeid;
    }

    public String toString(){

        return PlanName;
    }
}
