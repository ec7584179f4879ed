package com.dortefen.bangjob.common.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.operate.AdCache;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpNewLaunchViewTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(context);
        }
        OperationManager.getInstance(context).setAdvertisement("launch", null);
        AdCache.from(context).clearAll();
    }

    private void cacheLaunchAd(String on, String pic, String duration) {
        Advertisement ad = new Advertisement();
        ad.setType("launch");
        ad.setOn(on);
        ad.setPicUrl(pic);
        ad.duration = duration;
        AdCache.from(context).writeData("launch", ad);
    }

    @Test
    public void launchAdCountsDownItsOwnDurationAndSkipReportsIt() {
        cacheLaunchAd("1", "https://127.0.0.1:9/launch.png", "5");
        OpNewLaunchView view = new OpNewLaunchView(context);
        assertEquals("5", ((TextView) view.findViewById(R.id.launch_skip_time)).getText().toString());

        final List<Long> skipped = new ArrayList<>();
        view.setOnSkipHandler(new OpNewLaunchView.OnSkipHandler() {
            @Override
            public void onSkip(long loadTime) {
                skipped.add(loadTime);
            }

            @Override
            public void onStartCountDown() {
            }
        });
        view.findViewById(R.id.launch_skip_button).performClick();
        assertEquals(1, skipped.size());
        assertEquals(5L, (long) skipped.get(0));

        AdCache.from(context).clearAll();
        OpNewLaunchView plain = new OpNewLaunchView(context);
        assertEquals("3", ((TextView) plain.findViewById(R.id.launch_skip_time)).getText().toString());
    }

    @Test
    public void launchAdIsShownOnlyWhenCachedOnAndWithAPictureReady() {
        assertFalse(OpNewLaunchView.handleShowAdvert(context));
        cacheLaunchAd("0", "https://127.0.0.1:9/launch.png", "3");
        assertFalse(OpNewLaunchView.handleShowAdvert(context));
        cacheLaunchAd("1", "", "3");
        assertFalse(OpNewLaunchView.handleShowAdvert(context));
        cacheLaunchAd("1", "https://127.0.0.1:9/launch.gif?v=1", "3");
        assertFalse(OpNewLaunchView.handleShowAdvert(context));
        cacheLaunchAd("1", "https://127.0.0.1:9/launch.png", "3");
        assertTrue(OpNewLaunchView.handleShowAdvert(context));
    }
}
