package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Privacy management > permission settings: each row shows whether its permission is granted, a
 * row opens the app's page of the system settings, and the states are read again on coming back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PermissionSettingActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    private static String text(PermissionSettingActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheGrantsAndOpenTheSystemSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PermissionSettingActivity> controller =
                Robolectric.buildActivity(PermissionSettingActivity.class).setup();
        PermissionSettingActivity page = controller.get();
        assertEquals("已开启", text(page, R.id.permission_camera_switch_text));
        assertEquals("已禁止", text(page, R.id.permission_mic_switch_text));

        page.findViewById(R.id.permission_mic_layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + page.getPackageName(), next.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller.pause().resume();
        assertEquals("已开启", text(page, R.id.permission_mic_switch_text));
    }
}
