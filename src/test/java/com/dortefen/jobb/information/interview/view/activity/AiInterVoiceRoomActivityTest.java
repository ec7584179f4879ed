package com.dortefen.jobb.information.interview.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ClientManager;
import com.dortefen.bangjob.common.im.ImHost;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.information.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import imserver.ImServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class AiInterVoiceRoomActivityTest {

    private BackendServer server;
    private ImServer im;

    /** the recruiter is signed in, and in IM (the room takes its IM settings), as on the IM page that opens it */
    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        im = ImHost.start(server);
        // as the app's IM start task does: the IM commands reach their handlers (the room's over the AI event bus)
        IMMessageRegistry.register();
        IMSDKMgr.getInstance().login();
        idle(() -> ClientManager.getInstance().isLoggedIn());
    }

    @After
    public void stop() throws Exception {
        ImHost.stop(im);
        BackendHost.stop(server);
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

    /**
     * The route 'aiinterviewIMPage' checks the room with the server and opens the AI voice room, which
     * joins the RTC room and tells the server. The RTC stand-in never connects: after 30 s the room says so
     * and hangs up, which the server is told too.
     */
    @Test
    public void imPageRouteOpensTheVoiceRoom() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        String deliver = server.companyAndAi.addAiVideoResume(server.addResume("张伟", "厨师", "北京", "6000"), job, "13800001111");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "aiinterviewIMPage", "{\"infoId\":\"" + job + "\",\"deliverId\":\"" + deliver + "\"}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AiInterVoiceRoomActivity.class.getName(), opened.getComponent().getClassName());

        AiInterVoiceRoomActivity room = Robolectric.buildActivity(AiInterVoiceRoomActivity.class, opened).create().start().resume().get();
        idle(() -> server.companyAndAi.aiRoom(deliver) != null);
        assertFalse(room.isFinishing());
        assertEquals("open", server.companyAndAi.aiRoom(deliver).get("state"));
        // the AI party's focus update, as the business server sends it through IM: its points show under the question, readable
        JSONObject focus = new JSONObject().put("eventtype", "zpb_ai_inter_voice_info_focus_update")
                .put("focusitem", new JSONArray().put(new JSONObject().put("key", "k1").put("desc", "做过三年厨师")));
        im.command(server.imToken("ppu-boss"), new JSONObject().put("name", "UPDATEEVENT").put("data",
                new JSONObject().put("event_type", "aiinvite").put("event_info", focus.toString())).toString());
        RecyclerView points = room.findViewById(R.id.rv_requirements);
        idle(() -> points.getAdapter().getItemCount() == 1);
        View decor = room.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1520);
        TextView point = (TextView) points.getChildAt(0);
        assertEquals("做过三年厨师", point.getText().toString());
        assertTrue(Math.abs(luminance(point.getCurrentTextColor()) - luminance(behind(point))) > 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(toastShown("加入房间异常，请重试"));
        idle(room::isFinishing);
        assertTrue(room.isFinishing());
        // the hang-up is reported for the room joined
        assertEquals("ended", server.companyAndAi.aiRoom(deliver).get("state"));
    }

    /** the colour a view is drawn on: the first solid background of it or a parent, else the window's */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        return Color.WHITE;
    }

    private static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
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
}
