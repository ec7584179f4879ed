package com.dortefen.bangjob.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.job.activity.SafetyCodeActivity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.AntiCrawlWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.task.AntiCheatValidateCheckTask;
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

import java.net.URLEncoder;

import rx.Subscription;

/**
 * The two security answers of the server, as the app wires them at start: a safety-code check
 * opens the safety-code page over the top screen, and an anti-crawler jump opens its web page
 * through the anti-crawler route instead of the plain web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SecurityCheckSubscriberTest {
    private Activity top;
    private Subscription safety;
    private Subscription craw;

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        top = Robolectric.buildActivity(Activity.class).setup().get();
        AppLike.topActivity = top;
        safety = RxBus.getInstance().toObservableOnMain("show_safety_vercode_check").subscribe(new SafetyCodeSubscriber());
        craw = RxBus.getInstance().toObservableOnMain("show_intercept_vercode_check").subscribe(new AntiCrawJumpSubscriber());
    }

    @After
    public void tearDown() {
        safety.unsubscribe();
        craw.unsubscribe();
        AppLike.topActivity = null;
    }

    @Test
    public void safetyCheckOpensTheSafetyCodePageWithTheSession() {
        AntiCheatValidateCheckTask.Model model = new AntiCheatValidateCheckTask.Model();
        model.setSessionId("s-1");
        RxBus.getInstance().postEvent(new SimpleEvent<>("show_safety_vercode_check", model));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(SafetyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-1", ((AntiCheatValidateCheckTask.Model) next.getSerializableExtra("model")).getSessionId());

        // an event without a model opens nothing
        RxBus.getInstance().postEvent(new SimpleEvent<>("show_safety_vercode_check", "s-2"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void antiCrawlerJumpOpensTheAntiCrawlerWebPage() throws Exception {
        ZPRouterInit.INSTANCE.initRouterConfig();
        String data = URLEncoder.encode("{\"url\":\"https://check.example/verify\",\"title\":\"验证\"}", "UTF-8");
        RxBus.getInstance().postEvent(new SimpleEvent<>("show_intercept_vercode_check",
                "bangjob://zcmclient/bjob:openWebPage?data=" + data));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(AntiCrawlWebViewActivity.class.getName(), next.getComponent().getClassName());
    }
}
