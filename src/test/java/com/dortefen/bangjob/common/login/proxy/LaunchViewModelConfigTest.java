package com.dortefen.bangjob.common.login.proxy;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start's common settings from the config service of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class LaunchViewModelConfigTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    @Test
    public void theBrowserWhiteListComesFromTheStoredConfig() throws Exception {
        server.putConfig("zcm_app_android", "zcm_open_browser_white_cfg",
                "{\"data\":{\"needBlock\":true,\"whiteDomainList\":[\"example.org\"]}}");
        server.putConfig("other_app", "zcm_open_browser_white_cfg", "{\"data\":{\"needBlock\":false}}");
        LaunchViewModel.hadGetResult = false;

        LaunchViewModel.getConfig(RuntimeEnvironment.getApplication());
        ResumeTestHost.await(() -> !SpManager.getSP().getString("EXT_BROWSER_WHITE_CFG").isEmpty());
        JSONObject stored = new JSONObject(SpManager.getSP().getString("EXT_BROWSER_WHITE_CFG"));
        assertEquals("example.org", stored.getJSONArray("whiteDomainList").getString(0));
    }
}
