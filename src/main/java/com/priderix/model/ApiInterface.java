/*
 * Declares the Retrofit service behind every server call shown here. Each method builds a
 * form-encoded POST to the base URL itself ("."), and the server picks the operation from the
 * Method field, not from the path. Nothing is sent until the returned Call is executed or
 * enqueued, and the body is parsed into the named Pojo type. Field keys go out exactly as spelled,
 * so the mixed casings such as userID, userId and UserID are part of each request and changing one
 * changes the key the server receives. The interface holds no state, so every call carries its own
 * user, branch or account identifiers.
 */
package com.priderix.model;

import com.priderix.pojo.AgentCommsionPojo;
import com.priderix.pojo.AgentLoginPojo;
import com.priderix.pojo.BankPojo;
import com.priderix.pojo.BasePojo;
import com.priderix.pojo.BranchPojo;
import com.priderix.pojo.CollectionReportPojo;
import com.priderix.pojo.CompanySharePojo;
import com.priderix.pojo.CustomerDetailPojo;
import com.priderix.pojo.DepositeCustomerPojo;
import com.priderix.pojo.EmiPojo;
import com.priderix.pojo.HelpDetailPojo;
import com.priderix.pojo.InstallmentPojo;
import com.priderix.pojo.InvestmentDetailPojo;
import com.priderix.pojo.LimitPojo;
import com.priderix.pojo.LoanAccountPojo;
import com.priderix.pojo.LoginPojo;
import com.priderix.pojo.PlanPojo;
import com.priderix.pojo.PrintPojo;
import com.priderix.pojo.RenewalCollectionPojo;
import com.priderix.pojo.SavingAccountDetailPojo;
import com.priderix.pojo.SavingAccountPojo;
import com.priderix.pojo.SavingReportPojo;
import com.priderix.pojo.SelfBusinessPojo;
import com.priderix.pojo.ViewDownlinePojo;
import com.priderix.pojo.WeightedBusinessPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Credentials and the device MAC_ID go as form fields in the body; the caller chooses the
     * Method value, so one signature can serve any login variant the server offers.
     */
    @FormUrlEncoded
    @POST(".")
    Call<LoginPojo> login(@Field("Method") String method,
                          @Field("userID") String userId,
                          @Field("password") String password,
                          @Field("MAC_ID") String MAC_ID);

    /**
     * Sends the same four keys as login, and only the response type differs, so a change to the
     * login form has to be made in both methods.
     */
    @FormUrlEncoded
    @POST(".")
    Call<AgentLoginPojo> agentLogin(@Field("Method") String method,
                                    @Field("userID") String userId,
                                    @Field("password") String password,
                                    @Field("MAC_ID") String MAC_ID);

    /**
     * Only the user's ID is sent, with the key userID in that casing; no password or device ID
     * goes with this request.
     */
    @FormUrlEncoded
    @POST(".")
    Call<ViewDownlinePojo> viewDownline(@Field("Method") String method,
                                        @Field("userID") String userId);

    /**
     * Sends nothing but the Method name, so no user, branch or device is included in the request.
     */
    @FormUrlEncoded
    @POST(".")
    Call<PlanPojo> getplans(@Field("Method") String method);

    /**
     * Identifies the caller by userID plus MAC_ID rather than by password.
     */
    @FormUrlEncoded
    @POST(".")
    Call<CustomerDetailPojo> details(@Field("Method") String method,
                                     @Field("userID") String userId,
                                     @Field("MAC_ID") String macId);

    /**
     * Adds planName to the userID and MAC_ID pair, so one call returns the detail for a single
     * named plan.
     */
    @FormUrlEncoded
    @POST(".")
    Call<InvestmentDetailPojo> investmentDetail(@Field("Method") String method,
                                                @Field("userID") String userId,
                                                @Field("MAC_ID") String MAC_ID,
                                                @Field("planName") String planName);


    /**
     * The reply is a bare BasePojo, so the caller learns only the status fields that class
     * carries, not any new account data.
     */
    @FormUrlEncoded
    @POST(".")
    Call<BasePojo> changePassword(@Field("Method") String method,
                                  @Field("userID") String userId,
                                  @Field("oldPassword") String oldPassword,
                                  @Field("newPassword") String newPassword);

    /**
     * Only userID is sent; nothing in the request proves who asked for the reset.
     */
    @FormUrlEncoded
    @POST(".")
    Call<BasePojo> forgotPassword(@Field("Method") String method,
                                  @Field("userID") String userId);


    /**
     * Uses the lowercase key userId and resends the password. The dates are plain strings passed
     * through unchanged, and nothing here checks their format or that fromdate comes before
     * todate.
     */
    @FormUrlEncoded
    @POST(".")
    Call<CollectionReportPojo> getCollectionReport(@Field("Method") String Method,
                                                   @Field("userId") String userId,
                                                   @Field("password") String password,
                                                   @Field("fromdate") String fromDate,
                                                   @Field("todate") String toDate);

    /**
     * All ten values are strings, including the amount, so any number formatting is left to the
     * caller. In Retrofit's form encoding a null argument leaves that key out of the body, so
     * cheque fields can be passed as null when they do not apply.
     */
    @FormUrlEncoded
    @POST(".")
    Call<BasePojo> savingAccountDeposite(@Field("Method") String Method,
                                         @Field("Accountid") String Accountid,
                                         @Field("LoanAmount") String LoanAmount,
                                         @Field("PayMode") String PayMode,
                                         @Field("ChequeNo") String ChequeNo,
                                         @Field("ChequeDate") String ChequeDate,
                                         @Field("ChequeBankName") String ChequeBankName,
                                         @Field("ChequeBranch") String ChequeBranch,
                                         @Field("IfccCode") String IfccCode,
                                         @Field("DepositBankID") String DepositBankID);

    /**
     * Uses capitalised BranchID and UserID, unlike the userID key used by the login and detail
     * calls.
     */
    @FormUrlEncoded
    @POST(".")
    Call<LoanAccountPojo> getLoanAccounts(@Field("Method") String Method,
                                          @Field("BranchID") String branchId,
                                          @Field("UserID") String userId);

    /**
     * Selects EMIs by branch and loan account number; no user is sent.
     */
    @FormUrlEncoded
    @POST(".")
    Call<EmiPojo> getEmi(@Field("Method") String Method,
                         @Field("BranchID") String branchId,
                         @Field("LoanAccountNo") String LoanAccountNo);


    /**
     * Pairs the loan account with userID and MAC_ID, the same identity fields as details.
     */
    @FormUrlEncoded
    @POST(".")
    Call<InstallmentPojo> installmentDetail(@Field("Method") String Method,
                                            @Field("userID") String userId,
                                            @Field("MAC_ID") String MAC_ID,
                                            @Field("LoanAccountNo") String LoanAccountNo);


    /**
     * Selects by account ID and date range alone, with no user or password.
     */
    @FormUrlEncoded
    @POST(".")
    Call<SavingReportPojo> getSavingReport(@Field("Method") String method,
                                           @Field("Accountid") String accountId,
                                           @Field("fromdate") String fromDate,
                                           @Field("todate") String toDate);

    /**
     * Sends only the Method name, so the result is not narrowed to a user or branch by this
     * request.
     */
    @FormUrlEncoded
    @POST(".")
    Call<SavingAccountPojo> getSavingAccounts(@Field("Method") String Method);

    /**
     * Same identity pair as installmentDetail, with a saving account number in place of the loan
     * number.
     */
    @FormUrlEncoded
    @POST(".")
    Call<SavingAccountDetailPojo> savingDetail(@Field("Method") String Method,
                                               @Field("userID") String userId,
                                               @Field("MAC_ID") String MAC_ID,
                                               @Field("SavingAccountNo") String SavingAccountNo);

    /**
     * Takes only the account number, with no branch or user.
     */
    @FormUrlEncoded
    @POST(".")
    Call<RenewalCollectionPojo> getDepositeEmi(@Field("Method") String method,
                                               @Field("AccountNo") String AccountNo);

    /**
     * Combines the password-checked userId form with an Accountid and a date range; the dates are
     * passed through as given.
     */
    @FormUrlEncoded
    @POST(".")
    Call<WeightedBusinessPojo> weightedBusiness(@Field("Method") String methodName,
                                                @Field("userId") String UserId,
                                                @Field("password") String Password,
                                                @Field("Accountid") String Accountid,
                                                @Field("fromdate") String fromdate,
                                                @Field("todate") String todate);

    /**
     * Returns a PrintPojo rather than a BasePojo. InstallmentNos and InstallmentAmount are single
     * strings, so when several installments are paid together the caller must pack them into one
     * value each.
     */
    @FormUrlEncoded
    @POST(".")
    Call<PrintPojo> payRenewalEmi(@Field("Method") String Method,
                                  @Field("BranchID") String branchId,
                                  @Field("AccountNo") String accountNo,
                                  @Field("UserID") String userId,
                                  @Field("RenewalAmount") String RenewalAmount,
                                  @Field("PenaltiAmount") String PenaltiAmount,
                                  @Field("PaidDate") String PaidDate,
                                  @Field("PayMode") String PayMode,
                                  @Field("ChequeNo") String ChequeNo,
                                  @Field("ChequeDate") String ChequeDate,
                                  @Field("InstallmentNos") String InstallmentNos,
                                  @Field("InstallmentAmount") String InstallmentAmount);

    /**
     * Differs from payRenewalEmi by the LoanAccountNo key, an added EmiId, and the amount key
     * LoanAmount instead of RenewalAmount; fields are keyed by name, so the different argument
     * order does not change what the server reads.
     */
    @FormUrlEncoded
    @POST(".")
    Call<PrintPojo> payEmi(@Field("Method") String method,
                           @Field("BranchID") String branchId,
                           @Field("LoanAccountNo") String loanAccountNo,
                           @Field("UserID") String userId,
                           @Field("LoanAmount") String LoanAmount,
                           @Field("PaidDate") String PaidDate,
                           @Field("PayMode") String PayMode,
                           @Field("ChequeNo") String ChequeNo,
                           @Field("ChequeDate") String ChequeDate,
                           @Field("EmiId") String EmiId,
                           @Field("InstallmentNos") String InstallmentNos,
                           @Field("PenaltiAmount") String PenaltiAmount,
                           @Field("InstallmentAmount") String InstallmentAmount);

    /**
     * The flag string is forwarded as is; its accepted values are set by the server, not checked
     * here.
     */
    @FormUrlEncoded
    @POST(".")
    Call<DepositeCustomerPojo> getDepositeAccounts(@Field("Method") String method,
                                                   @Field("BranchID") String branchId,
                                                   @Field("UserID") String userId,
                                                   @Field("flag") String flag);

    /**
     * A lookup call that sends only the Method name.
     */
    @FormUrlEncoded
    @POST(".")
    Call<BankPojo> getBankName(@Field("Method") String method);

    /**
     * A lookup call that sends only the Method name.
     */
    @FormUrlEncoded
    @POST(".")
    Call<BranchPojo> getBranch(@Field("Method") String method);

    /**
     * Identifies the caller by userId with a lowercase d, plus MAC_ID.
     */
    @FormUrlEncoded
    @POST(".")
    Call<CompanySharePojo> getShare(@Field("Method") String method, @Field("userId") String userId, @Field("MAC_ID") String MAC_ID);

    /**
     * Checked by userID and password, not MAC_ID.
     */
    @FormUrlEncoded
    @POST(".")
    Call<LimitPojo> getAgentLimit(@Field("Method") String method, @Field("userID") String userId, @Field("password") String password);

    /**
     * The memberId argument goes out under the userId key, and planType goes out under
     * PlanTypeName.
     */
    @FormUrlEncoded
    @POST(".")
    Call<SelfBusinessPojo> selfBusinessReport(@Field("Method") String methodName,
                                              @Field("userId") String memberId,
                                              @Field("password") String password,
                                              @Field("fromdate") String fromDate,
                                              @Field("todate") String toDate,
                                              @Field("PlanTypeName") String planType);


    /**
     * Sends userId and MAC_ID, the same pair as getShare.
     */
    @FormUrlEncoded
    @POST(".")
    Call<HelpDetailPojo> getCompanyDetail(@Field("Method") String Method,
                                          @Field("userId") String UserId,
                                          @Field("MAC_ID") String macId);
    /**
     * Filters by the lowercase planid key together with the date range, and parses the reply into
     * AgentCommsionPojo, whose AgentData list holds one row per commission entry.
     */
    @FormUrlEncoded
    @POST(".")
    Call<AgentCommsionPojo> agentCommision(@Field("Method") String methodName,
                                           @Field("userId") String userId,
                                           @Field("password") String password,
                                           @Field("fromdate") String fromDate,
                                           @Field("todate") String toDate,
                                           @Field("planid") String planId);



}
