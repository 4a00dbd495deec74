/*
 * Groups a customer's loans, savings and investments into three lists, each with its own total
 * string, alongside the inherited Status and Message. The totals are set separately and are not
 * derived from the lists here.
 */
package com.priderix.pojo;

import java.util.ArrayList;

public class CustomerDetailPojo extends BasePojo {

    /**
     * The totals are text, so adding them needs parsing first: "1000" and "500" concatenate to
     * "1000500" as strings but sum to 1500 as numbers.
     */
    private String total_loan;

    private String total_saving;

    private String total_investment;

    /**
     * Each list is null until set. The getters return the stored list, so changes made through a
     * returned list show up here.
     */
    private ArrayList<LoanDetailPojo> Loan_Detail;

    private ArrayList<SavingReportDataPojo> Savings;

    private ArrayList<InvestmentDataPojo> Investment;

    public String getTotal_loan() {
        return total_loan;
    }

    public void setTotal_loan(String total_loan) {
        this.total_loan = total_loan;
    }

    public String getTotal_saving() {
        return total_saving;
    }

    public void setTotal_saving(String total_saving) {
        this.total_saving = total_saving;
    }

    public String getTotal_investment() {
        return total_investment;
    }

    public void setTotal_investment(String total_investment) {
        this.total_investment = total_investment;
    }

    public ArrayList<InvestmentDataPojo> getInvestment() {
        return Investment;
    }

    public void setInvestment(ArrayList<InvestmentDataPojo> investment) {
        Investment = investment;
    }

    public ArrayList<LoanDetailPojo> getLoan_Detail() {
        return Loan_Detail;
    }

    public void setLoan_Detail(ArrayList<LoanDetailPojo> loan_Detail) {
        Loan_Detail = loan_Detail;
    }

    public ArrayList<SavingReportDataPojo> getSavings() {
        return Savings;
    }

    public void setSavings(ArrayList<SavingReportDataPojo> savings) {
        Savings = savings;
    }

}
