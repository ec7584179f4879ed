package com.dortefen.infosecurity.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoDetectorTest {

    @Test
    public void batteryInfoComesFromTheLastStickyBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new BatteryInfoDetector(context).getBatteryInfo().isEmpty());

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_PRESENT, true);
        context.sendStickyBroadcast(battery);

        Map<String, Object> info = new BatteryInfoDetector(context).getBatteryInfo();
        assertEquals(42, info.get("batteryLevel"));
        assertEquals(100, info.get("batteryScale"));
        assertEquals("Li-ion", info.get("batteryTechnology"));
        assertEquals(true, info.get("batteryPresent"));
        assertEquals(0, info.get("batteryVoltage"));
    }
}
