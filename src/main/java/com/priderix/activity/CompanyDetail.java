/*
 * Loads company and support details when the screen opens and stores them in static fields of
 * CredtiSocietyConstant. It then shows the first company's name, address, email and phone. The
 * request sends "CompanySupport" with the stored "user_id" and "MAC_ID" preferences, and a loading
 * dialog covers it until either callback dismisses it.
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

public class CompanyDetail extends BaseActivity {

    private CompanyDetail ctx = CompanyDetail.this;
    private CreditSocietyDialog dialog = null;
    private ConnectionDetector cd;
    private TextView tv_companyname, tv_companyaddress, tvemail, tvphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        setHeader("Help & Support");
        bindview();
        // The details are requested each time the activity is created, with no connectivity check
        // before the call.
        getHelp();
    }

    private void bindview() {
        tv_companyname = findViewById(R.id.tv_companyname);
        tv_companyaddress = findViewById(R.id.tv_companyaddress);
        tvemail = findViewById(R.id.tvemail);
        tvphone = findViewById(R.id.tvphone);
        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
    }

    private void getHelp() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ctx);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<HelpDetailPojo> listCall = apiInterface.getCompanyDetail("CompanySupport", getFromPrefs("user_id"), getFromPrefs("MAC_ID"));
        listCall.enqueue(new Callback<HelpDetailPojo>() {
            @Override
            public void onResponse(Call<HelpDetailPojo> call, Response<HelpDetailPojo> response) {
                // A missing body is checked here rather than caught, so an HTTP error shows the
                // request-failed message without an exception.
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    // Both lists are kept in static fields, so they outlive this activity and any
                    // other code reading them sees this reply.
                    CredtiSocietyConstant.helpAndSupports = response.body().getHelp_And_Support();
                    CredtiSocietyConstant.companyDetails = response.body().getCompany_Detail();
                    setDetail();
                } else {
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                d.dismiss();
            }

            @Override
            public void onFailure(Call<HelpDetailPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });


    }

    /**
     * Needs at least one entry in companyDetails; only entry 0 is shown.
     */
    private void setDetail() {
        tv_companyname.setText(CredtiSocietyConstant.companyDetails.get(0).getCompanyName());
        tv_companyaddress.setText(CredtiSocietyConstant.companyDetails.get(0).getCompanyAddress());
        tvemail.setText(CredtiSocietyConstant.companyDetails.get(0).getEmail());
        tvphone.setText(CredtiSocietyConstant.companyDetails.get(0).getPhone());
    }

}
