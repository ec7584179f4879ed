package com.dortefen.bangjob.common.im.imsdk.wrtckit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.im.helper.WRTCHelper;
import com.dortefen.bangjob.common.utils.javascript.core.WebJSEngine;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class WRTCRoomActivityTest {

    /** A web page's 'zcm_open_video' with the candidate's id calls them: the room is asked for as the call page opens; the RTC engine's refusal shows and closes the page. */
    @Test
    public void pageCommandCallsTheCandidateAndARefusedRoomEndsTheCall() throws Exception {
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertEquals("发起聊天失败，请重新尝试", ((TextView) ((ViewGroup) shown.get(shown.size() - 1)).getChildAt(0)).getText().toString());
        assertNull(WRTCHelper.getInstance().getCurrentState());
        BaseActivity.isLive = false;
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
