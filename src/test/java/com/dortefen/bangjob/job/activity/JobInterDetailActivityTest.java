package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A booked interview's detail page, opened by its route key as the interview lists and chat tips do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobInterDetailActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        ARouter.init(RuntimeEnvironment.getApplication());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop();
    }

    @Test
    public void interviewKeyOpensTheDetailOfTheBookedInterview() throws Exception {
        long time = java.time.LocalDateTime.of(2026, 12, 20, 14, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        String interview = server.addInterview("厨师", "张三", time, "1", "invited");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "bjob:interDetail", "{\"interviewId\":\"" + interview + "\"}");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobInterDetailActivity.class.getName(), started.getComponent().getClassName());

        JobInterDetailActivity page = Robolectric.buildActivity(JobInterDetailActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.job_plain_title);
        ResumeTestHost.await(() -> title.getText().length() > 0);
        assertEquals("张三", title.getText().toString());
        String content = ((TextView) page.findViewById(R.id.job_plain_content)).getText().toString();
        assertTrue(content, content.contains("面试时间：2026-12-20 14:30"));
        assertTrue(content, content.contains("面试职位：厨师"));
    }
}
