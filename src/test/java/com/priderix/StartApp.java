/*
 * Walks the app's screens from launch: each activity is idled until it starts another or five
 * seconds pass, then its visible texts are printed and its window is drawn to a numbered PNG, and
 * the activity it started becomes the next screen.
 */
package com.priderix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priderix.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in server, launches SplashActivity and follows each
 * screen the app opens, printing its texts and saving target/screens/N-Name.png. Not a test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void run() throws Exception {
        // Started with a main intent, as a launcher would start it.
        Activity screen = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        for (int n = 1; screen != null; n++) {
            // Each screen gets five seconds to start the next activity; one that starts none in
            // that time ends the walk.
            long deadline = System.currentTimeMillis() + 5000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < deadline) {
                idle();
                Thread.sleep(20);
                next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            }
            show(n, screen);
            // Loads the next class by the name in the recorded intent and starts it with that same
            // intent, so its extras reach it.
            screen = next == null ? null : start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void print(View view) {
        // Only visible TextViews print, followed by their hint in brackets when one is set.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getText() + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
