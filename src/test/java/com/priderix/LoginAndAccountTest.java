/*
 * Robolectric tests of the account side of the app. They cover launch routing from SplashActivity
 * with and without a saved user or a listed store version, and customer and agent login with its
 * local checks. Forgot and change password, the home screens of both roles, the profile, the
 * contact page and log out are covered too. Each test starts screens through AppTestSupport
 * helpers and sets server behaviour through serverData, serverAnswersError or the server field.
 * The app's message dialog is read and closed through message and dismiss, which use the text_exit
 * and btn_yes_exit_LL views of the latest dialog, and saved login state is read through prefs.
 */
package com.priderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.priderix.activity.ChangePasswordActivity;
import com.priderix.activity.CompanyDetail;
import com.priderix.activity.ForgotPasswordActivity;
import com.priderix.activity.HomeActivity;
import com.priderix.activity.LoginActivity;
import com.priderix.activity.ProfileActivity;
import com.priderix.activity.SplashActivity;
import com.priderix.util.CredtiSocietyConstant;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginAndAccountTest extends AppTestSupport {

    /** Job 1: with no saved user the store check passes and the splash opens the login screen. */
    @Test
    public void launchWithoutSavedUserOpensLogin() {
        // ACTION_MAIN mimics a launcher start. With nothing saved, the splash must finish itself
        // and show no dialog.
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        LoginActivity login = await(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Login as agent", text(login, R.id.tv_agent_login));
    }

    /** Job 1: a user saved by an earlier login goes straight to the home screen. */
    @Test
    public void launchWithSavedUserOpensHome() {
        // Logging in once saves the user, so the later splash skips the login screen.
        login("C1001", "cust1001", false);
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        HomeActivity home = await(splash, HomeActivity.class);
        // Waiting for the saving total shows the home data has loaded before the name is read.
        waitFor(home, ": 8545.00");
        assertEquals("Welcome- Mr. Ravi Kumar", text(home, R.id.tv_user_name));
    }

    /** Job 1 / store version rule: another listed version asks to update and stops the routing. */
    @Test
    public void launchWithOtherStoreVersionAsksToUpdate() throws Exception {
        // Listing 1.1 for com.priderix in the server's store data makes the store version differ
        // from the installed one.
        listVersion("1.1");
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(splash, "A new version of the app is available!");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("UPDATE NOW", update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A hundred idle rounds give the splash every chance to route on. Finding nothing started
        // afterwards shows the update dialog holds the routing.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // UPDATE NOW opens the store page for com.priderix through an ACTION_VIEW intent with a
        // market: address.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.priderix", market.getDataString());

        // A second launch checks the other button: REMIND ME LATER finishes the splash without
        // starting anything.
        splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(splash, "A new version of the app is available!");
        update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("REMIND ME LATER", update.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Job 1: a store page without the version, or no store page at all, still routes on to the login screen. */
    @Test
    public void launchWithoutStoreVersionOpensLogin() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            // A length of 0 makes HttpServer send the body chunked, so a body of any length can
            // follow.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("<html><body>No listing</body></html>".getBytes());
            ex.close();
        });
        page.start();
        // The society.server property is pointed at this page, which answers every path with HTML
        // that holds no version.
        System.setProperty("society.server", "http://127.0.0.1:" + page.getAddress().getPort());
        await(start(SplashActivity.class, new Intent(Intent.ACTION_MAIN)), LoginActivity.class);
        // Once the page is stopped, the same launch finds no page at all and must still reach the
        // login screen.
        page.stop(0);
        await(start(SplashActivity.class, new Intent(Intent.ACTION_MAIN)), LoginActivity.class);
    }

    /** Job 2: a wrong password shows the server's message; the right one opens the home screen. */
    @Test
    public void customerLogin() {
        // A wrong password keeps the login screen open and shows the server's message; dismiss
        // closes it before the retry.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_email_id, "C1001");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        waitFor(login, "Invalid user id or password");
        assertFalse(login.isFinishing());
        dismiss();
        type(login, R.id.et_password, "cust1001");
        click(login, R.id.tv_login);
        HomeActivity home = await(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        waitFor(home, "Welcome- Mr. Ravi Kumar");
    }

    /** LoginActivity rule: user id is checked before password, blanks count as empty, nothing is sent. */
    @Test
    public void loginValidationOrderAndMessages() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // With both fields empty, the user id is reported first.
        click(login, R.id.tv_login);
        assertEquals("Please enter user id", message());
        dismiss();
        // Spaces alone count as an empty id, even with a valid password.
        type(login, R.id.et_email_id, "   ");
        type(login, R.id.et_password, "cust1001");
        click(login, R.id.tv_login);
        assertEquals("Please enter user id", message());
        dismiss();
        type(login, R.id.et_email_id, "C1001");
        type(login, R.id.et_password, "  ");
        click(login, R.id.tv_login);
        assertEquals("Please enter password", message());
        dismiss();
        // None of the refused tries started a screen or closed the login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A padded id and password still log in.
        type(login, R.id.et_email_id, " C1001 ");
        type(login, R.id.et_password, " cust1001 ");
        click(login, R.id.tv_login);
        await(login, HomeActivity.class);
    }

    /** Job 3: the link switches to agent and back; back on customer an agent fails, on agent it logs in. */
    @Test
    public void switchToAgentAndBackThenAgentLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The link switches its own label between the two modes, so two clicks return to customer
        // mode.
        click(login, R.id.tv_agent_login);
        assertEquals("Login as customer", text(login, R.id.tv_agent_login));
        click(login, R.id.tv_agent_login);
        assertEquals("Login as agent", text(login, R.id.tv_agent_login));
        type(login, R.id.et_email_id, "A2001");
        type(login, R.id.et_password, "agent2001");
        // Agent credentials in customer mode are refused with the same message as a wrong
        // password.
        click(login, R.id.tv_login);
        waitFor(login, "Invalid user id or password");
        dismiss();
        // Switching to agent keeps the typed fields, so the same login is sent again and now
        // succeeds.
        click(login, R.id.tv_agent_login);
        click(login, R.id.tv_login);
        HomeActivity home = await(login, HomeActivity.class);
        waitFor(home, "Welcome- Mr. Suresh Patil");
        // The drawer header shows the agent's id.
        assertEquals("A2001", ((TextView) header(home).findViewById(R.id.tv_user_id)).getText().toString());
    }

    /** Job 4: forgot password from the login screen sends the password and closes. */
    @Test
    public void forgotPassword() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // forgot_password opens ForgotPasswordActivity as a new screen, and C1002 is a known id.
        click(login, R.id.forgot_password);
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_user_id, "C1002");
        click(forgot, R.id.tv_submit);
        waitFor(forgot, "Your password has been sent to your registered mobile number");
        assertTrue(forgot.isFinishing());
    }

    /** ForgotPasswordActivity rule: empty or blank id is refused locally, an unknown id shows the server message, an error status the request-failed one. */
    @Test
    public void forgotPasswordErrors() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        click(forgot, R.id.tv_submit);
        assertEquals("Please enter user id", message());
        dismiss();
        type(forgot, R.id.et_user_id, "  ");
        click(forgot, R.id.tv_submit);
        assertEquals("Please enter user id", message());
        dismiss();
        // The server's message names X9999 without the spaces that were typed around it. The
        // refusal is a dialog, not a toast.
        type(forgot, R.id.et_user_id, " X9999 ");
        click(forgot, R.id.tv_submit);
        waitFor(forgot, "User id not found: X9999");
        assertFalse(forgot.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // While the server answers an error status, the same id gives the request-failed message
        // and the screen stays open.
        serverAnswersError();
        click(forgot, R.id.tv_submit);
        waitForRequestFailed(forgot);
        assertFalse(forgot.isFinishing());
    }

    /** Job 5: customer home shows the name, the three totals, six tiles and the drawer header; agent items hidden; an error status shows the request-failed message. */
    @Test
    public void customerHome() {
        HomeActivity home = (HomeActivity) login("C1001", "cust1001", false);
        // The saving total is awaited first; the investment and loan totals are then read without
        // waiting.
        waitFor(home, ": 8545.00");
        assertEquals("Welcome- Mr. Ravi Kumar", text(home, R.id.tv_user_name));
        assertEquals("Saving", text(home, R.id.tv_title_balance));
        assertEquals("Investment", text(home, R.id.tv_title_limit));
        assertEquals("Loan", text(home, R.id.tv_title_loan));
        assertEquals(": 51100.00", text(home, R.id.tv_limit));
        assertEquals(": 60000.00", text(home, R.id.tv_loan));
        // A customer sees these six tiles in this order.
        assertEquals(Arrays.asList("Saving Account", "RD/FD/MIS/DD", "Loan and EMI", "My Profile", "Change Password", "Contact Us"), tiles(home));
        assertEquals("Mr. Ravi Kumar", ((TextView) header(home).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("C1001", ((TextView) header(home).findViewById(R.id.tv_user_id)).getText().toString());
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The agent-only drawer items are hidden for a customer.
        assertFalse(menu.findItem(R.id.nav_sale_business_report).isVisible());
        assertFalse(menu.findItem(R.id.nav_total_business_report).isVisible());
        assertFalse(menu.findItem(R.id.nav_agent_commision_planwise).isVisible());
        assertFalse(menu.findItem(R.id.nav_view_downline).isVisible());
        assertFalse(menu.findItem(R.id.nav_saving_report).isVisible());
        assertFalse(menu.findItem(R.id.nav_withdrawal_amount).isVisible());
        // A fresh HomeActivity started while the server answers an error status shows the
        // request-failed message.
        serverAnswersError();
        waitForRequestFailed(start(HomeActivity.class, new Intent()));
    }

    /** Job 6: agent home shows Balance and Limit, eight tiles and the agent items of the drawer; an error status shows the request-failed message. */
    @Test
    public void agentHome() {
        HomeActivity home = (HomeActivity) login("A2001", "agent2001", true);
        // This agent's balance and limit are both 50000.00, and the loan line is gone.
        waitFor(home, ": 50000.00");
        assertEquals("Balance", text(home, R.id.tv_title_balance));
        assertEquals("Limit", text(home, R.id.tv_title_limit));
        assertEquals(": 50000.00", text(home, R.id.tv_balance));
        assertEquals(": 50000.00", text(home, R.id.tv_limit));
        assertEquals(View.GONE, home.findViewById(R.id.tv_loan).getVisibility());
        // An agent sees these eight tiles in this order.
        assertEquals(Arrays.asList("Saving Accounts", "RD/FD/MIS", "Daily Deposits", "Loans and EMIs", "TOTAL COLLECTION",
                "My Profile", "Change Password", "Contact Us"), tiles(home));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        // find searches the drawer's view tree for each text, the agent's name in the header among
        // them. Team Business Report must not be found.
        for (String item : new String[] {"Self Business Report", "Total Business Report", "Agent Commision Planwise", "Mr. Suresh Patil"}) {
            assertNotNull(item, find(home.findViewById(R.id.nav_view), item));
        }
        assertNull(find(home.findViewById(R.id.nav_view), "Team Business Report"));
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The three items hidden for a customer are visible for an agent.
        assertTrue(menu.findItem(R.id.nav_view_downline).isVisible());
        assertTrue(menu.findItem(R.id.nav_saving_report).isVisible());
        assertTrue(menu.findItem(R.id.nav_withdrawal_amount).isVisible());
        serverAnswersError();
        waitForRequestFailed(start(HomeActivity.class, new Intent()));
    }

    /** Job 10: My Profile shows the values saved at login. */
    @Test
    public void myProfile() {
        HomeActivity home = (HomeActivity) login("C1001", "cust1001", false);
        ProfileActivity profile = tile(home, "My Profile", ProfileActivity.class);
        // expected and ids are parallel arrays of nine entries; each text is read from the view at
        // the same index.
        String[] expected = {"Mr. Ravi Kumar", "C1001", "ravi.kumar@mail.example", "9876500001", "14 Shivaji Nagar, Pune 411005",
                "Male", "Mohan Kumar", "Pune Main", "A2001"};
        int[] ids = {R.id.tv_name, R.id.tv_user_id, R.id.tv_email, R.id.tv_mobile_no, R.id.tv_address, R.id.tv_gender,
                R.id.tv_care_of, R.id.tv_branch_name, R.id.tv_agent_id};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(profile, ids[i]));
        }
    }

    /** Job 11: a changed password closes the screen and the next login needs the new one. */
    @Test
    public void changePassword() {
        HomeActivity home = (HomeActivity) login("C1001", "cust1001", false);
        ChangePasswordActivity change = tile(home, "Change Password", ChangePasswordActivity.class);
        // Old, new and confirm are filled correctly, so only the server decides the result.
        type(change, R.id.et_old_password, "cust1001");
        type(change, R.id.et_new_password, "fresh77");
        type(change, R.id.et_confirm_password, "fresh77");
        click(change, R.id.tv_submit);
        waitFor(change, "Password changed successfully");
        assertTrue(change.isFinishing());
        // The old password must now be refused and the new one accepted.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_email_id, "C1001");
        type(login, R.id.et_password, "cust1001");
        click(login, R.id.tv_login);
        waitFor(login, "Invalid user id or password");
        login("C1001", "fresh77", false);
    }

    /** ChangePasswordActivity rule: empty old, empty new, mismatched confirm, then the server's wrong old password, and an error status. */
    @Test
    public void changePasswordErrors() {
        HomeActivity home = (HomeActivity) login("C1002", "cust1002", false);
        ChangePasswordActivity change = tile(home, "Change Password", ChangePasswordActivity.class);
        // Fields are checked in this order: old password, new password, confirm match, then the
        // server.
        click(change, R.id.tv_submit);
        assertEquals("Please enter old password", message());
        dismiss();
        type(change, R.id.et_old_password, "cust1002");
        // A single space counts as an empty new password.
        type(change, R.id.et_new_password, " ");
        click(change, R.id.tv_submit);
        assertEquals("Please enter new password", message());
        dismiss();
        type(change, R.id.et_new_password, "fresh77");
        type(change, R.id.et_confirm_password, "fresh78");
        click(change, R.id.tv_submit);
        assertEquals("New password and confirm password do not match", message());
        dismiss();
        // A wrong old password with a matching confirm passes the local checks and is refused by
        // the server.
        type(change, R.id.et_old_password, "cust9999");
        type(change, R.id.et_confirm_password, "fresh77");
        click(change, R.id.tv_submit);
        waitFor(change, "Old password is incorrect");
        assertFalse(change.isFinishing());
        // The refused change leaves the saved password at its old value.
        assertEquals("cust1002", prefs(change).getString("password", ""));
        dismiss();
        // While the server answers an error status, the same submit shows the request-failed
        // message.
        serverAnswersError();
        click(change, R.id.tv_submit);
        waitForRequestFailed(change);
    }

    /** Job 12: Contact Us shows the company's name, address, email and phone; an error status shows the request-failed message. */
    @Test
    public void contactUs() {
        HomeActivity home = (HomeActivity) login("C1001", "cust1001", false);
        CompanyDetail company = tile(home, "Contact Us", CompanyDetail.class);
        waitFor(company, "Priderix Credit Co-operative Society Ltd.");
        assertEquals("12 Market Road, Camp, Pune 411001", text(company, R.id.tv_companyaddress));
        assertEquals("office@priderix-society.example", text(company, R.id.tvemail));
        assertEquals("020-24440000", text(company, R.id.tvphone));
        serverAnswersError();
        waitForRequestFailed(tile(home, "Contact Us", CompanyDetail.class));
    }

    /** Job 22: log out asks first; No stays, Yes clears prefs and cached lists and shows the login. */
    @Test
    public void logOut() {
        HomeActivity home = (HomeActivity) login("C1001", "cust1001", false);
        waitFor(home, ": 8545.00");
        // Loading the home screen fills the static saving list, so the log out below has something
        // to clear.
        assertFalse(CredtiSocietyConstant.savingList.isEmpty());
        // Log out asks in the app's message dialog; btn_no_exit_LL keeps the screen and the saved
        // user id.
        shadowOf(home).clickMenuItem(R.id.log_out);
        assertEquals("Are you sure you want to Log Out.", message());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_exit_LL).performClick();
        idle();
        assertFalse(home.isFinishing());
        assertEquals("C1001", prefs(home).getString("user_id", ""));
        shadowOf(home).clickMenuItem(R.id.log_out);
        // Yes empties every preference and the three static lists, finishes home and opens a login
        // screen with an empty user id.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_exit_LL).performClick();
        idle();
        assertTrue(home.isFinishing());
        assertTrue(prefs(home).getAll().isEmpty());
        assertTrue(CredtiSocietyConstant.savingList.isEmpty());
        assertTrue(CredtiSocietyConstant.loanList.isEmpty());
        assertTrue(CredtiSocietyConstant.investmentList.isEmpty());
        LoginActivity login = follow(home, LoginActivity.class);
        assertEquals("", text(login, R.id.et_email_id));
    }

    /**
     * serverData is cast to a map from package name to listed store version;
     * launchWithOtherStoreVersionAsksToUpdate sets the com.priderix entry through it.
     */
    @SuppressWarnings("unchecked")
    private void listVersion(String version) throws Exception {
        ((Map<String, String>) serverData("storeVersions")).put("com.priderix", version);
    }

    /**
     * Returns the text of the latest dialog's text_exit view, the message area of the app's
     * message dialog.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_exit)).getText().toString();
    }

    /**
     * Presses the yes button of the latest dialog, idles so the click is handled, and asserts the
     * dialog is closed, so the next message() call reads a new dialog.
     */
    private static void dismiss() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes_exit_LL).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * The app's CreditSociety preferences file, where the tests read the saved user id and
     * password.
     */
    private static android.content.SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("CreditSociety", Context.MODE_PRIVATE);
    }

    /**
     * Header 0 of the navigation drawer, which holds the user's name and id.
     */
    private static View header(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
    }
}
