/*
 * Lists the transactions of one saving account. onCreate reads the account code from the
 * "AccountCode" extra, then initializer() sets up the list. When a network is present,
 * getSavingDetail() sends the SavingAccountDetail request with that code and the user_id and
 * MAC_ID from the prefs. A successful reply fills the RecyclerView through SavingDetailAdapter; a
 * failed or rejected one shows a message dialog.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.SavingDetailAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.SavingAccountDataPojo;
import com.priderix.pojo.SavingAccountDetailPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the transactions of the saving account in the "AccountCode" extra that SavingsActivity sets.
 */
public class SavingAccountActivity extends BaseActivity {
    private RecyclerView rv_saving_account_detail;
    private ArrayList<SavingAccountDataPojo> savingList;
    /**
     * Used as the Context inside the callback, where this would mean the callback object.
     */
    private SavingAccountActivity ctx = this;
    private ConnectionDetector cd;
    /**
     * Replaced in onCreate, and null if the extra is missing.
     */
    String accountCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        // Read before initializer() so the request it may start has the code.
        accountCode = getIntent().getStringExtra("AccountCode");
        setHeader("SAVING ACCOUNT");
        initializer();
    }

    private void initializer() {
        rv_saving_account_detail = findViewById(R.id.rv_saving_account_detail);
        // A RecyclerView needs a layout manager before it can show the adapter set later.
        rv_saving_account_detail.setLayoutManager(new LinearLayoutManager(ctx));
        rv_saving_account_detail.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        // Offline, no request is made and nothing retries, so the list stays empty until the
        // screen is opened again.
        if (cd.isConnectingToInternet()) {
            getSavingDetail();
        } else {
            // Offline gives a short toast, while request errors use the dialog.
            displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void getSavingDetail() {
        final ProgressDialog progress = CreditSocietyDialog.showLoading(this);
        progress.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SavingAccountDetailPojo> call = apiService.savingDetail("SavingAccountDetail", getFromPrefs("user_id"), getFromPrefs("MAC_ID"), accountCode);
        call.enqueue(new Callback<SavingAccountDetailPojo>() {
            @Override
            public void onResponse(Call<SavingAccountDetailPojo> call, Response<SavingAccountDetailPojo> response) {
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    savingList = response.body().getSaving_Account_Detail();
                    // A reply whose list is null sets no adapter, leaving an empty list with no
                    // message.
                    if (savingList != null) {
                        rv_saving_account_detail.setAdapter(new SavingDetailAdapter(ctx, savingList));
                    }
                } else {
                    // A status other than "1" shows the server's message.
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                // Dismissed after whichever branch ran.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<SavingAccountDetailPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                progress.dismiss();
            }
        });
    }
}
