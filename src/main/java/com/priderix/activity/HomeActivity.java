/*
 * Builds the home screen shown after login. It points the API client at one of two service
 * endpoints based on the stored user_type, fills the navigation drawer header from saved prefs,
 * and loads HomeFragment into the content frame. Two parallel public lists, serviceName and
 * serviceIcon, are filled according to user type. onClick later finds a tapped home row by reading
 * serviceName at the index stored in the row's tag, so those labels must match the strings onClick
 * compares. Log out goes through a confirmation dialog whose yes calls logOut(), which wipes prefs
 * and the shared cached lists before returning to login.
 */
package com.priderix.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.priderix.R;
import com.priderix.fragment.HomeFragment;
import com.priderix.model.ApiClient;
import com.priderix.util.CreditSocietyDialog;
import com.priderix.util.CredtiSocietyConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    private NavigationView navigationView;
    private CircleImageView iv_user_profile;
    private TextView tv_user_name;
    private TextView tv_user_id;
    /**
     * Index i of serviceName pairs with index i of serviceIcon, so both lists must be appended in
     * the same order and to the same length.
     */
    public ArrayList<String> serviceName = new ArrayList<>();
    public ArrayList<Integer> serviceIcon = new ArrayList<>();
    /**
     * Shows the log out confirmation opened from the options menu.
     */
    private CreditSocietyDialog creditSocietyDialog = new CreditSocietyDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both the constant and the live client are switched, so code that reads BASE_URL and code
        // that builds calls through ApiClient reach the same service. This happens before the
        // drawer and the fragment are set up.
        if(getIntFromPrefs("user_type") == 0) {
            CredtiSocietyConstant.BASE_URL = "https://society-portal.example/APIServices/CustomerAndroidService.aspx/";
            ApiClient.changeApiBaseUrl("https://society-portal.example/APIServices/CustomerAndroidService.aspx/");
        }else {
            CredtiSocietyConstant.BASE_URL = "https://society-portal.example/APIServices/AgentAndroidService.aspx/";
            ApiClient.changeApiBaseUrl("https://society-portal.example/APIServices/AgentAndroidService.aspx/");

        }
            // initialize() must run before the menu items below are hidden, because navigationView
            // is only assigned inside it.
            setDrawerAndToolbar(getString(R.string.app_name));
            initialize();
            // For user_type 0 the agent's entries (three reports, downline, saving report and
            // withdrawal) are hidden. The team business report
            // below is hidden for every user type.
            if(getIntFromPrefs("user_type") == 0){
                navigationView.getMenu().findItem(R.id.nav_sale_business_report).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_total_business_report).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_agent_commision_planwise).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_view_downline).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_saving_report).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_withdrawal_amount).setVisible(false);
            }
            navigationView.getMenu().findItem(R.id.nav_team_business_report).setVisible(false);
    }


    /**
     * Fills the service lists, binds the drawer header and puts the home fragment in place.
     * onCreate calls it once, and since the lists are only ever appended to, a second call would
     * duplicate every row.
     */
    private void initialize() {
        // user_type 0 gets six entries and any other value gets eight. Each label here is matched
        // verbatim in onClick, so renaming one without updating onClick leaves its row doing
        // nothing.
        if(getIntFromPrefs("user_type") == 0){
            serviceName.add("Saving Account");
            serviceName.add("RD/FD/MIS/DD");
            serviceName.add("Loan and EMI");
            serviceName.add("My Profile");
            serviceName.add("Change Password");
            serviceName.add("Contact Us");



            serviceIcon.add(R.drawable.ic_saving);
            serviceIcon.add(R.drawable.ic_rd_md_mis);
            serviceIcon.add(R.drawable.ic_loan_emi);
            serviceIcon.add(R.drawable.ic_avatar);
            serviceIcon.add(R.drawable.ic_change_password);
            serviceIcon.add(R.drawable.ic_contact);

        }else{
            serviceName.add("Saving Accounts");
            serviceName.add("RD/FD/MIS");
            serviceName.add("Daily Deposits");
            serviceName.add("Loans and EMIs");
            serviceName.add("TOTAL COLLECTION");
            serviceName.add("My Profile");
            serviceName.add("Change Password");
            serviceName.add("Contact Us");

            serviceIcon.add(R.drawable.ic_saving);
            serviceIcon.add(R.drawable.ic_rd_md_mis);
            serviceIcon.add(R.drawable.ic_postcard);
            serviceIcon.add(R.drawable.ic_loan_emi);
            serviceIcon.add(R.drawable.ic_totalcollection);
            serviceIcon.add(R.drawable.ic_avatar);
            serviceIcon.add(R.drawable.ic_change_password);
            serviceIcon.add(R.drawable.ic_contact);
        }

        navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        iv_user_profile = headerView.findViewById(R.id.iv_user_profile);
        tv_user_name=headerView.findViewById(R.id.tv_user_name);
        tv_user_id=headerView.findViewById(R.id.tv_user_id);
        // The profile image path from prefs is appended to the portal host. The same
        // nav_profile_image dimension is used for both width and height, giving a square image.
        setProfileImageInLayout(this,(int)getResources().getDimension(R.dimen.nav_profile_image),(int)getResources().getDimension(R.dimen.nav_profile_image), "https://society-portal.example"+getFromPrefs("profile_image"),iv_user_profile);
        tv_user_name.setText(getFromPrefs("name"));
        tv_user_id.setText(getFromPrefs("user_id"));
        /**
         * here set home fragment  in place of content frame
         */
        FragmentTransaction homeTransaction = getFragmentManager().beginTransaction();
        // replace() swaps out whatever is in R.id.content and tags the new fragment "home". The
        // argument passed is the same for both user types.
        homeTransaction.replace(R.id.content, HomeFragment.newInstance("Agent"), "home");
        homeTransaction.commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // Only log_out is handled here: it returns true after showing the dialog, and every
            // other item falls through to the superclass.
            case R.id.log_out:
                creditSocietyDialog.displayCommonDialogWithCancel("Are you sure you want to Log Out.",this);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open start drawer, and only leaves the activity when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.rl_list_item:
                // The row's tag under R.string.home_item holds its position in serviceName, so the
                // lookup only works if each row is tagged with that index.
                int id = (int) v.getTag(R.string.home_item);
               if(serviceName.get(id).equals("My Profile")){
                   startActivity(new Intent(this, ProfileActivity.class));
               }else if(serviceName.get(id).equals("Change Password"))
               {
                   startActivity(new Intent(this, ChangePasswordActivity.class));

               }else if(serviceName.get(id).equals("Share")){
                   startActivity(new Intent(this, ShareActivity.class));

               }else if(serviceName.get(id).equals("Loan and EMI")){
                   startActivity(new Intent(this, LoanDetailActivity.class));

               }else if(serviceName.get(id).equals("RD/FD/MIS/DD")){
                   startActivity(new Intent(this, InvestmentActivity.class));

               }else if(serviceName.get(id).equals("Saving Account")){
                   startActivity(new Intent(this, SavingsActivity.class));

               }else if(serviceName.get(id).equals("Log Out")){
                   logOut();

               }

               else if(serviceName.get(id).equals("View Downline")){
                   startActivity(new Intent(this, ViewDownlineActivity.class));

               }else if(serviceName.get(id).equals("Contact Us")){
                   startActivity(new Intent(this, CompanyDetail.class));

               }else if(serviceName.get(id).equals("Company Detail")){
                   startActivity(new Intent(this, HelpActivity.class));

               }else if(serviceName.get(id).equals("Loans and EMIs")){
                   startActivity(new Intent(this, CollectEMIActivity.class));

               }else if(serviceName.get(id).equals("RD/FD/MIS")){
                   // The two deposit rows share one screen and differ only by their extras.
                   // "RD/FD/MIS" (position 1 for a nonzero user_type) sends header "RD/FD/MIS"
                   // with flag "0", and "Daily Deposits" (position 2) sends header "DD" with flag
                   // "1".
                   startActivity(new Intent(this, DepositeCollectEmiActivity.class).putExtra("header","RD/FD/MIS").putExtra("flag","0"));

               }else if(serviceName.get(id).equals("Daily Deposits")){
                   startActivity(new Intent(this, DepositeCollectEmiActivity.class).putExtra("header","DD").putExtra("flag","1"));

               }

               else if(serviceName.get(id).equals("TOTAL COLLECTION")){
                   startActivity(new Intent(this, CollectionReport.class));

               }
               else if(serviceName.get(id).equals("Saving Accounts")){
                   // This row and the withdrawal row share DepositeAmountActivity, and the
                   // "method" extra carries the server method name that tells them apart.
                   startActivity(new Intent(this, DepositeAmountActivity.class).putExtra("method","SavingAccountDepositAmount"));

               }else if(serviceName.get(id).equals("Withdrawal Amount")){
                   startActivity(new Intent(this, DepositeAmountActivity.class).putExtra("method","SavingAccountWithdrawalAmount"));

               }else if(serviceName.get(id).equals("Saving Report")){
                   startActivity(new Intent(this, SavingReportActivity.class));
               }

               break;
        }

    }

    /**
     * Clears the prefs and the cached lists and opens the login; the log out dialog's yes calls it.
     */
    public void logOut() {
        // Prefs are cleared first, so the saved user_type, user_id and MAC_ID are gone before the
        // login screen shows again.
        clearPrefs();
        // The shared lists are cleared in place, not replaced, and only when non-null.
        // InvestmentActivity and LoanDetailActivity read them for user_type 0, so leftovers would
        // show the previous user's accounts.
        if(CredtiSocietyConstant.loanList!=null) {
            CredtiSocietyConstant.loanList.clear();
        }
        if(CredtiSocietyConstant.investmentList!=null) {
            CredtiSocietyConstant.investmentList.clear();
        }
        if(CredtiSocietyConstant.savingList!=null) {
            CredtiSocietyConstant.savingList.clear();
        }
        startActivity(new Intent(this, LoginActivity.class));
        // finish() closes this home screen, so Back from the login screen cannot return to it.
        finish();
    }
}
