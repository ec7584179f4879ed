package com.dortefen.zpb.resume.search.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZpbExFilterComponentTest {

    /** With outside touches on, a tap on the open tab dismisses its popup first; the tab's click then leaves it closed. */
    @Test
    public void aTapOnTheOpenTabClosesItsPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZpbExFilterComponent<String> bar = new ZpbExFilterComponent<>(activity);
        bar.setOutsideTouchable(true);
        View panel = new View(activity);
        bar.setValue(new ArrayList<>(List.of(new ZpbExFilterComponent.FilterText<>("城市", "city"))),
                new ArrayList<>(List.of(panel)));
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        bar.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(bar.isPopWindowShow());

        // The tap lands on the tab bar, outside the popup, which the popup sees first.
        panel.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(bar.isPopWindowShow());
        bar.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        assertFalse(bar.isPopWindowShow());
    }
}
