package com.priderix.pojo;

public class BranchDataPojo {

    private String Branchid;
    private String BranchName;

    public String getBranchid() {
        return Branchid;
    }

    public void setBranchid(String branchid) {
        Branchid = branchid;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    /**
     * Only BranchName is returned, so the branch spinner shows just the name.
     */
    @Override
    public String toString() {
        return BranchName;
    }
}
