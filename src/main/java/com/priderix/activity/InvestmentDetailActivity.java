/*
 * Shows the detail rows of one investment account, whose number arrives in the "PlanName" extra.
 * onCreate reads it, and initializer sets up the list view and, only when connected, starts an
 * asynchronous request. On status "1" the callback replaces investmentList with the response's
 * rows and attaches the adapter; otherwise it shows a dialog. The loading dialog is dismissed on
 * every callback path. Without a connection only a toast appears and nothing is retried.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.InvestmentDetailAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.InvestmentDetailDataPojo;
import com.priderix.pojo.InvestmentDetailPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentDetailActivity extends BaseActivity {
    private RecyclerView rv_saving_account_detail;
    private ArrayList<InvestmentDetailDataPojo> investmentList;
    private InvestmentDetailAdapter adapter;
    private InvestmentDetailActivity ctx = this;
    private CreditSocietyDialog dialog = null;
    private ConnectionDetector cd;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this empty default.
     */
    String accountNo="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        // InvestmentActivity passes the account number under "PlanName".
        accountNo = getIntent().getStringExtra("PlanName");
        setHeader("INVESTMENT DETAIL");
        // Must run after accountNo is read, since it may start the request straight away.
        initializer();
    }

    private void initializer() {
        rv_saving_account_detail = findViewById(R.id.rv_saving_account_detail);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        rv_saving_account_detail.setLayoutManager(mLayoutManager);
        rv_saving_account_detail.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        // A placeholder until a successful response replaces the reference.
        investmentList =new ArrayList<>();
        if (cd.isConnectingToInternet()) {
            getInvestmentDetail();
        } else {
            displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void getInvestmentDetail() {
        ProgressDialog progress = CreditSocietyDialog.showLoading(this);
        // The loading dialog ignores outside touches, so the user waits for one of the callbacks
        // to close it.
        progress.setCanceledOnTouchOutside(false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // The server method is "RdInvestmentDetail". It sends user_id and MAC_ID from prefs
        // together with the account number.
        Call<InvestmentDetailPojo> call = apiService.investmentDetail("RdInvestmentDetail", getFromPrefs("user_id"), getFromPrefs("MAC_ID"),accountNo);
        // Retrofit runs the call in the background and, on Android, delivers both callbacks on the
        // main thread, so views and dialogs can be used directly there.
        call.enqueue(new Callback<InvestmentDetailPojo>() {
            @Override
            public void onResponse(Call<InvestmentDetailPojo> call, Response<InvestmentDetailPojo> response) {
                // Status "1" means success. Any other status shows the server's message instead of
                // the list, and an HTTP error status (no body) shows the request-failed message.
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    investmentList = response.body().getRdInvestmentDetail();
                    setAdapter();

                } else {
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<InvestmentDetailPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                progress.dismiss();
            }
        });


    }
    private void setAdapter() {
        // A null list from the server leaves the view without an adapter and shows no message. An
        // empty list is attached and simply renders no rows.
        adapter = new InvestmentDetailAdapter(this, investmentList);
        if(investmentList!=null){
            rv_saving_account_detail.setAdapter(adapter);
        }

    }

}
