package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobPushParttimeActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The about page's hidden part-time push: a double tap on the icon asks the server, which lets
 * the push page open; there a number is sent and the page shows its success. A refusal opens
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class SettingAboutActivityTest {
    private HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private volatile int code;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        // signed out, whatever an earlier test left in the user singleton
        UserComponent.INSTANCE.logout();
        BaseActivity.isLive = true;
        AgreePrivacyHelper.setAgreePrivacy(true);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = ("{\"resultcode\":" + code + ",\"resultmsg\":\"无权限\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
        BaseActivity.isLive = false;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void doubleTapOpensThePushPageWhichSendsTheNumber() throws Exception {
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        View icon = about.findViewById(R.id.about_image1);
        code = 1;
        icon.performClick();
        icon.performClick();
        await(() -> !asked.isEmpty());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked.size());
        assertNull("a refusal opens nothing", shadowOf(about).getNextStartedActivity());

        code = 0;
        asked.clear();
        Thread.sleep(1100);
        icon.performClick();
        icon.performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(about).getNextStartedActivity()) != null);
        assertEquals(JobPushParttimeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(asked.get(0), asked.get(0).contains("uid="));

        JobPushParttimeActivity push = Robolectric.buildActivity(JobPushParttimeActivity.class, next[0]).setup().get();
        ((EditText) push.findViewById(R.id.mpush_editext)).setText("8808");
        asked.clear();
        push.findViewById(R.id.mpush_commit_btn).performClick();
        View success = push.findViewById(R.id.mpush_success_container);
        await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertEquals(View.GONE, push.findViewById(R.id.mpush_number_container).getVisibility());
        assertTrue(asked.get(0), asked.get(0).contains("code=8808"));
    }
}
