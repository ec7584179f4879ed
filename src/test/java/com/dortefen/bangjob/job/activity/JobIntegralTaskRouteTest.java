package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The points and tasks page opened by its path lists the backend's tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobIntegralTaskRouteTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig()));

    @After
    public void forget() {
        TaskManager.setTaskList(null);
        TaskManager.setPersonalScore(null);
    }

    @Test
    public void theTasksPageListsTheServersTasks() throws Exception {
        LoopbackOkHttpFactory.route(app.server.getPort());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        app.server.addMission("2001", "发布一个职位", 20, 1, "bjob:pub_check");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/bangjob/job_integral_task_main").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        JobIntegralTaskActivity page = Robolectric.buildActivity(JobIntegralTaskActivity.class, started).setup().get();
        ListView tasks = page.findViewById(com.dortefen.bangjob.R.id.task_list);
        ResumeTestHost.await(() -> tasks.getAdapter().getCount() == 2);
        assertEquals("发布一个职位", ((IntegralTaskData) tasks.getAdapter().getItem(1)).getName());
    }
}
