package com.dortefen.bangjob.common.router.handlerouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The management page's paid refresh and top keys open the purchase page for the job. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobRefreshAndTopKeysTest {
    private BaseActivity host;

    @Before
    public void start() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        ZPRouterInit.INSTANCE.initRouterConfig();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
    }

    private Intent purchasePage() {
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BusinessProductWebActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void refreshKeyOpensTheRefreshPurchaseForTheJob() {
        ZPRouter.jump(host, "bjob:jobRefresh", "{\"infoId\":77}");

        Intent page = purchasePage();
        assertEquals("购买刷新", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/refresh/?infoId=77&"));
    }

    @Test
    public void topKeyFillsTheJobAndTheDefaultSourceIntoTheServersAddress() {
        ZPRouter.jump(host, "bjob:toTop", "{\"url\":\"https://top.example/buy?infoId=%s&source=%s\",\"title\":\"置顶\",\"infoid\":\"77\"}");

        Intent page = purchasePage();
        assertEquals("置顶", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://top.example/buy?infoId=77&source=4041&appTime="));
    }
}
