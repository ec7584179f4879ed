/*
 * Runs the one-time launch setup and the IM filter config loading. initLaunch is guarded by the
 * static hasInit flag. It starts two startup components, notifies the user-info listener service,
 * sends the launch report and the encryption downgrade task, installs hotfixes, fetches the launch
 * config and move-subject info, and then sets up operations. initFilter works on the disk
 * executor. It first applies the cached IM filter config, then asks the server for a newer one,
 * and caches or clears the result. Both sources go through needInitFilter, which applies a config
 * only when its filterVersion is newer than the filter's current version.
 */
package com.dortefen.bangjob.common.login;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.business.model.OperationsImpl;
import com.dortefen.bangjob.common.login.proxy.LaunchViewModel;
import com.dortefen.bangjob.common.operations.MyOpConfig;
import com.dortefen.bangjob.common.operations.OperationClickHandler;
import com.dortefen.bangjob.common.operations.OperationParams;
import com.dortefen.bangjob.common.rx.task.report.ReportTask;
import com.dortefen.bangjob.common.start.DUTask;
import com.dortefen.bangjob.common.start.GuideRegisterPushTask;
import com.dortefen.bangjob.filter.IMFilter;
import com.dortefen.bangjob.hotfix.core.HotfixMgr;
import com.dortefen.bangjob.job.helper.MoveSubjectHelper;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.EncrptyDowngradingTask;
import com.dortefen.client.framework.user.OnUserInfoChangeListener;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchInitTask {

    private static final String TAG = "LaunchInitTask";
    /**
     * Process-wide flag. It is set only after every step of initLaunch has returned, so a call
     * that throws partway leaves it false and a later call runs the whole sequence again.
     */
    private static boolean hasInit;

    public static void initLaunch(Context context) {
        Logger.td(TAG, "initLaunch:" + hasInit);
        if (hasInit) {
            return;
        }
        ZInitializer.getInstance(context).initializeComponent(DUTask.class);
        ZInitializer.getInstance(context).initializeComponent(GuideRegisterPushTask.class);
        ServiceProvider.getService(OnUserInfoChangeListener.class).onInitTask(context);
        onBaseInitAllRxBusEvent();
        HotfixMgr.instance().install();
        LaunchViewModel.getConfig(context);
        MoveSubjectHelper.getMoveSubjectInfo();
        initOperations(context);
        hasInit = true;
    }

    private static void initOperations(Context context) {
        // The application context is passed so the operations setup is not tied to whatever
        // context, such as an Activity, the caller handed in.
        OperationsImpl.init(context.getApplicationContext(), new MyOpConfig());
        OperationsImpl.setParams(new OperationParams());
        OperationsImpl.setSkipHandler(new OperationClickHandler());
    }

    private static void onBaseInitAllRxBusEvent() {
        initLaunchRxBusEvent();
        new EncrptyDowngradingTask().exeForObservable().subscribe(new SimpleSubscriber());
    }

    public static void initFilter() {
        // The filter is read on the calling thread and captured by the runnable. It may be null,
        // which needInitFilter tolerates.
        IMFilter imFilter = AppLike.appLike.getImFilter();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final String imjy_config = MMKVHelper.getKV().decodeString("job_im_filter_config");
                Logger.d(TAG, String.format("config:%s", imjy_config));

                try {
                    // A missing or empty cached value skips parsing. A parse failure is only
                    // logged and does not stop the server request below.
                    if (!TextUtils.isEmpty(imjy_config)) {
                        needInitFilter(imjy_config, imFilter);
                    }
                } catch (JSONException e1) {
                    Logger.e("initFilter parse exception:" + e1.getMessage());
                }

                // The request is made after the cached config has been applied, so the cached
                // rules take effect at once and the server copy may replace them later.
                new IMFilterConfigTask().exeForObservable().subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String server_config) {
                        super.onNext(server_config);
                        if (!TextUtils.isEmpty(server_config)) {
                            // A non-empty response is saved so the next launch can apply it from
                            // cache before the network answers.
                            MMKVHelper.getKV().encode("job_im_filter_config", server_config);
                            try {
                                needInitFilter(server_config, imFilter);
                            } catch (JSONException e) {
                                Logger.e("initFilter parse exception:" + e.getMessage());
                            }
                        } else {
                            // An empty response deletes the cached config so stale rules are not
                            // reapplied on the next launch.
                            MMKVHelper.getKV().remove("job_im_filter_config");
                        }

                    }
                });
            }
        });
    }

    private static void needInitFilter(String config, IMFilter imFilter) throws JSONException {
        JSONObject jsonObject = new JSONObject(config);
        // A missing filterVersion counts as 0. For example, filterVersion 3 against a current
        // version of 2 initializes the filter, while 2 against 2 is ignored.
        int oldVersion = jsonObject.optInt("filterVersion", 0);
        if (oldVersion > IMFilter.mCurrentVersion) {
            if (imFilter != null) {
                imFilter.init(config);
            }
        }

    }

    private static void initLaunchRxBusEvent() {
        Map<String, Object> params = new HashMap<>();
        String apkVersionWithGrayConfigId = MMKVHelper.getKV().decodeString("apk_version_with_grayConfigId");
        String versionName = AndroidUtil.getAppVersionName(App.getApp());
        if (!TextUtils.isEmpty(apkVersionWithGrayConfigId)) {
            // The stored value has the form "version&id". "5.2.0&17" with versionName "5.2.0" adds
            // grayConfigId "17". "5.1.0&17", "5.2.0" or "a&b&c" add nothing.
            String[] split = apkVersionWithGrayConfigId.split("&");
            if (split != null
                    && split.length == 2
                    && TextUtils.equals(versionName, split[0])) {
                if (!TextUtils.isEmpty(split[1])) {
                    params.put("grayConfigId", split[1]);
                    Logger.td(TAG, "grayConfigId:" + split[1]);
                }
            }
        }
        // The report is sent on every launch, with empty params when no gray id applies.
        new ReportTask(params).exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                LogProxy.d(TAG, "onCompleted: ");
                if (wrapper02 != null && wrapper02.resultcode == 0) {
                    if (params != null && params.containsKey("grayConfigId")) {
                        LogProxy.d(TAG, "onCompleted: " + JsonUtils.toJson(params));
                        // After a successful report that carried the gray id, the stored value
                        // becomes empty, so the emptiness check above skips it on later launches
                        // and the id is reported once.
                        MMKVHelper.getKV().encode("apk_version_with_grayConfigId", "");
                    }
                }
            }
        });
    }

}
