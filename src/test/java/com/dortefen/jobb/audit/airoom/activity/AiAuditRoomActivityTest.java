package com.dortefen.jobb.audit.airoom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.common.gmacs.core.ClientManager;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.im.ImHost;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.airoom.dialog.AuditDetainDialog;
import com.dortefen.jobb.audit.airoom.wrtc.AiWRTCManager;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.function.BooleanSupplier;


import backend.BackendServer;
import imserver.ImServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class AiAuditRoomActivityTest {

    private BackendServer server;
    private ImServer im;
    private ActivityController<JobMainInterfaceActivity> mainScreen;

    /** the recruiter is signed in; the IM server knows the token the backend issues, the backend sends its commands through it */
    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(OkHttpFactory.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        im = ImHost.start(server);
        server.im(im);
        // as the app's IM start task does: the IM commands reach their handlers (the room's over the AI event bus)
        IMMessageRegistry.register();
    }

    @After
    public void stop() throws Exception {
        // the main screen leaves the sign-in SDK's callbacks as it closes
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        ImHost.stop(im);
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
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

    /** The app's toasts are views added to the window manager. */
    private static boolean toastShown(String text) {
        WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView
                    && text.equals(((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Hanging up before the asked material is shot asks the recruiter to stay, on a card in the middle of the screen's width. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hangingUpEarlyAsksToStayOnACentredCard() throws Exception {
        AiAuditRoomActivity room = openRoom();
        View hangUp = room.findViewById(R.id.hangUpIv);
        idle(hangUp::isShown);
        hangUp.performClick();
        idle(() -> ShadowDialog.getLatestDialog() instanceof AuditDetainDialog);
        Dialog stay = ShadowDialog.getLatestDialog();
        assertEquals("坚决退出", ((TextView) stay.findViewById(R.id.btnCancel)).getText().toString());
        StartHost.png(stay.getWindow().getDecorView(), "target/screens/ai-room-stay.png");
        View card = (View) stay.findViewById(R.id.btnCancel).getParent().getParent();
        int[] at = new int[2];
        card.getLocationInWindow(at);
        assertEquals(stay.getWindow().getDecorView().getWidth() - at[0] - card.getWidth(), at[0], 2);
    }

    /** the main screen signs in to IM and opens the room by its route key; the room joins its RTC room */
    private AiAuditRoomActivity openRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.99);
        here.setLongitude(116.48);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        UnderAppHost.signInBoss();
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity host = mainScreen.get();
        idle(() -> ClientManager.getInstance().isLoggedIn());
        assertTrue("the main screen did not sign in to IM", ClientManager.getInstance().isLoggedIn());

        ZPRouter.jump(host, "aiRemoteAudit", "{\"infos\":{\"surveyTypeId\":7}}");
        // the main screen may have opened pages of its own before
        Intent[] started = new Intent[1];
        idle(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            started[0] = next != null && next.getComponent() != null && AiAuditRoomActivity.class.getName().equals(next.getComponent().getClassName()) ? next : started[0];
            return started[0] != null;
        });
        Intent opened = started[0];
        assertNotNull("no AI audit room opened", opened);
        AiAuditRoomActivity room = Robolectric.buildActivity(AiAuditRoomActivity.class, opened).setup().get();
        idle(() -> AiWRTCManager.INSTANCE.getCurrentStatus() != null && AiWRTCManager.INSTANCE.getCurrentStatus() == 7);
        assertEquals(Integer.valueOf(7), AiWRTCManager.INSTANCE.getCurrentStatus());
        assertFalse(toastShown("加入房间失败，请稍后再试"));
        assertFalse(room.isFinishing());
        return room;
    }

    /**
     * From the main screen, which signs in to IM, the route key opens the room through the permission check; the room loads its meeting and
     * material configs, joins the RTC room and reports it, which makes the audit task; the room's AI party
     * then says the recruiter is ready, which shows the camera panel. Hanging up
     * after the asked material is shot asks the backend whether every material is in: it is, so the call ends and the
     * room closes.
     */
    @Test
    public void aiRemoteAuditOpensTheRoomThatJoinsAndEndsWhenHungUp() throws Exception {
        AiAuditRoomActivity room = openRoom();
        // the room's AI party tells over IM that the recruiter is ready: the camera panel shows
        View hangUp = room.findViewById(R.id.hangUpIv);
        idle(hangUp::isShown);
        assertTrue("no hang-up on screen", hangUp.isShown());
        // the backend's first step asks for the shop front: shooting it reads the camera view, uploads the frame, has it
        // checked and submits it; the next step ends the audit, and hanging up then leaves without being asked to stay
        View shoot = room.findViewById(R.id.shootIv);
        idle(shoot::isEnabled);
        assertEquals("进度: 1/1", ((TextView) room.findViewById(R.id.tv_ai_remote_guide_progress_text)).getText().toString());
        shoot.performClick();
        idle(() -> room.findViewById(R.id.zpb_audit_ai_remote_test_step_guide_view).getVisibility() != View.VISIBLE);
        assertEquals(1, server.pictures().size());
        hangUp.performClick();
        idle(room::isFinishing);
        assertTrue(room.isFinishing());
        assertNull(AiWRTCManager.INSTANCE.getCurrentStatus());
    }
}
