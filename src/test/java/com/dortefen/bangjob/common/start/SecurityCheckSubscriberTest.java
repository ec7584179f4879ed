package com.dortefen.bangjob.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import com.dortefen.bangjob.common.rx.task.job.GetGuideRegisterInfo;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import rx.Subscription;

/**
 * The two security answers of the server, as the app wires them at start: a safety-code check
 * opens the safety-code page over the top screen, and an anti-crawler jump opens its web page
 * through the anti-crawler route instead of the plain web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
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

    /** a request answered 1010101010 asks for the safety code, one answered 302302 with a jump opens it */
    @Test
    public void theServersCodesToARequestOpenTheirPages() throws Exception {
        ZPRouterInit.INSTANCE.initRouterConfig();
        String[] answer = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            answer[0] = reply(1010101010, "{\"sessionId\":\"s-9\"}");
            Intent safety = request();
            assertEquals(SafetyCodeActivity.class.getName(), safety.getComponent().getClassName());
            assertEquals("s-9", ((AntiCheatValidateCheckTask.Model) safety.getSerializableExtra("model")).getSessionId());

            String data = URLEncoder.encode("{\"url\":\"https://check.example/verify\"}", "UTF-8");
            answer[0] = reply(302302, "{\"jumpUrl\":\"bangjob://zcmclient/bjob:openWebPage?data=" + data + "\"}");
            Intent craw = request();
            assertEquals(AntiCrawlWebViewActivity.class.getName(), craw.getComponent().getClassName());
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            server.stop(0);
        }
    }

    private static String reply(int code, String result) {
        return "{\"resultcode\":" + code + ",\"resultmsg\":\"\",\"result\":\""
                + Base64.getEncoder().encodeToString(result.getBytes(StandardCharsets.UTF_8)) + "\"}";
    }

    private Intent request() throws InterruptedException {
        Throwable[] failed = new Throwable[1];
        new GetGuideRegisterInfo().exeForObservable().subscribe(r -> { }, e -> failed[0] = e);
        Intent next = null;
        for (int i = 0; i < 750 && (next == null || failed[0] == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            if (next == null) {
                next = shadowOf(top).getNextStartedActivity();
            }
        }
        assertTrue("the request fails", failed[0] != null);
        return next;
    }
}
