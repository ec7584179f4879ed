package com.dortefen.bangjob.common.start;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.BackendServer;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.performance.PfInitializer;
import com.dortefen.bangjob.common.performance.whitescreen.config.WhiteScreenConfig;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start's blank-screen monitor: a checked page's view goes to the performance server for a user the launch config samples. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class ScreenViewMonitorSDKTaskTest {
    private BackendServer server;

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        PfInitializer.INSTANCE.setWhiteScreenConfig((WhiteScreenConfig) null);
        server.stop();
    }

    @Test
    public void theSearchPagesCheckReportsItsViewToThePerformanceServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        TestServices.restore(IZpEncryptGenerator.class);
        ResumeTestHost.install();
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        LoopbackOkHttpFactory.route(server.getPort());
        PassportCommonBean passport = new PassportCommonBean();
        passport.setPpu("ppu-boss");
        passport.setUserId("1001");
        UserCenter.getUserInstance(app).saveLogin(passport);

        ZInitializer.getInstance(app).addTask(InitErwaReportTask.class).addTask(ScreenViewMonitorSDKTask.class).startInitialize();
        // the launch's config (erwa) samples users by the last digit of their id
        PfInitializer.INSTANCE.setPfConfig("{\"whiteScreen\":{\"uidFilter\":[\"1\"]}}");

        Robolectric.buildActivity(ZpbTalentSearchActivity.class).setup().pause().stop();
        ResumeTestHost.await(() -> !server.performanceReports().isEmpty());
        assertEquals("zpb_search_result_page", server.performanceReports().get(0).get("url"));
    }
}
