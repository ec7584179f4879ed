package com.dortefen.bangbang.uicomponents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMHeadBarTest {

    private static View backButton(IMHeadBar bar) {
        return ((ViewGroup) bar.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void backButtonFinishesBoundActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMHeadBar bar = new IMHeadBar(activity);
        bar.enableDefaultBackEvent(activity);

        backButton(bar).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backListenerReplacesDefaultFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMHeadBar bar = new IMHeadBar(activity);
        bar.enableDefaultBackEvent(activity);
        final View[] clicked = new View[1];
        bar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                clicked[0] = view;
            }
        });

        backButton(bar).performClick();

        assertSame(backButton(bar), clicked[0]);
        assertFalse(activity.isFinishing());
    }
}
