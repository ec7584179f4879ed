package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.certify.CertifyWebActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** After a first sign-in, the main screen asks the enterprise's verification state and opens the step it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class SettleAuthUnderAppTest {
    private BackendServer server;
    private ActivityController<JobMainInterfaceActivity> mainScreen;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(OkHttpFactory.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        // as the launcher does (BaseLaunchActivity) and the App once the terms are agreed to (AppLike.applicationInit)
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        UserComponent.INSTANCE.onPrepareUser(User.fromJson(
                new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        // signed in with the phone bound
        JobUserInfo.getInstance().setBindPhone(true);
    }

    @After
    public void stop() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        UserComponent.INSTANCE.onPrepareUser(null);
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    /** an account not yet verified is sent to the licence verification */
    @Test
    public void anUnverifiedAccountIsSentToTheLicenceVerification() throws Exception {
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = mainScreen.get();
        Intent[] certify = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            certify[0] = next != null && CertifyWebActivity.class.getName().equals(next.getComponent().getClassName()) ? next : certify[0];
            return certify[0] != null;
        });
        assertNotNull(certify[0]);
        assertEquals(CertifyWebActivity.class.getName(), certify[0].getComponent().getClassName());
    }
}
