package com.dortefen.client.framework.service.badge;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadgeNumberManagerTest {

    @Test
    public void receivedMessagesAddOneAndNegativeCountsClearTheBadge() {
        Context context = RuntimeEnvironment.getApplication();
        BadgeNumberManager.setBadgeNumber(context, 3);
        BadgeNumberManager.setBadgeNumber(context, BadgeNumberManager.RECEIVE_MESSAGE_TYPE);
        assertEquals(4, BadgeNumberManager.getBadgeNumber(context));
        BadgeNumberManager.setBadgeNumber(context, -5);
        assertEquals(0, BadgeNumberManager.getBadgeNumber(context));
    }
}
