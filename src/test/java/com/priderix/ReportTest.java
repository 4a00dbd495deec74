/*
 * Drives the agent's report screens end to end against the test server: each test logs in as agent
 * A2001, opens a report from a home tile or the drawer, picks dates and a plan, taps submit and
 * checks the rows and totals shown. The private helpers carry the shared flow: open waits for the
 * plan spinner to fill, submit waits for the list to get a new adapter, assertRow and shown look
 * for exact texts in a bound row, and closeMessage checks and dismisses the error dialog. Every
 * date range is counted back from today, so the expected sums follow the clock.
 * refusedReportShowsMessage changes the agent's password on the server before opening any report,
 * so its steps must keep that order.
 */
package com.priderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.priderix.activity.CollectionReport;
import com.priderix.activity.HomeActivity;
import com.priderix.fragment.HomeFragment;
import com.priderix.fragment.SaleBusinessReportFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReportTest extends AppTestSupport {

    /**
     * Taken when the instance is built; JUnit builds a new instance for each test, so every range
     * below is counted from the day the test runs.
     */
    private final LocalDate today = LocalDate.now();

    /** Job 18: the TOTAL COLLECTION tile, two picked dates, SUBMIT: the collections in range and their total. */
    @Test
    public void totalCollectionBetweenDates() {
        // The collection report opens from a home tile as its own activity, so its date pickers
        // use that activity's fragment manager.
        CollectionReport report = tile(agentHome(), "TOTAL COLLECTION", CollectionReport.class);
        pick(report, report.getFragmentManager(), R.id.from_date, today.minusDays(45));
        pick(report, report.getFragmentManager(), R.id.to_date, today);
        RecyclerView rv = submit(report);
        // 5700.00 is the sum of the two rows checked below: 5600.00 plus 100.00.
        assertEquals("Total Amount : 5700.00", text(report, R.id.tv_total_amount));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertRow(rv, 0, "LN4001", "5600.00", "Cash");
        assertRow(rv, 1, "DD3003", "100.00", "Cash");
    }

    /** Job 19: Self Business Report from the drawer with picked dates and a plan: the account row and the Total box. */
    @Test
    public void selfBusinessReport() {
        HomeActivity home = agentHome();
        SaleBusinessReportFragment f = open(home, R.id.nav_sale_business_report);
        assertEquals("Self Business Report", title(home));
        pick(home, f.getChildFragmentManager(), R.id.from_date, today.minusDays(100));
        pick(home, home.getFragmentManager(), R.id.to_date, today);
        // Position 1 of the plan spinner is Recurring Deposit, which leaves only RD3001 in the
        // list.
        plan(home, 1, "Recurring Deposit");
        RecyclerView rv = submit(home);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertRow(rv, 0, "RD3001", "1000.00", "RD12", "C1001", "Ravi Kumar", "9876500001");
        // The report total is read from the view with id tie_account_no; with one row it equals
        // that row's 1000.00.
        assertEquals("1000.00", text(home, R.id.tie_account_no));
    }

    /** Job 20: Total Business Report: the business of the agent and of its downline agent in the picked range. */
    @Test
    public void totalBusinessReport() {
        HomeActivity home = agentHome();
        SaleBusinessReportFragment f = open(home, R.id.nav_total_business_report);
        assertEquals("Total Business Report", title(home));
        pick(home, f.getChildFragmentManager(), R.id.from_date, today.minusDays(100));
        pick(home, home.getFragmentManager(), R.id.to_date, today);
        RecyclerView rv = submit(home);
        assertEquals(2, rv.getAdapter().getItemCount());
        // One row per agent: A2001 itself first, then its downline agent A2002.
        assertRow(rv, 0, "A2001", "1100.00");
        assertRow(rv, 1, "A2002", "550.00");
    }

    /** Job 21: Agent Commision Planwise: the commission of each account in the picked range, with the total. */
    @Test
    public void agentCommissionPlanwise() {
        HomeActivity home = agentHome();
        SaleBusinessReportFragment f = open(home, R.id.nav_agent_commision_planwise);
        assertEquals("Agent Commision Planwise", title(home));
        pick(home, f.getChildFragmentManager(), R.id.from_date, today.minusDays(100));
        pick(home, home.getFragmentManager(), R.id.to_date, today);
        RecyclerView rv = submit(home);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertRow(rv, 0, "RD3001", "Agent Commission :", "40.00", "RD12", "Ravi Kumar");
        assertRow(rv, 1, "DD3003", "5.00", "DD30");
        // 45.00 is the 40.00 of RD3001 plus the 5.00 of DD3003.
        assertEquals("45.00", text(home, R.id.tie_account_no));
    }

    /** Collection report dates: empty fields mean 01/01/2015 to today, a lone from-date runs to today, a reversed range finds nothing. */
    @Test
    public void collectionReportDates() {
        CollectionReport report = tile(agentHome(), "TOTAL COLLECTION", CollectionReport.class);
        // Both date fields are empty here, so the widest range applies and all five collections
        // come back, FD3002 first.
        RecyclerView rv = submit(report);
        assertEquals("Total Amount : 62300.00", text(report, R.id.tv_total_amount));
        assertEquals(5, rv.getAdapter().getItemCount());
        assertRow(rv, 0, "FD3002", "50000.00");
        // With only a from-date 15 days back, the range ends today and only the 100.00 collection
        // is left.
        pick(report, report.getFragmentManager(), R.id.from_date, today.minusDays(15));
        rv = submit(report);
        assertEquals("Total Amount : 100.00", text(report, R.id.tv_total_amount));
        assertEquals(1, rv.getAdapter().getItemCount());
        // From today to 30 days ago is a reversed range: nothing matches and the total falls to
        // 0.00.
        pick(report, report.getFragmentManager(), R.id.from_date, today);
        pick(report, report.getFragmentManager(), R.id.to_date, today.minusDays(30));
        rv = submit(report);
        assertEquals("Total Amount : 0.00", text(report, R.id.tv_total_amount));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** Business report dates: empty fields mean 01/01/2015 to today, a lone from-date runs to today, a reversed range finds nothing. */
    @Test
    public void businessReportDates() {
        HomeActivity home = agentHome();
        SaleBusinessReportFragment f = open(home, R.id.nav_total_business_report);
        // With no dates A2001 shows 51100.00, against 1100.00 for the last 100 days in
        // totalBusinessReport, so 50000.00 of its business is older than that.
        RecyclerView rv = submit(home);
        assertRow(rv, 0, "A2001", "51100.00");
        assertRow(rv, 1, "A2002", "550.00");
        pick(home, f.getChildFragmentManager(), R.id.from_date, today.minusDays(15));
        rv = submit(home);
        assertRow(rv, 0, "A2001", "100.00");
        assertRow(rv, 1, "A2002", "50.00");
        // Unlike the collection report, a reversed range keeps one row per agent, each with 0.00.
        pick(home, f.getChildFragmentManager(), R.id.from_date, today);
        pick(home, home.getFragmentManager(), R.id.to_date, today.minusDays(30));
        rv = submit(home);
        assertRow(rv, 0, "A2001", "0.00");
        assertRow(rv, 1, "A2002", "0.00");
    }

    /** Plan spinner: the "Select Plan" placeholder (position 0) asks for every plan, in the business and the commission report. */
    @Test
    public void planPlaceholderMeansAllPlans() {
        HomeActivity home = agentHome();
        open(home, R.id.nav_sale_business_report);
        // Position 2 is Fixed Deposit: a single account of 50000.00.
        plan(home, 2, "Fixed Deposit");
        RecyclerView rv = submit(home);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("50000.00", text(home, R.id.tie_account_no));
        // Back on the placeholder, all three accounts count again: 51100.00 in total.
        plan(home, 0, "Select Plan");
        rv = submit(home);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("51100.00", text(home, R.id.tie_account_no));
        open(home, R.id.nav_agent_commision_planwise);
        plan(home, 1, "Recurring Deposit");
        assertEquals(1, submit(home).getAdapter().getItemCount());
        assertEquals("40.00", text(home, R.id.tie_account_no));
        plan(home, 0, "Select Plan");
        assertEquals(3, submit(home).getAdapter().getItemCount());
        // 1045.00 for all three accounts against 45.00 for the last 100 days in
        // agentCommissionPlanwise.
        assertEquals("1045.00", text(home, R.id.tie_account_no));
    }

    /** Status "0": a refused report (password changed on another device) shows the server's message on each report path. */
    @Test
    public void refusedReportShowsMessage() throws IOException {
        HomeActivity home = agentHome();
        // From here on, each report submit is expected to be refused, giving an empty list and the
        // server's message in a dialog.
        passwordChangedElsewhere();
        CollectionReport report = tile(home, "TOTAL COLLECTION", CollectionReport.class);
        assertEquals(0, submit(report).getAdapter().getItemCount());
        closeMessage(report, "Invalid user id or password");
        open(home, R.id.nav_sale_business_report);
        assertEquals(0, submit(home).getAdapter().getItemCount());
        closeMessage(home, "Invalid user id or password");
        // A refused business report leaves the total view empty, not 0.00.
        assertEquals("", text(home, R.id.tie_account_no));
        open(home, R.id.nav_agent_commision_planwise);
        assertEquals(0, submit(home).getAdapter().getItemCount());
        closeMessage(home, "Invalid user id or password");
    }

    /** Drawer "Home" after a report puts the home screen back, with its title and tiles. */
    @Test
    public void drawerHomeReturnsFromReport() {
        HomeActivity home = agentHome();
        open(home, R.id.nav_total_business_report);
        drawer(home, R.id.nav_home);
        // Home replaces the report fragment in R.id.content with a HomeFragment.
        assertTrue(home.getFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        assertEquals("Credit Society", title(home));
        // Waits for a tile value to arrive, so the tile list is filled before it is counted.
        waitFor(home, ": 50000.00");
        RecyclerView tiles = layout(home.findViewById(R.id.rv_home));
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertTrue(shown(tiles, "TOTAL COLLECTION"));
        // The report's from-date field must be gone or hidden once home is back.
        assertFalse(home.findViewById(R.id.from_date) != null && home.findViewById(R.id.from_date).isShown());
    }

    private static HomeActivity agentHome() {
        return (HomeActivity) login("A2001", "agent2001", true);
    }

    /**
     * Also waits until the plan spinner holds four entries (the Select Plan placeholder at
     * position 0 and three plans), because the plans arrive after the fragment is shown; then
     * returns the fragment found in R.id.content.
     */
    private static SaleBusinessReportFragment open(HomeActivity home, int item) {
        drawer(home, item);
        Spinner plans = home.findViewById(R.id.plans);
        until(() -> plans.getCount() == 4, "no plans");
        return (SaleBusinessReportFragment) home.getFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Selects by position, runs idle, then checks the entry's text, so a change in the plan order
     * fails here and not later inside a report check.
     */
    private static void plan(HomeActivity home, int position, String name) {
        Spinner plans = home.findViewById(R.id.plans);
        plans.setSelection(position);
        idle();
        assertEquals(name, plans.getSelectedItem().toString());
    }

    /**
     * Keeps the current adapter and waits until the list holds a different one. Each answer must
     * therefore set a new adapter, refused ones included; reusing the same instance would time out
     * with "no report".
     */
    private static RecyclerView submit(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> old = rv.getAdapter();
        click(a, R.id.done);
        until(() -> rv.getAdapter() != old, "no report");
        return layout(rv);
    }

    /**
     * Waits for the message text to appear, checks it in the newest dialog, taps the yes button
     * and requires the dialog to be gone.
     */
    private static void closeMessage(Activity a, String message) {
        waitFor(a, message);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text_exit)).getText().toString());
        dialog.findViewById(R.id.btn_yes_exit_LL).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Posts a ChangePassword form straight to the agent service, as another device would, and
     * requires Status "1" in the reply, so the refusals that follow cannot come from a change that
     * failed.
     */
    private void passwordChangedElsewhere() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/APIServices/AgentAndroidService.aspx").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("Method=ChangePassword&userID=A2001&oldPassword=agent2001&newPassword=other2001".getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"Status\":\"1\""));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be among the rows bound after submit; each text must be shown somewhere in that row.
     */
    private static void assertRow(RecyclerView rv, int position, String... texts) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        for (String t : texts) {
            assertTrue(t + " not in row " + position, shown(row, t));
        }
    }

    /**
     * A null from find ends the search with false, and a match whose trimmed text equals text
     * gives true. Any other match sends the search into each child in turn, so an exact text
     * deeper in the tree can still be found.
     */
    private static boolean shown(View v, String text) {
        TextView found = find(v, text);
        if (found == null || found.getText().toString().trim().equals(text)) {
            return found != null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shown(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each report sets this toolbar title, which is how the tests check that the right report
     * opened.
     */
    private static String title(HomeActivity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString();
    }
}
