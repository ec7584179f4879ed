package com.dortefen.bangjob.common.im.imsdk.wrtckit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.common.gmacs.core.ClientManager;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.im.ImHost;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.WRTCHelper;
import com.dortefen.bangjob.common.utils.javascript.core.WebJSEngine;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import imserver.ImServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class WRTCRoomActivityTest {

    private BackendServer backend;
    private ImServer im;

    /** the recruiter is signed in, and in IM with the token the backend issued, as after the program's start */
    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        im = ImHost.start(backend);
        im.addUser("20001", 2, "token-c", "Candidate");
        IMSDKMgr.getInstance().login();
        idle(() -> ClientManager.getInstance().isLoggedIn());
        assertTrue("not signed in to IM", ClientManager.getInstance().isLoggedIn());
    }

    @After
    public void stop() throws Exception {
        BaseActivity.isLive = false;
        ImHost.stop(im);
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /**
     * A web page's 'zcm_open_video' with the candidate's id calls them: the call page joins a room
     * as it opens, as the IM user the sign-in handed the call helper, and shows that the call is connecting; hanging up ends the call and closes the page.
     */
    @Test
    public void pageCommandCallsTheCandidateAndHangingUpEndsTheCall() throws Exception {
        BaseActivity.isLive = true;
        RxActivity page = Robolectric.buildActivity(RxActivity.class).setup().get();
        WebJSEngine engine = new WebJSEngine(new RichWebView(page), page);
        JSCmdReq req = new JSCmdReq(page);
        req.parser("{\"sessionId\":\"1\",\"cmd\":\"zcm_open_video\",\"args\":[{\"mb\":\"20001\",\"videoId\":\"v1\"}]}");
        engine.executeJSCmdStr(req, null);
        idle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WRTCRoomActivity.class.getName(), call.getComponent().getClassName());

        WRTCRoomActivity room = Robolectric.buildActivity(WRTCRoomActivity.class, call).setup().get();
        idle();
        assertFalse(room.isFinishing());
        assertEquals(8, WRTCHelper.getInstance().getCurrentState().status);
        assertTrue(find(room, "连接中…") instanceof TextView);

        find(room, "挂断").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertNull(WRTCHelper.getInstance().getCurrentState());
    }

    /** the page's view showing the text */
    private static View find(WRTCRoomActivity room, String text) {
        ArrayList<View> found = new ArrayList<>();
        room.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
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
