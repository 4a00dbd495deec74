/*
 * Launch screen that picks the API base URL from the stored user_type, saves the device's
 * ANDROID_ID and prints a hash of the signing certificate to standard output. When online, it then
 * compares the installed version with the one read from the store page. ForceUpdateAsync reads the
 * store version on a background thread; on a match, or when no version can be read, getClientToken
 * waits one second and opens the login or home screen. A differing version instead shows a
 * non-cancelable update dialog. handler and runnable are shared between getClientToken and
 * onBackPressed, so pressing back cancels the pending jump.
 */
package com.priderix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.priderix.R;
import com.priderix.model.ApiClient;
import com.priderix.util.ConnectionDetector;
import com.priderix.util.CredtiSocietyConstant;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable runnable;
    private String identifier = null;
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The base URL must be set and pushed into ApiClient before any request made below.
        // user_type 0 selects the first service path, and any other value selects the second.
        if (getIntFromPrefs("user_type") == 0) {
            CredtiSocietyConstant.BASE_URL = "https://society-api.example/APIServices/CustomerAndroidService.aspx/";
            ApiClient.changeApiBaseUrl(CredtiSocietyConstant.BASE_URL);
        } else {
            CredtiSocietyConstant.BASE_URL = "https://society-api.example/APIServices/AgentAndroidService.aspx/";
            ApiClient.changeApiBaseUrl(CredtiSocietyConstant.BASE_URL);
        }
        getAndroidId();
        printKeyHash(SplashActivity.this);
        initialize();
    }

    /**
     * identifier is null on a fresh activity, so ANDROID_ID is read and saved under the
     * "Android_ID" preference key.
     */
    private void getAndroidId() {
        if (identifier == null || identifier.length() == 0)
            identifier = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        saveIntoPrefs("Android_ID", identifier);
    }

    private void initialize() {
        cd = new ConnectionDetector(SplashActivity.this);
        if (cd.isConnectingToInternet()) {
            forceUpdate();
        } else {
            displayToast("Device is not connected to Internet.");
        }
    }

    /**
     * Computes a SHA digest of each signing certificate, Base64-encodes it and prints it. With
     * several signatures, only the last text is returned. Any exception is only printed, and key
     * then holds the last value computed, or null.
     */
    private static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                // "SHA" is the standard alias for SHA-1, which gives a 20-byte digest and 28
                // Base64 characters before the newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the text with a newline.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                System.out.println("Hash Key value is   " + key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            System.out.println("Name not found.");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("No such an algorithm");
        } catch (Exception e) {
            System.out.println("Exception");
        }
        return key;
    }

    /**
     * Stops the delayed screen switch if back is pressed during the one-second wait; handler stays
     * null until getClientToken runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (handler != null)
            handler.removeCallbacks(runnable);

    }


    /**
     * Reads the versionName of the installed package and starts ForceUpdateAsync with it and with
     * this activity as context. The rest of the launch goes on in the task's onPostExecute.
     */
    public void forceUpdate() {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = packageInfo.versionName;
        new ForceUpdateAsync(currentVersion, this).execute();
    }

    /**
     * Opens the login screen, or the home screen for a saved user, after one second.
     */
    private void getClientToken() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A stored user_id of "" opens the login screen; any other value opens
                // HomeActivity.
                if (getFromPrefs("user_id").equals("")) {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                // finish removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        };
        handler.postDelayed(runnable, 1000);
    }


    /**
     * Inner, non-static task, so it can call getClientToken and finish the enclosing activity.
     * latestVersion carries the result from the background step to onPostExecute.
     */
    public class ForceUpdateAsync extends AsyncTask<String, String, JSONObject> {

        private String latestVersion;
        private String currentVersion;
        private Context context;

        public ForceUpdateAsync(String currentVersion, Context context) {
            this.currentVersion = currentVersion;
            this.context = context;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The version is scraped from the store page through a CSS selector, so it depends
                // on that page's markup. latestVersion stays null when the page can't be read
                // (IOException) or has no element matching the selector.
                Element version = Jsoup.connect(ApiClient.serverUrl("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en"))
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first();
                if (version != null) {
                    latestVersion = version.ownText();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The returned object is always empty; onPostExecute reads latestVersion instead.
            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            if (latestVersion != null) {
                // Any textual difference, ignoring case, counts as an update; for example,
                // installed "1.3" against a listed "1.2" also shows the dialog. A context that is
                // a LoginActivity gets neither the dialog nor the next screen.
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    if (!(context instanceof LoginActivity)) {
                        showForceUpdateDialog();
                    }
                } else {
                    getClientToken();
                }
            } else {
                // No version could be read, so the launch goes on as for an equal version.
                getClientToken();
            }
            super.onPostExecute(jsonObject);
        }

        /**
         * Neither button calls getClientToken. UPDATE NOW opens the store entry through a market:
         * URI and leaves the splash open, and REMIND ME LATER finishes the splash activity.
         * Because the dialog is not cancelable, back and outside touches don't close it.
         */
        public void showForceUpdateDialog() {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Update");
            builder.setCancelable(false);
            builder.setPositiveButton("UPDATE NOW",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        }
                    });

            builder.setNegativeButton("REMIND ME LATER",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SplashActivity.this.finish();
                        }
                    });

            builder.setMessage("A new version of the app is available! \nDo you want to update it now?");
            builder.show();

        }
    }
}
