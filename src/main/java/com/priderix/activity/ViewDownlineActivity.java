/*
 * Lists the agent's downline. On creation it checks the connection and, when online, posts a
 * ViewDownline request with the stored user_id. On status "1" the returned list replaces
 * downlineList and setAdapter binds a ViewDownlineAdapter; otherwise the server message or a
 * request-failed message is shown in the shared dialog. Taps on a row's saving, investment or loan
 * view come to onClick, which opens SavingsActivity, InvestmentActivity or LoanDetailActivity with
 * that row's AgentMainID as the "Agent_id" extra.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.ViewDownlineAdapter;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.ViewDownlineDataPojo;
import com.priderix.pojo.ViewDownlinePojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ViewDownlineActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv_saving_account_detail;
    private ViewDownlineAdapter adapter;
    private ConnectionDetector cd;
    private ViewDownlineActivity ctx = ViewDownlineActivity.this;
    private CreditSocietyDialog dialog = null;
    /**
     * Starts empty and is replaced by the server list on success, so it becomes null after a
     * response with null data; onClick indexes it by row position.
     */
    private ArrayList<ViewDownlineDataPojo> downlineList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        setHeader("VIEW DOWNLINE");
        initializer();
    }

    private void initializer() {
        rv_saving_account_detail = findViewById(R.id.rv_saving_account_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        rv_saving_account_detail.setLayoutManager(layoutManager);
        rv_saving_account_detail.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        // Set before the request, so the field is not null before any response arrives.
        downlineList = new ArrayList<>();
        if (cd.isConnectingToInternet()) {
            getViewDownline();
        } else {
            displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void getViewDownline() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        // user_id is read from stored preferences when the call is built.
        Call<ViewDownlinePojo> call = ApiClient.getClient().create(ApiInterface.class).viewDownline("ViewDownline", getFromPrefs("user_id"));
        call.enqueue(new retrofit2.Callback<ViewDownlinePojo>() {
            @Override
            public void onResponse(Call<ViewDownlinePojo> call, Response<ViewDownlinePojo> response) {
                // A missing body throws inside this try and shows the request-failed message; the
                // loading dialog is still dismissed.
                try {
                    if (response.body().getStatus().equals("1")) {
                        downlineList = response.body().getViewDownline();
                        setAdapter();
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
            public void onFailure(Call<ViewDownlinePojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * The adapter is built even for a null list but attached only when the list is non-null, so a
     * null list leaves the RecyclerView without an adapter.
     */
    private void setAdapter() {
        adapter = new ViewDownlineAdapter(ctx, downlineList);
        if (downlineList != null) {
            rv_saving_account_detail.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is read from the tag stored under R.string.downline_list_pos before the id
        // switch, so each view that sends clicks here needs that tag set as an Integer.
        int pos = (int) v.getTag(R.string.downline_list_pos);
        switch (v.getId()) {
            case R.id.tv_saving:
                // After the tag is read, ids other than these three are ignored.
                startActivity(new Intent(this, SavingsActivity.class).putExtra("Agent_id", downlineList.get(pos).getAgentMainID()));
                break;
            case R.id.tv_investment:
                startActivity(new Intent(this, InvestmentActivity.class).putExtra("Agent_id", downlineList.get(pos).getAgentMainID()));
                break;
            case R.id.tv_loan:
                startActivity(new Intent(this, LoanDetailActivity.class).putExtra("Agent_id", downlineList.get(pos).getAgentMainID()));
                break;
        }
    }
}
