/*
 * Holds one banker's identifier and name as two independent strings.
 */
package com.priderix.pojo;

public class BankDataPojo {

    private String BankerID;

    private String BankerName;

    public String getBankerID() {
        return BankerID;
    }

    public void setBankerID(String bankerID) {
        BankerID = bankerID;
    }

    public String getBankerName() {
        return BankerName;
    }

    public void setBankerName(String bankerName) {
        BankerName = bankerName;
    }

    /**
     * Returns the name field itself, so printing this object shows only the name, and the result
     * is null if no name was set.
     */
    @Override
    public String toString() {
        return BankerName;
    }
}
