package com.dortefen.bangjob.common.impush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IMNotificationServiceTest {

    @Test
    public void serviceStartedWhileAppIsInFrontIsNotRestartedLater() {
        IMNotificationService service = Robolectric.setupService(IMNotificationService.class);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.dortefen.bangjob", "Main");
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
    }
}
