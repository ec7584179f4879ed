package com.dortefen.hrg.clickcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceData;
import com.dortefen.bangjob.common.start.ClickReportTask;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.download.DownloadResumeFragment;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start task asks the server which pages' clicks to collect; a collected page's clicks go out as one trace once they span 10 s. */
@RunWith(RobolectricTestRunner.class)
public class ClickCheckTest {
    private BackendServer server;
    private final List<ZpTraceData> traces = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        ResumeTestHost.install();
        TestServices.replaceInstance(ITraceSupport.class, new ITraceSupport() {
            @Override
            public void trace(boolean fire, ITracePage page, ZpTraceData data) {
                synchronized (traces) {
                    traces.add(data);
                }
            }

            @Override
            public void startReportService() {
            }
        });
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        ClickEventDataManager.INSTANCE.saveCollectPagesInCache(null);
        server.stop();
    }

    @Test
    public void clicksOnACollectedPageAreReportedOnceTheySpanTenSeconds() throws Exception {
        server.collectClicks("deliverPage");
        new ClickReportTask().create(RuntimeEnvironment.getApplication());
        ResumeTestHost.await(() -> ClickEventDataManager.INSTANCE.getCachedCollectPages().contains("deliverPage"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadResumeFragment fragment = new DownloadResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        assertTrue(page.getClass().getName(), page.getClass().getName().endsWith("ClickEventCaptureView"));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        // the manager times clicks by the wall clock
        Thread.sleep(10_000);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));

        List<ZpTraceData> reports = new ArrayList<>();
        synchronized (traces) {
            for (ZpTraceData t : traces) {
                if ("dev_zp_b_env_report_result".equals(t.getActionId())) {
                    reports.add(t);
                }
            }
        }
        assertEquals(1, reports.size());
        JSONArray clicks = new JSONObject(reports.get(0).getEx1()).getJSONArray("data");
        assertEquals(2, clicks.length());
        assertEquals("deliverPage", clicks.getJSONObject(0).getString("pageName"));
        assertEquals(30.0, clicks.getJSONObject(1).getDouble("pointX"), 0.01);
    }
}
