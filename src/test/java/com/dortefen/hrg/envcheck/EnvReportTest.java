package com.dortefen.hrg.envcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortefen.jobb.LoopbackServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvReportTest {
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        server.replies.put("/dev/report", "{\"code\":0,\"data\":\"ok\"}");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theItemsTheServerAsksForAreCollectedAndReportedOnce() throws Exception {
        server.replies.put("/dev/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":1,\"collectItem\":[\"debug\",\"no-such-item\"]}}");
        JSONArray report = EnvReport.collectAndReport(RuntimeEnvironment.getApplication(), 160).blockingFirst();

        assertEquals(1, report.length());
        JSONObject debug = report.getJSONObject(0);
        assertEquals("debug", debug.getString("type"));
        assertEquals(0, debug.getInt("code"));
        assertEquals(1, server.paths.stream().filter(p -> p.endsWith("/dev/report")).count());
    }

    @Test
    public void collectTypeZeroReportsNothing() {
        server.replies.put("/dev/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":0,\"collectItem\":[\"debug\"]}}");
        assertTrue(EnvReport.collectAndReport(RuntimeEnvironment.getApplication(), 160).toList().blockingGet().isEmpty());
        assertFalse(server.paths.stream().anyMatch(p -> p.endsWith("/dev/report")));
    }
}
