package com.dortefen.bangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.user.login.wuba.view.UserPrivacyDialog;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program as the manifest starts it: App, then the launcher page, which asks for consent first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class AppStartTest {

    /**
     * The launch tasks run on the app's executors and install the crash reporter: let them finish,
     * then take the crash reporter's handler away again for the next test classes.
     */
    @After
    public void finishLaunchTasks() throws Exception {
        ((ExecutorService) AppExecutors.getInstance().diskIO()).submit(() -> { }).get(60, TimeUnit.SECONDS);
        ((ExecutorService) AppExecutors.getInstance().networkIO()).submit(() -> { }).get(60, TimeUnit.SECONDS);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * App on a fresh install: no stored consent.
     */
    public static class FreshInstallApp extends App {
        @Override
        public void onCreate() {
            ShadowMMKV.reset();
            // The app's crash reporter hands uncaught errors on to the handler it finds: one that
            // prints them, so that a failed background request does not end the test run.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
            super.onCreate();
        }

        @Override
        public void onTerminate() {
            // the App keeps its page on top in a static: the next test's application starts with none
            AppLike.topActivity = null;
            super.onTerminate();
        }
    }

    @Test
    public void firstStartShowsTheLauncherPageAskingForConsent() {
        assertTrue(App.getApp() instanceof FreshInstallApp);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(App.isLive);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyDialog);
        assertTrue(dialog.isShowing());
        TextView agree = dialog.findViewById(R.id.launch_dialog_agree_btn);
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        assertEquals("同意", agree.getText().toString());
        assertTrue(agree.getWidth() > 0 && at[1] + agree.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        assertFalse(AgreePrivacyHelper.isAgreePrivacy());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void agreeingToTheTermsOpensTheSignInPage() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.launch_dialog_agree_btn).performClick();
        assertTrue(AgreePrivacyHelper.isAgreePrivacy());
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
