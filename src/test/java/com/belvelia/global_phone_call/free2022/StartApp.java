/*
 * Runs the app from its launcher intent under Robolectric and reports the screen it ends up on.
 * start opens the launch intent, then repeatedly idles the main looper and drains the
 * started-activity queue, opening each explicit intent as the new current screen and restarting a
 * two-second quiet timer. Intents that name no component are only printed. Once two seconds pass
 * with no new screen, collectTexts gathers the visible texts of the current decor view, the view
 * is drawn into a bitmap and saved as target/start-screen.png, and class name, texts and file path
 * are printed.
 */
package com.belvelia.global_phone_call.free2022;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`. Launches the
 * manifest's launcher activity against the stub server, follows the screens it starts until one settles, then
 * prints that screen's class and visible texts and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        // settled holds the time of the last screen change, and the loop ends only after 2000 ms
        // pass without one. A chain such as splash, then main, keeps pushing the end back, so the
        // loop runs until the last screen has been idle for two seconds.
        for (long settled = System.currentTimeMillis(); System.currentTimeMillis() - settled < 2000; ) {
            // Idling the main looper runs posted work, including any handler or timer that makes
            // the current screen start its next activity.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with no component is implicit, meant for another app or for the system, so
            // it is logged rather than opened and the current screen stays.
            if (next != null && next.getComponent() == null) {
                System.out.println("asked the system: " + next.getAction());
            } else if (next != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                screen = open(next);
                settled = System.currentTimeMillis();
            }
            // The short sleep gives background threads time to post their results before the next
            // idle.
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        File png = new File("target/start-screen.png").getAbsoluteFile();
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw IllegalArgumentException, so the screen must have been measured by
        // this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + texts);
        System.out.println("png: " + png);
    }

    /**
     * Walks the tree depth first, parent before children, adding each non-empty TextView text in
     * that order. A view that is GONE or INVISIBLE returns before its children are visited, so its
     * whole subtree is skipped. Buttons extend TextView, so their labels are included too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
