/*
 * Lists company share records. On creation it checks the connection and, when online, posts a
 * CompanyShare request with the stored user_id and MAC_ID through Retrofit. On status "1" the
 * callback stores the returned Company_Share list, and setAdapter binds a ShareAdapter to the
 * RecyclerView. Errors go to the shared dialog, which is created in initializer before share() can
 * run.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.ShareAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.CompanyShareData;
import com.priderix.pojo.CompanySharePojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ShareActivity extends BaseActivity {

    private RecyclerView rv_share_Detail;
    private ShareAdapter adapter;
    private ConnectionDetector cd;
    private ShareActivity ctx = ShareActivity.this;
    private ArrayList<CompanyShareData> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the saving-account layout; rv_saving_account_detail is the only view this class
        // looks up in it.
        setContentView(R.layout.activity_saving_account);
        setHeader("Share");
        initializer();
    }

    private void initializer() {
        rv_share_Detail = findViewById(R.id.rv_saving_account_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        rv_share_Detail.setLayoutManager(layoutManager);
        rv_share_Detail.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        // Must be assigned before share(), because both callbacks report through this dialog.
        dialog = new CreditSocietyDialog(ctx);
        if (cd.isConnectingToInternet()) {
            share();
        } else {
            ctx.displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void share() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        // user_id and MAC_ID are read from stored preferences when the call is built.
        Call<CompanySharePojo> call = ApiClient.getClient().create(ApiInterface.class).getShare("CompanyShare", getFromPrefs("user_id"), getFromPrefs("MAC_ID"));
        call.enqueue(new retrofit2.Callback<CompanySharePojo>() {
            @Override
            public void onResponse(Call<CompanySharePojo> call, Response<CompanySharePojo> response) {
                // Status "1" means success. Any other status shows the server message and leaves
                // list unchanged; an HTTP error status (no body) shows the request-failed message.
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    list = response.body().getCompany_Share();
                    setAdapter();
                } else {
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<CompanySharePojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * Does nothing while list is null, which also covers a status "1" response whose Company_Share
     * is null; each successful call creates a new adapter.
     */
    public void setAdapter() {
        if (list != null) {
            adapter = new ShareAdapter(ctx, list);
            rv_share_Detail.setAdapter(adapter);
        }
    }
}
