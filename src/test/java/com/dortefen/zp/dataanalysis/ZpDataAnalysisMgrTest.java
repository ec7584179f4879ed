package com.dortefen.zp.dataanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dortefen.zp.dataanalysis.data.AppStartDurationData;
import com.dortefen.zp.dataanalysis.data.IData;
import com.dortefen.zp.dataanalysis.data.PageRenderDurationData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ZpDataAnalysisMgrTest {

    @Test
    public void coldStartThenBackToForegroundReportsColdAndHotStarts() {
        Application app = RuntimeEnvironment.getApplication();
        final List<IData> data = new ArrayList<>();
        ZpDataAnalysisMgr.getInstance().setDataListener(data::add);
        ZpDataAnalysisMgr.getInstance().init(app);
        ZpDataAnalysisMgr.getInstance().init(app);

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, data.size());
        assertTrue(data.get(0) instanceof PageRenderDurationData);
        assertEquals(AppStartDurationData.COLD, ((AppStartDurationData) data.get(1)).getStartType());

        page.pause().stop();
        page.start().resume();
        assertEquals(3, data.size());
        assertEquals(AppStartDurationData.HOT, ((AppStartDurationData) data.get(2)).getStartType());
    }
}
