/*
 * Gives every screen of the app shared helpers: string and int access to one private preferences
 * file, toasts, keyboard hiding, and two ways to set up the action bar. The first is a titled
 * header with a back arrow; the second is the home toolbar with a navigation drawer, whose items
 * either swap the fragment in the content container or start another screen. Pictures are fetched
 * and scaled off the main thread. The LoanDetail request stores its three lists in the static
 * fields of CredtiSocietyConstant and then calls back the subclass, which must implement
 * LoanInterface.
 */
package com.priderix.activity;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.priderix.R;
import com.priderix.fragment.HomeFragment;
import com.priderix.fragment.SaleBusinessReportFragment;
import com.priderix.model.ApiClient;
import com.priderix.model.ApiInterface;
import com.priderix.pojo.CustomerDetailPojo;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;
import com.priderix.util.LoanInterface;

import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared by every screen: prefs, toasts, the header or drawer toolbar, pictures and the LoanDetail
 * call of the downline screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * All five preference methods use this one file name with MODE_PRIVATE, so a value saved by
     * one screen is read by every other screen.
     */
    private static final String PREFS = "CreditSociety";

    /**
     * Subclasses create this in onCreate and it stays null here, so a subclass must set it before
     * using it; getLoanDetails makes its own dialogs instead.
     */
    protected CreditSocietyDialog dialog = null;

    /**
     * A missing key gives "" rather than null, so the result can go straight into setText or a
     * request; for example, MAC_ID before anything saved it yields "".
     */
    public String getFromPrefs(String key) {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public void saveIntoPrefs(String key, String value) {
        // apply() writes to disk in the background, but a later get in the same process already
        // sees the new value.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public int getIntFromPrefs(String key) {
        // A missing key gives 0, which cannot be told apart from a stored 0.
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public void saveIntIntoPrefs(String key, int value) {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public void clearPrefs() {
        // Removes every key in the file, including the user_id and password that later requests
        // read.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public void displayToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        // Only a focused view supplies a window token to close the keyboard from; with no focus
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The screen's title in the action bar, with a back arrow that closes the screen.
     */
    public void setHeader(String title) {
        // Needs an action bar from the theme or from an earlier setSupportActionBar call.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by setHeader reports android.R.id.home; finishing returns to the
        // screen below, and other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The home toolbar as action bar with the drawer toggle; a later call only changes the title.
     */
    public void setDrawerAndToolbar(String title) {
        // Any existing action bar, from an earlier call or from the theme, ends the method here,
        // so the toggle and listener are added only once; nav_home re-enters this way just to
        // reset the title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            return;
        }
        // The layout must contain toolbar, drawer_layout and nav_view.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        // Only this item resets the title; the report items keep whatever title is
                        // shown.
                        setDrawerAndToolbar(getString(R.string.app_name));
                        showFragment(HomeFragment.newInstance("Agent"));
                        break;
                    case R.id.nav_sale_business_report:
                        // The three report items share SaleBusinessReportFragment and differ only
                        // in the string given to newInstance.
                        showFragment(SaleBusinessReportFragment.newInstance("SelfBusinessReport"));
                        break;
                    case R.id.nav_total_business_report:
                        showFragment(SaleBusinessReportFragment.newInstance("TotalBusinessReport"));
                        break;
                    case R.id.nav_agent_commision_planwise:
                        showFragment(SaleBusinessReportFragment.newInstance("AgentCommisionPlanwise"));
                        break;
                    case R.id.nav_view_downline:
                        startActivity(new Intent(BaseActivity.this, ViewDownlineActivity.class));
                        break;
                    case R.id.nav_share:
                        startActivity(new Intent(BaseActivity.this, ShareActivity.class));
                        break;
                    case R.id.nav_company_detail:
                        startActivity(new Intent(BaseActivity.this, HelpActivity.class));
                        break;
                    case R.id.nav_saving_report:
                        startActivity(new Intent(BaseActivity.this, SavingReportActivity.class));
                        break;
                    case R.id.nav_withdrawal_amount:
                        // Withdrawal reuses DepositeAmountActivity; the "method" extra tells it
                        // apart.
                        startActivity(new Intent(BaseActivity.this, DepositeAmountActivity.class).putExtra("method", "SavingAccountWithdrawalAmount"));
                        break;
                    case R.id.nav_invite:
                        startActivity(new Intent(BaseActivity.this, InviteActivity.class));
                        break;
                }
                // Runs for every item, including ids the switch does not match; returning true
                // marks the item as selected.
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // replace drops the fragment currently in R.id.content, and with no back stack entry Back
        // leaves the activity instead of returning to the previous fragment.
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * Loads the picture at the URL, sized width x height, into the view. A missing picture leaves
     * the view's own image.
     */
    public void setProfileImageInLayout(Context context, final int width, final int height, final String url, final ImageView imageView) {
        // doInBackground runs off the main thread, and onPostExecute runs on it, where the view
        // may be changed.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The URL passes through ApiClient.serverUrl, so a set society.server swaps the
                // host and keeps the path; try-with-resources closes the stream on every path.
                try (InputStream in = new URL(ApiClient.serverUrl(url)).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream gives null for data that is not an image; scaling ignores the
                    // aspect ratio, so 400x300 asked as 100x100 is squashed.
                    return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
                } catch (Exception e) {
                    // Any failure, such as a malformed URL, a network error or a bad size, ends as
                    // null, which onPostExecute treats as no picture.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    /**
     * The LoanDetail call for the user in the "Agent_id" extra. It fills the three shared lists and
     * calls the screen's loanInterface().
     */
    public void getLoanDetails() {
        // Shown before the request and dismissed in both callbacks.
        final ProgressDialog d = CreditSocietyDialog.showLoading(this);
        d.setCanceledOnTouchOutside(false);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Agent_id comes from the Intent, not the prefs, so the starting screen must put that
        // extra; MAC_ID is "" if never saved.
        Call<CustomerDetailPojo> call = apiService.details("LoanDetail", getIntent().getStringExtra("Agent_id"), getFromPrefs("MAC_ID"));
        // enqueue returns at once; on Android, Retrofit delivers both callbacks on the main
        // thread, so dialogs can be shown from them.
        call.enqueue(new Callback<CustomerDetailPojo>() {
            @Override
            public void onResponse(Call<CustomerDetailPojo> call, Response<CustomerDetailPojo> response) {
                // Retrofit gives a null body for non-2xx responses, so the generic failure text is
                // shown.
                if (response.body() == null) {
                    new CreditSocietyDialog(BaseActivity.this).displayCommonDialog(getResources().getString(R.string.request_failed));
                } else if (response.body().getStatus().equals("1")) {
                    // The shared lists are replaced only on success; other outcomes leave the
                    // previous values in place.
                    CredtiSocietyConstant.investmentList = response.body().getInvestment();
                    CredtiSocietyConstant.loanList = response.body().getLoan_Detail();
                    CredtiSocietyConstant.savingList = response.body().getSavings();
                    ((LoanInterface) BaseActivity.this).loanInterface();
                } else {
                    new CreditSocietyDialog(BaseActivity.this).displayCommonDialog(response.body().getMessage());
                }
                // Dismissed after whichever branch ran.
                d.dismiss();
            }

            @Override
            public void onFailure(Call<CustomerDetailPojo> call, Throwable t) {
                System.out.println("retrofit hh failure " + t.getMessage());
                new CreditSocietyDialog(BaseActivity.this).displayCommonDialog(getResources().getString(R.string.request_failed));
                d.dismiss();
            }
        });
    }
}
