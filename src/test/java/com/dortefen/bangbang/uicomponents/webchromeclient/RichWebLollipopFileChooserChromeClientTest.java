package com.dortefen.bangbang.uicomponents.webchromeclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.webkit.PermissionRequest;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's media request through the web views' chrome client, the camera permission granted on the device. */
@RunWith(RobolectricTestRunner.class)
public class RichWebLollipopFileChooserChromeClientTest {

    @Test
    public void aPagesCameraAndMicrophoneRequestIsGrantedTheCameraOnly() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> granted = new ArrayList<>();
        RichWebChromeClientFactory.createWebChromeClient(host, null).onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://app.example/");
            }

            @Override
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted.addAll(Arrays.asList(resources));
            }

            @Override
            public void deny() {
            }
        });

        assertEquals(Collections.singletonList(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted);
    }
}
