package com.dortefen.jobb.information.view.activity.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.utils.ZenveLorUtil;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPickEditResponse;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialogTest;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class EditorVideoActivityTest {

    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        LoopbackServer.registerIfFree(ZpBInfoProxy.class, JobCompanyScaleDialogTest.QuietInfoProxy.class);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 200000, 200000);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    /** Saving composes the edited video, then asks the file storage for an upload token; refused, the page hands back a failed upload. */
    @Test
    public void refusedUploadTokenReturnsAFailedUpload() throws Exception {
        File clip = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorVideoActivity.class)
                .putExtra("resource_cutter_video_path", clip.getAbsolutePath())
                .putExtra("video_publish_from", "album");
        EditorVideoActivity editor = Robolectric.buildActivity(EditorVideoActivity.class, intent).setup().get();

        editor.findViewById(R.id.stv_right).performClick();
        for (int i = 0; i < 300 && !editor.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        VideoPickEditResponse result = (VideoPickEditResponse) shadowOf(editor).getResultIntent()
                .getSerializableExtra(EditorVideoActivity.SELECT_UPLOAD_VIDEO_RESULT);
        assertEquals(VideoPickEditResponse.ERROR_CODE, result.state);
        assertEquals("[/multimedia/app/getTokenInfo]", server.paths.toString());
    }

    /** The save tap leaves the cover frame to the background: until the background runs, no cover is written. */
    @Test
    public void savingWritesTheCoverInTheBackground() throws Exception {
        File clip = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorVideoActivity.class)
                .putExtra("resource_cutter_video_path", clip.getAbsolutePath())
                .putExtra("video_publish_from", "album");
        EditorVideoActivity editor = Robolectric.buildActivity(EditorVideoActivity.class, intent).setup().get();
        File covers = new File(new File(ZenveLorUtil.getEditorSavePath(editor)).getParentFile(), "cover");
        TestScheduler background = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> background);

        editor.findViewById(R.id.stv_right).performClick();
        assertEquals(0, count(covers));
        background.triggerActions();
        assertEquals(1, count(covers));
    }

    private static int count(File dir) {
        String[] files = dir.list();
        return files == null ? 0 : files.length;
    }
}
