package com.priderix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.priderix.activity.LoginActivity;
import com.priderix.model.ApiClient;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.SocietyServer;

/**
 * Starts the stand-in server for each test, points the app at it, and drives screens as a user
 * would: type, click, wait until a text shows, follow the started Intent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected SocietyServer server;

    @Before
    public void startServer() throws Exception {
        // A spinner's selection reaches its listener once, after layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = SocietyServer.start();
        System.setProperty("society.server", server.url());
        ApiClient.changeApiBaseUrl("https://society-api.example/APIServices/CustomerAndroidService.aspx/");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("society.server");
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Points the app at a path the stand-in server does not serve: every later call is answered 404, with no body. */
    protected void serverAnswersError() {
        System.setProperty("society.server", server.url() + "/missing");
        ApiClient.changeApiBaseUrl(ApiClient.getClient().baseUrl().toString());
    }

    /** A field of the stand-in server's data, for a test that changes what the server holds. */
    protected Object serverData(String name) throws ReflectiveOperationException {
        Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        Object society = db.get(server);
        Field field = society.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(society);
    }

    /** Waits for the request-failed message and checks that no loading dialog is left showing. */
    protected static void waitForRequestFailed(Activity activity) {
        waitFor(activity, activity.getString(R.string.request_failed));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog is left showing", dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what is due on the main looper and moves its clock on a little, for delayed posts. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds, failing with the given message after 10 s. */
    protected static void until(BooleanSupplier done, String what) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail(what);
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Idles the main looper until the text shows on the screen, in a dialog or in a toast (10 s at most). */
    protected static void waitFor(Activity activity, String text) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (shows(activity, text)) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("\"" + text + "\" never showed on " + activity.getClass().getSimpleName());
    }

    protected static boolean shows(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String toast = ShadowToast.getTextOfLatestToast();
        return find(activity.getWindow().getDecorView(), text) != null
                || (dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null)
                || (toast != null && toast.contains(text));
    }

    /** The first shown TextView whose text contains the given text. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with the given id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            fail(from.getClass().getSimpleName() + " did not start " + type.getSimpleName() + " but " + next);
        }
        return start(type, next);
    }

    /** Idles until the given activity has started another (10 s at most), then builds it as {@link #follow} does. */
    protected static <T extends Activity> T await(Activity from, Class<T> type) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null, from.getClass().getSimpleName() + " never started " + type.getSimpleName());
        return follow(from, type);
    }

    /** Measures and lays the view out on a 1000 x 40000 screen, so that a RecyclerView binds its rows. */
    protected static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 40000);
        return view;
    }

    /** The labels of the home screen's tiles, in order, once they have loaded (10 s at most). */
    protected static List<String> tiles(Activity home) {
        RecyclerView rv = home.findViewById(R.id.rv_home);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, "no tiles");
        layout(rv);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            labels.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return labels;
    }

    /** Clicks the home tile with the given label and builds the activity it starts. */
    protected static <T extends Activity> T tile(Activity home, String label, Class<T> type) {
        int i = tiles(home).indexOf(label);
        if (i < 0) {
            throw new AssertionError("no tile " + label);
        }
        ((RecyclerView) home.findViewById(R.id.rv_home)).getChildAt(i).findViewById(R.id.rl_list_item).performClick();
        return follow(home, type);
    }

    /** Opens the navigation drawer and fires the item, as a tap on it would. */
    protected static void drawer(Activity home, int item) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0));
        idle();
    }

    /** Fires the drawer item and builds the activity it starts. */
    protected static <T extends Activity> T drawer(Activity home, int item, Class<T> type) {
        drawer(home, item);
        return follow(home, type);
    }

    /** Clicks the date field and picks the day in the date picker it opens through the given fragment manager. */
    protected static void pick(Activity activity, FragmentManager fm, int field, LocalDate day) {
        click(activity, field);
        DatePickerDialog picker = (DatePickerDialog) fm.findFragmentByTag("datepicker");
        assertNotNull(picker);
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    protected static Activity login(String userId, String password, boolean agent) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        if (agent) {
            click(login, R.id.tv_agent_login);
        }
        type(login, R.id.et_email_id, userId);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        long deadline = System.currentTimeMillis() + 10000;
        while (!login.isFinishing() && System.currentTimeMillis() < deadline) {
            idle();
        }
        return follow(login, com.priderix.activity.HomeActivity.class);
    }
}
