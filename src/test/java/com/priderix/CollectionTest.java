/*
 * Drives the agent's collection screens end to end against the test server: saving deposits and
 * withdrawals, RD and daily deposit renewals, and loan EMI collection. Each test logs in as agent
 * A2001, opens a screen through a home tile or drawer item, and fills spinners, fields and date
 * pickers through the static helpers. It then checks the server's reply text or the receipt that
 * PrintActivity shows. The helpers idle the main looper after each step, so spinner listeners,
 * list loads and started activities have run before the next step reads the screen.
 */
package com.priderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderix.activity.CollectEMIActivity;
import com.priderix.activity.DepositeAmountActivity;
import com.priderix.activity.DepositeCollectEmiActivity;
import com.priderix.activity.PayDepositeEmiActivity;
import com.priderix.activity.PayEmiActivity;
import com.priderix.activity.PrintActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CollectionTest extends AppTestSupport {

    /**
     * Formatted as dd/MM/yyyy, the form that the receipt's date field is compared against.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /**
     * Waits until the spinner holds more items than the position, then idles so the selection made
     * at layout reaches its listener before setSelection changes it; the two idles afterwards let
     * the new selection's listener run, and also any work it posts.
     */
    static void select(Activity a, int spinner, int position) {
        Spinner s = a.findViewById(spinner);
        until(() -> s.getCount() > position, "spinner never filled");
        idle();
        s.setSelection(position);
        idle();
        idle();
    }

    /**
     * Waits for the results list to hold exactly one match; the row view is built straight from
     * the adapter for performItemClick, so the click reaches the item listener whether or not the
     * ListView has laid out its children.
     */
    static void search(Activity a, int field, String text, int results) {
        type(a, field, text);
        ListView found = a.findViewById(results);
        until(() -> found.getCount() == 1, "search found nothing");
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
    }

    /**
     * Waits until the EMI list's adapter exists and holds exactly count items, e.g. 12
     * installments for RD3001; any other count keeps waiting and fails after 10 s.
     */
    static RecyclerView rows(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.rv_emis);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count, "expected " + count + " rows");
        return rv;
    }

    /**
     * Lays the list out first, since a RecyclerView binds no view holders until laid out and
     * findViewHolderForAdapterPosition would return null.
     */
    static View row(Activity a, int i) {
        RecyclerView rv = layout(a.findViewById(R.id.rv_emis));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Positions are zero-based adapter positions; a disabled row is not clicked, and the looper
     * idles after each row either way.
     */
    static void tap(Activity a, int... rows) {
        for (int i : rows) {
            View v = row(a, i);
            if (v.isEnabled()) {
                v.performClick();
            }
            idle();
        }
    }

    /**
     * A row counts as selected when its paid tick is visible.
     */
    static boolean ticked(Activity a, int i) {
        return row(a, i).findViewById(R.id.iv_paid).getVisibility() == View.VISIBLE;
    }

    /**
     * Confirms the picker with its OK button without choosing a day, so the cheque date is
     * whatever day the picker opened on.
     */
    static void pickToday(Activity a, int field) {
        click(a, field);
        DialogFragment picker = (DialogFragment) a.getFragmentManager().findFragmentByTag("datepicker");
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /**
     * Checks the dialog's message before pressing yes, so a different dialog fails the test
     * instead of being accepted.
     */
    static void yes(String message) {
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_exit)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_exit_LL).performClick();
        idle();
    }

    /** Job 13: a cheque deposit into a saving account; the customer's saving total then includes it. */
    @Test
    public void savingDepositByCheque() {
        // After the deposit, logging in as customer C1001 shows the new balance: the 8545.00 it
        // held plus 2500 makes 11045.00.
        DepositeAmountActivity deposit = tile(login("A2001", "agent2001", true), "Saving Accounts", DepositeAmountActivity.class);
        select(deposit, R.id.saving_accounts, 1);
        type(deposit, R.id.et_amount, "2500");
        // Position 2 is the payment type whose cheque number, bank, branch, date and IFSC fields
        // are filled next.
        select(deposit, R.id.spinner_payment_type, 2);
        type(deposit, R.id.et_no, "445566");
        select(deposit, R.id.spinner_bank_name, 3);
        type(deposit, R.id.et_branch, "FC Road");
        pickToday(deposit, R.id.tv_cheque_date);
        type(deposit, R.id.et_ifsc_code, "HDFC0000123");
        select(deposit, R.id.spinner_deposite_bank, 1);
        click(deposit, R.id.tv_submit);
        waitFor(deposit, "Deposited 2500.00; balance of SB1001 is 11045.00");
        // The screen finishes only after a successful reply.
        assertTrue(deposit.isFinishing());
        waitFor(login("C1001", "cust1001", false), ": 11045.00");
    }

    /** Job 27: a withdrawal past the balance is refused with the server's message, a smaller one goes through. */
    @Test
    public void savingWithdrawal() {
        // Withdrawal reuses DepositeAmountActivity; the drawer item gives it the title checked
        // next.
        DepositeAmountActivity withdraw = drawer(login("A2001", "agent2001", true), R.id.nav_withdrawal_amount, DepositeAmountActivity.class);
        assertEquals("Withdrawal AMOUNT", withdraw.getSupportActionBar().getTitle());
        select(withdraw, R.id.saving_accounts, 1);
        type(withdraw, R.id.et_amount, "9000");
        select(withdraw, R.id.spinner_payment_type, 1);
        click(withdraw, R.id.tv_submit);
        // 9000 is above the 8545.00 balance, so the server refuses and the screen stays open; 545
        // then leaves 8545 - 545 = 8000.00.
        waitFor(withdraw, "Insufficient balance: 8545.00");
        assertFalse(withdraw.isFinishing());
        type(withdraw, R.id.et_amount, "545");
        click(withdraw, R.id.tv_submit);
        waitFor(withdraw, "Withdrawn 545.00; balance of SB1001 is 8000.00");
        assertTrue(withdraw.isFinishing());
    }

    /** Jobs 14 and 17: RD renewal by the account spinner, two overdue installments in cash, and the receipt. */
    @Test
    public void rdRenewalAndReceipt() {
        DepositeCollectEmiActivity collect = tile(login("A2001", "agent2001", true), "RD/FD/MIS", DepositeCollectEmiActivity.class);
        select(collect, R.id.branch, 1);
        Spinner accounts = collect.findViewById(R.id.customers);
        // Three entries for branch 1, with RD3001 and FD3002 at positions 1 and 2.
        until(() -> accounts.getCount() == 3, "no accounts");
        assertEquals("RD3001 - Ravi Kumar", accounts.getItemAtPosition(1).toString());
        assertEquals("FD3002 - Ravi Kumar", accounts.getItemAtPosition(2).toString());
        select(collect, R.id.customers, 1);
        rows(collect, 12);
        // Adapter positions 1 and 2 are installments 2 and 3; the pay screen lists them as "2,3,"
        // with a trailing comma, the receipt as "2,3", and the total 2050.0 is the 2000.00 paid
        // plus the 50.0 penalty.
        tap(collect, 1, 2);
        click(collect, R.id.tv_pay);
        PayDepositeEmiActivity pay = follow(collect, PayDepositeEmiActivity.class);
        assertEquals("2,3,", text(pay, R.id.tv_installmentNo));
        assertEquals("50.0", text(pay, R.id.tv_penalty_amount));
        assertEquals("2050.0", text(pay, R.id.tv_total_amount));
        select(pay, R.id.paymentMode, 1);
        click(pay, R.id.tv_pay);
        yes("Confirm your payment.");
        // await rather than follow, because the receipt screen starts only once the payment reply
        // arrives after the confirmation.
        PrintActivity print = await(pay, PrintActivity.class);
        assertEquals("RC10008", text(print, R.id.tv_receipt_no));
        assertEquals(TODAY, text(print, R.id.tv_receipt_date));
        assertEquals("RD3001", text(print, R.id.tv_account_no));
        assertEquals("C1001", text(print, R.id.tv_customer_id));
        assertEquals("Mr. Ravi Kumar", text(print, R.id.tv_name));
        assertEquals("Mohan Kumar", text(print, R.id.tv_care_of));
        assertEquals("14 Shivaji Nagar, Pune 411005", text(print, R.id.tv_address));
        assertEquals("2,3", text(print, R.id.tv_installment_no));
        assertEquals("2050.00", text(print, R.id.tv_net_amount));
        assertEquals("2000.00", text(print, R.id.tv_paid_amount));
    }

    /** Job 15: daily deposit renewal, the account found by searching its number. */
    @Test
    public void dailyDepositRenewalBySearch() {
        DepositeCollectEmiActivity collect = tile(login("A2001", "agent2001", true), "Daily Deposits", DepositeCollectEmiActivity.class);
        assertEquals("DD", collect.getSupportActionBar().getTitle());
        select(collect, R.id.branch, 2);
        until(() -> ((Spinner) collect.findViewById(R.id.customers)).getCount() == 2, "no accounts");
        // Instead of selecting from the two-entry accounts spinner, the search "DD30" must narrow
        // to a single match, and clicking it loads that account's 30 installments.
        search(collect, R.id.et_search_account_no, "DD30", R.id.listView);
        rows(collect, 30);
        // Three taps select installments 2, 3 and 4, giving the 300.00 net on the receipt.
        tap(collect, 1, 2, 3);
        click(collect, R.id.tv_pay);
        PayDepositeEmiActivity pay = follow(collect, PayDepositeEmiActivity.class);
        select(pay, R.id.paymentMode, 1);
        click(pay, R.id.tv_pay);
        yes("Confirm your payment.");
        PrintActivity print = await(pay, PrintActivity.class);
        assertEquals("DD3003", text(print, R.id.tv_account_no));
        assertEquals("2,3,4", text(print, R.id.tv_installment_no));
        assertEquals("300.00", text(print, R.id.tv_net_amount));
    }

    /** Job 16: loan EMI collection by cheque; the receipt shows and the EMI list empties on return. */
    @Test
    public void loanEmiCollectionByCheque() {
        CollectEMIActivity collect = tile(login("A2001", "agent2001", true), "Loans and EMIs", CollectEMIActivity.class);
        select(collect, R.id.branch, 1);
        select(collect, R.id.customers, 1);
        assertEquals("Ravi Kumar", ((Spinner) collect.findViewById(R.id.customers)).getSelectedItem().toString());
        rows(collect, 12);
        tap(collect, 2, 3);
        click(collect, R.id.tv_pay);
        // Peeked, not taken, so the request stays recorded for receiveResult to return
        // PayEmiActivity's result to this screen.
        Intent request = shadowOf(collect).peekNextStartedActivityForResult().intent;
        PayEmiActivity pay = follow(collect, PayEmiActivity.class);
        // Positions 2 and 3 carry ids 1003 and 1004 here while the receipt shows installments 3
        // and 4; the 11312.00 net exceeds the 11200.00 paid, two EMIs of 5600.00, by 112.00.
        assertEquals("1003,1004", text(pay, R.id.tv_installmentNo));
        assertEquals("11312.0", text(pay, R.id.tv_total_amount));
        select(pay, R.id.paymentMode, 2);
        type(pay, R.id.et_cheque_no, "778899");
        pickToday(pay, R.id.tv_cheque_date);
        click(pay, R.id.tv_pay);
        PrintActivity print = await(pay, PrintActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("LN4001", text(print, R.id.tv_account_no));
        assertEquals("3,4", text(print, R.id.tv_installment_no));
        assertEquals("11312.00", text(print, R.id.tv_net_amount));
        assertEquals("11200.00", text(print, R.id.tv_paid_amount));
        // Hands the pay screen's result code and data back as a return would; the collect screen
        // then empties its EMI list and resets the customer spinner.
        shadowOf(collect).receiveResult(request, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle();
        assertEquals(0, ((RecyclerView) collect.findViewById(R.id.rv_emis)).getChildCount());
        assertEquals("Select Customer", ((Spinner) collect.findViewById(R.id.customers)).getSelectedItem().toString());
    }
}
