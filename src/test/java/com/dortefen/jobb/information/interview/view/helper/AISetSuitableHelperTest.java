package com.dortefen.jobb.information.interview.view.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialogTest;
import com.dortefen.wand.spi.android.ServiceProvider;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AISetSuitableHelperTest {

    private LoopbackServer server;
    private final List<String> tips = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(ZpBInfoProxy.class, new JobCompanyScaleDialogTest.QuietInfoProxy() {
            @Override
            public void showFailedToast(Context context, String tip) {
                tips.add(tip);
            }
        });
    }

    @After
    public void tearDown() {
        TestServices.restore(ZpBInfoProxy.class);
        server.stop();
    }

    /** A mark the server refuses shows the server's reason, and the video is not marked. */
    @Test
    public void refusedMarkShowsTheServersReason() throws Exception {
        server.replies.put("/aiinter/client/suitmark", "{\"code\":1,\"message\":\"该投递已被标记\"}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] marked = new Boolean[1];
        AISetSuitableHelper.setSuitable(page, "d1").subscribe(result -> marked[0] = result);
        for (int i = 0; i < 100 && marked[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(Boolean.FALSE, marked[0]);
        assertEquals(List.of("该投递已被标记"), tips);
    }
}
