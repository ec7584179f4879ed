/*
 * Requests Android runtime permissions for a FragmentActivity and records every denial in shared
 * preferences, so a recorded permission is later reported as denied without its system dialog
 * being shown again. Both entry points first compare the missing permissions with those records.
 * The Rx path asks for all remaining permissions through one PermissionFragment and merges
 * recorded denials into its result. The callback path asks for them one at a time with an
 * explanation bar, pulls the next only after a grant, and stops at the first denial. Static
 * helpers check permissions with tracing and open system settings screens.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionChecker;
import com.dortefen.client.core.xmpermission.PermissionFragment;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.core.xmpermission.PermissionUtils;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import rx.Observable;
import rx.functions.Func1;

/**
 * 权限帮助类
 * <p>
 * 备注说明：
 * 1.被拒绝过的权限会记录下来，后续不再重复申请，直接按无权限回调。
 * 2.如果是组合权限，则必须确保 所有的 权限都必须是通过的。
 */

public final class ZCMPermissions extends XMPermissions {


    /**
     * Explanation bar shown for each single-permission dialog in request; a grant, a denial or a
     * stream error dismisses it.
     */
    private PermissionExplainBar permissionExplainBar;
    /**
     * Key prefix for denial records; for example android.permission.CAMERA is stored under
     * sp_prefix_permission_android.permission.CAMERA with the value true.
     */
    private static final String SP_PREFIX = "sp_prefix_permission_";
    /**
     * Handle of the one-at-a-time permission stream in request: request(1) pulls the next
     * permission after a grant, and cancel stops the stream after the last grant, a denial or an
     * error.
     */
    private Subscription mSubscription;
    private ZCMPermissions(FragmentActivity activity) {
        super(activity);
        permissionExplainBar = new PermissionExplainBar(mActivity);
    }

    /**
     * Returns a fresh instance per call, so the permission list and subscription of one request
     * are not shared with another.
     */
    public static ZCMPermissions with(FragmentActivity activity) {
        return new ZCMPermissions(activity);
    }

    @Override
    protected Observable<List<PermissionState>> requestImplementation() {
        // failPermissions holds the permissions currently missing; checkedFailPermissions is the
        // subset of them already recorded as denied.
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(mActivity, mPermissions);
        final List<String> checkedFailPermissions = filterSharedPreferences(failPermissions);
        // States for the whole request, used only when nothing is missing.
        List<PermissionState> grantedPermissions = PermissionUtils.getGrantedPermissions(mPermissions);

        //注意：所有的权限都有权限，进行回调
        if (failPermissions == null || failPermissions.size() == 0) {
            return Observable.just(grantedPermissions);
        } else {//没有权限，去申请
            // When every requested permission was denied before, no dialog is shown and the
            // recorded ones are emitted as states built with the false flag.
            if (checkedFailPermissions != null && checkedFailPermissions.size() == mPermissions.size()) {
                return Observable.just(PermissionUtils.getGrantedPermissions(checkedFailPermissions, false));
            }
            // Removes recorded denials from mPermissions itself, so the fragment and
            // checkPermissions see only permissions still worth asking for. Example: for CAMERA
            // and RECORD_AUDIO, both missing and only CAMERA recorded, sizes 1 and 2 differ,
            // CAMERA is removed and only RECORD_AUDIO is asked for.
            if (checkedFailPermissions != null && checkedFailPermissions.size() > 0) {
                Iterator<String> mIterator = mPermissions.iterator();
                while (mIterator.hasNext()) {
                    if (checkedFailPermissions.contains(mIterator.next())) {
                        mIterator.remove();
                    }
                }
            }

            // The fragment receives a new ArrayList, so later changes to mPermissions do not alter
            // the list it asks for.
            PermissionFragment permissionFragment = PermissionFragment.newInstant(
                    new ArrayList<String>(mPermissions),
                    mConstant);

            PermissionUtils.checkPermissions(this.mActivity, this.mPermissions);
            // No callback is passed here; the outcome is read from the fragment's subject below.
            permissionFragment.prepareRequest(this.mActivity, null);
            return permissionFragment.getmSubjects()
                    .flatMap(new Func1<List<PermissionState>, Observable<List<PermissionState>>>() {
                        @Override
                        public Observable<List<PermissionState>> call(List<PermissionState> permissionStates) {
                            // Recorded denials removed above are added back as not granted, so the
                            // emitted list still covers the whole request; markSharedPreferences
                            // then records each state that is not granted.
                            if (checkedFailPermissions != null && checkedFailPermissions.size() > 0) {
                                permissionStates.addAll(PermissionUtils.getGrantedPermissions(checkedFailPermissions, false));
                            }
                            markSharedPreferences(permissionStates);

                            return Observable.just(permissionStates);
                        }
                    });
        }
    }

    /**
     * Callback variant: call is checked with checkNull before any work, and every outcome reported
     * to it is also traced with PermissionsTraceHelper.
     */
    @Override
    public void request(final OnPermission call) {
        checkNull(call);

        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(mActivity, mPermissions);
        final List<String> checkedFailPermissions = filterSharedPreferences(failPermissions);
        //注意：所有的权限都有权限，进行回调
        if (failPermissions == null || failPermissions.size() == 0) {

            call.hasPermission();
            PermissionsTraceHelper.permissionsSpit(mActivity, true, mPermissions);
        } else {//没有权限，去申请
            // Unlike requestImplementation, a single recorded denial ends the whole request at
            // once: only the recorded permissions are reported, and none of the others is asked
            // for.
            if (checkedFailPermissions != null && checkedFailPermissions.size() > 0) {
                call.noPermission(PermissionUtils.getGrantedPermissions(checkedFailPermissions, false));
                PermissionsTraceHelper.permissionsSpit(mActivity, false, mPermissions);
                return;
            }

            // Walks backwards so that removing by index does not skip the element that slides into
            // the freed slot; afterwards mPermissions holds only the permissions still missing.
            for (int i = mPermissions.size() - 1; i >= 0; i--) {
                if (PermissionChecker.hasSelfPermissions(mActivity, mPermissions.get(i))) {
                    mPermissions.remove(i);
                }
            }

            // Copy that tracks which permissions still await a grant, so mPermissions stays intact
            // for the stream and for the trace.
            final List<String> clonePermissionList = DeepCloneUtils.cloneArrayList(mPermissions);

            // Emits one permission per request(1), so only one system dialog is open at a time and
            // the order follows mPermissions.
            Flowable.just(mPermissions).flatMap(Flowable::fromIterable).subscribe(new Subscriber<String>() {
                @Override
                public void onSubscribe(Subscription s) {
                    mSubscription = s;
                    mSubscription.request(1);
                }

                @Override
                public void onNext(String s) {

                    final String singlePermission = s;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(singlePermission);
                    PermissionUtils.checkPermissions(mActivity, list);
                    PermissionExplainUtils.PermissionExplainBean singleShowPermission = PermissionExplainUtils.getSingleShowPermission(singlePermission);
                    // The bar explains the single permission whose dialog is about to be prepared.
                    permissionExplainBar.showExplainBar(singleShowPermission);
                    PermissionFragment permissionFragment = PermissionFragment.newInstant(
                            list, mConstant);
                    permissionFragment.prepareRequest(mActivity, new OnPermission() {
                        @Override
                        public void hasPermission() {
                            permissionExplainBar.dismissBar();
                            // Example: for CAMERA and RECORD_AUDIO, granting CAMERA leaves one
                            // entry, so RECORD_AUDIO is pulled next; granting that empties the
                            // copy, reports success and cancels the stream.
                            clonePermissionList.remove(singlePermission);
                            if (clonePermissionList.size() == 0) {
                                PermissionsTraceHelper.permissionsSpit(mActivity, true, mPermissions);
                                call.hasPermission();
                                mSubscription.cancel();
                            } else {
                                mSubscription.request(1);
                            }
                        }

                        @Override
                        public void noPermission(List<PermissionState> denied) {
                            permissionExplainBar.dismissBar();
                            // A denial cancels the stream, so no later permission is asked for.
                            // The denied states are recorded, so later requests skip those
                            // permissions.
                            mSubscription.cancel();
                            if (checkedFailPermissions != null && checkedFailPermissions.size() > 0) {
                                denied.addAll(PermissionUtils.getGrantedPermissions(checkedFailPermissions, false));
                            }
                            markSharedPreferences(denied);
                            call.noPermission(denied);
                            PermissionsTraceHelper.permissionsSpit(mActivity, false, mPermissions);
                        }
                    });
                }

                @Override
                public void onError(Throwable t) {
                    // On a stream error the bar is dismissed and the stream is cancelled; call
                    // receives no result in this case.
                    permissionExplainBar.dismissBar();
                    mSubscription.cancel();
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    /**
     * Returns a null or empty input as is; otherwise it returns a new list holding only those
     * missing permissions whose record is true, skipping empty names.
     */
    private List<String> filterSharedPreferences(List<String> failPermissions) {

        if (failPermissions == null || failPermissions.size() == 0) {
            return failPermissions;
        }

        List<String> needRemovedPermissions = new ArrayList<>();
        for (String permission : failPermissions) {
            if (TextUtils.isEmpty(permission)) {
                continue;
            }
            String key = getSharedPreferencesKey(permission);
            boolean isExist = SpManager.getSP().getBoolean(key, false);
            if (isExist) {
                needRemovedPermissions.add(permission);
            }
        }

        return needRemovedPermissions;
    }

    /**
     * Writes true for each state that is not granted; granted states and a null or empty list
     * write nothing, and nothing in this class sets a record back to false.
     */
    private void markSharedPreferences(List<PermissionState> permissionStates) {
        if (permissionStates != null && permissionStates.size() > 0) {
            for (PermissionState permission : permissionStates) {
                if (permission.isGranted()) {
                    continue;
                }
                String key = getSharedPreferencesKey(permission.getName());
                SpManager.getSP().setBoolean(key, true);
            }
        }
    }

    private String getSharedPreferencesKey(String permission) {
        return SP_PREFIX + permission;
    }

    public static void toPermissionSettings(Context context) {
        // On devices whose lowercased manufacturer contains huawei, opens this app's system
        // details page and falls back to gotoPermissionSettings if starting it throws; other
        // devices go straight to gotoPermissionSettings.
        if (Build.MANUFACTURER.toLowerCase().contains("huawei")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception e) {
                gotoPermissionSettings(context);
            }
        } else {
            gotoPermissionSettings(context);
        }
    }

    /**
     * 是否有权限
     */
    public static boolean isHasPermission(Context context, String... permissions) {
        // The result is sent to PermissionsTraceHelper before being returned.
        boolean hasPermission = XMPermissions.isHasPermission(context, permissions);
        PermissionsTraceHelper.permissionsSpit(context, hasPermission, permissions);
        return hasPermission;
    }

    /**
     * True when every permission of every group is granted.
     */
    public static boolean isHasPermission(Context context, String[]... permissionGroups) {
        // Flattens the groups into one array and skips null groups; for example {A, B}, null, {C}
        // becomes A, B, C. The call below then resolves to the String... overload.
        java.util.List<String> all = new java.util.ArrayList<>();
        for (String[] group : permissionGroups) {
            if (group != null) {
                java.util.Collections.addAll(all, group);
            }
        }
        return isHasPermission(context, all.toArray(new String[0]));
    }

    public static void toNotificationSettings(Context context, PageInfo pageInfo) {

        // The click is traced before any navigation, so it is logged even when no settings screen
        // can be opened.
        ZCMTrace.trace(pageInfo, "zcm_remind_page_notification_settings_clk");
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getPackageName();
        int uid = appInfo.uid;

        try {
            // On Android 8.0 and later the package goes in the platform extra, and the app_package
            // and app_uid pair used on the 5.0 to 7.x branch is set as well.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                context.startActivity(intent);
            } else {//5.0以上到8.0以下
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", pkg);
                    intent.putExtra("app_uid", uid);
                    context.startActivity(intent);
                } else {
                    //其他低版本没有通知的开关入口，只能跳转到应用权限页面
                    toPermissionSettings(context);
                }
            }
        } catch (Exception e) {
            //跳转失败时，退回到应用权限页面
            toPermissionSettings(context);
        }
    }

}
