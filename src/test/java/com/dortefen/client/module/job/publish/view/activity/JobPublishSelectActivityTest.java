package com.dortefen.client.module.job.publish.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.module.companydetail.application.ModuleCompDetailApplication;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The publish entry page's check: the server's answer decides whether the page goes on to publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobPublishSelectActivityTest {
    private HttpServer server;
    private volatile String checkReply;
    private volatile String checkQuery;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        Docker.initModuleGlobalManager();
        // what the app's start registers for the company module
        new ModuleCompDetailApplication().onDockerCreate();
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean check = exchange.getRequestURI().getPath().endsWith("/commoncheckpublish");
            if (check) {
                checkQuery = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            }
            // the keyless native stand-in decrypts a zpbb reply as Base64 of its JSON
            byte[] body = check ? Base64.getEncoder().encode(checkReply.getBytes(StandardCharsets.UTF_8)) : new byte[0];
            exchange.sendResponseHeaders(check ? 200 : 404, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        JobPublishSelectActivity.publishSource = "";
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop(0);
    }

    private JobPublishSelectActivity open(String reply) {
        checkReply = reply;
        JobPublishSelectActivity.publishSource = "SourceTest";
        JobPublishSelectActivity activity = Robolectric.buildActivity(JobPublishSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anAllowedCheckGoesOnToTheFullTimePublishAndSendsTheSource() {
        JobPublishSelectActivity activity = open("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":"
                + "{\"canpublish\":\"true\",\"ptcode\":0,\"createfirm\":true}}");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(checkQuery, checkQuery.contains("SourceTest"));
    }

    @Test
    public void aRefusedCheckClosesThePageWithTheServersReason() {
        JobPublishSelectActivity activity = open("{\"resultcode\":1,\"resultmsg\":\"职位数量已满\",\"result\":null}");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("职位数量已满", shadowOf(activity).getResultIntent().getStringExtra("resultString"));
    }

    @Test
    public void aReachedLimitAsksForVerificationAndOffersNoPublishing() {
        JobPublishSelectActivity activity = open("{\"resultcode\":-100,\"resultmsg\":\"5&已发布5个职位，认证后可继续发布\",\"result\":null}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "已发布5个职位，认证后可继续发布"));
        assertFalse(activity.isFinishing());
        assertFalse(activity.findViewById(com.dortefen.client.module.job.publish.R.id.fullTime_publish_button).isClickable());
    }

    @Test
    public void closingWithinTheSecondAfterTheCheckAnswersLeavesNothingToRunOnTheClosedPage() {
        checkReply = "{\"resultcode\":0,\"resultmsg\":\"\",\"result\":{\"canpublish\":\"true\",\"ptcode\":-100,"
                + "\"ptresultmsg\":\"5&已发布5个职位，认证后可继续发布\"}}";
        ActivityController<JobPublishSelectActivity> page = Robolectric.buildActivity(JobPublishSelectActivity.class).create();
        // the answer, within the first half second (stepped: an idle runs the pulse's frames on past the second)
        while (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() < 500) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        page.get().findViewById(com.dortefen.client.module.job.publish.R.id.cancel).performClick();
        page.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCompanyFailingItsCheckIsSentToFixItsInfoInsteadOfPublishing() {
        JobPublishSelectActivity activity = open("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":{\"canpublish\":\"true\","
                + "\"ptcode\":0,\"errorcode\":-51,\"comerrors\":{\"enterprisename\":\"名称与执照不符\"}}}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "您当前的公司资料不符合规范，请修改保存后再进行职位发布"));
        assertFalse(activity.isFinishing());
    }
}
