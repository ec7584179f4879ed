package com.dortefen.bangjob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.client.framework.user.login.wuba.view.UserPrivacyDialog;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;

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
@Config(application = AppStartTest.IndexedApp.class, shadows = ShadowMMKV.class)
public class AppStartTest {

    /**
     * The service index (com.dortefen.ServiceIndexer) is not in the build yet: the flavor that it
     * names is registered by hand before App starts.
     */
    public static class IndexedApp extends App {
        @Override
        public void onCreate() {
            // A fresh install: no stored consent.
            ShadowMMKV.reset();
            ServiceProvider.attach(this);
            TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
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
}
