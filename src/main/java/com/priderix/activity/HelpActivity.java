/*
 * Loads support contact details from a web service as soon as the screen opens and shows the
 * mobile number, email and phone of the first help entry. A successful reply is stored in shared
 * static fields of CredtiSocietyConstant before setDetail reads it. Any reply without status "1"
 * shows a dialog instead.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.HelpDetailPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends BaseActivity {
    // context
    private HelpActivity ctx = this;
    // textview
    private TextView tv_phone_value, tv_email_value, tv_mobile_value;
    // connection checker
    private ConnectionDetector cd;
    // custom dailog
    private CreditSocietyDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setHeader("HELP & SUPPORT");
        bindview();
        // Views and the dialog must be bound first, because the response callback writes to them.
        getHelp();
    }

    /**
     * To initialize the view used to bind the view
     */
    private void bindview() {
        tv_phone_value = findViewById(R.id.tv_phone_value);
        tv_email_value = findViewById(R.id.tv_email_value);
        tv_mobile_value = findViewById(R.id.tv_mobile_value);
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
    }

    /**
     * To get the help and support details using the webservice
     */
    private void getHelp() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends the stored user_id and MAC_ID preferences with the "CompanySupport" action.
        Call<HelpDetailPojo> call = apiService.getCompanyDetail("CompanySupport", getFromPrefs("user_id"), getFromPrefs("MAC_ID"));
        call.enqueue(new Callback<HelpDetailPojo>() {
            @Override
            public void onResponse(Call<HelpDetailPojo> call, Response<HelpDetailPojo> response) {
                try {
                    if (response.body().getStatus().equals("1")) {
                        // Stored in shared static fields so other code can read the company
                        // details without another request, and setDetail reads from them.
                        CredtiSocietyConstant.helpAndSupports = response.body().getHelp_And_Support();
                        CredtiSocietyConstant.companyDetails = response.body().getCompany_Detail();
                        setDetail();
                    } else {
                        dialog.displayCommonDialog(response.body().getMessage());
                    }
                } catch (Exception e) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                }
                // Runs after every response outcome, so the loading dialog always closes.
                d.dismiss();
            }

            @Override
            public void onFailure(Call<HelpDetailPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                // Network or conversion failures leave the labels as the layout defines them.
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }

    /**
     * To set the help details used to set the details
     */
    private void setDetail() {
        // Only the first help entry is shown; an empty list throws, and the caller's catch shows
        // the request-failed message.
        tv_mobile_value.setText(CredtiSocietyConstant.helpAndSupports.get(0).getMobile());
        tv_email_value.setText(CredtiSocietyConstant.helpAndSupports.get(0).getEmail());
        tv_phone_value.setText(CredtiSocietyConstant.helpAndSupports.get(0).getPhone());
    }
}
