package com.dortefen.client.module.video.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.StartHost;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.recorder.commonview.RecorderSelectFilterView;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.activity.video.activity.EditorVideoActivity;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialogTest;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {

    private RecorderActivity open() {
        BaseActivity.isLive = true;
        return Robolectric.buildActivity(RecorderActivity.class).setup().get();
    }

    /** The record page opens, its flash button a worded picture a finger can tap; a press on the record button starts a clip and hides the delete and complete buttons, and the flash stays where it was. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordTapStartsClip() {
        RecorderActivity activity = open();
        assertFalse(activity.isFinishing());
        ImageView light = activity.findViewById(R.id.recorder_img_light);
        assertTrue(light.isShown());
        assertTrue(light.getDrawable() instanceof BitmapDrawable);
        assertTrue(light.getHeight() >= 36 * light.getResources().getDisplayMetrics().density);
        int left = light.getLeft();

        View record = activity.findViewById(R.id.recorder_img_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, activity.findViewById(R.id.recorder_txt_record).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recorder_layout_title).getVisibility());
        assertEquals(0, activity.getRecordLength());
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/recorder-recording.png");
        assertEquals(View.GONE, activity.findViewById(R.id.recorder_img_complete).getVisibility());
        assertEquals(left, light.getLeft());
    }

    /** Close asks first; "继续拍摄" keeps the page, "不拍了" leaves it. */
    @Test
    public void closeAsksBeforeLeaving() {
        RecorderActivity activity = open();

        activity.findViewById(R.id.recorder_img_close).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认放弃已拍摄视频？",
                ((TextView) dialog.findViewById(com.dortefen.jobb.information.R.id.dialog_title)).getText().toString());
        dialog.findViewById(com.dortefen.jobb.information.R.id.dialog_ensure).performClick();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.recorder_img_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dortefen.jobb.information.R.id.dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The filter bar opens from its button; picking a filter names it on the page, and a second tap closes the bar. */
    @Test
    public void filterPickShowsName() {
        RecorderActivity activity = open();
        RecorderSelectFilterView filters = activity.findViewById(R.id.recorder_filterview_filter);
        View filterButton = activity.findViewById(R.id.recorder_layout_filter);

        filterButton.performClick();
        assertEquals(View.VISIBLE, filters.getVisibility());
        assertEquals("无", filters.getFilters().get(0).name);

        filters.select(2);
        assertEquals("淡雅", ((TextView) activity.findViewById(R.id.recorder_txt_filter)).getText().toString());

        filterButton.performClick();
        assertEquals(View.GONE, filters.getVisibility());
    }

    /** A composed clip opens the editor on it; the editor starts on the filter panel and its cover tab swaps the panels. */
    @Test
    public void composedClipOpensEditor() throws Exception {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        LoopbackServer.registerIfFree(ZpBInfoProxy.class, JobCompanyScaleDialogTest.QuietInfoProxy.class);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 200000, 200000);
        File clip = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        RecorderActivity recorder = open();

        recorder.onComposeFinish(new JSONObject().put("success", true).put("out_path", clip.getAbsolutePath()).toString());
        Intent next = shadowOf(recorder).getNextStartedActivity();
        assertEquals(EditorVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("camera", next.getStringExtra("video_publish_from"));

        EditorVideoActivity editor = Robolectric.buildActivity(EditorVideoActivity.class, next).setup().get();
        assertFalse(editor.isFinishing());
        View filters = editor.findViewById(com.dortefen.jobb.information.R.id.editor_filter_view);
        View covers = editor.findViewById(com.dortefen.jobb.information.R.id.editor_cover_view);
        assertEquals(View.VISIBLE, filters.getVisibility());
        editor.findViewById(com.dortefen.jobb.information.R.id.bottom_layout_cover).performClick();
        assertEquals(View.VISIBLE, covers.getVisibility());
        assertEquals(View.GONE, filters.getVisibility());
    }
}
