/*
 * Lists the investment accounts and opens the detail of a tapped one. For user_type 0 the rows
 * come from the shared CredtiSocietyConstant.investmentList, which is already filled elsewhere.
 * For other types it calls the inherited getLoanDetails() when online. Rendering always reads the
 * shared list rather than the local field, and loanInterface() re-runs setAdapter so the screen
 * can be refreshed from that list.
 */
package com.priderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.InvestmentAdapter;
import com.priderix.pojo.InvestmentDataPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;
import com.priderix.util.LoanInterface;

import java.util.ArrayList;

public class InvestmentActivity extends BaseActivity implements View.OnClickListener, LoanInterface {
    private RecyclerView rv_Investment;
    private ArrayList<InvestmentDataPojo> investmentList;
    private InvestmentAdapter adapter;
    private InvestmentActivity ctx = this;
    private CreditSocietyDialog dialog = null;
    private ConnectionDetector cd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        setHeader("INVESTMENT");
        // initializer() must come first, because it creates cd, which the connection check below
        // uses.
        initializer();
        setListener();
        if(getIntFromPrefs("user_type") == 0){
            investmentList = CredtiSocietyConstant.investmentList;
            setAdapter();

        }else{
            if (cd.isConnectingToInternet()) {
                getLoanDetails();
            } else {
                ctx.displayToast(getResources().getString(R.string.no_internet_connection));
            }
        }
    }

    private void initializer() {
        rv_Investment = findViewById(R.id.rv_saving_account_detail);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        rv_Investment.setLayoutManager(mLayoutManager);
        rv_Investment.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        investmentList =CredtiSocietyConstant.investmentList;
    }

    private void setAdapter() {
        // Reads the shared list directly, so it reflects whatever CredtiSocietyConstant holds at
        // call time. A null list shows "Data is not Available", an empty list shows "No Data", and
        // only a non-empty list is attached.
        adapter = new InvestmentAdapter(this, CredtiSocietyConstant.investmentList);
        if(CredtiSocietyConstant.investmentList!=null){
            if (CredtiSocietyConstant.investmentList.size() != 0) {
                rv_Investment.setAdapter(adapter);
            } else {
                dialog.displayCommonDialog("No Data");
            }
        }else {
            dialog.displayCommonDialog("Data is not Available");
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_investment:
                // The row's tag under R.string.investment_id holds its index in the shared list;
                // for a tag of 3, the fourth account's number is sent.
                int id = (int) v.getTag(R.string.investment_id);
                if(CredtiSocietyConstant.investmentList!=null){
                    // The account number is sent under the "PlanName" key, which
                    // InvestmentDetailActivity reads as the account number.
                    startActivity(new Intent(this, InvestmentDetailActivity.class).putExtra("PlanName",CredtiSocietyConstant.investmentList.get(id).getAccountNo()));
                }

                break;
        }
    }

    @Override
    public void loanInterface() {
        setAdapter();
    }
    private void setListener() {
    }
}
