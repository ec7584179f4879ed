package com.dortefen.bangjob.job.compatetiveanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSelectActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** With no job in recruitment, the analysis page's publish button opens the publish entry page by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class CompetitivePublishRouteTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate()));

    @After
    public void stop() {
        JobPublishSelectActivity.publishSource = "";
    }

    @Test
    public void publishButtonOpensThePublishEntryPage() throws Exception {
        JobCompetitiveAnalysisActivity activity = Robolectric.buildActivity(JobCompetitiveAnalysisActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PullToRefreshListView list = activity.findViewById(R.id.list_content_view);
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        android.view.View footer = adapter.getView(1, null, new FrameLayout(activity));
        assertEquals("暂无在招职位，发布职位后可查看竞争力分析", ((android.widget.TextView) footer.findViewById(R.id.tv_empty_des)).getText().toString());
        footer.findViewById(R.id.tv_empty_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(JobPublishSelectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SourceCompetitiveAnalysis", JobPublishSelectActivity.publishSource);
    }
}
