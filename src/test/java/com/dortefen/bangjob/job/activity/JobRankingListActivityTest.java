package com.dortefen.bangjob.job.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.view.observablesscrollview.ObservableListView;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The ranking page: one tab per job, each with the job's ranking, and the promotion button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobRankingListActivityTest {
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer()
                .answer("getjobsrankings", "{\"positionTitleList\":[{\"positionId\":\"11\",\"positionName\":\"厨师\","
                        + "\"popularizeText\":\"置顶后排名更靠前\",\"popularizeTpye\":\"zd1\"},{\"positionId\":\"12\",\"positionName\":\"服务员\"}],"
                        + "\"dataList\":[{\"positionContentList\":[{\"rank\":1,\"title\":\"川菜厨师\",\"browseCount\":\"浏览 320\"},"
                        + "{\"rank\":2,\"title\":\"厨师\",\"browseCount\":\"浏览 120\",\"mine\":true}]}]}")
                .whole("getjobsrankings")
                .answer("getcommercialbossfeedback", "{\"title\":\"今日推广\",\"topList\":[{\"count\":\"12\",\"person\":\"张老板\"},"
                        + "{\"count\":\"5\",\"person\":\"李老板\"},{\"count\":\"8\",\"person\":\"王老板\"}],\"dynamicBuyList\":[]}")
                .whole("getcommercialbossfeedback");
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void showsEachJobsRankingInItsTab() {
        JobRankingListActivity activity = Robolectric.buildActivity(JobRankingListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12个职位使用了置顶，张老板", ((TextView) activity.findViewById(R.id.tv_ranking_list_01)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("服务员", pager.getAdapter().getPageTitle(1).toString());
        TextView button = activity.findViewById(R.id.img_item_ranking_list_foolter);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("置顶后排名更靠前", button.getText().toString());

        ObservableListView list = pager.getChildAt(0).findViewById(R.id.scroll);
        ListAdapter rows = list.getAdapter();
        // the header spacer, the two ranked jobs and the job's promotion row
        assertEquals(4, rows.getCount());
        View mine = rows.getView(2, null, list);
        assertEquals("厨师", ((TextView) mine.findViewById(R.id.tv_item_ranking_list_title)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.img_item_ranking_list_my_icon).getVisibility());
    }

    /** Under the App, the route opens the page: each tab carries its job's name, and the strip sits above the first job's row. */
    @Test
    @Config(application = AppStartTest.FreshInstallApp.class, qualifiers = "w360dp-h760dp-xhdpi", shadows = ShadowBuglyCrashReport.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRouteOpensThePageWithEachJobsNameOnItsTab() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(start, "bjob:ranklist");
        Intent page = shadowOf(start).getNextStartedActivity();
        JobRankingListActivity activity = Robolectric.buildActivity(JobRankingListActivity.class, page).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        assertEquals("厨师", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("服务员", ((TextView) strip.getChildAt(1)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.pager);
        ObservableListView list = pager.getChildAt(0).findViewById(R.id.scroll);
        int[] tab = new int[2];
        int[] row = new int[2];
        strip.getLocationInWindow(tab);
        list.getChildAt(1).getLocationInWindow(row);
        assertTrue(tab[1] + strip.getHeight() <= row[1]);
        // the head's first line starts below the toolbar and its back button
        View toolbar = activity.findViewById(R.id.toolbar);
        int[] head = new int[2];
        int[] bar = new int[2];
        activity.findViewById(R.id.tv_ranking_list_04).getLocationInWindow(head);
        toolbar.getLocationInWindow(bar);
        assertTrue(head[1] >= bar[1] + toolbar.getHeight());
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/ranking.png");
    }


    /** against the backend: the tab's job ranks among the jobs in recruitment of its city by views */
    @Test
    public void theBackendRanksEachJobAmongItsCitysJobsByViews() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            backend.postJob("厨师", "北京", "5000-8000");
            backend.view(backend.postJob("服务员", "北京", "4000-5000"));
            backend.postJob("收银员", "上海", "4000-5000");
            JobRankingListActivity activity = Robolectric.buildActivity(JobRankingListActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // the head: no job of the city uses a promotion (the backend sells none unpaid)
            assertEquals("推广动态", ((TextView) activity.findViewById(R.id.tv_ranking_list_04)).getText().toString());
            assertEquals("0个职位使用了置顶，", ((TextView) activity.findViewById(R.id.tv_ranking_list_01)).getText().toString());
            ViewPager pager = activity.findViewById(R.id.pager);
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals("厨师", pager.getAdapter().getPageTitle(0).toString());
            ObservableListView list = pager.getChildAt(0).findViewById(R.id.scroll);
            // the header spacer, the two jobs of 北京 (the one viewed first) and the job's promotion row
            assertEquals(4, list.getAdapter().getCount());
            View mine = list.getAdapter().getView(2, null, list);
            assertEquals("2", ((TextView) mine.findViewById(R.id.index__item_ranking_list_my)).getText().toString());
            assertEquals("厨师", ((TextView) mine.findViewById(R.id.tv_item_ranking_list_title)).getText().toString());
            assertEquals(View.VISIBLE, mine.findViewById(R.id.img_item_ranking_list_my_icon).getVisibility());
        } finally {
            backend.stop();
        }
    }
}
