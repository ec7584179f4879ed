package com.dortefen.hrg.surveycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener;
import com.dortefen.hrg.surveycamera.vo.SurveyCamConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SurveyCamActivityTest {

    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        SurveyCamSDK.sdkConfig = new SurveyCamConfig();
        SurveyCamSDK.setGlobalUploadListener(new OnPhotoUploadListener() {
            @Override
            public void onSuccess(String imageUrl) {
                events.add("success " + imageUrl);
            }

            @Override
            public void onError(String msg) {
                events.add("error " + msg);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
    }

    @After
    public void tearDown() {
        SurveyCamSDK.sdkConfig = null;
        SurveyCamSDK.setGlobalUploadListener(null);
    }

    private SurveyCamActivity startCamera() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new SurveyCamSDK.Builder().setParamsJson("{\"scene\":1}").start(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SurveyCamActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SurveyCamActivity.class, intent).setup().get();
    }

    @Test
    public void closingTheCameraReportsCancel() {
        SurveyCamActivity activity = startCamera();
        activity.onBackPressed();
        assertEquals("[cancel]", events.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoWithoutAuthAddressReportsErrorAndStaysOpen() throws InterruptedException {
        SurveyCamActivity activity = startCamera();
        activity.onPhotoReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The upload chain runs on the io scheduler and answers on the main looper.
        for (int i = 0; i < 1500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[error 认证接口获取失败]", events.toString());
        assertFalse(activity.isFinishing());
        assertFalse(activity.loadingDialog.isShowing());
    }
}
