package com.dortefen.bangjob.operations.core.strategy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntervalViewShowTest {

    private static Advertisement banner(String on, String intervalHours) {
        Advertisement ad = new Advertisement();
        ad.setType("banner");
        ad.setOn(on);
        ad.setInterval(intervalHours);
        return ad;
    }

    @Test
    public void closedAdStaysHiddenUntilItsIntervalHasPassed() {
        Context context = RuntimeEnvironment.getApplication();
        OperationManager.getInstance(context).setParams(null);
        IntervalViewShow show = new IntervalViewShow(context);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        String key = IntervalViewShow.OPERATIONS_CLOSE_TIME_KEY + "_banner_0";

        sp.setLong(key, 0);
        assertTrue(show.isPastInterval(banner("1", "1")));
        show.setClosetime("banner");
        assertFalse(show.isPastInterval(banner("1", "1")));
        assertTrue(show.isPastInterval(banner("1", "0")));
        sp.setLong(key, System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
        assertTrue(show.isPastInterval(banner("1", "1")));
        assertFalse(show.isPastInterval(banner("1", null)));
        assertFalse(show.isPastInterval(banner("0", "1")));
    }
}
