package com.dortefen.bangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.user.login.wuba.view.UserPrivacyDialog;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;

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
@Config(application = AppStartTest.IndexedApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class AppStartTest {

    /**
     * App on a fresh install: no stored consent.
     */
    public static class IndexedApp extends App {
        @Override
        public void onCreate() {
            ShadowMMKV.reset();
            super.onCreate();
        }
    }

    @Test
    public void firstStartShowsTheLauncherPageAskingForConsent() {
        assertTrue(App.getApp() instanceof IndexedApp);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(App.isLive);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyDialog);
        assertTrue(dialog.isShowing());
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
