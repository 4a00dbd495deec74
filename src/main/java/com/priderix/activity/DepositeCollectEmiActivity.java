/*
 * Lets a user collect deposit installments. A branch spinner is filled from a web service, and
 * choosing a branch loads its accounts into a second spinner and into two filterable search lists,
 * one of account numbers and one of account IDs. Choosing an account from the spinner, from either
 * list or by search loads its installments into a RecyclerView. The pay button reads the chosen
 * installment and totals from the installment adapter and opens PayDepositeEmiActivity with them.
 * branchList and customerList each keep a placeholder at index 0, so a spinner position is also
 * the list index. Each request shows a loading dialog that its callback dismisses, and each new
 * load first clears the installments.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.RenewalEMIAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.BranchDataPojo;
import com.priderix.pojo.BranchPojo;
import com.priderix.pojo.DepositeCustomerDataPojo;
import com.priderix.pojo.DepositeCustomerPojo;
import com.priderix.pojo.RenewalCollectionDataPojo;
import com.priderix.pojo.RenewalCollectionPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositeCollectEmiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private DepositeCollectEmiActivity ctx = this;
    private CreditSocietyDialog dialog = null;

    private TextView tv_pay;
    private Spinner branch, customers;
    private RecyclerView rv_emis;
    private ArrayList<RenewalCollectionDataPojo> emiList;

    private ListView lv,listview_name;
    private EditText et_search_account_no,  et_search_account_name;
    private ArrayAdapter<String> listAdapter,listNameAdapter;

    /**
     * Accounts of the selected branch as returned by the server. After setCustomer, index 0 holds
     * the "Select Account" placeholder, so customers spinner positions index this list directly.
     */
    private ArrayList<DepositeCustomerDataPojo> customerList = new ArrayList<>();
    private ArrayList<String> accCustomersList = new ArrayList<>();
    /**
     * Backs the name search list, but it is filled with each account's AccountID, not its name.
     * The name-list click handler matches against AccountID for the same reason.
     */
    private ArrayList<String> accCustomersNameList = new ArrayList<>();
    private ConnectionDetector cd;
    private String userId = "";
    private String header = "";
    /**
     * Extra from the starting intent, sent unchanged with the account-list request in
     * getCustomers.
     */
    private String flag = "";
    private RenewalEMIAdapter adapter;
    /**
     * Branches from the server with the "Select Branch" placeholder at index 0, whose branch id is
     * the string "null".
     */
    private ArrayList<BranchDataPojo> branchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // header and flag must be read before initializer runs, and setListener must run after it,
        // because initializer is what finds the views it attaches listeners to.
        setContentView(R.layout.activity_deposite_collect_emi);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        flag = intent.getStringExtra("flag");
        setHeader(header);
        initializer();
        setListener();
    }

    /**
     * To set the listener used to set the listeners
     */
    private void setListener() {
        branch.setOnItemSelectedListener(this);
        customers.setOnItemSelectedListener(this);
        tv_pay.setOnClickListener(this);
    }

    /**
     * To initialize the view used to initialize the view
     */
    private void initializer() {
        // Sent with the account-list request so the server can scope the accounts to this user.
        userId = getFromPrefs("user_id");
        tv_pay = findViewById(R.id.tv_pay);
        branch = findViewById(R.id.branch);
        customers = findViewById(R.id.customers);
        rv_emis = findViewById(R.id.rv_emis);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        rv_emis.setLayoutManager(mLayoutManager);
        rv_emis.setItemAnimator(new DefaultItemAnimator());

        lv = findViewById(R.id.listView);
        listview_name = findViewById(R.id.listview_name);
        et_search_account_no = findViewById(R.id.et_search_account_no);
        et_search_account_name = findViewById(R.id.et_search_account_name);

        // The adapters start on accCustomersList and accCustomersNameList, but once filtered they
        // keep their own copy, so getCustomers clears and refills them through the adapters.
        listAdapter = new ArrayAdapter<String>(ctx, R.layout.search_list_item, R.id.product_name, accCustomersList);
        lv.setAdapter(listAdapter);
        listNameAdapter =  new ArrayAdapter<String>(ctx, R.layout.search_list_item, R.id.product_name, accCustomersNameList);
        listview_name.setAdapter(listNameAdapter);
        // Each setText here fires a text watcher that shows a result list, refilters it, resets
        // the account spinner and clears the installments. That is why both lists are hidden after
        // the setText calls and getEMIs runs last.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final String item = (String) parent.getItemAtPosition(position);
                et_search_account_no.setText(item);
                et_search_account_name.setText("");
                lv.setVisibility(View.GONE);
                listview_name.setVisibility(View.GONE);
                getEMIs(item);
            }

        });

        // Looks for the clicked AccountID in customerList and loads installments for the first
        // matching account's number. If nothing matches, only the name field is filled and no
        // request is sent.
        listview_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final String item = (String) parent.getItemAtPosition(position);
                et_search_account_name.setText(item);

                for(int i=0; i<customerList.size();i++){
                    if(customerList.get(i).getAccountID().equals(item)){
                        et_search_account_no.setText(customerList.get(i).getAccountNo());
                        getEMIs(customerList.get(i).getAccountNo());
                        break;
                    }
                }

                listview_name.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
            }
        });

        // Runs on every change, including setText from the click handlers and the spinner, so any
        // edit invalidates the current account and its installments.
        et_search_account_no.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                lv.setVisibility(View.VISIBLE);
                listview_name.setVisibility(View.GONE);
                // ArrayAdapter filtering runs asynchronously, so the visible list updates after
                // this call returns.
                listAdapter.getFilter().filter(cs);
                // The spinner goes back to its placeholder and the installments are cleared here.
                customers.setSelection(0);
                emiList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        et_search_account_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                listview_name.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);

                listNameAdapter.getFilter().filter(cs);
                customers.setSelection(0);
                emiList.clear();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // branchList and emiList are created before setBranch, setCustomer and setDataToAdapter,
        // which add placeholders to them and bind them to adapters.
        hideSoftKeyboard();
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        branchList = new ArrayList<>();
        emiList = new ArrayList<>();
        setBranch();
        setCustomer();
        setDataToAdapter();
        // Without a connection only a toast is shown, and the branch spinner keeps just its
        // placeholder.
        if (cd.isConnectingToInternet()) {
            getBranch();
        } else {
            displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * To get Branches details using the webservice
     */
    private void getBranch() {
        // Clears any installments and rebinds the RecyclerView before the branch request, so stale
        // rows never sit under a fresh branch list.
        emiList.clear();
        setDataToAdapter();
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<BranchPojo> call = apiService.getBranch("BranchList");
        call.enqueue(new Callback<BranchPojo>() {
            @Override
            public void onResponse(Call<BranchPojo> call, Response<BranchPojo> response) {
                try {
                    // Status "1" means success. A missing body throws inside the try, and the
                    // catch shows the request-failed message.
                    if (response.body().getStatus().equals("1")) {
                        // The server list replaces the old one entirely, so setBranch adds exactly
                        // one placeholder to it.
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
                // Runs after the success path, the status-message path and the catch, so the
                // loading dialog never stays open after a response.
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
     * To setup branch
     */
    private void setBranch() {
        // Inserting at index 0 shifts every server branch up by one. For example, with two
        // branches the spinner has three rows, and position 2 is branchList.get(2), the second
        // server branch.
        BranchDataPojo branchDataPojo = new BranchDataPojo();
        branchDataPojo.setBranchid("null");
        branchDataPojo.setBranchName("Select Branch");
        branchList.add(0, branchDataPojo);
        // ArrayAdapter renders each item through its toString, and setting a new adapter resets
        // the spinner to position 0.
        ArrayAdapter aa = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_dropdown_item, branchList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branch.setAdapter(aa);
    }

    /**
     * Empties the installments and both search adapters first, so accounts from the previous
     * branch cannot be picked while the request is in flight.
     */
    private void getCustomers(String branchId) {
        emiList.clear();
        listAdapter.clear();
        listNameAdapter.clear();
        setDataToAdapter();
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends the selected branch id, the stored user id and the intent's flag.
        Call<DepositeCustomerPojo> call = apiService.getDepositeAccounts("DepositMemberAccountList", branchId, userId, flag);
        call.enqueue(new Callback<DepositeCustomerPojo>() {
            @Override
            public void onResponse(Call<DepositeCustomerPojo> call, Response<DepositeCustomerPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        // Each account adds its number to the number list and its AccountID to the
                        // name list, keeping the two lists aligned with customerList before the
                        // placeholder is added.
                        customerList = response.body().getData();
                        for(int i=0; i< response.body().getData().size();i++){
                            listAdapter.add(response.body().getData().get(i).getAccountNo());
                            listNameAdapter.add(response.body().getData().get(i).getAccountID());
                        }
                    }else {
                        // A non-success status empties the list, so setCustomer leaves only the
                        // placeholder.
                        customerList.clear();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                    listAdapter.notifyDataSetChanged();
                    // Prepends the placeholder and rebinds the spinner, which returns it to
                    // position 0.
                    setCustomer();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A new empty list guarantees the spinner shows only the placeholder, whatever
                    // state the failed response left behind.
                    customerList = new ArrayList<>();
                    setCustomer();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<DepositeCustomerPojo> call, Throwable t) {
                customerList.clear();
                setCustomer();
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * To setup customer accounts
     */
    private void setCustomer() {
        DepositeCustomerDataPojo customerDataPojo = new DepositeCustomerDataPojo();
        customerDataPojo.setAccountID("null");
        customerDataPojo.setAccountNo("null");
        customerDataPojo.setAccountName("Select Account");
        // Shifts server accounts up by one so spinner positions match list indexes. Every caller
        // passes a freshly loaded, cleared or new list, so only one placeholder is present.
        customerList.add(0, customerDataPojo);
        ArrayAdapter aa = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_dropdown_item, customerList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customers.setAdapter(aa);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener and are told apart by view id. Position 0 is the
        // placeholder in either spinner and is ignored.
        switch (parent.getId()) {
            case R.id.branch:
                if (position != 0) {
                    // Loads the accounts of the chosen branch, which also clears the search lists
                    // and installments.
                    getCustomers(branchList.get(position).getBranchid().toString());
                }
                break;
            case R.id.customers:
                if (position != 0) {
                    // Reads the account through the spinner position, which matches the
                    // customerList index because of the placeholder.
                    String accountNo = customerList.get(position).getAccountNo();
                    getEMIs(accountNo);
                    // These setText calls fire the watchers, which clear emiList and reset this
                    // spinner to 0, so position 0 leaves the list to the reply of getEMIs; the
                    // result lists are hidden again below.
                    et_search_account_no.setText(accountNo);
                    et_search_account_name.setText(customerList.get(position).getAccountID());
                    lv.setVisibility(View.GONE);
                    listview_name.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // The pay button is the only view registered with this click listener.
        switch (v.getId()) {
            case R.id.tv_pay:
                validate();
                break;
        }
    }

    /**
     * Requests the installments of the given account number and shows them; on a network failure
     * the account spinner is reset to its placeholder and keeps the branch's accounts.
     */
    private void getEMIs(String accountNo) {
        // Empties the previous account's installments before the request.
        if (emiList.size() != 0) {
            emiList.clear();
        }
        int branchPosition = branch.getSelectedItemPosition();
        String branchId = branchList.get(branchPosition).getBranchid();
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Only the account number is sent with the installment-detail action.
        Call<RenewalCollectionPojo> call = apiService.getDepositeEmi("DepositMemberAccountEmiDetail", accountNo);
        call.enqueue(new Callback<RenewalCollectionPojo>() {
            @Override
            public void onResponse(Call<RenewalCollectionPojo> call, Response<RenewalCollectionPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        // emiList now points to the server's list, and setDataToAdapter binds a
                        // new adapter to it. Later clear() calls from the text watchers therefore
                        // empty this list.
                        emiList = response.body().getData();
                        if (emiList.size() != 0 || emiList != null) {
                            setDataToAdapter();
                        }
                    } else {
                        // A non-success status empties the RecyclerView and shows the server's
                        // message.
                        emiList.clear();
                        setDataToAdapter();
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<RenewalCollectionPojo> call, Throwable t) {
                // Resetting to position 0 does not trigger a request, because onItemSelected
                // ignores the placeholder.
                customers.setSelection(0);
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * Builds a new adapter on every call because emiList may have been replaced by a new list
     * object. Rebinding keeps the adapter, and validate's reads from it, tied to the current list.
     */
    private void setDataToAdapter() {
        adapter = new RenewalEMIAdapter(ctx, emiList);
        rv_emis.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void validate() {
        // Both values come from the current RenewalEMIAdapter, so they reflect the installments
        // bound by the last setDataToAdapter.
        int emiToPaid = adapter.getEmiToPaid();
        HashMap<String, String> map = adapter.getAmountToPaid();
        String amountToPaid = map.get("AmountToPaid");
        String penalty = map.get("TotalPenalty");
        String totalInstallmentNos = map.get("TotalInstallmentNos");

        // A result of 0 is treated as no installment chosen, and only a toast is shown.
        if (emiToPaid != 0) {
            int branchPosition = branch.getSelectedItemPosition();
            String branchId = branchList.get(branchPosition).getBranchid();
            int position = customers.getSelectedItemPosition();
            // The account number is taken from the search field, which both the spinner and the
            // list clicks fill with the selected account's number.
            String loanAccountNumber = et_search_account_no.getText().toString();

            Intent intent = new Intent(ctx, PayDepositeEmiActivity.class);
            // Passes the installment at index emiToPaid together with the totals the adapter
            // computed.
            intent.putExtra("Object", emiList.get(emiToPaid));
            intent.putExtra("BranchId", branchId);
            intent.putExtra("LoanAccountNumber", loanAccountNumber);
            intent.putExtra("TotalPayment", amountToPaid);
            intent.putExtra("TotalPenalty", penalty);
            intent.putExtra("TotalInstallmentNos", totalInstallmentNos);
            startActivity(intent);
        } else {
            displayToast("Select atleast one Renewal.");
        }
    }
}
