/*
 * Sets up the video editing stack, launches the company main screen and wires the survey camera
 * SDK to this app's network layer. initialize registers FFMpeg codecs and the timeline, action and
 * audio generators through one shared, eagerly created instance. initSurveySDK registers the SDK
 * and installs a network delegate: each request runs through ZpbSurveyCameraBaseTask, its data is
 * parsed into the requested class, and every failure reaches the caller as a NetErr.
 */
package com.dortefen.jobb.information.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.audio.AudioGeneratorRegister;
import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.editor.EditorCodecManager;
import com.zenvelor.recorder.RecorderCodecManager;
import com.zenvelor.timeline.TimelineGeneratorRegister;
import com.dortefen.hrg.surveycamera.SurveyCamSDK;
import com.dortefen.hrg.surveycamera.http.INetworkDelegate;
import com.dortefen.hrg.surveycamera.http.NetErr;
import com.dortefen.hrg.surveycamera.http.NetRequest;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.jobb.information.task.ZpbSurveyCameraBaseTask;
import com.dortefen.jobb.information.view.activity.JobCompanyMainActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 *
 * 统一入口
 *
 */

public class ZpBInfoHelper {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ZpBInfoHelper mZpBInfoHelper = new ZpBInfoHelper();

    public static ZpBInfoHelper getInstance() {
        return mZpBInfoHelper;
    }

    public void initialize() {

        //视频模块相关初始化
        //合成，导出，查缩略图使用FFMpeg框架
        FFMpegCodecGeneratorRegister.register();

        //录制模块设置为ffmpeg
        RecorderCodecManager.register();
        // Register first, then choose FFMPEG as the active recording codec; the editor below
        // follows the same two steps.
        RecorderCodecManager.setCurrentCodecType(RecorderCodecManager.CodecType.FFMPEG);

        //编辑器模块设置为ffmpeg
        EditorCodecManager.register();
        EditorCodecManager.setCurrentCodecType(EditorCodecManager.CodecType.FFMPEG);

        //初始化时间轴
        TimelineGeneratorRegister.register();
        //初始化动效
        ActionGeneratorRegister.register();
        //初始化声音
        AudioGeneratorRegister.register();
    }

    public static void enterZpBInfo(Context context) {
        Intent intent = new Intent(context, JobCompanyMainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an Application; without it the call throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /*
     *
     * 初始化拍摄 sdk
     */
    public static void initSurveySDK(Application app) {

        SurveyCamSDK.register(app, 2, true);

        // Set globally on NetRequest, so every survey SDK post after this call goes through this
        // delegate.
        NetRequest.setNetworkDelegate(new INetworkDelegate() {

            @Override
            public <T> Observable<T> post(String api, Map<String, String> params,
                    String extraParams, Class<T> clz) {
                ZpbSurveyCameraBaseTask task = new ZpbSurveyCameraBaseTask(api, params, extraParams);

                // Empty data and a null parse result both become a NetErr with the server message;
                // only a parsed object is emitted.
                return task.exec().flatMap(response -> {
                            if (response.getData() != null) {
                                T data = JsonUtils.fromJson(response.getData(), clz);
                                if (data != null) {
                                    return Observable.just(data);
                                } else {
                                    return Observable
                                            .error(new NetErr(response.getMessage()));
                                }
                            } else {
                                        return Observable
                                                .error(new NetErr(response.getMessage()));
                            }
                        }
                ).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable)
                            throws Exception {
                        // Any error, including the NetErr built above or one from exec(), is
                        // rewrapped keeping only its message, so the original type and stack trace
                        // are lost.
                        return Observable.error(new NetErr(throwable.getMessage()));
                    }
                });
            }
        });

    }

}
