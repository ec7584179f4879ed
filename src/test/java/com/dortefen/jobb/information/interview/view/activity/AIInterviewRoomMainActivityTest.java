package com.dortefen.jobb.information.interview.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.information.R;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AIInterviewRoomMainActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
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

    /** The route 'aiinterviewlandpage' shows the switch off as the server keeps it; opening it there switches it on and the page shows it open. */
    @Test
    public void landingRouteOpensTheAiInterview() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "aiinterviewlandpage", "{\"source\":\"msg\"}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AIInterviewRoomMainActivity.class.getName(), opened.getComponent().getClassName());

        AIInterviewRoomMainActivity page = Robolectric.buildActivity(AIInterviewRoomMainActivity.class, opened).setup().get();
        idle(() -> page.findViewById(R.id.ai_interview_room_main_layout_state_close).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ai_interview_room_main_layout_state_open).getVisibility());
        Thread.sleep(1000); // a tap within a second of an earlier one is dropped
        TextView open = page.findViewById(R.id.ai_interview_room_main_tv_open);
        assertTrue("the open button has no word or no width", open.length() > 0 && open.getWidth() > 0);
        open.performClick();
        idle(() -> "一键关闭".contentEquals(((TextView) page.findViewById(R.id.ai_interview_room_open_state_right_btn)).getText()));
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ai_interview_room_main_layout_state_open).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ai_interview_room_main_layout_state_close).getVisibility());
        assertEquals("一键关闭", ((TextView) page.findViewById(R.id.ai_interview_room_open_state_right_btn)).getText().toString());
    }

    /** The landing page lists the pictures the backend names: each row shows its picture, as wide as the page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void landingPageShowsItsPictures() throws Exception {
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
        ZPRouter.jump(host, "aiinterviewlandpage", "{\"source\":\"msg\"}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        AIInterviewRoomMainActivity page = Robolectric.buildActivity(AIInterviewRoomMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = page.findViewById(R.id.ai_interview_room_main_lv);
        idle(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            SimpleDraweeView picture = list.getChildAt(i).findViewById(R.id.item_ai_inter_room_main_img_list_img);
            // Robolectric leaves the window's visibility GONE: the picture hears that it shows, as Android tells it
            picture.onVisibilityAggregated(true);
            idle(() -> picture.getHierarchy().hasImage() && picture.getHeight() > 0);
            assertTrue(picture.getHierarchy().hasImage() && picture.getHeight() > 0 && picture.getWidth() == list.getWidth());
        }
        // the pictures fade in from their first draw
        StartHost.png(page.getWindow().getDecorView(), "target/screens/ai-interview-landing.png");
        idle();
        StartHost.png(page.getWindow().getDecorView(), "target/screens/ai-interview-landing.png");
    }
}
