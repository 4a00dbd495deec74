/*
 * Has no fields, so Gson keeps nothing from each WeightData entry.
 */
package com.priderix.pojo;

public class WeightedBusinessDataPojo {

}
