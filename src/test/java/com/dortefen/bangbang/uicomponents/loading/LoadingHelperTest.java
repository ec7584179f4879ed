package com.dortefen.bangbang.uicomponents.loading;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingHelperTest {

    @Test
    public void failedViewRetriesAndSuccessHidesContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        final int[] retries = {0};
        LoadingHelper helper = new LoadingHelper(activity, container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });

        helper.onLoading();
        container.getChildAt(0).performClick();
        helper.onFailed();
        container.getChildAt(0).performClick();
        assertEquals(1, retries[0]);
        assertEquals(1, container.getChildCount());

        helper.onSucceed();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
