package com.dortefen.bangjob.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.common.im.view.AiHrBasicActivity;
import com.dortefen.bangjob.common.view.activity.GjCateringSetActivity;
import com.dortefen.bangjob.job.activity.JobEffectPositionSelectActivity;
import com.dortefen.bangjob.job.activity.JobRankingListActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;
import com.dortefen.bangjob.job.poster.JobPosterEditActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The router keys and paths the code names reach their pages through the route root and its groups:
 * the keys by the router the app jumps with, the paths as the code builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class)
public class RouteTablesTest {

    /** ARouter keeps its tables and first context for the whole run: later tests init it afresh. */
    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void keysAndPathsOpenTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ZPRouterInit.INSTANCE.initRouterConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertOpens(host, AiHrBasicActivity.class, () -> ZPRouter.jump(host, "bjob:aihrdesc"));
        assertOpens(host, GjCateringSetActivity.class, () -> ZPRouter.jump(host, "bjob:gj_catering_set"));
        assertOpens(host, JobRankingListActivity.class, () -> ZPRouter.jump(host, "bjob:ranklist"));
        assertOpens(host, com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity.class, () -> ZPRouter.jump(host, "zcm_handle_fast"));
        assertOpens(host, JobResumeSearchActivity.class,
                () -> ARouter.getInstance().build("/bangjob/job_resume_search_activity").navigation(host));
        assertOpens(host, JobEffectPositionSelectActivity.class,
                () -> ARouter.getInstance().build("/bangjob/select_effect_position_select").navigation(host));
        Intent edit = assertOpens(host, JobPosterEditActivity.class,
                () -> ARouter.getInstance().build("/jobposter/edit").withString("info_id", "77").navigation(host));
        assertEquals("77", edit.getStringExtra("info_id"));
    }

    private static Intent assertOpens(Activity host, Class<?> page, Runnable navigate) {
        navigate.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(page.getSimpleName(), started);
        assertEquals(page.getName(), started.getComponent().getClassName());
        return started;
    }
}
