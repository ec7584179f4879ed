package com.dortefen.bangjob.common.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.VersionUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.utils.MMKVHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * http版本更新帮助类：向服务端查询新版本，有新版本时弹出升级对话框，确认后下载安装包
 */
public class HttpUpdateHelper {
    private static final String TAG = "HttpUpdateHelper";

    private static volatile HttpUpdateHelper instance;

    private UpdateInfo mUpdateInfo;

    private Subscription mDownloadSubscription;

    private Subscription mManualCheckSubscription;

    public static HttpUpdateHelper getInstance() {
        if (instance == null) {
            synchronized (HttpUpdateHelper.class) {
                if (instance == null) {
                    instance = new HttpUpdateHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 设置页"检查新版本"：监听手动检查事件，没有新版本时提示用户
     */
    public void initCheckUpdate() {
        if (mManualCheckSubscription == null) {
            mManualCheckSubscription = RxBus.getInstance().toObservableOnMain("start_check_by_http_manual")
                    .subscribe(new SimpleSubscriber<Event>() {
                        @Override
                        public void onNext(Event event) {
                            checkUpdate(true);
                        }
                    });
        }
    }

    /**
     * 检查更新，服务端版本高于本地时弹出升级对话框
     */
    public void checkUpdate() {
        checkUpdate(false);
    }

    private void checkUpdate(boolean manual) {
        new CheckVersionTask().exeForObservable().subscribe(new SimpleSubscriber<UpdateInfo>() {
            @Override
            public void onNext(UpdateInfo info) {
                super.onNext(info);
                String localVersion = AndroidUtil.getVersionName(Docker.getGlobalContext());
                if (info != null && !TextUtils.isEmpty(info.getTargetVersion())
                        && !TextUtils.isEmpty(info.getDownloadUrl())
                        && VersionUtil.compare(localVersion, info.getTargetVersion()) < 0) {
                    showUpdateDialog(info);
                } else {
                    Logger.td(TAG, "没有新的更新");
                    if (manual) {
                        Toast.makeText(Docker.getGlobalContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void showUpdateDialog(UpdateInfo info) {
        mUpdateInfo = info;
        if (mDownloadSubscription == null) {
            mDownloadSubscription = RxBus.getInstance().toObservableOnMain("download_apk_with_progress")
                    .subscribe(new SimpleSubscriber<Event>() {
                        @Override
                        public void onNext(Event event) {
                            download(mUpdateInfo);
                        }
                    });
        }
        Context context = Docker.getGlobalContext();
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra("info", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void download(UpdateInfo info) {
        if (info == null) {
            return;
        }
        // 新版本首次启动时上报灰度配置
        MMKVHelper.getKV().encode("apk_version_with_grayConfigId", info.getTargetVersion() + "&" + info.getGrayConfigId());
        Context context = Docker.getGlobalContext();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getDownloadUrl()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "update_" + info.getTargetVersion() + ".apk");
        manager.enqueue(request);
    }

    private static class CheckVersionTask extends AbstractEncrptyRetrofitTask<UpdateInfo> {

        CheckVersionTask() {
            super(JobRetrofitEncrptyInterfaceConfig.ANDROID_UPDATE_CHECK_VERSION);
            addParams("version", AndroidUtil.getVersionName(Docker.getGlobalContext()));
        }

        @Override
        public Observable<UpdateInfo> exeForObservable() {
            return encrptyExeForObservable()
                    .map(wrapper02 -> {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        if (wrapper02.result == null) {
                            return null;
                        }
                        return JsonUtils.getDataFromJson(wrapper02.result.toString(), UpdateInfo.class);
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        protected int getRetrofitBaseUrl() {
            return 1;
        }
    }
}
