/*
 * Weighted-business reply: the BasePojo fields and the WeightData list.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class WeightedBusinessPojo extends BasePojo {

    private ArrayList<WeightedBusinessDataPojo> WeightData;

    public ArrayList<WeightedBusinessDataPojo> getWeightData() {
        return WeightData;
    }
}
