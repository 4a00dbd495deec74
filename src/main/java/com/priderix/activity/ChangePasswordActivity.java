/*
 * Collects the old, new and confirmation passwords and checks them on the device. Only then does
 * it send the ChangePassword request for the user_id in the prefs. validate() is the only entry,
 * from the submit button, and changePassword() runs only after every check passes and a network is
 * present. On success the stored password is replaced and the screen closes; every other outcome
 * shows a message dialog and keeps the screen open.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.BasePojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the old and new password to the ChangePassword request and keeps the new one in the prefs.
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * The three input fields, bound in onCreate before any click can reach validate().
     */
    private EditText et_old_password, et_new_password, et_confirm_password;
    private ConnectionDetector cd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setHeader("CHANGE PASSWORD");
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        // Created before the click listener exists, so validate() always finds it set.
        dialog = new CreditSocietyDialog(this);
        cd = new ConnectionDetector(this);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure; inputs are trimmed, so "  " counts as
     * empty and " abc" matches "abc ".
     */
    private void validate() {
        String oldPassword = et_old_password.getText().toString().trim();
        String newPassword = et_new_password.getText().toString().trim();
        // The old password is only checked for being non-empty; whether it is right is left to the
        // server.
        if (oldPassword.length() == 0) {
            dialog.displayCommonDialog("Please enter old password");
        } else if (newPassword.length() == 0) {
            dialog.displayCommonDialog("Please enter new password");
        } else if (!newPassword.equals(et_confirm_password.getText().toString().trim())) {
            dialog.displayCommonDialog("New password and confirm password do not match");
        } else {
            if (cd.isConnectingToInternet()) {
                changePassword(oldPassword, newPassword);
            } else {
                dialog.displayCommonDialog(getResources().getString(R.string.no_internet_connection));
            }
            // Runs once the checks pass, whether or not a network was found; a failed check leaves
            // the keyboard open.
            hideSoftKeyboard();
        }
    }

    /**
     * newPassword is final so the callback can store it once the server accepts it.
     */
    private void changePassword(String oldPassword, final String newPassword) {
        final ProgressDialog d = CreditSocietyDialog.showLoading(this);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // user_id is "" if it was never saved.
        Call<BasePojo> call = apiService.changePassword("ChangePassword", getFromPrefs("user_id"), oldPassword, newPassword);
        call.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // The report calls send the stored password, so it follows the change.
                if (response.body() == null) {
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    saveIntoPrefs("password", newPassword);
                    displayToast(response.body().getMessage());
                    // The toast is shown before finish and stays visible after the screen closes.
                    finish();
                } else {
                    dialog.displayCommonDialog(response.body().getMessage());
                }
                // Dismissed after whichever branch ran.
                d.dismiss();
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                // On failure the screen stays open, so the user can submit again.
                dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }
}
