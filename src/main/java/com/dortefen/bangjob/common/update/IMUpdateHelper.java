/*
 * Decides whether a newer IM package should be installed or downloaded, and reacts to bus events
 * for wifi status changes, new update data and a change of the wifi-download switch. Every path
 * ends in check(UpdateInfo), which returns at once when the stored "key_wifi_download" switch is
 * "0". Otherwise it resolves the update info on an IO thread and, back on the main thread, hands
 * the result to ApkDownloadHelper. It installs when the APK already exists and downloads it
 * otherwise. Bus subscriptions and the check pipeline are both registered through addSubscription,
 * so they share the base class's subscription lifetime.
 */
package com.dortefen.bangjob.common.update;

import android.webkit.URLUtil;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.utils.sp.SpManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * im版本更新帮助类
 */
public class IMUpdateHelper extends BaseUpdateHelper {
    /**
     * Tag passed to Logger for this helper's log lines.
     */
    private final String mTag = "IMUpdateHelper";

    public IMUpdateHelper() {

    }

    private void initWifiChange() {
        addSubscription(RxBus.getInstance().toObservableOnMain("wifi_status_changed").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                // The event payload must be a Boolean; any other type, or null, fails the cast or
                // the unboxing before wifiChange runs.
                boolean value = (boolean) ((SimpleEvent) event).getAttachObj();
                wifiChange(value);
            }
        }));
    }

    private void initImNotify() {
        addSubscription(RxBus.getInstance().toObservableOnMain("action_im_update_date").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                SimpleEvent se = (SimpleEvent) event;
                // The payload is the raw update data as a string, parsed into an UpdateInfo and
                // then gated by the same switch check as every other path.
                String result = (String) se.getAttachObj();
                UpdateInfo imUpdateInfo = UpdateInfoTools.appUpdateInfoParse(result);
                check(imUpdateInfo);
            }
        }));
    }

    private void initSwitch() {
        addSubscription(RxBus.getInstance().toObservableOnMain("action_switch_change").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                // The switch is re-read on every event, so the branch always follows the stored
                // value rather than a cached one; with no stored IM update info nothing happens.
                String wifiSwitch = SpManager.getSP().getString("key_wifi_download");
                UpdateInfo imUpdateInfo = UpdateInfoTools.getLocalIMUpdateInfo();
                if (imUpdateInfo != null) {
                    if ("0".equals(wifiSwitch)) {
                        // 关闭开关，不更新im
                        ApkDownloadHelper.getInstance().shutdown(imUpdateInfo.getDownloadUrl());
                    } else {
                        // 打开开关，更新im
                        check(imUpdateInfo);
                    }
                }
            }
        }));
    }

    public void init() {
    }

    public void check() {
        // Uses the locally stored update info, so the result depends on what was last saved by
        // UpdateInfoTools.
        check(UpdateInfoTools.getLocalIMUpdateInfo());
    }

    public void check(final UpdateInfo imUpdateInfo) {
        String wifiSwitch = SpManager.getSP().getString("key_wifi_download");
        // Only the exact value "0" disables the update; any other stored value lets the check
        // proceed.
        if ("0".equals(wifiSwitch)) {
            // 关闭开关，不更新im
            return;
        }
        Logger.td(mTag, "开始检测升级");
        // Emits exactly one item, the result of getUpdateInfo for the given info, then completes;
        // nothing is emitted if the subscriber already unsubscribed.
        Observable<UpdateInfo> call = Observable.create(new Observable.OnSubscribe<UpdateInfo>() {
            @Override
            public void call(Subscriber<? super UpdateInfo> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(getUpdateInfo(imUpdateInfo));
                    subscriber.onCompleted();
                }
            }
        });
        // getUpdateInfo runs on the IO scheduler, and the install-or-download decision runs on the
        // main thread.
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UpdateInfo>() {
                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        super.onNext(updateInfo);
                        // EXIT_OK means a usable APK is already on disk and goes straight to
                        // install; any other status starts a download instead.
                        if (BaseUpdateHelper.apkExist(updateInfo) == UpdateApkExitStatus.EXIT_OK) {
                            ApkDownloadHelper.getInstance().install(updateInfo);
                        } else {
                            ApkDownloadHelper.getInstance().downApkByImUpdateVO(updateInfo);
                        }
                    }
                })
        );
    }

    private void wifiChange(boolean connect) {
        UpdateInfo imUpdateInfo = UpdateInfoTools.getLocalIMUpdateInfo();
        if (imUpdateInfo != null) {
            // Acts only when the stored download URL is an http or https URL. Connecting re-runs
            // check(), which still honours the switch, and disconnecting stops the download for
            // that URL.
            if (URLUtil.isNetworkUrl(imUpdateInfo.getDownloadUrl())) {
                if (connect) {
                    check();
                } else {
                    ApkDownloadHelper.getInstance().shutdown(imUpdateInfo.getDownloadUrl());
                }
            }
        }
    }
}
