package com.dortefen.bangjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program on the JVM: {@code mvn -B -ntp test -Dtest=StartHost}. Robolectric creates App
 * (the manifest's application) as on a fresh install and launches LaunchActivity, which runs the
 * launch flow; the host prints which screen shows and saves a PNG of it (720x1520) in target/start. Then it
 * agrees to the terms, as a user does, and shows the page that opens next the same way.
 * Not a test of the suite (its name is not a test's name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void start() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        show(launch, consent, "1-launch");
        if (consent == null || !consent.isShowing()) {
            return;
        }
        consent.findViewById(R.id.launch_dialog_agree_btn).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        if (next == null) {
            System.out.println("start: no page opened after consent");
            return;
        }
        Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(page, next).setup().get(), null, "2-after-consent");
    }

    /** Saves a PNG of a laid-out view (a page's decor view) on white at the given path; tests of pages use it. */
    public static void png(View screen, String name) {
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        new File(name).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(name)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** a finger at the foot of {@code v} drags 600 px up and lets go; load-more tests of lists use it */
    public static void dragUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    private static void show(Activity activity, Dialog dialog, String name) throws Exception {
        boolean withDialog = dialog != null && dialog.isShowing();
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (withDialog) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screen " + activity.getClass().getName()
                + (withDialog ? " with dialog " + dialog.getClass().getName() : "")
                + (activity.isFinishing() ? " (finishing)" : "") + " -> " + file.getPath());
    }
}
