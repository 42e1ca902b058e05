/*
 * Drives the app from its launcher activity to the screen it settles on, then reports that screen.
 * show() first sets up a fresh install and an optional login, then builds each activity the
 * previous one starts, running the main looper between hops through settle(). The final screen is
 * drawn into a bitmap, and each dialog still showing is painted over it by drawOver(). dump()
 * writes an indented text tree of the visible views into the same report, which is printed after
 * the PNG is written.
 */
package com.lorrarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would: the stand-in server, then the manifest's launcher activity,
 * following every screen it goes on to; prints the screen it lands on (views with ids and texts,
 * and any dialog over it) and writes target/screenshots/&lt;screen&gt;.png.
 *   mvn -q test -Dtest=ShowApp                    (the login screen)
 *   mvn -q test -Dtest=ShowApp -Dlogin=13800138000 (logs that phone in first: the home screen)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ShowApp {
    @BeforeClass
    public static void startServer() {
        // Before the app starts, so that it reads the server's address.
        TestServer.start();
    }

    @Test
    public void show() throws Exception {
        LoginSupport.freshInstall();
        String phone = System.getProperty("login", "");
        // A missing or blank login property skips this, so the app starts logged out.
        if (!phone.isBlank()) LoginSupport.login(phone);
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Without a launcher intent there is no first activity to build, so the test fails here.
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Activity screen = null;
        // The loop stops when a screen starts nothing further, or after ten hops so that screens
        // redirecting to each other cannot loop forever; screen keeps the last activity built.
        for (int hop = 0; intent != null && hop < 10; hop++) {
            screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            settle();
            // Null when the screen started no other activity, which ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        String name = screen.getClass().getSimpleName();
        StringBuilder sb = new StringBuilder("=== screen: " + screen.getClass().getName() + " ===\n");
        dump(root, 0, sb);
        Bitmap bmp = draw(root);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that are no longer showing are skipped, so only those still open are drawn
            // and listed.
            if (!d.isShowing()) continue;
            sb.append("=== dialog: ").append(d.getClass().getName()).append(" ===\n");
            drawOver(bmp, d.getWindow().getDecorView());
            dump(d.getWindow().getDecorView(), 0, sb);
        }
        File png = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots if it does not exist yet, so the stream can open the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sb.append("screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.print(sb);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets the screen's first requests to the stand-in server come back. */
    private static void settle() throws InterruptedException {
        // Twenty rounds each advance the looper's clock by 100 ms and wait 50 ms of real time.
        // That makes about 2 s of simulated time and 1 s of wall time, so replies from other
        // threads can post back to the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static Bitmap draw(View root) {
        // A root that was never laid out has zero size; it is then measured and laid out at
        // 1080x2220 so that it can still be drawn.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 2220;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        return bmp;
    }

    /** Dims the screen and draws the dialog's window centred on it, as a dialog shows. */
    private static void drawOver(Bitmap bmp, View dialog) {
        Canvas canvas = new Canvas(bmp);
        // Alpha 0x99 is 153 of 255, about 60% black over the whole screen.
        canvas.drawColor(Color.argb(0x99, 0, 0, 0));
        // AT_MOST lets the dialog take its own size, up to the size of the bitmap.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(bmp.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(bmp.getHeight(), View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
        // For example, a 1080-wide bitmap and an 800-wide dialog shift the dialog right by 140
        // pixels, which centres it.
        canvas.translate((bmp.getWidth() - dialog.getWidth()) / 2f, (bmp.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // Views that are invisible or gone are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
            // an id without a resource name is left out
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        else if (v.getContentDescription() != null) sb.append(" (").append(v.getContentDescription()).append(')');
        // Left and top are relative to the parent, followed by width x height in pixels.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
