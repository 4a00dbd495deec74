package com.priderix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priderix.activity.LoginActivity;
import com.priderix.model.ApiClient;

import java.time.Duration;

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

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what is due on the main looper and moves its clock on a little, for delayed posts. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
