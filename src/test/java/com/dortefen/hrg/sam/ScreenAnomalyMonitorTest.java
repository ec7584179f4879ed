package com.dortefen.hrg.sam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyTrace;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreenAnomalyMonitorTest {

    private final List<Map<String, Object>> traces = new ArrayList<>();

    private final IViewScreenAnomalyMonitor page = new IViewScreenAnomalyMonitor() {
        @Override
        public View getScreenScanView() {
            return null;
        }

        @Override
        public IScreenAnomalyAction getMonitorAction() {
            return null;
        }
    };

    @Before
    public void setUp() {
        ScreenAnomalyMonitorSDK.init((Application) RuntimeEnvironment.getApplication(), new IScreenAnomalyTrace() {
            @Override
            public void trace(String p, ScreenViewResult result, long costTime, List<ScreenAnomalyActionBean> beans,
                              Map<String, Object> context, Map<String, Object> extraData) {
                if (!"exitPage".equals(extraData.get("eventType"))) {
                    traces.add(context);
                }
            }

            @Override
            public void pvTrace(String p, Map<String, Object> extraData) {
            }

            @Override
            public void errorLog(String message) {
            }
        });
        Map<String, String> config = new HashMap<>();
        config.put("mainSwitch", "true");
        config.put("pageCheckMinTime", "0");
        config.put("pageMaxErrorCount", "2");
        config.put("urlWhiteList", "https://skip.example/");
        ScreenAnomalyMonitorSDK.configBuilder().updateConfig(config);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void checkReportsRepeatedMarksAsCountsPerType() {
        ScreenAnomalyMonitor monitor = ScreenAnomalyMonitor.create("job_list", page);
        monitor.mark(ScreenAnomalyType.NoNetWork, "https://api.example/a", "timeout");
        monitor.mark(ScreenAnomalyType.NoNetWork, "https://api.example/a", "timeout");
        monitor.mark(ScreenAnomalyType.HttpError, "https://api.example/b", "500");

        monitor.check();

        assertEquals(1, traces.size());
        Map<String, Object> counts = (Map<String, Object>) traces.get(0).get("zpws_error_count_info");
        assertEquals(3, counts.get("totalCount"));
        assertEquals(2, counts.get(ScreenAnomalyType.NoNetWork.name));
        assertEquals(1, counts.get(ScreenAnomalyType.HttpError.name));
    }

    @Test
    public void marksAreCappedAndSkippedForExcludedUrls() {
        ScreenAnomalyMonitor monitor = ScreenAnomalyMonitor.create("job_list", page);
        monitor.mark(ScreenAnomalyType.Other, "https://skip.example/x", "e");
        monitor.mark(ScreenAnomalyType.Other, "https://api.example/1", "e");
        monitor.mark(ScreenAnomalyType.Other, "https://api.example/2", "e");
        monitor.mark(ScreenAnomalyType.Other, "https://api.example/3", "e");

        assertEquals(2, monitor.anomalyActionBeanList.size());
        assertEquals("https://api.example/1", monitor.anomalyActionBeanList.get(0).url);
    }

    @Test
    public void blankBitmapIsWhiteAndContentOnOneSideIsNot() {
        Bitmap blank = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        SAMScreenHelper.Result white = new SAMScreenHelper.Result(ScreenViewResult.NoCheck);
        assertTrue(SAMScreenHelper.isWhiteScreen(blank, white, "job_list"));
        assertEquals(ScreenViewResult.Anomaly, white.type2);

        Bitmap content = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        content.eraseColor(Color.WHITE);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 20; x++) {
                content.setPixel(x, y, Color.DKGRAY);
            }
        }
        SAMScreenHelper.Result normal = new SAMScreenHelper.Result(ScreenViewResult.NoCheck);
        assertFalse(SAMScreenHelper.isWhiteScreen(content, normal, "job_list"));
        assertEquals(ScreenViewResult.Normal, normal.type2);
        assertEquals("0,1,3,4,6,7,9,10", normal.blockNormalIndex);
    }
}
