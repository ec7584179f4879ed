/*
 * Static entry point for the survey camera. register sets up shared state once per process, and
 * Builder.start later fills that state from JSON parameters and opens the capture screen. register
 * must run before any start call, because start throws while sdkConfig is still null. The global
 * listeners, header loader and log printer live in static fields that other code reads through the
 * getters. All launches share one SurveyCamConfig, so each start overwrites the scene, auth and
 * upload values left by the previous one.
 */
package com.dortefen.hrg.surveycamera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.recorder.RecorderCodecManager;
import com.zenvelor.timeline.TimelineGeneratorRegister;
import com.dortefen.hrg.surveycamera.listener.ILoadAppHeaders;
import com.dortefen.hrg.surveycamera.listener.ILogPrinter;
import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener;
import com.dortefen.hrg.surveycamera.listener.OnTrackEventListener;
import com.dortefen.hrg.surveycamera.vo.SurveyCamConfig;
import com.dortefen.hrg.surveycamera.vo.SurveyCamParamsVo;
import com.dortefen.wos.WUploadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SurveyCamSDK {

    public static final String TAG = "SurveyCamSDK";
    public static final String KEY_BUILDER_PARAMS = "builderParams";
    public static final int THREAD_COUNT = 8;
    /**
     * One Gson instance shared by every Builder to parse paramsJson.
     */
    public static final Gson mGson = new Gson();
    /**
     * Set by register, and checked by register and start as the initialised flag. Builder.start
     * copies per-launch values into it.
     */
    public static SurveyCamConfig sdkConfig;
    public static OnTrackEventListener globalTrackEventListener;
    public static OnPhotoUploadListener globalUploadListener;
    public static ILoadAppHeaders appHeadersLoader;
    public static ILogPrinter logPrinter;

    /**
     * Fixed pool of THREAD_COUNT (8) threads created by register; it is null before register runs.
     */
    public static ExecutorService executorService;

    public static ILoadAppHeaders getAppHeadersLoader() {
        return appHeadersLoader;
    }

    public static void setAppHeadersLoader(ILoadAppHeaders appHeadersLoader) {
        SurveyCamSDK.appHeadersLoader = appHeadersLoader;
    }

    public static OnTrackEventListener getGlobalTrackEventListener() {
        return globalTrackEventListener;
    }

    public static void setGlobalTrackEventListener(OnTrackEventListener globalTrackEventListener) {
        SurveyCamSDK.globalTrackEventListener = globalTrackEventListener;
        // Logs only whether a listener was set, not the listener itself.
        LogUtil2.log(null, "setGlobalTrackEventListener -globalTrackEventListener->" + (globalTrackEventListener != null));
    }

    public static OnPhotoUploadListener getGlobalUploadListener() {
        return globalUploadListener;
    }

    public static void setGlobalUploadListener(OnPhotoUploadListener globalUploadListener) {
        SurveyCamSDK.globalUploadListener = globalUploadListener;
        LogUtil2.log(null, "setGlobalUploadListener -globalUploadListener->" + (globalUploadListener != null));
    }

    public static ILogPrinter getLogPrinter() {
        return logPrinter;
    }

    public static void setLogPrinter(ILogPrinter logPrinter) {
        SurveyCamSDK.logPrinter = logPrinter;
    }

    /**
     * 注册方法<br>
     *
     * @param application Application实例
     * @param debug       true时打印日志
     */
    public static void register(Application application, int platForm, boolean debug) {
        // A second call is ignored entirely, so its debug flag and platForm do not replace the
        // first ones.
        if (sdkConfig != null) {
            LogUtil2.log(null, "请不要重复初始化", null);
            return;
        }
        LogUtil2.debugEnabled = debug;
        LogUtil2.log(null, "register call");
        sdkConfig = new SurveyCamConfig();
        sdkConfig.application = application;
        sdkConfig.platForm = platForm;

        RecorderCodecManager.register();
        TimelineGeneratorRegister.register();
        ActionGeneratorRegister.register();

        Fresco.initialize(application);
        WUploadManager.setOpenLog(false);
        WUploadManager.get().init(application, true);
        executorService = Executors.newFixedThreadPool(THREAD_COUNT);
    }

    /**
     * Overload that registers with logging off.
     */
    public static void register(Application application, int platForm) {
        register(application, platForm, false);
    }

    /**
     * Collects launch options and holds them until start copies them into sdkConfig, so the order
     * of the setter calls does not matter.
     */
    public static class Builder {
        public String authCode;
        public String paramsJson;
        /**
         * Defaults to true, so error tips are on unless turned off.
         */
        public boolean needShowErrTip = true;
        public String themeColor;

        /**
         * 设置埋点监听器
         *
         * @param listener {@link OnTrackEventListener}实例
         * @see OnTrackEventListener
         */
        @Deprecated
        public Builder setGlobalTrackEventListener(OnTrackEventListener listener) {
            // Writes the single static listener, so the effect is global and not tied to this
            // builder. The static setter already logs, so this adds a second log line.
            SurveyCamSDK.setGlobalTrackEventListener(listener);
            LogUtil2.log(null, "setGlobalTrackEventListener -->" + (listener != null));
            return this;
        }

        /**
         * 设置图片上传服务的监听器
         *
         * @param listener {@link OnPhotoUploadListener}实例
         * @see OnPhotoUploadListener
         */
        @Deprecated
        public Builder setGlobalUploadListener(OnPhotoUploadListener listener) {
            // Like the track listener setter, this replaces the one static upload listener used by
            // every launch.
            SurveyCamSDK.setGlobalUploadListener(listener);
            LogUtil2.log(null, "setGlobalUploadListener -->" + (listener != null));
            return this;
        }

        /**
         * 设置上传请求参数
         *
         * @param authCode 上传请求所需的授权码
         * @return {@link Builder}
         */
        public Builder setAuthCode(String authCode) {
            this.authCode = authCode;
            return this;
        }

        /**
         * 出错时是否显示提示toast，默认为true-显示消息提示
         *
         * @param needShowErrTip true - 显示消息提示，false - 不显示消息提示
         * @return {@link Builder}
         */
        public Builder setNeedShowErrTip(boolean needShowErrTip) {
            this.needShowErrTip = needShowErrTip;
            return this;
        }

        /**
         * 设置SDK拍摄所需的参数
         *
         * @param paramsJson 参数实体类的json字符串对象{@link SurveyCamParamsVo}
         * @return {@link Builder}
         * @see SurveyCamParamsVo
         */
        public Builder setParamsJson(String paramsJson) {
            this.paramsJson = paramsJson;
            return this;
        }

        /**
         * 设置拍摄界面主色
         *
         * @param themeColor 颜色值
         */
        public Builder setThemeColor(String themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /**
         * 执行拍摄方法
         *
         * @param context 上下文实体
         */
        public boolean start(Context context) {
            // When register has not run, this fails with an unchecked exception and does not
            // return false.
            if (sdkConfig == null) {
                throw new RuntimeException("请先调用SurveyCamSDK.register()初始化SDK");
            }
            LogUtil2.log(null, "start");
            LogUtil2.log(null, "start -GlobalUploadListener->" + (getGlobalUploadListener() != null));
            LogUtil2.log(null, "start -GlobalTrackEventListener->" + (getGlobalTrackEventListener() != null));
            try {
                // A null paramsJson makes Gson return null, so the toString call below throws and
                // control lands in the catch, where a toast is shown and start returns false.
                // Malformed JSON takes the same path.
                SurveyCamParamsVo surveyCamParamsVo = mGson.fromJson(paramsJson, SurveyCamParamsVo.class);
                LogUtil2.log(TAG, "start surveyCamParamsVo:" + surveyCamParamsVo.toString());
                sdkConfig.scene = surveyCamParamsVo.getScene();
                sdkConfig.businessParty = surveyCamParamsVo.getBusinessParty();
                sdkConfig.needShowErrTip = needShowErrTip;
                sdkConfig.authCode = authCode;
                sdkConfig.authUrl = surveyCamParamsVo.getAuthUrl();
                sdkConfig.authCmd = surveyCamParamsVo.getAuthCmd();
                sdkConfig.authUrlParams = surveyCamParamsVo.getAuthUrlParams();
                sdkConfig.uploadPhotoParams = surveyCamParamsVo.getUploadPhotoParams();
                sdkConfig.uploadUrl = surveyCamParamsVo.getUploadUrl();
                sdkConfig.modelIsSupportUrl = surveyCamParamsVo.getModelIsSupportUrl();

                sdkConfig.setThemeColor(themeColor);

                Intent intent = new Intent(context, SurveyCamActivity.class);
                // Starting an activity from a non-Activity context, such as the Application,
                // requires FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new screen in its
                // own task.
                if(!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Passing the object as an extra requires SurveyCamParamsVo to be Parcelable or
                // Serializable.
                intent.putExtra(KEY_BUILDER_PARAMS, surveyCamParamsVo);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // This toast is shown regardless of needShowErrTip.
                LogUtil2.log("start", "拍摄参数错误", e);
                ShadowToast.show(Toast.makeText(context,"拍摄参数错误", Toast.LENGTH_SHORT));
            }
            return false;
        }
    }

}
