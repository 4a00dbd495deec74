/*
 * Signs a user in as either a customer or an agent, keeping three pieces of mode state in step:
 * the static BASE_URL, the ApiClient base URL and the user_type preference. onCreate resets all
 * three to customer mode and stores the device hardware address, and the agent toggle in onClick
 * flips them together. A tap on login goes through validate, which checks the fields and
 * connectivity, and then to doLogin, which reads user_type to pick the customer or agent call. On
 * status "1" the reply's profile fields are copied into shared preferences under common keys, and
 * navigateToHome replaces this screen with HomeActivity.
 */
package com.priderix.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.AgentLoginPojo;
import com.priderix.pojo.LoginPojo;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements OnClickListener {

    /**
     * This activity, used as the Context for dialogs, intents and helper objects.
     */
    private LoginActivity ctx = LoginActivity.this;
    private ImageView iv_logo;
    private EditText et_email_id, et_password;
    private TextView forgot_password, tv_login, tv_agent_login;
    /**
     * Filled in onCreate and sent with every login request as the device identifier.
     */
    private String macAddress = "";
    /**
     * Both helpers stay null until initialize runs from onCreate.
     */
    private ConnectionDetector cd = null;
    private CreditSocietyDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Each launch of this screen starts in customer mode. The base URL and user_type are set
        // together because doLogin chooses the call from the preference while the client sends it
        // to the base URL, so the two must agree.
        CredtiSocietyConstant.BASE_URL = "https://society-api.example/APIServices/CustomerAndroidService.aspx/";
        ApiClient.changeApiBaseUrl("https://society-api.example/APIServices/CustomerAndroidService.aspx/");
        saveIntIntoPrefs("user_type", 0);

        CredtiSocietyConstant.ACTIVITIES.add(ctx);
        // initialize must run before setListener, which calls methods on the views it finds.
        initialize();
        setListener();

        // getMacAddress already stores the WifiManager value under MAC_ID, so this line overwrites
        // it with the value actually returned.
        macAddress = getMacAddress();
        System.out.println("mac address is :" + macAddress);
        saveIntoPrefs("MAC_ID", macAddress);
    }

    private void setListener() {
        tv_login.setOnClickListener(this);
        forgot_password.setOnClickListener(this);
        tv_agent_login.setOnClickListener(this);
    }

    private void initialize() {
        iv_logo = findViewById(R.id.iv_logo);
        et_email_id = findViewById(R.id.et_email_id);
        et_password = findViewById(R.id.et_password);
        forgot_password = findViewById(R.id.forgot_password);
        tv_login = findViewById(R.id.tv_login);
        tv_agent_login = findViewById(R.id.tv_agent_login);

        cd = new ConnectionDetector(ctx);
        dialog = new CreditSocietyDialog(ctx);
    }

    // Reads the wlan0 hardware address; falls back to the placeholder address when none is found
    private String getMacAddress() {

        // The connection-info address is stored here first, then replaced by the caller with
        // whatever this method returns.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(getApplicationContext().WIFI_SERVICE);
        WifiInfo wInfo = wifiManager.getConnectionInfo();
        macAddress = wInfo.getMacAddress();
        saveIntoPrefs("MAC_ID", macAddress);

        try {
            // Scans every network interface, skipping all but the one named wlan0 (any case), so
            // the first match decides the result.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface that reports no hardware address yields an empty string, not
                // the fixed value at the end.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and a negative byte
                    // prints unsigned, so bytes 0x1A and (byte)0xAB give "1A:AB:" before the
                    // trailing colon is removed.
                    res1.append(String.format("%02X:", b));
                }

                // An empty byte array leaves the builder empty, and deleting its last character
                // would then throw, hence the length check.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        // Reached when no interface is named wlan0 or when enumeration throws and the empty catch
        // swallows it.
        return "02:00:00:00:00:00";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                validate();
                break;
            case R.id.forgot_password:
                startActivity(new Intent(ctx, ForgotPasswordActivity.class));
                break;
            case R.id.tv_agent_login:
                // The button label records the current mode. When it reads the "login as agent"
                // text the screen is in customer mode, so the preference, both base URLs and the
                // label all switch to agent together.
                if (tv_agent_login.getText().toString().equals(getResources().getString(R.string.login_as_agent))) {
                    saveIntIntoPrefs("user_type", 1);
                    CredtiSocietyConstant.BASE_URL = "https://society-api.example/APIServices/AgentAndroidService.aspx/";
                    tv_agent_login.setText(R.string.login_as_customer);
                    Log.e("base url of agent", CredtiSocietyConstant.BASE_URL);
                    ApiClient.changeApiBaseUrl("https://society-api.example/APIServices/AgentAndroidService.aspx/");
                } else {
                    saveIntIntoPrefs("user_type", 0);
                    tv_agent_login.setText(R.string.login_as_agent);
                    CredtiSocietyConstant.BASE_URL = "https://society-api.example/APIServices/CustomerAndroidService.aspx/";
                    Log.e("base url of customer", CredtiSocietyConstant.BASE_URL);
                    ApiClient.changeApiBaseUrl("https://society-api.example/APIServices/CustomerAndroidService.aspx/");
                }
                break;
        }
    }

    private void validate() {
        String email = et_email_id.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        // Email is checked before password, so only one message shows per tap. Both values are
        // trimmed, so input of only spaces counts as empty.
        if (email.length() == 0) {
            dialog.displayCommonDialog(getResources().getString(R.string.email_id_msg));
        } else if (password.length() == 0) {
            dialog.displayCommonDialog(getResources().getString(R.string.pass_msg));
        } else {
            // Connectivity is checked only after both fields pass. The keyboard is hidden in both
            // the online and offline cases, but not when a field is empty.
            if (cd.isConnectingToInternet()) {
                doLogin(email, password);
            } else {
                dialog.displayCommonDialog(getResources().getString(R.string.no_internet_connection));
            }
            hideSoftKeyboard();
        }
    }

    private void doLogin(String email, String password) {
        // The dialog stays up until a callback dismisses it. Touches outside it are ignored while
        // the request runs.
        final ProgressDialog progressDialog = CreditSocietyDialog.showLoading(ctx);
        progressDialog.setCanceledOnTouchOutside(false);
        // A new service is created on every attempt, so it picks up whichever base URL the toggle
        // last set.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // Only user_type values 0 and 1 are handled; these are the two values that onCreate and
        // onClick write.
        if (getIntFromPrefs("user_type") == 0) {
            Call<LoginPojo> call = apiService.login("GetLoginDetails", email, password, macAddress);
            call.enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    try {
                        // Status "1" means success. A null body or data object throws inside the
                        // try, and the catch shows the generic request-failed message.
                        if (response.body().getStatus().equals("1")) {
                            saveIntoPrefs("user_id", response.body().getData().getCustomerMainID());
                            saveIntoPrefs("branch_name", response.body().getData().getBranch_name());
                            saveIntoPrefs("care_of", response.body().getData().getCareOf());
                            saveIntoPrefs("gender", response.body().getData().getGender());
                            saveIntoPrefs("mobile_no", response.body().getData().getPresent_Mobile());
                            saveIntoPrefs("email", response.body().getData().getEmail());
                            saveIntoPrefs("password", response.body().getData().getPassword());

                            String profile_image = response.body().getData().getImagePath();
                            if (profile_image != null) {
                                // Every "~" is removed before storing, so a path such as
                                // "~/img/a.jpg" becomes "/img/a.jpg".
                                String convert_image_in_url = profile_image.replace("~", "");
                                saveIntoPrefs("profile_image", convert_image_in_url);
                            }

                            String sign_image = response.body().getData().getSignpath();
                            if (sign_image != null) {
                                String convert_sign_image = sign_image.replace("~", "");
                                System.out.println("image is : " + sign_image);
                                saveIntoPrefs("sign_image", convert_sign_image);
                            }

                            saveIntoPrefs("agent_id", response.body().getData().getCustomer_Agent());
                            saveIntoPrefs("address", response.body().getData().getFull_Address());
                            // The stored name is prefix, a space, then name. String concatenation
                            // turns a null part into the text "null".
                            saveIntoPrefs("name", response.body().getData().getPreName() + " " + response.body().getData().getCustomerName());
                            // navigateToHome finishes this activity, but the dismiss after the try
                            // block still runs.
                            navigateToHome();
                        } else {
                            dialog.displayCommonDialog(response.body().getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                    }
                    // Placed after the try/catch so the dialog closes on success, on a server
                    // rejection and on a parse error alike.
                    progressDialog.dismiss();

                }

                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    System.out.println("retrofit hh failure " + t.getMessage());
                    // Network or conversion failures never reach onResponse, so this path shows
                    // its own message and dismisses the dialog.
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                    progressDialog.dismiss();
                }
            });
        } else if (getIntFromPrefs("user_type") == 1) {
            // The agent branch mirrors the customer one but reads agent fields into the same
            // preference keys, so later reads need not know which kind of account signed in.
            Call<AgentLoginPojo> call = apiService.agentLogin("GetLoginDetails", email, password, macAddress);
            call.enqueue(new Callback<AgentLoginPojo>() {
                @Override
                public void onResponse(Call<AgentLoginPojo> call, Response<AgentLoginPojo> response) {
                    try {
                        if (response.body().getStatus().equals("1")) {

                            saveIntoPrefs("user_id", response.body().getData().getAgentMainID());
                            saveIntoPrefs("branch_name", response.body().getData().getBranchName1());
                            saveIntoPrefs("care_of", response.body().getData().getFather_HusbandName());
                            saveIntoPrefs("gender", response.body().getData().getGender1());
                            saveIntoPrefs("mobile_no", response.body().getData().getContactNo());
                            saveIntoPrefs("email", response.body().getData().getEmail());
                            saveIntoPrefs("password", response.body().getData().getPassword());

                            String agent_image = response.body().getData().getAgentPhoto();
                            if (agent_image != null) {
                                String convert_image_in_url = agent_image.replace("~", "");
                                System.out.println("image is : " + agent_image);
                                saveIntoPrefs("profile_image", convert_image_in_url);
                            }

                            String sign_image = response.body().getData().getAgentSignature();
                            if (sign_image != null) {
                                String convert_sign_image = sign_image.replace("~", "");
                                System.out.println("image is : " + sign_image);
                                saveIntoPrefs("sign_image", convert_sign_image);
                            }

                            // For agents, agent_id and user_id both hold the agent's own main ID.
                            saveIntoPrefs("agent_id", response.body().getData().getAgentMainID());
                            saveIntoPrefs("address", response.body().getData().getPermanentAt());
                            saveIntoPrefs("name", response.body().getData().getPreName() + " " + response.body().getData().getName());
                            navigateToHome();
                        } else {
                            dialog.displayCommonDialog(response.body().getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                    }
                    // Same placement as in the customer branch, so the dialog closes whatever the
                    // outcome.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AgentLoginPojo> call, Throwable t) {
                    System.out.println("retrofit hh failure " + t.getMessage());
                    dialog.displayCommonDialog(getResources().getString(R.string.request_failed));
                    progressDialog.dismiss();
                }
            });
        }


    }

    /**
     * overridePendingTransition must follow startActivity to apply the slide animation. finish
     * removes the login screen from the back stack, so Back from home does not return here.
     */
    private void navigateToHome() {
        Intent i_home = new Intent(ctx, HomeActivity.class);
        startActivity(i_home);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();
    }

}
