/*
 * Drives the loan and renewal collection screens under Robolectric through the helpers of
 * AppTestSupport and CollectionTest. Each test logs in as agent A2001, opens a home tile and picks
 * a branch and an account through spinners. It then taps installment rows, checks which rows are
 * ticked, and follows the pay button to check the totals the payment screen receives. Validation
 * tests press submit again and again, filling one field at a time, so the expected messages also
 * fix the order in which each screen checks its fields. submitShows, anyDialogShows and ticks are
 * the local helpers these steps share.
 */
package com.priderix;

import static com.priderix.CollectionTest.pickToday;
import static com.priderix.CollectionTest.row;
import static com.priderix.CollectionTest.rows;
import static com.priderix.CollectionTest.search;
import static com.priderix.CollectionTest.select;
import static com.priderix.CollectionTest.tap;
import static com.priderix.CollectionTest.ticked;
import static com.priderix.CollectionTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.activity.CollectEMIActivity;
import com.priderix.activity.DepositeAmountActivity;
import com.priderix.activity.DepositeCollectEmiActivity;
import com.priderix.activity.PayDepositeEmiActivity;
import com.priderix.activity.PayEmiActivity;
import com.priderix.activity.PrintActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EmiSelectionTest extends AppTestSupport {

    /**
     * Pairs a click with the text it must bring up, so each validation step below is a single
     * call.
     */
    private static void submitShows(Activity a, int button, String message) {
        click(a, button);
        waitFor(a, message);
    }

    /**
     * True when some dialog that Robolectric recorded is still showing and find locates the text
     * in its decor view. The isShowing check skips dialogs that were already answered, so an old
     * error that was dismissed does not count.
     */
    private static boolean anyDialogShows(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), text) != null);
    }

    /**
     * Checks only rows 0 to expected.length - 1 against ticked, so ticks(a, true, false) says
     * nothing about row 2. The row index in the assertion message names the row that differs.
     */
    private static void ticks(Activity a, boolean... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], ticked(a, i));
        }
    }

    /** Loan EMI selection (EMIAdapter): paid rows fixed, contiguous ticks, untick clears the rest, totals to PayEmiActivity; the placeholders send nothing. */
    @Test
    public void loanEmiSelectionAndTotals() {
        CollectEMIActivity collect = tile(login("A2001", "agent2001", true), "Loans and EMIs", CollectEMIActivity.class);
        // Pay with nothing chosen must stop at this message before any branch or account is
        // picked.
        submitShows(collect, R.id.tv_pay, "Select atleast one EMI.");
        select(collect, R.id.branch, 1);
        select(collect, R.id.customers, 1);
        // Twelve EMI rows are expected for the first account of the first branch before any tap.
        rows(collect, 12);
        // Row 0 is a paid EMI: it is disabled, yet the checks below report it as ticked.
        assertFalse(row(collect, 0).isEnabled());
        // Tapping 3 is refused because row 2 is still open, so the ticks end as true, true, false,
        // false.
        tap(collect, 0, 1, 3);
        ticks(collect, true, true, false, false);
        // Rows 2, 3 and 4 join in order, so the run reaches row 4 and row 5 stays off.
        tap(collect, 2, 3, 4);
        ticks(collect, true, true, true, true, true, false);
        // Unticking row 3 also clears row 4 after it, leaving rows 0 to 2.
        tap(collect, 3);
        ticks(collect, true, true, true, false, false);
        // Row 3 comes back, and the second tap on row 4 unticks it again, so the run ends at row
        // 3.
        tap(collect, 3, 4, 4);
        ticks(collect, true, true, true, true, false);
        // Row 4 is ticked again, making rows 0 to 4 the ticked run.
        tap(collect, 4);
        // None of these taps may have raised an account-missing dialog.
        assertFalse(anyDialogShows("not found") || anyDialogShows("No loan account"));
        click(collect, R.id.tv_pay);
        PayEmiActivity pay = follow(collect, PayEmiActivity.class);
        // Rows 0 and 1 are ticked yet absent here, so only rows 2 to 4 are sent, as installments
        // 1003 to 1005. 16800.0 is three times the 5600.0 single-EMI amount that payEmiValidation
        // types, and the total is 16800 + 112.
        assertEquals("1003,1004,1005", text(pay, R.id.tv_installmentNo));
        assertEquals("16800.0", text(pay, R.id.et_emi_amount));
        assertEquals("112.0", text(pay, R.id.tv_penalty_amount));
        assertEquals("16912.0", text(pay, R.id.tv_total_amount));
    }

    /** RD installment selection (RenewalEMIAdapter) on an account found by its id, and the totals to PayDepositeEmiActivity; the placeholders send nothing. */
    @Test
    public void renewalSelectionAndTotals() {
        DepositeCollectEmiActivity collect = tile(login("A2001", "agent2001", true), "RD/FD/MIS", DepositeCollectEmiActivity.class);
        select(collect, R.id.branch, 1);
        // Waits until the account spinner holds three entries, so the branch's accounts are loaded
        // before pay and search are tried.
        until(() -> ((Spinner) collect.findViewById(R.id.customers)).getCount() == 3, "no accounts");
        submitShows(collect, R.id.tv_pay, "Select atleast one Renewal.");
        // Searching the name field for "301" and choosing from listview_name fills the account
        // number with RD3001 and loads that account's rows.
        search(collect, R.id.et_search_account_name, "301", R.id.listview_name);
        rows(collect, 12);
        assertEquals("RD3001", text(collect, R.id.et_search_account_no));
        assertFalse(row(collect, 0).isEnabled());
        // Row 0 is paid; tapping 2 skips the open row 1 and is refused.
        tap(collect, 0, 2);
        ticks(collect, true, false, false);
        // Tapping 1, 2 and 3 in order extends the run to row 3.
        tap(collect, 1, 2, 3);
        ticks(collect, true, true, true, true, false);
        // Unticking 2 also drops 3.
        tap(collect, 2);
        ticks(collect, true, true, false, false);
        // Row 2 comes back, and row 3 is ticked and then unticked again.
        tap(collect, 2, 3, 3);
        ticks(collect, true, true, true, false);
        // With row 3 ticked again, rows 1 to 3 are the chosen installments.
        tap(collect, 3);
        assertFalse(anyDialogShows("not found") || anyDialogShows("No account"));
        click(collect, R.id.tv_pay);
        PayDepositeEmiActivity pay = follow(collect, PayDepositeEmiActivity.class);
        // Rows 1 to 3 arrive as installments 2, 3 and 4 with a trailing comma. The total of 3060.0
        // is the 60.0 penalty on top of 3000.0.
        assertEquals("2,3,4,", text(pay, R.id.tv_installmentNo));
        assertEquals("60.0", text(pay, R.id.tv_penalty_amount));
        assertEquals("3060.0", text(pay, R.id.tv_total_amount));
    }

    /** A refused EMI request empties the rows and puts the account spinner back on its placeholder, keeping the branch's accounts. */
    @Test
    public void refusedEmisKeepTheAccounts() throws Exception {
        CollectEMIActivity collect = tile(login("A2001", "agent2001", true), "Loans and EMIs", CollectEMIActivity.class);
        select(collect, R.id.branch, 1);
        select(collect, R.id.customers, 1);
        rows(collect, 12);
        // Going back to the placeholder first makes the later pick of index 1 a change of
        // selection, which sends a new EMI request.
        select(collect, R.id.customers, 0);
        ((List<?>) serverData("loans")).clear();
        select(collect, R.id.customers, 1);
        waitFor(collect, "Loan account not found: LN4001");
        // After yes answers the dialog, the spinner keeps its two entries, the placeholder and the
        // one account, with the placeholder selected.
        yes("Loan account not found: LN4001");
        Spinner customers = collect.findViewById(R.id.customers);
        assertEquals(2, customers.getCount());
        assertEquals("Select Customer", customers.getSelectedItem().toString());
        // No EMI rows remain, so pay is back to the nothing-chosen message.
        assertEquals(0, ((RecyclerView) collect.findViewById(R.id.rv_emis)).getChildCount());
        submitShows(collect, R.id.tv_pay, "Select atleast one EMI.");
    }

    /** The renewal search follows the branch: the first branch's accounts are not found once another branch is picked. */
    @Test
    public void renewalSearchFollowsTheBranch() {
        DepositeCollectEmiActivity collect = tile(login("A2001", "agent2001", true), "RD/FD/MIS", DepositeCollectEmiActivity.class);
        select(collect, R.id.branch, 1);
        until(() -> ((Spinner) collect.findViewById(R.id.customers)).getCount() == 3, "no accounts");
        // The account-number search with "RD30" lists the first branch's account in listView and
        // loads its rows.
        search(collect, R.id.et_search_account_no, "RD30", R.id.listView);
        rows(collect, 12);
        // Branch 2 has no matching account of this kind and says so in a dialog.
        select(collect, R.id.branch, 2);
        waitFor(collect, "No account of yours of this kind in this branch");
        yes("No account of yours of this kind in this branch");
        // Typing the same prefix again must now leave the suggestion list empty, because the list
        // follows the new branch.
        type(collect, R.id.et_search_account_no, "RD30");
        ListView found = collect.findViewById(R.id.listView);
        until(() -> found.getCount() == 0, "the other branch's account is still found");
    }

    /** Without a connection the collection screens open empty, and pay or a search asks for a choice instead of failing. */
    @Test
    public void collectionScreensWithoutConnection() {
        Activity home = login("A2001", "agent2001", true);
        // No active network is reported, yet both screens below must open and answer pay with
        // their nothing-chosen message.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CollectEMIActivity loans = tile(home, "Loans and EMIs", CollectEMIActivity.class);
        submitShows(loans, R.id.tv_pay, "Select atleast one EMI.");
        DepositeCollectEmiActivity renewals = tile(home, "RD/FD/MIS", DepositeCollectEmiActivity.class);
        // A search typed offline must not break the screen; pay still shows its own message
        // afterwards.
        type(renewals, R.id.et_search_account_no, "RD");
        submitShows(renewals, R.id.tv_pay, "Select atleast one Renewal.");
    }

    /** DepositeAmountActivity validation order and messages; cash skips the cheque fields. */
    @Test
    public void savingDepositValidation() {
        DepositeAmountActivity deposit = tile(login("A2001", "agent2001", true), "Saving Accounts", DepositeAmountActivity.class);
        // The spinner is awaited at three entries so it has loaded before submit is tried.
        until(() -> ((Spinner) deposit.findViewById(R.id.saving_accounts)).getCount() == 3, "no accounts");
        submitShows(deposit, R.id.tv_submit, "Please select Account");
        // Each submit below fails on exactly one field, which fixes the check order: account,
        // amount, payment type, then the cheque fields.
        select(deposit, R.id.saving_accounts, 2);
        submitShows(deposit, R.id.tv_submit, "Please fill Amount");
        type(deposit, R.id.et_amount, "100");
        submitShows(deposit, R.id.tv_submit, "Please select the payment Type.");
        // Payment type index 2 brings up the cheque fields, IFSC included.
        select(deposit, R.id.spinner_payment_type, 2);
        assertTrue(deposit.findViewById(R.id.et_ifsc_code).isShown());
        submitShows(deposit, R.id.tv_submit, "Please fill the Cheque No.");
        type(deposit, R.id.et_no, "1");
        submitShows(deposit, R.id.tv_submit, "Please select bank Name");
        select(deposit, R.id.spinner_bank_name, 1);
        submitShows(deposit, R.id.tv_submit, "Please fill the Branch Name.");
        type(deposit, R.id.et_branch, "Camp");
        submitShows(deposit, R.id.tv_submit, "Please select transaction Date.");
        pickToday(deposit, R.id.tv_cheque_date);
        submitShows(deposit, R.id.tv_submit, "Please fill IFSC Code.");
        type(deposit, R.id.et_ifsc_code, "SBIN0001");
        // The deposit-bank spinner is awaited at three entries before the submit whose message
        // asks for it.
        until(() -> ((Spinner) deposit.findViewById(R.id.spinner_deposite_bank)).getCount() == 3, "no deposit banks");
        submitShows(deposit, R.id.tv_submit, "Please select Deposite Bank.");
        // Switching to index 1 hides the cheque fields. The same submit then skips their checks
        // and deposits 100.00, leaving SB1002 at 1600.00.
        select(deposit, R.id.spinner_payment_type, 1);
        assertFalse(deposit.findViewById(R.id.et_no).isShown());
        submitShows(deposit, R.id.tv_submit, "Deposited 100.00; balance of SB1002 is 1600.00");
    }

    /** Logs in as A2001 and opens the pay screen for LN4001's third EMI. */
    private static PayEmiActivity payScreen() {
        // A single tapped row gives a pay screen that carries one EMI for the validation tests.
        CollectEMIActivity collect = tile(login("A2001", "agent2001", true), "Loans and EMIs", CollectEMIActivity.class);
        select(collect, R.id.branch, 1);
        select(collect, R.id.customers, 1);
        rows(collect, 12);
        tap(collect, 2);
        click(collect, R.id.tv_pay);
        return follow(collect, PayEmiActivity.class);
    }

    /** PayEmiActivity validation order and messages, then a cash payment. */
    @Test
    public void payEmiValidation() {
        PayEmiActivity pay = payScreen();
        // Clearing the amount tests the first check. Payment mode, cheque number and cheque date
        // follow in that order.
        type(pay, R.id.et_emi_amount, "");
        submitShows(pay, R.id.tv_pay, "EMI amount is Empty.");
        type(pay, R.id.et_emi_amount, "5600.0");
        submitShows(pay, R.id.tv_pay, "Please select Payment Mode.");
        select(pay, R.id.paymentMode, 2);
        submitShows(pay, R.id.tv_pay, "Cheque No. is Empty.");
        type(pay, R.id.et_cheque_no, "12");
        submitShows(pay, R.id.tv_pay, "Cheque Date is Empty.");
        // Mode index 1 hides the cheque fields and the payment goes through. The 5712.00 net is
        // the 5600.0 amount plus 112.00.
        select(pay, R.id.paymentMode, 1);
        assertFalse(pay.findViewById(R.id.et_cheque_no).isShown());
        click(pay, R.id.tv_pay);
        assertEquals("5712.00", text(await(pay, PrintActivity.class), R.id.tv_net_amount));
    }

    /** A loan payment that fails (an error status, then no connection to the server) says so and keeps the pay screen. */
    @Test
    public void payEmiFailureShowsMessage() {
        PayEmiActivity pay = payScreen();
        select(pay, R.id.paymentMode, 1);
        // First failure: the server answers with an error status.
        serverAnswersError();
        click(pay, R.id.tv_pay);
        waitForRequestFailed(pay);
        // The request-failed dialog is answered before the second try.
        yes(pay.getString(R.string.request_failed));
        // Second failure: with the server stopped, the connection itself fails, yet the same
        // message shows and the screen stays open.
        server.stop();
        click(pay, R.id.tv_pay);
        waitForRequestFailed(pay);
        assertFalse(pay.isFinishing());
    }

    /** PayDepositeEmiActivity validation order and messages; Demand Draft shows its own fields and needs no IFSC. */
    @Test
    public void payRenewalValidationAndDemandDraft() {
        DepositeCollectEmiActivity collect = tile(login("A2001", "agent2001", true), "RD/FD/MIS", DepositeCollectEmiActivity.class);
        select(collect, R.id.branch, 1);
        select(collect, R.id.customers, 1);
        rows(collect, 12);
        // Row 1 alone is chosen, which is installment 2 on the receipt.
        tap(collect, 1);
        click(collect, R.id.tv_pay);
        PayDepositeEmiActivity pay = follow(collect, PayDepositeEmiActivity.class);
        // Fields are checked in this order: payment mode, cheque number, bank, branch, date, then
        // IFSC.
        submitShows(pay, R.id.tv_pay, "Please select the payment Mode.");
        select(pay, R.id.paymentMode, 2);
        // The bank spinner fills after mode 2 is picked and is awaited at four entries.
        until(() -> ((Spinner) pay.findViewById(R.id.spinner_bank_name)).getCount() == 4, "no banks");
        submitShows(pay, R.id.tv_pay, "Please fill the Cheque No.");
        type(pay, R.id.et_no, "DD-55");
        submitShows(pay, R.id.tv_pay, "Please select bank Name");
        select(pay, R.id.spinner_bank_name, 2);
        submitShows(pay, R.id.tv_pay, "Please fill the Branch Name.");
        type(pay, R.id.et_branch, "Nashik");
        submitShows(pay, R.id.tv_pay, "Please select transaction Date.");
        pickToday(pay, R.id.tv_cheque_date);
        submitShows(pay, R.id.tv_pay, "Please fill IFSC Code.");
        // Mode 3 is Demand Draft: the cheque titles change and IFSC is hidden, so the fields
        // already filled now pass.
        select(pay, R.id.paymentMode, 3);
        assertEquals("Demand Draft No", text(pay, R.id.tv_title_cheque_no));
        assertEquals("Demand Draft Date", text(pay, R.id.tv_title_cheque_date));
        assertEquals(View.GONE, pay.findViewById(R.id.et_ifsc_code).getVisibility());
        click(pay, R.id.tv_pay);
        // Demand Draft asks for a confirmation before paying; yes lets the payment reach
        // PrintActivity.
        yes("Confirm your payment.");
        PrintActivity print = await(pay, PrintActivity.class);
        assertEquals("2", text(print, R.id.tv_installment_no));
        assertEquals("1030.00", text(print, R.id.tv_net_amount));
    }
}
