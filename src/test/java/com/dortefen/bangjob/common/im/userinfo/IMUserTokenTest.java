package com.dortefen.bangjob.common.im.userinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IMUserTokenTest {

    @Test
    public void tokenWithResolvedMbFindsTheEntryOfTheSameUser() {
        Map<IMUserToken, String> cache = new HashMap<>();
        cache.put(new IMUserToken("eb_abc", 2), "info");
        assertEquals("info", cache.get(new IMUserToken("eb_abc", 2, "123456")));
    }
}
