/*
 * Shows the saving accounts held in the shared CredtiSocietyConstant.savingList and opens
 * SavingAccountActivity for a tapped row. For user_type 0 the list is shown at once. For any other
 * user type, getLoanDetails is called when the device is online, and the LoanInterface callback
 * loanInterface rebuilds the adapter from the same shared list. Row clicks reach onClick, which
 * reads the row position from the view's tag.
 */
package com.priderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.R;
import com.priderix.adapter.SavingAdapter;
import com.priderix.pojo.SavingReportDataPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;
import com.priderix.util.LoanInterface;

import java.util.ArrayList;

public class SavingsActivity extends BaseActivity implements View.OnClickListener, LoanInterface {

    public ArrayList<SavingReportDataPojo> savingList;
    private RecyclerView rv_Savings;
    private SavingAdapter savingAdapter;
    private ConnectionDetector cd;
    private SavingsActivity ctx = SavingsActivity.this;
    private CreditSocietyDialog dialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_account);
        setHeader("SAVINGS");
        initializer();
        // user_type 0 uses the list already in memory and makes no request. Other types need a
        // connection first; without one, only a toast is shown.
        if (getIntFromPrefs("user_type") == 0) {
            savingList = CredtiSocietyConstant.savingList;
            setAdapter();
        } else if (cd.isConnectingToInternet()) {
            getLoanDetails();
        } else {
            ctx.displayToast(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void initializer() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        rv_Savings = findViewById(R.id.rv_saving_account_detail);
        rv_Savings.setLayoutManager(layoutManager);
        rv_Savings.setItemAnimator(new DefaultItemAnimator());
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
        savingList = CredtiSocietyConstant.savingList;

    }

    /**
     * The adapter is built before the list is checked. A null list shows nothing at all, and an
     * empty one shows the "No Data" dialog and leaves the RecyclerView without an adapter.
     */
    private void setAdapter() {
        savingAdapter = new SavingAdapter(ctx, CredtiSocietyConstant.savingList);

        if (CredtiSocietyConstant.savingList != null) {
            if (CredtiSocietyConstant.savingList.size() != 0) {
                rv_Savings.setAdapter(savingAdapter);
            } else {
                dialog.displayCommonDialog("No Data");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int pos = 0;
        switch (v.getId()) {
            case R.id.rl_saving:
                // The row position comes from the view's tag under R.string.investment_id and
                // indexes the shown CredtiSocietyConstant.savingList.
                pos = (int) v.getTag(R.string.investment_id);
                if (CredtiSocietyConstant.savingList.size() != 0) {
                    // Passes the tapped row's AccountCode as the "AccountCode" extra. The size
                    // check only guards an empty list, so pos must still be within range.
                    startActivity(new Intent(this, SavingAccountActivity.class).putExtra("AccountCode", CredtiSocietyConstant.savingList.get(pos).getAccountCode()));
                }
                break;
        }
    }

    /**
     * Callback from LoanInterface; it rebuilds the view from CredtiSocietyConstant.savingList as
     * it stands at the time of the call.
     */
    @Override
    public void loanInterface() {
        setAdapter();
    }
}
