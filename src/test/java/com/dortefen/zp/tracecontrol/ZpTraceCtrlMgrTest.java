package com.dortefen.zp.tracecontrol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZpTraceCtrlMgrTest {

    @Test
    public void keysListedInTheRemoteConfigAreInvalidAndABadConfigKeepsThem() {
        ZpTraceCtrlMgr mgr = ZpTraceCtrlMgr.getInstance();
        assertTrue(mgr.applyConfig("{\"invalid\":[{\"logKey\":\"zcm_a_show\"},"
                + "{\"pageType\":\"joblist\",\"actionType\":\"zcm_b_click\",\"type\":1}]}"));

        assertTrue(mgr.isInvalidTrace("anypage", "zcm_a_show"));
        assertTrue(mgr.isInvalidTrace("joblist", "zcm_b_click"));
        assertFalse(mgr.isInvalidTrace("resume", "zcm_b_click"));
        assertFalse(mgr.isInvalidTrace("joblist", "zcm_c_click"));

        assertFalse(mgr.applyConfig("{not json"));
        assertTrue(mgr.isInvalidTrace("anypage", "zcm_a_show"));
    }
}
