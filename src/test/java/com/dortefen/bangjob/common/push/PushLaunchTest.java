package com.dortefen.bangjob.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.dortefen.bangbang.uicomponents.notification.NotifyClickReceiver;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.push.wpush.WPush;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.login.PushSchemeManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.Push;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Push and links: a pushed message shows as a notification whose tap starts the app with it, and
 * the launch page keeps its route for after sign-in; a bangjob:// link opens the launch page the
 * same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class PushLaunchTest {

    @After
    public void tearDown() throws Exception {
        PushSchemeManager.getInstance().discardPushSchemeInfo();
        PushSchemeManager.getInstance().discardSmsJumpKey();
        ((ExecutorService) AppExecutors.getInstance().diskIO()).submit(() -> { }).get(60, TimeUnit.SECONDS);
        ((ExecutorService) AppExecutors.getInstance().networkIO()).submit(() -> { }).get(60, TimeUnit.SECONDS);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void aTappedPushStartsTheAppWithItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // as the message tab registers push (PushHelper.register)
        PushHelper.register(app);
        Push.PushMessage message = new Push.PushMessage();
        message.messageID = "m7";
        message.messageContent = "{\"k\":\"bangjob://zcmclient/bjob:aihrdesc\",\"biz\":\"b1\",\"title\":\"AI招聘\",\"content\":\"来看看\"}";
        message.messageType = MessageType.PassThrough;
        WPush.getInstance().onMessageArrived(message);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("AI招聘", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        new NotifyClickReceiver().onReceive(app, shadowOf(shown.contentIntent).getSavedIntent());
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), start.getComponent().getClassName());

        Robolectric.buildActivity(LaunchActivity.class, start).setup();
        assertEquals("bjob:aihrdesc", PushSchemeManager.getInstance().getRouterPacket().getPath());
    }

    @Test
    public void aLinkOpensTheLaunchPageWithItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bangjob://webpage?flag=push&key=bjob:aihrdesc&rf=h5"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no page takes the link", target);
        ActivityInfo info = target.activityInfo;
        assertEquals(LaunchActivity.class.getName(), info.targetActivity != null ? info.targetActivity : info.name);

        Robolectric.buildActivity(LaunchActivity.class, link).setup();
        assertEquals("bjob:aihrdesc", PushSchemeManager.getInstance().getRouterPacket().getPath());
        assertEquals("h5", PushSchemeManager.getInstance().getRouterPacket().getReportFrom());

        // an SMS link keeps its key, which the main page turns into a route after sign-in
        Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sms-jump.example/k42"));
        assertNotNull(app.getPackageManager().resolveActivity(sms, 0));
        Robolectric.buildActivity(LaunchActivity.class, sms).setup();
        assertEquals("k42", PushSchemeManager.getInstance().getSmsJumpKey());
    }
}
