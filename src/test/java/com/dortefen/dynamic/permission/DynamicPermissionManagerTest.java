package com.dortefen.dynamic.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicPermissionManagerTest {

    @Test
    public void grantedPermissionAnswersAtOnceWithoutAsking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<Boolean> granted = new ArrayList<>();
        DynamicPermissionManager.from(activity).request(Permission.CAMERA.INSTANCE)
                .granted(ok -> { granted.add(ok); return Unit.INSTANCE; })
                .checkPermission();

        assertEquals(1, granted.size());
        assertTrue(granted.get(0));
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionDeniedInTheSystemRequestIsReportedAsDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> denied = new ArrayList<>();
        DynamicPermissionManager.from(activity).request(Permission.CAMERA.INSTANCE)
                .denied(list -> { denied.addAll(list); return Unit.INSTANCE; })
                .checkPermission();
        ShadowLooper.idleMainLooper();

        Fragment fragment = activity.getFragmentManager().findFragmentByTag(DynamicPermissionManager.TAG);
        String[] asked = shadowOf(activity).getNextStartedActivity()
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        fragment.onRequestPermissionsResult(DynamicPermissionManager.PERMISSION_REQUEST_CODE, asked,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(1, denied.size());
        assertEquals(Manifest.permission.CAMERA, denied.get(0));
    }
}
