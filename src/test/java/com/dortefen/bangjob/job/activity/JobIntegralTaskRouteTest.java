package com.dortefen.bangjob.job.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.zpb.resume.support.ResumeTestHost;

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

/** The points and tasks page opened by its path under the App lists the backend's tasks; its score area opens the points earned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.FreshInstallApp.class, qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class,
        ShadowARouterClassUtils.class})
public class JobIntegralTaskRouteTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        UnderAppHost.signInBoss();
        // what the sign-in's first init starts: the task commits go to the backend
        TaskManager.init(RuntimeEnvironment.getApplication());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        TaskManager.setTaskList(null);
        TaskManager.setPersonalScore(null);
        System.clearProperty(BackendUrl.PROPERTY);
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop();
    }

    @Test
    public void theTasksPageListsTheServersTasksAndItsScoreAreaTheirPoints() throws Exception {
        server.addMission("2001", "发布一个职位", 20, 1, "bjob:pub_check");
        // the free points a new recruiter takes (not listed): the page does it as it opens
        server.addMission("1000", "领取新手积分", 50, 1, "");
        ARouter.getInstance().build("/bangjob/job_integral_task_main").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JobIntegralTaskActivity page = Robolectric.buildActivity(JobIntegralTaskActivity.class, started).setup().visible().get();
        ListView tasks = page.findViewById(R.id.task_list);
        ResumeTestHost.await(() -> tasks.getAdapter().getCount() == 2);
        assertEquals("发布一个职位", ((IntegralTaskData) tasks.getAdapter().getItem(1)).getName());
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(page.getWindow().getDecorView(), "target/screens/integral-task.png");
        // the task's 去完成 stands at the row's end, one character a line as the code writes it, beside the task's texts, as big as a finger
        View taskRow = tasks.getChildAt(1);
        TextView go = taskRow.findViewById(R.id.task_status);
        assertEquals(3, go.getLineCount());
        assertTrue(go.getHeight() >= 72 && go.getWidth() >= 72);
        assertTrue(go.getLeft() > taskRow.findViewById(R.id.task_des).getRight() && go.getRight() > taskRow.getWidth() - 60);

        ResumeTestHost.await(() -> SpManager.getSP().getBoolean(TaskManager.getFreeScoreTaskKey(), false));
        tasks.getAdapter().getView(0, null, tasks).findViewById(R.id.score_area).performClick();
        JobPersonalScoreActivity points = Robolectric.buildActivity(JobPersonalScoreActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TextView score = points.findViewById(R.id.personal_score_txt_top_yb_num);
        ListView rows = ((PullToRefreshListView) points.findViewById(R.id.detail_list)).getRefreshableView();
        ResumeTestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "50".contentEquals(score.getText()) && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        });
        TextView row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.task_des);
        assertEquals("领取新手积分", row.getText().toString());
    }
}
