/*
 * Lists loan accounts and opens the installments of a tapped one. For user_type 0 the rows come
 * from the shared CredtiSocietyConstant.loanList. For other types the inherited getLoanDetails()
 * is called when online. setAdapter always reads the shared list, and loanInterface() re-runs it
 * so the list can be redrawn after that list changes.
 */
package com.priderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.LoanAdapter;
import com.priderix.pojo.LoanDetailPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;
import com.priderix.util.LoanInterface;

import java.util.ArrayList;

public class LoanDetailActivity extends BaseActivity implements View.OnClickListener, LoanInterface {
    private RecyclerView rv_Loan_Detail;
    private ArrayList<LoanDetailPojo> loanList;
    private LoanAdapter loanAdapter;
    private LoanDetailActivity ctx = this;
    private ConnectionDetector cd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        setHeader("LOAN");
        initializer();
    }

    private void initializer() {
        rv_Loan_Detail=findViewById(R.id.rv_saving_account_detail);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ctx);
        rv_Loan_Detail.setLayoutManager(mLayoutManager);
        rv_Loan_Detail.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        // Assigns the dialog field inherited from BaseActivity, which setAdapter relies on to
        // report missing data.
        dialog = new CreditSocietyDialog(ctx);
        if(getIntFromPrefs("user_type") == 0){
            loanList = CredtiSocietyConstant.loanList;
            setAdapter();

        }else{
            if (cd.isConnectingToInternet()) {
                getLoanDetails();
            } else {
                ctx.displayToast(getResources().getString(R.string.no_internet_connection));
            }
        }

    }
    public void setAdapter() {
        // The adapter is only built for a non-null list. A null list shows "Data is not Available"
        // and an empty list shows "No Data".
        if(CredtiSocietyConstant.loanList!=null){
            loanAdapter = new LoanAdapter(this, CredtiSocietyConstant.loanList);
            if (CredtiSocietyConstant.loanList.size() != 0) {
                rv_Loan_Detail.setAdapter(loanAdapter);
            } else {
                dialog.displayCommonDialog("No Data");
            }

        }else {
            dialog.displayCommonDialog("Data is not Available");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_loan_detail:
                // The row's tag under R.string.investment_id holds its index in the shared loan
                // list.
                int id = (int) v.getTag(R.string.investment_id);
                if (CredtiSocietyConstant.loanList != null) {
                    // InstallmentActivity reads the "LoanAccountNo" extra as the account whose
                    // installments it fetches.
                    startActivity(new Intent(this, InstallmentActivity.class).putExtra("LoanAccountNo", CredtiSocietyConstant.loanList.get(id).getLoanAccountNo()).putExtra("UserId", CredtiSocietyConstant.loanList.get(id).getLoanAccountNo()));
                }

                break;

        }

    }

    @Override
    public void loanInterface() {
        setAdapter();
    }
}
