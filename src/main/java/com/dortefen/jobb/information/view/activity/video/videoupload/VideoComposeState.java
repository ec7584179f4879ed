/*
 * Composes a video from an edit JSON and an export config, and blocks the calling thread until the
 * export reports a final result. process starts the export and waits on a latch. Each final export
 * callback (error, cancel or stopped) reports success or failure to the GenerateVideoCallBack and
 * then releases the latch. After the wait, process releases the editor. OnSubscribe wraps this
 * flow as an Rx source that emits the path of the composed file. It returns a cached file at once
 * when one already exists.
 */
package com.dortefen.jobb.information.view.activity.video.videoupload;

import android.content.Context;
import android.text.TextUtils;

import com.zenvelor.editor.Editor;
import com.zenvelor.editor.ExportConfig;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.view.activity.video.ExportListener;
import com.dortefen.jobb.information.view.activity.video.OnPublishVideoProgressListener;
import com.dortefen.jobb.information.view.activity.video.vo.PublishVideoVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class VideoComposeState {
    private GenerateVideoCallBack generateVideoCallBack;

    /**
     * Error code carried by the ErrorResult that OnSubscribe emits when composing fails.
     */
    public static final int GENERATE_VIDEO_ERROR = 53;
    private final String TAG = "VideoComposeState";

    /**
     * Gets the raw export percent under the key videoName. A listener such as
     * AbstractPublishVideoProgress rescales it to its own range.
     */
    private OnPublishVideoProgressListener listener;
    private String videoName;

    public void setListener(OnPublishVideoProgressListener listener) {
        this.listener = listener;
    }

    public void setGenerateVideoCallBack(GenerateVideoCallBack generateVideoCallBack) {
        this.generateVideoCallBack = generateVideoCallBack;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * 合成视频
     */
    public void process(final Context context, final JSONObject editJson, final ExportConfig exportConfig) {
        // A count of one means the first final export callback releases process. Onward progress
        // events do not count down.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Every final callback below must end with countDown; without it, the await in process
        // would block forever.
        final Editor editor = new Editor(context, null, null, new ExportListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogProxy.d(TAG, "onError: " + errCode + "  msg=" + errMsg);
                if (generateVideoCallBack != null) {
                    generateVideoCallBack.onFailure("onError:" + errCode + "  msg=" + errMsg);
                }
                countDownLatch.countDown();

            }

            @Override
            public void onExportCanceled() {
                LogProxy.d(TAG, "onExportCanceled: ");
                if (generateVideoCallBack != null) {
                    generateVideoCallBack.onFailure("onExportCanceled");
                }
                countDownLatch.countDown();
            }

            @Override
            public void onExportStarted() {
                LogProxy.d(TAG, "onExportStarted: ");
            }

            @Override
            public void onExportStopped(JSONObject result) {
                try {
                    LogProxy.d(TAG, "onExportStopped: " + JsonUtils.toJson(result));
                    // If "success" or "videoSavePath" is missing, getBoolean or getString throws a
                    // JSONException. That skips every callback, but the countDown after the try
                    // still runs.
                    boolean success = result.getBoolean("success");
                    if (!success) { //导出失败
                        if (generateVideoCallBack != null) {
                            generateVideoCallBack.onFailure(JsonUtils.toJson(result));
                        }
                    } else { //导出成功
                        String path = result.getString("videoSavePath");
                        // A success flag alone is not trusted: the path must be non-empty and the
                        // file must exist on disk, or a failure is reported instead.
                        if (!StringUtils.isEmpty(path) && new File(path).exists()) {
                            if (generateVideoCallBack != null) {
                                generateVideoCallBack.onSuccess(path);
                            }
                            long videoSize = new File(path).length() / 1024;
                        } else {
                            if (generateVideoCallBack != null) {
                                generateVideoCallBack.onFailure("videoSavePath is empty~!");
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                // Kept outside the try, so the latch is released whatever the result was.
                countDownLatch.countDown();
            }

            @Override
            public void onExporting(int percent) {
                // Progress only, with no countDown, because the export is still running.
                LogProxy.d(TAG, "onExporting: " + percent);
                if (null != listener) {
                    listener.generateVideoProgress(videoName, percent);
                }
            }
        });
        // The export's results arrive through the listener above; the await that follows holds
        // this thread until one of them counts down.
        editor.export(editJson, exportConfig);
        try {
            // If the thread is interrupted, a failure is reported and the code falls through to
            // release the editor without waiting any longer.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            if(generateVideoCallBack != null){
                generateVideoCallBack.onFailure(e.getMessage());
            }
        }
        // Runs only after the export has finished or the wait was interrupted, so the editor is
        // not released while it is still exporting.
        editor.release();
    }

    /**
     * Returns null when the string is not valid JSON. The error is printed, not thrown.
     */
    private static JSONObject getJSONObjectFromString(String obj) {
        JSONObject json = null;
        try {
            json = new JSONObject(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each subscription composes the video at most once and emits a single path. Because process
     * blocks, call returns only after composing has ended.
     */
    public static class OnSubscribe implements Observable.OnSubscribe<String> {

        private OnPublishVideoProgressListener listener;
        PublishVideoVo videoVo;

        public OnSubscribe(OnPublishVideoProgressListener listener, PublishVideoVo videoVo) {
            this.listener = listener;
            this.videoVo = videoVo;
        }

        @Override
        public void call(final Subscriber<? super String> subscriber) {
            // 判断缓存中是否存在，如果存在则直接返回视频文件
            String videoPath = videoVo.getVideoPath();
            // A cache hit needs a non-empty path to an existing, ordinary, non-empty file.
            // Otherwise the video is composed again.
            if (!TextUtils.isEmpty(videoPath)) {
                File cacheFile = new File(videoPath);
                if (cacheFile.exists() && cacheFile.isFile() && cacheFile.length() > 0) {
                    // 发射视频文件数据，并结束订阅
                    subscriber.onNext(videoPath);
                    subscriber.onCompleted();
                    return;
                }
            }
            // A new instance per subscription, so the listener, name and callback are not shared
            // between runs.
            VideoComposeState composeState = new VideoComposeState();
            composeState.setListener(listener);
            composeState.setVideoName(videoVo.getVideoName());
            composeState.setGenerateVideoCallBack(new GenerateVideoCallBack() {
                @Override
                public void onSuccess(String path) {
                    // Stores the path on the shared videoVo only while subscribed. A later
                    // subscription can then take the cache branch above.
                    if (!subscriber.isUnsubscribed()) {
                        videoVo.setVideoPath(path);

                        subscriber.onNext(path);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onFailure(String result) {
                    // Failures reach the subscriber as an ErrorResult carrying
                    // GENERATE_VIDEO_ERROR and the callback's message.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(
                                new ErrorResult(GENERATE_VIDEO_ERROR, result));
                        subscriber.onCompleted();
                    }
                }
            });
            // Both the export config and the edit JSON are stored as strings on PublishVideoVo and
            // are parsed here for each run.
            ExportConfig exportConfig = JsonUtils.getDataFromJson(videoVo.getExportConfig(), ExportConfig.class);
            JSONObject editJsonObject = getJSONObjectFromString(videoVo.getEditJsonString());
            composeState.process(ServiceProvider.getApplication(), editJsonObject, exportConfig);
        }
    }

    public interface GenerateVideoCallBack {
        void onSuccess(String path);

        void onFailure(String result);
    }

}
