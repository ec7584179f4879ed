package com.dortefen.bangjob.ganji.job.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import backend.BackendServer;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The post list under the App: its annotated views are injected, the head bar takes the caller's button text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class GanjiChatPostListActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        BaseActivity.isLive = true;
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
        BaseActivity.isLive = false;
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** the intent the invitation page's job row builds (no route root names the ganjijob group, so its path finds nothing) */
    @Test
    public void thePostListOpensWithItsHeadBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GanjiChatPostListActivity.class)
                .putExtra("title", "选择职位").putExtra("rightText", "确定");
        GanjiChatPostListActivity page = Robolectric.buildActivity(GanjiChatPostListActivity.class, intent).setup().get();
        assertEquals("确定", page.imHeadBar.getRightButton().getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ganji_chat_post_list).getVisibility());
    }

    /** a finger put on a row only to scroll the list chooses no post; a tap chooses it and enables the send button */
    @Test
    public void aScrollStartingOnARowChoosesNoPostButATapDoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GanjiChatPostListActivity.class)
                .putExtra("title", "选择职位").putExtra("rightText", "确定");
        GanjiChatPostListActivity page = Robolectric.buildActivity(GanjiChatPostListActivity.class, intent).setup().get();
        List<PostInfo> posts = new ArrayList<>();
        for (String title : new String[]{"收银员", "厨师"}) {
            PostInfo post = new PostInfo();
            post.setTitle(title);
            posts.add(post);
        }
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.ganji_chat_post_list)).getRefreshableView();
        list.setAdapter(new GanjiChatPostListAdapter(page, posts));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(list.getHeaderViewsCount() + 1);
        float x = 540;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y - 300, 0));
        assertFalse(posts.get(1).isSelected());
        assertFalse(page.imHeadBar.getRightButton().isEnabled());

        list.layout(0, 0, 1080, 1920);
        row = list.getChildAt(list.getHeaderViewsCount() + 1);
        y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(posts.get(1).isSelected());
        assertTrue(page.imHeadBar.getRightButton().isEnabled());
    }
}
