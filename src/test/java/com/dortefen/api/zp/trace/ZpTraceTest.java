package com.dortefen.api.zp.trace;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;

import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZpTraceTest {

    public static class Recorder implements ITraceSupport {
        static final List<ZpTraceData> RECORDS = new ArrayList<>();

        @Override
        public void trace(boolean fire, ITracePage page, ZpTraceData data) {
            RECORDS.add(data);
        }

        @Override
        public void startReportService() {
        }
    }

    @Test
    public void recordReachesTheTraceServiceOnceWithItsExtras() {
        TestServices.replace(ITraceSupport.class, Recorder.class);
        Recorder.RECORDS.clear();
        ZpTrace trace = ZpTrace.build(() -> "JobListPage", "job_click", "job")
                .appendEx1Json("infoId", 5)
                .withEx2("b");
        trace.trace();
        trace.traceFire();
        assertEquals(1, Recorder.RECORDS.size());
        ZpTraceData data = Recorder.RECORDS.get(0);
        assertEquals("JobListPage", data.getPageName());
        assertEquals("job_click", data.getActionId());
        assertEquals("{\"infoId\":5}", data.getEx1());
        assertEquals("b", data.getEx2());
    }
}
