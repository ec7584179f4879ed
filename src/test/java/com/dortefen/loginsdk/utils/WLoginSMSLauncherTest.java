package com.dortefen.loginsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WLoginSMSLauncherTest {

    private final WLoginSMSLaunchResult[] result = new WLoginSMSLaunchResult[1];

    @Test
    public void opensTheComposerWithRecipientsAndBody() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WLoginSMSLauncher.launch(activity, Arrays.asList(" 10690", "10690", "+86 1"), "KT123",
                (r, e) -> result[0] = r);
        assertEquals(WLoginSMSLaunchResult.PRESENTED, result[0]);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:10690;%2B86%201", sent.getDataString());
        assertEquals("KT123", sent.getStringExtra("sms_body"));
    }

    @Test
    public void emptyRequestIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WLoginSMSLauncher.launch(activity, Collections.singletonList("  "), null, (r, e) -> result[0] = r);
        assertEquals(WLoginSMSLaunchResult.INVALID_REQUEST, result[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
