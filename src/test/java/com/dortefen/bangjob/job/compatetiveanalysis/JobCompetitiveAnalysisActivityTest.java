package com.dortefen.bangjob.job.compatetiveanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.bangjob.job.compatetiveanalysis.adapter.JobCompetitiveAnalysisAdapter;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.AnalysisCompetitiveJobsVo;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The competitiveness analysis page, opened by its route: the employer's jobs in recruitment with their views and deliveries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobCompetitiveAnalysisActivityTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate()));

    private static View row(JobCompetitiveAnalysisActivity activity, int position) {
        PullToRefreshListView list = activity.findViewById(R.id.list_content_view);
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        adapter = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        return adapter.getView(position, null, new FrameLayout(activity));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** newest first */
    @Test
    public void listsTheJobsInRecruitmentWithTheirViewsDeliveriesAndState() {
        app.server.postJob("服务员", "北京", "4000");
        String cook = app.server.postJob("厨师", "北京", "5000-8000");
        app.server.view(cook);
        app.server.deliver(app.server.addResume("张三", "厨师", "北京", "6000"), cook);
        ARouter.getInstance().build("/jobup/job_compatitive_analysis_activity").navigation();
        JobCompetitiveAnalysisActivity activity = Robolectric.buildActivity(JobCompetitiveAnalysisActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("竞争力分析", ((IMHeadBar) activity.findViewById(R.id.job_analysis_head_bar)).getTitle().getText().toString());
        // the title row above the jobs names what they show
        View title = row(activity, 0);
        assertEquals("在招职位", text(title, R.id.tv_title_main));
        assertEquals("浏览、投递及优化建议", text(title, R.id.tv_title_sec));
        View first = row(activity, 1);
        assertEquals("厨师", text(first, R.id.tv_item_title));
        assertEquals("浏览 1", text(first, R.id.tv_item_scan_count));
        assertEquals("投递 1", text(first, R.id.tv_item_resume_count));
        assertEquals("招聘中", text(first, R.id.job_job_mananger_item_state_txt));
        assertEquals("服务员", text(row(activity, 2), R.id.tv_item_title));
        // the row carries the backend's suggestion, and a tap on it opens its job
        assertEquals("已收到 1 份投递，刷新职位获得更多曝光", text(first, R.id.tv_item_recommend_title));
        // an earlier test's tap, kept in a static field, is not this one's
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.performClick();
        Intent overview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cook, ((JobJobManagerListVo) overview.getSerializableExtra("get_vo")).getJobId());
        // its 去刷新 action opens the refresh purchase of that job
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.findViewById(R.id.fl_item_recommend_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("购买刷新", refresh.getStringExtra("title"));
        assertTrue(refresh.getStringExtra("url"), refresh.getStringExtra("url").contains("/refresh/?infoId=" + cook + "&"));
    }

    /** a job without a suggestion, shown in a row that showed one with a suggestion, opens its own job on a tap */
    @Test
    public void aTapOnAJobWithoutASuggestionOpensThatJob() {
        app.server.postJob("厨师", "北京", "5000-8000");
        ARouter.getInstance().build("/jobup/job_compatitive_analysis_activity").navigation();
        JobCompetitiveAnalysisActivity activity = Robolectric.buildActivity(JobCompetitiveAnalysisActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(activity, 1);
        ListAdapter adapter = ((PullToRefreshListView) activity.findViewById(R.id.list_content_view)).getRefreshableView().getAdapter();
        JobCompetitiveAnalysisAdapter jobs = (JobCompetitiveAnalysisAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
        jobs.refresh(new Gson().fromJson("{\"list\":[{\"jobid\":42,\"title\":\"服务员\",\"jobstate\":1,"
                + "\"jobstateinfo\":{\"info\":\"招聘中\",\"style\":0}}],\"status\":2}", AnalysisCompetitiveJobsVo.class), null, true);
        jobs.getView(1, row, new FrameLayout(activity));

        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent overview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("42", ((JobJobManagerListVo) overview.getSerializableExtra("get_vo")).getJobId());
    }
}
