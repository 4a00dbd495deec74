/*
 * Shows the installments of one loan account, whose number arrives as the "LoanAccountNo" extra
 * sent by LoanDetailActivity. onCreate reads the extra, then initializer sets up the list view.
 * Only when a connection is present does it start an asynchronous InstallmentDetail request, whose
 * callback replaces installmentList and attaches the adapter. Without a connection only a toast is
 * shown and nothing is retried.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.InstallmentAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.InstallmentDataPojo;
import com.priderix.pojo.InstallmentPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallmentActivity extends BaseActivity {
    private RecyclerView rv_saving_account_detail;
    private ArrayList<InstallmentDataPojo> installmentList;
    private InstallmentAdapter adapter;
    private InstallmentActivity ctx = this;
    private CreditSocietyDialog dialog = null;
    private ConnectionDetector cd;
    /**
     * Overwritten in onCreate, where getStringExtra yields null if the extra is missing.
     */
    String loanAccountNo="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        loanAccountNo=getIntent().getStringExtra("LoanAccountNo");
        setHeader("Installments");
        initializer();
    }

    private void initializer() {
        rv_saving_account_detail = findViewById(R.id.rv_saving_account_detail);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        rv_saving_account_detail.setLayoutManager(mLayoutManager);
        rv_saving_account_detail.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        installmentList =new ArrayList<>();
        // The request only starts when the connection check passes; otherwise the list stays
        // empty.
        if (cd.isConnectingToInternet()) {
            getInstallmentDetail();
        } else {
            displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void getInstallmentDetail() {
        // Outside touches cannot dismiss the loading dialog, and each callback path dismisses it
        // after handling the result.
        ProgressDialog progress = CreditSocietyDialog.showLoading(this);
        progress.setCanceledOnTouchOutside(false);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // Sends the server method name, the user_id and MAC_ID saved in prefs, and the loan
        // account number from the intent.
        Call<InstallmentPojo> call = apiService.installmentDetail("InstallmentDetail", getFromPrefs("user_id"), getFromPrefs("MAC_ID"),loanAccountNo );
        // enqueue runs the call off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<InstallmentPojo>() {
            @Override
            public void onResponse(Call<InstallmentPojo> call, Response<InstallmentPojo> response) {
                // Status "1" means success. Any other status shows the server's message instead of
                // the list, and an HTTP error status (no body) shows the request-failed message.
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    installmentList = response.body().getInstallment();
                    setAdapter();

                } else {
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<InstallmentPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                progress.dismiss();
            }
        });


    }
    private void setAdapter() {
        // The adapter is built even for a null list but only attached when the list is non-null. A
        // success with no installment data therefore leaves the screen empty with no message.
        adapter = new InstallmentAdapter(this, installmentList);
        if(installmentList!=null){
            rv_saving_account_detail.setAdapter(adapter);
        }

    }

}
