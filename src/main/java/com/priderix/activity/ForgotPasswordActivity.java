/*
 * Sends a user-entered ID to the password-reset web service and reports the outcome. A tap on
 * submit runs validate, which rejects blank input and checks connectivity before submit starts the
 * asynchronous request. On success the screen shows the server's message and closes; on any other
 * outcome it stays open and shows a dialog.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.BasePojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    // textview
    private TextView tv_submit;
    // edittext
    private EditText et_user_id;
    // custom dailog
    private CreditSocietyDialog dialog = null;
    // connection checker
    private ConnectionDetector cd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        setHeader("FORGOT PASSWORD");
        initializer();
    }

    /**
     * To iniitalize
     */
    private void initializer() {
        et_user_id = findViewById(R.id.et_user_id);
        tv_submit = findViewById(R.id.tv_submit);
        dialog = new CreditSocietyDialog(ForgotPasswordActivity.this);
        cd = new ConnectionDetector(ForgotPasswordActivity.this);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    /**
     * To validate the UI
     */
    private void validate() {
        // Input is trimmed, so whitespace-only entries count as empty and never reach the server.
        if (et_user_id.getText().toString().trim().length() == 0) {
            dialog.displayCommonDialog(getResources().getString(R.string.email_id_msg));
        } else {
            // The request is sent only when a connection is reported; otherwise a dialog explains
            // why.
            if (cd.isConnectingToInternet()) {
                submit();
            } else {
                dialog.displayCommonDialog(getResources().getString(R.string.no_internet_connection));
            }
            // Reached for any non-empty input, so the keyboard is hidden whether or not the
            // request was sent.
            hideSoftKeyboard();
        }
    }

    /**
     * To submit the user id with the webservice
     */
    private void submit() {
        final ProgressDialog d = CreditSocietyDialog.showLoading(ForgotPasswordActivity.this);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends the trimmed ID with the "ForgetPassword" action, the same value that passed the
        // emptiness check.
        Call<BasePojo> call = apiService.forgotPassword("ForgetPassword", et_user_id.getText().toString().trim());
        call.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // Status "1" means success: the server message is shown as a toast and the screen
                // closes; any other status shows the message in a dialog and stays open, and an
                // HTTP error status (no body) shows the request-failed message.
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    displayToast(response.body().getMessage());
                    finish();
                } else {
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                // Dismissed on every response path, including the null-body case.
                d.dismiss();
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }
}
