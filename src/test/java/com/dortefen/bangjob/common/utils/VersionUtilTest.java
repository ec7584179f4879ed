package com.dortefen.bangjob.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilTest {

    @Test
    public void updateIsOfferedOnlyForANewerServerVersion() {
        assertTrue(VersionUtil.compare("8.10.0", "8.9.5") > 0);
        assertTrue(VersionUtil.compare("8.2", "8.2.1") < 0);
        assertEquals(0, VersionUtil.compare(" 8.2.1 ", "8.2.1"));
        assertTrue(VersionUtil.compare("8.2.beta", "8.2.1") > 0);
        assertTrue(VersionUtil.compare(null, "1.0") < 0);
        assertTrue(VersionUtil.compare("", "1.0") < 0);
        assertEquals(0, VersionUtil.compare(null, null));
    }
}
