/*
 * Wraps one export run of the Editor in an RxJava 2 Observable that emits the saved video path
 * once and completes, or fails with VideoComposeException. Each subscription builds its own Editor
 * and starts the export. The export listener's stop, cancel and error callbacks become stream
 * events, and disposing the subscription releases the editor.
 */
package com.dortefen.jobb.information.view.activity.video;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelor.editor.Editor;
import com.zenvelor.editor.ExportConfig;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RxVideoComposeState {

    public static final String TAG = RxVideoComposeState.class.getSimpleName();

    /**
     * Carries every failure of this class, with the cause attached when starting the export or
     * parsing the result failed.
     */
    public static class VideoComposeException extends Exception {
        public VideoComposeException(String message) {
            super(message);
        }

        public VideoComposeException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static Observable<String> composeVideo(Context context,
                                                  JSONObject projectJson,
                                                  ExportConfig exportConfig) {

        return Observable.create((ObservableEmitter<String> emitter) -> {

            Logger.d(TAG, "当前线程: " + Thread.currentThread().getName());

            Editor editor = new Editor(context, null, null, new ExportListener() {
                @Override
                public void onExportStarted() {
                    Logger.d(TAG, "onExportStarted");
                }

                @Override
                public void onExporting(int progress) {
                    Logger.d(TAG, "onExporting:" + progress);
                }

                @Override
                public void onExportStopped(JSONObject result) {
                    handleExportResult(result, emitter);
                }

                @Override
                public void onExportCanceled() {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new VideoComposeException("合成任务被取消"));
                    }
                }

                @Override
                public void onError(int code, String errorDscription) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new VideoComposeException(code + ": " + errorDscription));
                    }
                }
            });
            // Disposing releases the editor, and from then on the listener callbacks emit nothing.
            emitter.setCancellable(() -> {
                if (editor != null) {
                    editor.release();
                }
            });
            // An exception thrown while starting the export becomes a stream error instead of
            // escaping subscribe.
            try {
                editor.export(projectJson, exportConfig);
            } catch (Exception e) {
                emitter.onError(new VideoComposeException("合成启动失败", e));
            }
        });
    }

    /**
     * Emits the path only when the result reports success and the file really exists. A missing
     * success or videoSavePath key throws JSONException and becomes a parse error, and a null
     * result counts as a failure.
     */
    private static void handleExportResult(JSONObject resultJson, ObservableEmitter<String> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        try {
            if (resultJson != null && resultJson.getBoolean("success")) {

                String path = resultJson.getString("videoSavePath");
                if (isValidVideoPath(path)) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(path);
                        emitter.onComplete();
                    }
                    return;
                }
                emitter.onError(new VideoComposeException("无效的视频文件路径"));
            } else {
                emitter.onError(new VideoComposeException("合成失败: " + resultJson));
            }
        } catch (JSONException e) {
            emitter.onError(new VideoComposeException("结果解析错误", e));
        }
    }


    private static boolean isValidVideoPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
