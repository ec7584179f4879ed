package com.zenvelor.recorder.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.recorder.RecorderCodecManager;
import com.zenvelor.recorder.RecorderErrorConstant;
import com.zenvelor.recorder.RecorderParameters;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecorderPresenterTest {

    @Test
    public void recordStopAndComposeBelowMinimumOnlyWarns() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        RecorderPresenter<View> presenter = new RecorderPresenter<>(3000, 20000, "/tmp/out.mp4", false);
        presenter.attachView(view);
        presenter.onCreate(null);

        presenter.recordClick();
        assertEquals(1, presenter.getRecordState());
        presenter.stopClick();
        assertEquals(0, presenter.getRecordState());
        presenter.composeClick();

        assertEquals("录制时间不足", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("start:0", "stop:0"), view.events);
    }

    @Test
    public void composerWithoutRegisteredEngineIsReportedAsCodecError() throws Exception {
        RecorderCodecManager.register();
        try {
            RecorderCodecManager.getComposer(new String[]{"a.mp4"}, "out.mp4", 0);
            fail();
        } catch (CodeMessageException e) {
            assertEquals(RecorderErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, e.getCode());
            assertTrue(e.getMessage().contains("FFmpegVideoComposer"));
        }
    }

    static class View implements IRecorderView {
        final Activity activity;
        final List<String> events = new ArrayList<>();

        View(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public RecorderParameters getRecorderParameters() {
            return new RecorderParameters.Builder().setWidth(720).setHeight(1280).build();
        }

        @Override
        public CustomGLSurfaceView getPreview() {
            return new CustomGLSurfaceView(activity);
        }

        @Override public void onCameraOpened(boolean success) { }
        @Override public void onCameraClosed(boolean success) { }
        @Override public void onCameraPreviewed(boolean success) { }
        @Override public void onCameraSwitched(boolean success) { }
        @Override public void onFlashChanged(boolean success) { }
        @Override public void onFocused(boolean success) { }
        @Override public void onJsonLoaded(JSONObject json) { }
        @Override public void onRecordStart(int clipIndex) { events.add("start:" + clipIndex); }
        @Override public void onRecordingFrame(BaseFrame frame) { }
        @Override public void onRecording(int clipIndex, long length) { }
        @Override public void onRecordStop(int clipIndex) { events.add("stop:" + clipIndex); }
        @Override public void onClipAdded(int clipIndex) { }
        @Override public void onClipDeleted(int clipIndex) { }
        @Override public void onClipStateChanged(int clipIndex, int state) { }
        @Override public void onComposeBegin() { }
        @Override public void onComposing(int progress) { }
        @Override public void onComposeFinish(String composePath) { events.add("composed"); }
        @Override public void onError(int errorCode, String msg) { }
        @Override public void onRecordingBitmap(Bitmap bitmap) { }
    }
}
