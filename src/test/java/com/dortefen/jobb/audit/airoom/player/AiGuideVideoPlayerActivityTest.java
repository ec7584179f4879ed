package com.dortefen.jobb.audit.airoom.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.airoom.activity.AiAuditRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class AiGuideVideoPlayerActivityTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The route 'aiGuideVideoPlayer' plays the remote audit's guide video; when it cannot play, its end panel offers to enter the AI audit room. */
    @Test
    public void guideVideoRouteLeadsIntoTheAuditRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "aiGuideVideoPlayer", "{\"videoUrl\":\"https://app.example/guide.mp4\",\"infos\":{\"surveyTypeId\":7}}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AiGuideVideoPlayerActivity.class.getName(), opened.getComponent().getClassName());

        AiGuideVideoPlayerActivity player = Robolectric.buildActivity(AiGuideVideoPlayerActivity.class, opened).setup().get();
        idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.zpb_audit_video_dual_overlay).getVisibility());
        player.findViewById(R.id.zpb_audit_video_btn_enter).performClick();
        idle(() -> shadowOf(player).peekNextStartedActivity() != null);
        assertEquals(AiAuditRoomActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
