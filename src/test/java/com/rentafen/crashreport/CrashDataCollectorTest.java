package com.rentafen.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentafen.crashreport.handlercollector.DataCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashDataCollectorTest {

    @Test
    public void crashDataCarriesCommonFieldsTheOuterErrorAndTheThreads() throws Exception {
        ImmutableConfig config = new ImmutableConfig(new Configuration("key-1"));
        JSONObject data = DataCollector.getDataJson(RuntimeEnvironment.getApplication(), config, config.getLogger(),
                new IllegalStateException("boom", new IllegalArgumentException("cause")), null, "crash", "u1");

        assertEquals("crash", data.getString("eventType"));
        JSONObject common = data.getJSONObject("common");
        assertEquals("key-1", common.getString("appID"));
        assertEquals("u1", common.getString("userID"));
        assertFalse(common.getString("uniqID").isEmpty());
        assertEquals("0", common.getString("isRoot"));
        assertTrue(common.has("networkType"));
        JSONObject event = data.getJSONObject("eventData");
        assertEquals("java.lang.IllegalStateException", event.getString("errorType"));
        assertEquals("boom", event.getString("errorMessage"));
        assertTrue(event.getJSONArray("threadInfo").length() > 0);
    }
}
