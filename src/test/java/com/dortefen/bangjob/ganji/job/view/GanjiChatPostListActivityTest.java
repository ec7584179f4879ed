package com.dortefen.bangjob.ganji.job.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The post list under the App: its annotated views are injected, the head bar takes the caller's button text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class GanjiChatPostListActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        BaseActivity.isLive = true;
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
        BaseActivity.isLive = false;
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** the intent the invitation page's job row builds (no route root names the ganjijob group, so its path finds nothing) */
    @Test
    public void thePostListOpensWithItsHeadBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GanjiChatPostListActivity.class)
                .putExtra("title", "选择职位").putExtra("rightText", "确定");
        GanjiChatPostListActivity page = Robolectric.buildActivity(GanjiChatPostListActivity.class, intent).setup().get();
        assertEquals("确定", page.imHeadBar.getRightButton().getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ganji_chat_post_list).getVisibility());
    }
}
