package com.dortefen.jobb.information.view.activity.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialogTest;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CutVideoActivityTest {

    private LoopbackServer server;
    private File video;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        LoopbackServer.registerIfFree(ZpBInfoProxy.class, JobCompanyScaleDialogTest.QuietInfoProxy.class);
        video = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<CutVideoActivity> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutVideoActivity.class);
        intent.putExtra("resource_video_path", video.getAbsolutePath());
        intent.putExtra("video_publish_from", "album");
        return Robolectric.buildActivity(CutVideoActivity.class, intent);
    }

    /** The trim page opens on the picked video; "next" starts the export behind the loading layer and locks the buttons. */
    @Test
    public void trimPageExportsOnNext() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 200000, 200000);
        CutVideoActivity activity = build().create().start().resume().get();

        assertFalse(activity.isFinishing());
        assertEquals("视频编辑", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已选取0秒", ((TextView) activity.findViewById(R.id.text_cut_time)).getText().toString());
        View next = activity.findViewById(R.id.stv_right);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());

        next.performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_loading).getVisibility());
        assertFalse(next.isEnabled());
        assertFalse(activity.findViewById(R.id.head_bar_left_button).isEnabled());
    }

    /** With less than 300 MB free the page closes in onCreate, before it loads the video. */
    @Test
    public void lowStorageClosesPage() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        CutVideoActivity activity = build().create().get();
        assertTrue(activity.isFinishing());
    }
}
