/*
 * Lets a collector pick a branch, then a loan account in that branch, and loads that account's
 * EMIs into a list. The chosen EMIs and their totals are then passed to PayEmiActivity. Loading
 * branches at start fills the branch spinner; picking a branch requests its accounts, picking an
 * account requests its EMIs, and the pay button opens the payment screen and waits for its result.
 * branchList, customerList and emiList are shared by the callbacks, and the two spinner lists are
 * read by spinner position, with a placeholder entry at index 0 of each.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.EMIAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.BranchDataPojo;
import com.priderix.pojo.BranchPojo;
import com.priderix.pojo.EmiDataPojo;
import com.priderix.pojo.EmiPojo;
import com.priderix.pojo.LoanAccountDataPojo;
import com.priderix.pojo.LoanAccountPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectEMIActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * The activity itself, used as the Context for the layout manager, dialogs and adapters.
     */
    private CollectEMIActivity ctx = CollectEMIActivity.this;
    private CreditSocietyDialog dialog = null;
    private ConnectionDetector cd;
    /**
     * Read from the "user_id" preference in initializer and sent with the loan account request; it
     * stays empty until then.
     */
    private String userId = "";
    private TextView tv_pay;
    private Spinner branch, customers;
    private RecyclerView rv_emis;
    /**
     * Replaced by each setDataToAdapter call; validate asks this adapter which EMI and amounts are
     * chosen, so it has to be the one currently attached to rv_emis.
     */
    private EMIAdapter adapter;
    /**
     * Each spinner adapter is built over its list, so spinner position N and list index N name the
     * same entry, placeholder included.
     */
    private ArrayList<BranchDataPojo> branchList;
    private ArrayList<LoanAccountDataPojo> customerList;
    private ArrayList<EmiDataPojo> emiList;
    /**
     * Sent with the PayEmiActivity request and checked in onActivityResult to recognise that
     * reply.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_emi);
        setHeader("Loan");
        initializer();
        // Listeners are attached only after initializer has given each spinner an adapter; a
        // selection of position 0 is ignored by onItemSelected, so the placeholder never starts a
        // request.
        setListener();
    }

    private void setListener() {
        branch.setOnItemSelectedListener(this);
        customers.setOnItemSelectedListener(this);
        tv_pay.setOnClickListener(this);
    }

    private void initializer() {
        userId = getFromPrefs("user_id");
        tv_pay = findViewById(R.id.tv_pay);
        branch = findViewById(R.id.branch);
        customers = findViewById(R.id.customers);
        rv_emis = findViewById(R.id.rv_emis);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        rv_emis.setLayoutManager(linearLayoutManager);
        rv_emis.setItemAnimator(new DefaultItemAnimator());

        hideSoftKeyboard();
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        branchList = new ArrayList<>();
        customerList = new ArrayList<>();
        emiList = new ArrayList<>();

        // Both spinners get an adapter holding only the placeholder before any data arrives, so
        // getSelectedItemPosition() and the index lookups have an entry at 0; the EMI list gets its
        // (empty) adapter too, so validate works before any reply.
        setBranch();
        setCustomer();
        setDataToAdapter();

        // Branches are asked for only here; without a connection the branch spinner keeps just its
        // placeholder, and no later call in this class asks again.
        if (cd.isConnectingToInternet()) {
            getBranch();
        } else {
            displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Empties the EMI list, shows a loading dialog and requests "BranchList"; on status "1" the
     * reply replaces branchList and the spinner is rebuilt.
     */
    private void getBranch() {
        emiList.clear();
        setDataToAdapter();

        // Held in a final local so whichever callback runs can dismiss this same dialog.
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<BranchPojo> listCall = apiInterface.getBranch("BranchList");
        listCall.enqueue(new Callback<BranchPojo>() {
            @Override
            public void onResponse(Call<BranchPojo> call, Response<BranchPojo> response) {
                // A null body (HTTP error) throws inside the try and shows the request-failed
                // message; the dialog below is still dismissed and the spinner keeps its placeholder.
                try {
                    // Only a status of "1" counts as success; any other status shows the server's
                    // message and leaves the spinner as it was.
                    if (response.body().getStatus().equals("1")) {
                        // The reply list takes the place of the old one, and setBranch then puts
                        // the placeholder in front of it: a reply of two branches A and B becomes
                        // [Select Branch, A, B], so choosing position 2 picks B.
                        branchList = response.body().getData();
                        emiList.clear();
                        setDataToAdapter();
                        setBranch();
                    } else {
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<BranchPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * Each call inserts one more placeholder at index 0 of branchList, so it is run once on the
     * empty list and again only after branchList has been replaced by the reply. The placeholder's
     * id is the text "null", not a null reference.
     */
    private void setBranch() {
        BranchDataPojo p = new BranchDataPojo();
        p.setBranchid("null");
        p.setBranchName("Select Branch");
        branchList.add(0, p);
        // ArrayAdapter shows each item through its toString(), so the spinner text comes from
        // BranchDataPojo.
        ArrayAdapter adapter = new ArrayAdapter<BranchDataPojo>(this, android.R.layout.simple_spinner_dropdown_item, branchList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branch.setAdapter(adapter);
    }

    /**
     * Empties the EMI list so no EMIs of another account stay on screen, then requests the
     * accounts of the given branch for this user.
     */
    private void getCustomers(String branchId) {
        emiList.clear();
        setDataToAdapter();

        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LoanAccountPojo> listCall = apiInterface.getLoanAccounts("LoanAccountList", branchId, userId);
        listCall.enqueue(new Callback<LoanAccountPojo>() {
            @Override
            public void onResponse(Call<LoanAccountPojo> call, Response<LoanAccountPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        // The reply list replaces the old accounts; setCustomer below adds the
                        // placeholder in front.
                        customerList = response.body().getData();
                    } else {
                        // On a non-success status the previous branch's accounts are dropped, so
                        // the spinner ends with the placeholder only.
                        customerList.clear();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    setCustomer();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<LoanAccountPojo> call, Throwable t) {
                // A failed request also leaves the spinner with just the placeholder.
                customerList.clear();
                setCustomer();
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * Same rule as setBranch: one placeholder with the account number text "null" is inserted at
     * index 0 on each call, so it must follow a fresh or emptied customerList.
     */
    private void setCustomer() {
        LoanAccountDataPojo p = new LoanAccountDataPojo();
        p.setLoanAccountNo("null");
        p.setCustomerName("Select Customer");
        customerList.add(0, p);
        ArrayAdapter adapter = new ArrayAdapter<LoanAccountDataPojo>(this, android.R.layout.simple_spinner_dropdown_item, customerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customers.setAdapter(adapter);
    }


    /**
     * tv_pay is the only view given this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                validate();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is the placeholder in both spinners, so picking it starts no request and
        // clears nothing.
        if (pos != 0) {
            switch (parent.getId()) {
                case R.id.branch:
                    // The spinner position indexes the same list the adapter holds; with [Select
                    // Branch, A, B], pos 1 sends A's id.
                    String branchId = branchList.get(pos).getBranchid().toString();
                    getCustomers(branchId);
                    break;
                case R.id.customers:
                    // Choosing an account loads its EMIs; the branch for that request is read
                    // inside getEMIs.
                    String loanAccountNo = customerList.get(pos).getLoanAccountNo().toString();
                    getEMIs(loanAccountNo);
                    break;
            }
        }
    }

    /**
     * The branch id is read from the branch spinner's current position, so it has to be the branch
     * that produced the customer list. When the EMIs can't be had, the account spinner goes back to
     * its placeholder and keeps the branch's accounts.
     */
    private void getEMIs(String loanAccountNo) {
        if (emiList.size() != 0) {
            emiList.clear();
            setDataToAdapter();
        }
        int branchPosition = branch.getSelectedItemPosition();
        String branchId = branchList.get(branchPosition).getBranchid();
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<EmiPojo> listCall = apiInterface.getEmi("LoanCollectEmi", branchId, loanAccountNo);
        listCall.enqueue(new Callback<EmiPojo>() {
            @Override
            public void onResponse(Call<EmiPojo> call, Response<EmiPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        // emiList now points at the reply's list, so setDataToAdapter has to build
                        // a new adapter over it.
                        emiList = response.body().getData();
                        if (emiList.size() != 0 || emiList != null) {
                            setDataToAdapter();
                        }
                    } else {
                        // Position 0 is ignored by onItemSelected, so this reset starts no new
                        // request.
                        customers.setSelection(0);
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<EmiPojo> call, Throwable t) {
                customers.setSelection(0);
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Builds a new EMIAdapter over whatever list emiList holds now, since getEMIs can replace the
     * list object; it is also called with an empty list to clear the screen.
     */
    private void setDataToAdapter() {
        adapter = new EMIAdapter(ctx, emiList, "CollectEMI");
        rv_emis.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the chosen EMI and the summed amounts from the adapter, adds the selected branch id
     * and loan account number, and opens PayEmiActivity for a result.
     */
    private void validate() {
        // A negative value is taken to mean no EMI is chosen and leads to the toast below.
        int position = adapter.getEmiToPaid();
        // The map is read by fixed keys; a key the adapter did not fill gives null, which is
        // passed on as a null extra.
        HashMap<String, String> amountHash = adapter.getAmountToPaid();
        String amountTopaid = amountHash.get("AmountToPaid");
        String totalInstallment = amountHash.get("TotalInstallment");
        String totalPenalty = amountHash.get("TotalPenalty");
        String emiNo = amountHash.get("TotalInstallmentNos");
        // drop the trailing separator from the joined installment numbers
        if (emiNo != null && emiNo.length() > 0) {
            emiNo = emiNo.substring(0, emiNo.length() - 1);
        }

        if (position >= 0) {
            // Both ids come from the spinners' current positions, indexed into the lists that back
            // them.
            int branchPosition = branch.getSelectedItemPosition();
            String branchId = branchList.get(branchPosition).getBranchid();
            int customerPosition = customers.getSelectedItemPosition();
            String loanAccountNumber = customerList.get(customerPosition).getLoanAccountNo();
            Intent i = new Intent(this, PayEmiActivity.class);
            // putExtra accepts this object only because EmiDataPojo is Serializable or Parcelable;
            // the element at the adapter's chosen position is sent.
            i.putExtra("Object", emiList.get(position));
            i.putExtra("BranchId", branchId);
            i.putExtra("LoanAccountNumber", loanAccountNumber);
            i.putExtra("TotalPayment", amountTopaid);
            i.putExtra("TotalInstallment", totalInstallment);
            i.putExtra("TotalPenalty", totalPenalty);
            i.putExtra("TotalInstallmentNos", emiNo);
            startActivityForResult(i, REQUEST_CODE);
        } else {
            displayToast("Select atleast one EMI.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves the screen as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Only "key" equal to "1" resets the screen: the EMI list is emptied and the current
            // adapter notified, then the account spinner returns to its placeholder. The branch
            // and its accounts stay, so the user picks the account again to reload.
            if (data.getStringExtra("key").equals("1")) {
                emiList.clear();
                adapter.notifyDataSetChanged();
                customers.setSelection(0);
            }
        }
    }
}
