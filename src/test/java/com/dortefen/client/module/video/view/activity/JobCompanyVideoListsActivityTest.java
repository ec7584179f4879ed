package com.dortefen.client.module.video.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.video.R;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.view.activity.video.activity.ZpbInfoVideoPlayerActivity;
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListItemVo;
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

/** The resume list's video guide opens the company's videos by route; a video plays when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class})
public class JobCompanyVideoListsActivityTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        ServiceProvider.attach(app);
        Docker.attach(app);
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(app);
        }
        ARouter.init(app);
        server = new LoopbackServer();
        server.replies.put("/zcm/user/api/security", "{\"code\":0,\"data\":{\"videoList\":["
                + "{\"videoId\":\"v1\",\"videoUrl\":\"http://127.0.0.1/v1.mp4\",\"preview\":\"http://127.0.0.1/v1.jpg\"},"
                + "{\"videoId\":\"v2\",\"videoUrl\":\"http://127.0.0.1/v2.mp4\",\"preview\":\"http://127.0.0.1/v2.jpg\"}]}}");
    }

    @After
    public void tearDown() {
        // ARouter keeps the application of its first init: a later test inits it afresh
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseActivity.isLive = false;
        server.stop();
    }

    @Test
    public void companyVideosAreListedAfterTheAddCellAndPlayWhenTapped() throws Exception {
        ARouter.getInstance().build("/video/company_video_home").navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobCompanyVideoListsActivity.class.getName(), open.getComponent().getClassName());
        JobCompanyVideoListsActivity page = Robolectric.buildActivity(JobCompanyVideoListsActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // a video's cell has room for its cover
        assertTrue(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.img_thumb).getHeight() > 0);
        list.getLayoutManager().findViewByPosition(2).performClick();
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(ZpbInfoVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v2", ((CompanyVideoListItemVo) play.getSerializableExtra(ZpbInfoVideoPlayerActivity.DATA_KEY)).getVideoId());
    }
}
