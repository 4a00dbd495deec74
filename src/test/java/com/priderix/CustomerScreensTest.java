/*
 * Walks the customer and agent read-only screens against the test server: saving accounts,
 * deposits, loans, shares, the downline, help, the saving report and invite. Most tests open a
 * list from a home tile or drawer item, find a row by its text, click a view inside it and follow
 * the started activity, then check fields of the bound rows. Several then call serverAnswersError
 * and open the same screen again from the still-open parent, checking that the 404 reply shows the
 * request-failed message with no loading dialog left showing. Lists are read only after layout,
 * since only laid-out rows exist as children.
 */
package com.priderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.activity.HelpActivity;
import com.priderix.activity.InstallmentActivity;
import com.priderix.activity.InvestmentActivity;
import com.priderix.activity.InvestmentDetailActivity;
import com.priderix.activity.InviteActivity;
import com.priderix.activity.LoanDetailActivity;
import com.priderix.activity.SavingAccountActivity;
import com.priderix.activity.SavingReportActivity;
import com.priderix.activity.SavingsActivity;
import com.priderix.activity.ShareActivity;
import com.priderix.activity.ViewDownlineActivity;

import java.time.LocalDate;

import org.junit.Test;

public class CustomerScreensTest extends AppTestSupport {

    /**
     * Lays the list out before returning, so rows read afterwards are bound children.
     */
    private static RecyclerView list(Activity a, int id) {
        return layout(a.findViewById(id));
    }

    /**
     * A list with no adapter yet counts as 0 rows, so an empty check passes for a screen that
     * never set one as for one with an empty adapter.
     */
    private static int rows(Activity a, int id) {
        return list(a, id).getAdapter() == null ? 0 : list(a, id).getAdapter().getItemCount();
    }

    /**
     * Searches only laid-out children, so the row must fit the 40000-pixel tall layout; fail
     * throws, so the return after it is never reached.
     */
    private static View row(Activity a, int listId, String text) {
        RecyclerView rv = list(a, listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        fail("no row with " + text + " on " + a.getClass().getSimpleName());
        return null;
    }

    /**
     * Clicks the given view inside the row, not the row itself, because one downline row opens
     * savings, investments or loans depending on which of its views is clicked.
     */
    private static <T extends Activity> T tap(Activity a, int listId, String text, int viewId, Class<T> next) {
        row(a, listId, text).findViewById(viewId).performClick();
        idle();
        return follow(a, next);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the home screen to show the customer's balance, 8545.00 for C1001 and 1500.00 for
     * any other id, so the tiles have loaded before a test uses them.
     */
    private static Activity customer(String id, String password) {
        Activity home = login(id, password, false);
        waitFor(home, id.equals("C1001") ? "8545.00" : "1500.00");
        return home;
    }

    /** Job 7: Saving Account tile lists SB1001; its row opens the account's four transactions, or the request-failed message on an error status. */
    @Test
    public void savingsListAndTransactions() {
        Activity home = customer("C1001", "cust1001");
        SavingsActivity savings = tile(home, "Saving Account", SavingsActivity.class);
        waitFor(savings, "SB1001");
        assertEquals(1, rows(savings, R.id.rv_saving_account_detail));
        assertEquals("8545.00", text(row(savings, R.id.rv_saving_account_detail, "SB1001"), R.id.tv_bal_amount));
        SavingAccountActivity account = tap(savings, R.id.rv_saving_account_detail, "SB1001", R.id.rl_saving, SavingAccountActivity.class);
        waitFor(account, "Cash Deposit");
        assertEquals(4, rows(account, R.id.rv_saving_account_detail));
        // Rows are found by text, not position, so the checks hold whatever order the four
        // transactions arrive in.
        View cheque = row(account, R.id.rv_saving_account_detail, "By Cheque");
        assertEquals("112233", text(cheque, R.id.tv_Chequeno));
        assertEquals("8500.00", text(cheque, R.id.tv_totalAmt));
        assertEquals("8545.00", text(row(account, R.id.rv_saving_account_detail, "Interest Credited"), R.id.tv_totalAmt));
        // From here every request gets a 404; tapping the same row on the savings screen, still
        // open with its loaded list, starts a fresh account screen whose request fails.
        serverAnswersError();
        waitForRequestFailed(tap(savings, R.id.rv_saving_account_detail, "SB1001", R.id.rl_saving, SavingAccountActivity.class));
    }

    /** Job 8: RD/FD/MIS/DD tile lists the three deposits; RD3001 opens its twelve installments, or the request-failed message on an error status. */
    @Test
    public void investmentsAndInstallments() {
        Activity home = customer("C1001", "cust1001");
        InvestmentActivity investments = tile(home, "RD/FD/MIS/DD", InvestmentActivity.class);
        waitFor(investments, "RD3001");
        assertEquals(3, rows(investments, R.id.rv_saving_account_detail));
        row(investments, R.id.rv_saving_account_detail, "FD3002");
        row(investments, R.id.rv_saving_account_detail, "DD3003");
        InvestmentDetailActivity detail = tap(investments, R.id.rv_saving_account_detail, "RD3001", R.id.rl_investment, InvestmentDetailActivity.class);
        waitFor(detail, "Recurring Deposit");
        assertEquals(12, rows(detail, R.id.rv_saving_account_detail));
        RecyclerView rv = list(detail, R.id.rv_saving_account_detail);
        // Children 0 and 1 are the first two installments: the first paid, the second due at
        // 1000.00.
        assertEquals("Paid", text(rv.getChildAt(0), R.id.tv_status));
        assertEquals("Due", text(rv.getChildAt(1), R.id.tv_status));
        assertEquals("1000.00", text(rv.getChildAt(1), R.id.tv_amount));
        serverAnswersError();
        waitForRequestFailed(tap(investments, R.id.rv_saving_account_detail, "RD3001", R.id.rl_investment, InvestmentDetailActivity.class));
    }

    /** Job 9: Loan and EMI tile lists LN4001; its row opens the twelve EMIs, two paid, or the request-failed message on an error status. */
    @Test
    public void loansAndEmis() {
        Activity home = customer("C1001", "cust1001");
        LoanDetailActivity loans = tile(home, "Loan and EMI", LoanDetailActivity.class);
        waitFor(loans, "LN4001");
        assertEquals(1, rows(loans, R.id.rv_saving_account_detail));
        assertEquals("60000.00", text(row(loans, R.id.rv_saving_account_detail, "LN4001"), R.id.tv_loan_amount));
        InstallmentActivity emis = tap(loans, R.id.rv_saving_account_detail, "LN4001", R.id.rl_loan_detail, InstallmentActivity.class);
        waitFor(emis, "5600.00");
        assertEquals(12, rows(emis, R.id.rv_saving_account_detail));
        RecyclerView rv = list(emis, R.id.rv_saving_account_detail);
        // Child i holds installment i + 1, so child 2 is installment 3, the first unpaid after two
        // paid ones.
        assertEquals("Yes", text(rv.getChildAt(1), R.id.tv_isPaid));
        assertEquals("No", text(rv.getChildAt(2), R.id.tv_isPaid));
        assertEquals("3", text(rv.getChildAt(2), R.id.tv_installment_no));
        serverAnswersError();
        waitForRequestFailed(tap(loans, R.id.rv_saving_account_detail, "LN4001", R.id.rl_loan_detail, InstallmentActivity.class));
    }

    /** Job 23: A2001's downline lists A2002; its savings show C1002's account and open its transactions, or the request-failed message on an error status. */
    @Test
    public void viewDownline() {
        Activity home = login("A2001", "agent2001", true);
        ViewDownlineActivity downline = drawer(home, R.id.nav_view_downline, ViewDownlineActivity.class);
        waitFor(downline, "A2002");
        assertEquals(1, rows(downline, R.id.rv_saving_account_detail));
        View agent = row(downline, R.id.rv_saving_account_detail, "A2002");
        assertEquals("Ms. Priya Shinde", text(agent, R.id.tv_name));
        assertEquals("Advisor", text(agent, R.id.tv_rank_name));
        // The agent row's tv_saving view opens SavingsActivity with A2002 in the Agent_id extra,
        // so the list shows that agent's customer account SB1002, not the logged-in agent's.
        SavingsActivity savings = tap(downline, R.id.rv_saving_account_detail, "A2002", R.id.tv_saving, SavingsActivity.class);
        assertEquals("A2002", savings.getIntent().getStringExtra("Agent_id"));
        waitFor(savings, "SB1002");
        SavingAccountActivity account = tap(savings, R.id.rv_saving_account_detail, "SB1002", R.id.rl_saving, SavingAccountActivity.class);
        waitFor(account, "Cash Deposit");
        assertEquals("502", text(row(account, R.id.rv_saving_account_detail, "Cash Deposit"), R.id.tv_account_id));
        serverAnswersError();
        // The downline screen's list was loaded before the switch, so its row still opens a new
        // savings screen, whose request then fails.
        waitForRequestFailed(tap(downline, R.id.rv_saving_account_detail, "A2002", R.id.tv_saving, SavingsActivity.class));
    }

    /** Job 23 rule: after a customer session, the downline screens show and open the downline agent's accounts only. */
    @Test
    public void downlineListsReplaceStaleCustomerLists() {
        // The customer session runs first so that its accounts were loaded before the agent logs
        // in; SB1001 and RD3001 are asserted absent below.
        customer("C1001", "cust1001");
        Activity home = login("A2001", "agent2001", true);
        ViewDownlineActivity downline = drawer(home, R.id.nav_view_downline, ViewDownlineActivity.class);
        waitFor(downline, "A2002");

        SavingsActivity savings = tap(downline, R.id.rv_saving_account_detail, "A2002", R.id.tv_saving, SavingsActivity.class);
        waitFor(savings, "SB1002");
        assertEquals(1, rows(savings, R.id.rv_saving_account_detail));
        assertNull(find(savings.getWindow().getDecorView(), "SB1001"));
        SavingAccountActivity account = tap(savings, R.id.rv_saving_account_detail, "SB1002", R.id.rl_saving, SavingAccountActivity.class);
        // The account screen must receive the tapped SB1002 as its AccountCode extra, not an
        // account from the earlier session.
        assertEquals("SB1002", account.getIntent().getStringExtra("AccountCode"));

        // The same downline row opens A2002's investments through tv_investment: two deposits,
        // RD3001 absent, and RD3005 passed on as PlanName.
        InvestmentActivity investments = tap(downline, R.id.rv_saving_account_detail, "A2002", R.id.tv_investment, InvestmentActivity.class);
        waitFor(investments, "DD3004");
        assertEquals(2, rows(investments, R.id.rv_saving_account_detail));
        assertNull(find(investments.getWindow().getDecorView(), "RD3001"));
        InvestmentDetailActivity detail = tap(investments, R.id.rv_saving_account_detail, "RD3005", R.id.rl_investment, InvestmentDetailActivity.class);
        assertEquals("RD3005", detail.getIntent().getStringExtra("PlanName"));
        waitFor(detail, "500.00");

        // And its loans through tv_loan: LN4002 alone, passed on as LoanAccountNo to a screen with
        // ten rows showing 1100.00.
        LoanDetailActivity loans = tap(downline, R.id.rv_saving_account_detail, "A2002", R.id.tv_loan, LoanDetailActivity.class);
        waitFor(loans, "LN4002");
        assertEquals(1, rows(loans, R.id.rv_saving_account_detail));
        InstallmentActivity emis = tap(loans, R.id.rv_saving_account_detail, "LN4002", R.id.rl_loan_detail, InstallmentActivity.class);
        assertEquals("LN4002", emis.getIntent().getStringExtra("LoanAccountNo"));
        waitFor(emis, "1100.00");
        assertEquals(10, rows(emis, R.id.rv_saving_account_detail));
    }

    /** Job 24: the Share drawer item lists the customer's shares SH01 and SH02, or the request-failed message on an error status. */
    @Test
    public void companyShares() {
        Activity home = customer("C1001", "cust1001");
        ShareActivity shares = drawer(home, R.id.nav_share, ShareActivity.class);
        waitFor(shares, "SH01");
        assertEquals(2, rows(shares, R.id.rv_saving_account_detail));
        View sh01 = row(shares, R.id.rv_saving_account_detail, "SH01");
        assertEquals("25", text(sh01, R.id.tv_no_of_share));
        assertEquals("2500.00", text(sh01, R.id.tv_share_amount));
        assertEquals("1000.00", text(row(shares, R.id.rv_saving_account_detail, "SH02"), R.id.tv_share_amount));
        serverAnswersError();
        // Fires the drawer item again on the same home screen, so a second ShareActivity makes a
        // request that fails.
        waitForRequestFailed(drawer(home, R.id.nav_share, ShareActivity.class));
    }

    /** Status "0" replies show the server's message: shares of C1002, downline of A2002. */
    @Test
    public void refusedRepliesShowTheirMessage() {
        // C1002 and A2002 both get status "0" replies, so the list stays empty and the server's
        // message shows instead.
        ShareActivity shares = drawer(customer("C1002", "cust1002"), R.id.nav_share, ShareActivity.class);
        waitFor(shares, "No shares found for C1002");
        assertEquals(0, rows(shares, R.id.rv_saving_account_detail));
        ViewDownlineActivity downline = drawer(login("A2002", "agent2002", true), R.id.nav_view_downline, ViewDownlineActivity.class);
        waitFor(downline, "No downline agent");
        assertEquals(0, rows(downline, R.id.rv_saving_account_detail));
    }

    /** Job 25: the Company Detail drawer item shows the help mobile, email and phone. */
    @Test
    public void helpAndSupport() {
        HelpActivity help = drawer(customer("C1001", "cust1001"), R.id.nav_company_detail, HelpActivity.class);
        // waitFor finds the mobile number anywhere on the screen; the email and phone are then
        // read from their own fields.
        waitFor(help, "9800000001");
        assertEquals("help@priderix-society.example", text(help, R.id.tv_email_value));
        assertEquals("020-24440001", text(help, R.id.tv_phone_value));
    }

    /** Job 26: saving report from a picked date 100 days back to today lists both accounts with the range's Cr/Dr; a typed account number narrows it. */
    @Test
    public void savingReportBetweenDates() {
        SavingReportActivity report = drawer(login("A2001", "agent2001", true), R.id.nav_saving_report, SavingReportActivity.class);
        LocalDate from = LocalDate.now().minusDays(100);
        // pick clicks the field, selects the day in the picker it opens and presses OK.
        pick(report, report.getFragmentManager(), R.id.from_date, from);
        pick(report, report.getFragmentManager(), R.id.to_date, LocalDate.now());
        // The field shows day/month/year without zero padding, e.g. day 5 of month 3 reads 5/3/
        // followed by the year.
        assertEquals(from.getDayOfMonth() + "/" + from.getMonthValue() + "/" + from.getYear(), text(report, R.id.from_date));
        click(report, R.id.done);
        waitFor(report, "SB1001");
        row(report, R.id.recyclerview, "SB1002");
        assertEquals(2, rows(report, R.id.recyclerview));
        View sb1001 = row(report, R.id.recyclerview, "SB1001");
        assertEquals("Ravi Kumar", text(sb1001, R.id.tv_first_data));
        // Columns five, six and eight of SB1001's row hold 1500.00, 3045.00 and 8545.00 for the
        // range.
        assertEquals("1500.00", text(sb1001, R.id.tv_fifth_data));
        assertEquals("3045.00", text(sb1001, R.id.tv_sixth_data));
        assertEquals("8545.00", text(sb1001, R.id.tv_eighth_data));
        type(report, R.id.tie_account_no, "SB1002");
        click(report, R.id.done);
        // The typed account number reloads the report on done; until waits because the two earlier
        // rows stay until the reply arrives.
        until(() -> rows(report, R.id.recyclerview) == 1, "the report never narrowed to the typed account");
        row(report, R.id.recyclerview, "SB1002");
    }

    /** Job 28: Invite shows the user id as referral code and shares the store link through a chooser. */
    @Test
    public void invite() {
        InviteActivity invite = drawer(customer("C1001", "cust1001"), R.id.nav_invite, InviteActivity.class);
        // The referral text ends with the logged-in user id, C1001.
        assertTrue(text(invite, R.id.tv_refer_code).endsWith("referral code C1001"));
        click(invite, R.id.done);
        // The done button starts a chooser wrapping an ACTION_SEND intent whose text holds the
        // store link with the app's package id.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.priderix"));
    }
}
