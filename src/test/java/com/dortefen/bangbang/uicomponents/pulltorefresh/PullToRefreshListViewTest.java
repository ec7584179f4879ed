package com.dortefen.bangbang.uicomponents.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    private PullToRefreshListView listView;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new PullToRefreshListView(activity);
        activity.setContentView(listView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
                calls.add(refreshView.isHeaderShown() ? "down" : "down-no-header");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                calls.add(refreshView.isHeaderShown() ? "up-header" : "up");
            }
        });
    }

    private void drag(float... ys) {
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            listView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + ys.length * 16, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullPastHeaderRefreshesAndCompleteResets() {
        drag(10, 40, 100, 300);
        assertEquals(1, calls.size());
        assertEquals("down", calls.get(0));
        assertTrue(listView.isRefreshing());

        listView.onRefreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(listView.isRefreshing());
        assertEquals(PullToRefreshBase.State.RESET, listView.getState());
        assertEquals(0, listView.getScrollY());
    }

    @Test
    public void shortPullOrDisabledModeDoesNotRefresh() {
        drag(10, 40, 80);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(10, 40, 100, 300);
        assertTrue(calls.isEmpty());
        assertFalse(listView.isRefreshing());
    }

    @Test
    public void pullUpInBothModeLoadsMoreFromFooter() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        drag(300, 270, 200, 10);
        assertEquals("up", calls.get(0));
        listView.onRefreshComplete();
        // 模式切回 BOTH 后下一次刷新重新从头部开始
        listView.setRefreshing();
        assertEquals("down", calls.get(1));
    }

    @Test
    public void headerLabelWaitsForRefreshToEndThenHides() {
        listView.setRefreshing();
        listView.setHeaderLabel("为你找到 3 位新人才", true, false, 3000);
        TextView label = listView.findViewById(R.id.pull_to_refresh_text_left);
        assertEquals(View.GONE, label.getVisibility());

        listView.onRefreshComplete();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("为你找到 3 位新人才", label.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(0, listView.getScrollY());
    }
}
