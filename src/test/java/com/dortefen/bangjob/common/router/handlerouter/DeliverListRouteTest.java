package com.dortefen.bangjob.common.router.handlerouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The inbox key 'bjob:deliverList' opens the main screen on the received-resume page (the one 'bjob:main_msg_210' opens). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class DeliverListRouteTest {

    @After
    public void stop() {
        BaseActivity.isLive = false;
        // the main screen the route opens would consume the path; it is not started here
        JobCache.getInstance().mainAcitivtySkipPath = null;
    }

    @Test
    public void theInboxKeyOpensTheMainScreenOnTheReceivedResumes() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        ZPRouterInit.INSTANCE.initRouterConfig();
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "bjob:deliverList");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(JobMainInterfaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MsgPageCodeHelper.getPageUri(210), JobCache.getInstance().mainAcitivtySkipPath);
    }
}
