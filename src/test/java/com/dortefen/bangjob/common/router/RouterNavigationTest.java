package com.dortefen.bangjob.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.protoconfig.module.jobdetail.router.JobDetailRouterPath;
import com.dortefen.client.module.job.detail.view.activity.JobOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A route path leads, through the tables ARouter finds at init, to the page that carries it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class)
public class RouterNavigationTest {
    @Test
    public void pathOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        RouterHelper.getInstance().getBuilder(JobDetailRouterPath.BJOB_OVERVIEW_ACTIVITY)
                .withString("modify_source", "SourceModifyJobChoosePositions")
                .navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(JobOverviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SourceModifyJobChoosePositions", started.getStringExtra("modify_source"));
    }
}
