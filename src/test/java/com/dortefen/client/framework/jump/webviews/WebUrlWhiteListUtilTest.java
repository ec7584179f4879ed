package com.dortefen.client.framework.jump.webviews;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The default check strategy's list of hosts. */
@RunWith(RobolectricTestRunner.class)
public class WebUrlWhiteListUtilTest {

    @Test
    public void aUrlWithAnEmptyHostIsNotOnTheDefaultList() {
        WebUrlWhiteListUtil.INSTANCE.setCheckStrategy(null);
        assertFalse(WebUrlWhiteListUtil.INSTANCE.check("file:///sdcard/page.html"));
    }
}
