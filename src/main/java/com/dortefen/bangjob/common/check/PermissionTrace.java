/*
 * Collects, at most as often as a once-a-day flag allows and not on devices from one manufacturer,
 * each permission the app's package requests together with whether it is granted. The map is
 * filled in a doOnNext step of an Observable.just chain and then handed to a SimpleSubscriber;
 * with no scheduler set, everything runs on the calling thread.
 */
package com.dortefen.bangjob.common.check;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dortefen.bangjob.App;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.xmpermission.PermissionChecker;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class PermissionTrace {

        public static final String CHECK_PERMISSION_DATA_KEY = "CHECK_PERMISSION_DATA_KEY";

        public static void uploadPermissionInfo() {

            // Compared case-insensitively against the device manufacturer, returning before the
            // daily flag is touched.
            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                return;
            }
            // Runs only when JobSwitchUtil.getFlagOneDay allows the key, and the key is marked
            // before any permission is read.
            if (!JobSwitchUtil.getFlagOneDay(CHECK_PERMISSION_DATA_KEY)) {
                return;
            }
            JobSwitchUtil.setFlagOneDay(CHECK_PERMISSION_DATA_KEY);

            Observable.just(new HashMap<String, String>())
                //获取权限信息
                .doOnNext(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> stringStringHashMap) {
                        String packageName = ServiceProvider.getService(IProductFlavorConfig.class).getPackageName();
                        PackageManager pm = App.getApp().getPackageManager();
                        PackageInfo packageInfo = null;
                        String[] permissions = null;
                        try {
                            // If the package is not found, the stack trace is printed, permissions
                            // stay null and the map stays empty.
                            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                            permissions = packageInfo.requestedPermissions;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (permissions != null) {
                            for (String permission : permissions) {
                                // Granted permissions map to "1", others to "0".
                                String value = PermissionChecker.hasSelfPermissions(Docker.getGlobalContext(), permission) ? "1" : "0";
                                stringStringHashMap.put(simpleKey(permission), value);
                            }
                        }
                    }
                }).

                subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Map<String, String> stringStringHashMap) {
                    }
                });
        }

        /**
         * Keeps the text after the last dot, e.g. "android.permission.CAMERA" gives "CAMERA"; a
         * key without a dot is returned unchanged, and one ending in a dot becomes empty.
         */
        private static String simpleKey(String key) {
            int dotPosition = key.lastIndexOf(".");
            if (dotPosition != -1 && dotPosition + 1 <= key.length()) {
                key = key.substring(dotPosition + 1, key.length());
            }
            return key;
        }
}
