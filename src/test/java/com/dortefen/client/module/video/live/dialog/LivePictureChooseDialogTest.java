package com.dortefen.client.module.video.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.listener.OnLivePictureSelectListener;

import com.dortefen.client.framework.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LivePictureChooseDialogTest {

    /** The launch page marks the process live; screens opened without it restart the app. */
    @Before
    public void setUp() {
        BaseActivity.isLive = true;
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    /** Choosing the live cover: the sheet closes before the camera or album flow starts. */
    @Test
    public void pickingASourceClosesTheSheetAndReportsIt() {
        RxActivity activity = Robolectric.buildActivity(RxActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        LivePictureChooseDialog dialog = new LivePictureChooseDialog(activity, new OnLivePictureSelectListener() {
            @Override
            public void cameraClick() {
                picked.add("camera");
            }

            @Override
            public void albumClick() {
                picked.add("album");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_album).performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.tv_camera).performClick();
        assertEquals("[album, camera]", picked.toString());
    }
}
