package com.dortefen.bangjob.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.core.app.NotificationCompat;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local reminder pushes: the first time a user who never signed in leaves the app, the three
 * reminders the server words are set on the alarm clock (1 minute, 4 hours, next day); when one
 * is due it shows as a notification that opens its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class GuideRegisterPushTaskTest {
    private HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        DockerInitialiser.init(app);
        String infos = "[{\"title\":\"招人\",\"text\":\"登录后发布职位\",\"url\":\"bangjob://zcmclient/bjob:login\"},"
                + "{\"title\":\"t2\",\"text\":\"c2\",\"url\":\"u2\"},{\"title\":\"t3\",\"text\":\"c3\",\"url\":\"u3\"}]";
        String result = Base64.getEncoder().encodeToString(infos.getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            byte[] body = ("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":\"" + result + "\"}").getBytes(StandardCharsets.UTF_8);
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
    }

    @Test
    public void leavingUnsignedSetsTheRemindersAndADueOneShowsItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the launch page's start chain runs (LaunchInitTask.initLaunch, through ZInitializer,
        // which keeps its first context and its done tasks for the whole test run)
        new GuideRegisterPushTask().create(app);
        Robolectric.buildActivity(Activity.class).setup().pause().stop();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 750 && alarms.getScheduledAlarms().size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("/guide/registerpush"), asked);
        assertEquals(3, alarms.getScheduledAlarms().size());

        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        long inAMinute = first.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(String.valueOf(inAMinute), inAMinute > 50_000 && inAMinute <= 60_000);
        alarms.fireAlarm(first);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("登录后发布职位", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("bangjob://zcmclient/bjob:login", open.getDataString());
        assertTrue(open.getBooleanExtra("from_local_push", false));
        ActivityInfo target = app.getPackageManager().resolveActivity(open, 0).activityInfo;
        assertEquals(LaunchActivity.class.getName(), target.targetActivity != null ? target.targetActivity : target.name);

        // leaving again sets nothing more
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked.size());
    }
}
