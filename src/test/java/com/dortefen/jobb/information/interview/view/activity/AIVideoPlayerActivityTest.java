package com.dortefen.jobb.information.interview.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.information.R;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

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

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AIVideoPlayerActivityTest {

    private BackendServer server;
    private Activity host;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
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

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /**
     * The route 'aiinterviewplaypage' fetches the delivery's AI interview video and opens the player on it,
     * with the candidate's name and position on the card. (Not made visible: the loading spinner animates for ever.)
     */
    @Test
    public void playRouteOpensThePlayerOnTheServersVideo() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        String deliver = server.companyAndAi.addAiVideoResume(server.addResume("张伟", "厨师", "北京", "6000"), job, "13800001111");

        ZPRouter.jump(host, "aiinterviewplaypage", "{\"deliverid\":\"" + deliver + "\",\"shouldAutoPlay\":true}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AIVideoPlayerActivity.class.getName(), opened.getComponent().getClassName());

        AIVideoPlayerActivity player = Robolectric.buildActivity(AIVideoPlayerActivity.class, opened).create().start().resume().get();
        idle(() -> ((RecyclerView) player.findViewById(R.id.recycle_view)).getAdapter() != null
                && ((RecyclerView) player.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 1);
        assertFalse(player.isFinishing());
        RecyclerView list = player.findViewById(R.id.recycle_view);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("张伟|"));
        assertTrue(texts(list).contains("|厨师|"));
        // over the video, its play button: a worded picture a finger can tap
        View play = list.getChildAt(0).findViewById(R.id.video_play);
        assertEquals(View.VISIBLE, ((View) play.getParent()).getVisibility());
        assertTrue(play.getHeight() >= 36 * play.getResources().getDisplayMetrics().density);
    }
}
