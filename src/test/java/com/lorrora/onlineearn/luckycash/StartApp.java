/*
 * Walks the app screen by screen with no user input. It builds SplashActivity, then repeatedly
 * advances the main looper until nextStarted yields an intent. It builds the activity that intent
 * names and draws each screen to a numbered PNG through show. The walk ends after screen 19, or
 * when no start with a component shows up within the wait.
 */
package com.lorrora.onlineearn.luckycash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorrora.onlineearn.luckycash.Activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: the host's part of launching the app. AppTest starts the backend
 * stand-in, Robolectric creates MyApplication, starts SplashActivity, grants READ_PHONE_STATE, then follows each
 * activity the app starts, printing it and saving a screenshot under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Granted before the splash activity is built, so any permission check made during its
        // setup already sees READ_PHONE_STATE as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity, dir, 1);
        for (int screen = 2; screen < 20; screen++) {
            Intent next = null;
            // Up to 100 rounds of 100 ms looper time gives each screen about ten simulated seconds
            // to start the next one.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                pause();
                next = nextStarted();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The activity is built with the recorded intent, so its getIntent carries the extras
            // the previous screen put there.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(activity, dir, screen);
        }
        server.stop();
    }

    static void show(Activity activity, File dir, int number) throws Exception {
        // Runs pending main-looper work first, so layout and posted UI updates reach the view
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        // Both sides are kept at least 1 because createBitmap rejects a zero width or height,
        // which a decor view that was never laid out can report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Gives names such as 1-SplashActivity.png, so the files sort in the order the screens
        // were reached.
        File file = new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName() + " (" + file + ")");
    }
}
