package com.dortefen.zp.dataanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebPageRenderStatisticTest {

    @Test
    public void costsAreHandedOutOnceRelativeToThePageCreation() {
        Activity page = Robolectric.buildActivity(Activity.class).get();
        WebPageRenderStatistic statistic = WebPageRenderStatistic.getInstance();
        statistic.onWebPageCreate(page);
        ShadowSystemClock.advanceBy(Duration.ofMillis(120));
        statistic.onVesselInitSuccess(page);
        ShadowSystemClock.advanceBy(Duration.ofMillis(80));
        statistic.onWebPageFinished(page);
        statistic.onVesselInitSuccess(page);

        Map<String, String> data = statistic.getWebVesselInitDataAndRemove(page);
        assertEquals("120", data.get("vesselInitCost"));
        assertEquals("200", data.get("pageFinishedCost"));
        assertNull(statistic.getWebVesselInitDataAndRemove(page));
    }
}
