package com.dortefen.jobb.information.view.activity.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.information.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoPickerActivityTest {

    public static String videoPath;

    /** The device's video store, holding one 10 s clip. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[]{1, videoPath, "a.mp4", "10000", 5L, 2048L, 720, 1280});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedVideoGoesToCutterAndItsResultBackToCaller() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        videoPath = video.getPath();
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoPickerActivity.class)
                .putExtra(VideoPickerActivity.SOURCE_FROM, "company_home");
        VideoPickerActivity activity = Robolectric.buildActivity(VideoPickerActivity.class, start).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        for (int i = 0; i < 1500 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        list.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult cut = shadow.getNextStartedActivityForResult();
        assertEquals(VideoPickerActivity.class.getPackage().getName() + ".CutVideoActivity",
                cut.intent.getComponent().getClassName());
        assertEquals(videoPath, cut.intent.getStringExtra("resource_video_path"));
        assertEquals("company_home", cut.intent.getStringExtra(VideoPickerActivity.SOURCE_FROM));

        Intent result = new Intent().putExtra("select_upload_video_result", "x");
        shadow.receiveResult(cut.intent, Activity.RESULT_OK, result);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertSame(result, shadow.getResultIntent());
    }
}
