/*
 * Launches certification through the CertifyApp SDK and reacts to its result. Each start
 * configures the SDK with an id and with the user's uid and ppu. It registers an activity-result
 * listener for request code 23000 on the host activity, starts certification with a URL that falls
 * back to a default when empty, and installs a permission-request bridge for the SDK. A result
 * goes to the caller's callback or listener and then to commitTask. Based on the result code and
 * the CertifyItem in the result extras, commitTask commits TaskManager tasks, posts an analysis
 * refresh event and may open result pages.
 */
package com.dortefen.bangjob.job.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthResultListener;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.job.dynamicupdate.app.BaseCmActivity;

import java.util.List;

public class JobAuthenticationHelper {
    /**
     * Extras key under which the result Intent carries the CertifyItem that was certified.
     */
    private static final String CERTIFY_KEY = "CERTIFY_KEY";

    /**
     * Resolution order: the id from the logged-in user's JobUserInfo, then the user preference
     * AUTH_SDK_INIT_ID, then a constant. Only the last step records a trace event tagged with
     * source.
     */
    private static String getAuthSDKID(String source, PageInfo pageInfo) {
        String zcmAppKey = null;

        JobUserInfo info = (JobUserInfo) User.getInstance().getZcmInfo();

        if (info != null) {
            zcmAppKey = info.getAuthSdkID();
        }

        if (TextUtils.isEmpty(zcmAppKey)) {
            zcmAppKey = SpManager.getUserSp().getString("AUTH_SDK_INIT_ID");
        }

        if (TextUtils.isEmpty(zcmAppKey)) {
            ZCMTrace.trace(pageInfo, "zcm_use_auth_id_get_error", source);
            zcmAppKey = "YOUR_AUTH_SDK_ID";
        }

        return zcmAppKey;
    }


    /**
     * Refer-based start. The result listener is registered only when callback is non-null and the
     * activity is a BaseActivity, so other hosts get no callback.
     */
    public static void startCertify(FragmentActivity activity, String refer, String host, String authId, Bundle bundle, AuthCallback callback) {
        ResetCertify(activity, authId);

        if (callback != null && activity instanceof BaseActivity) {
            PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Maps the result code to a label and uses "unknown" for codes not listed.
                    // commitTask gets a null activity, so only task commits and the refresh event
                    // can happen, never result pages.
                    if (requestCode == 23000) {
                        String st = "unknown";
                        if (resultCode == ErrorCode.SUCCESS.getCode()) {
                            st = "succeed";
                        } else if (resultCode == ErrorCode.CANCEL.getCode()) {
                            st = "cancel";
                        } else if (resultCode == ErrorCode.CERTIFING.getCode()) {
                            st = "certifing";
                        }
                        callback.onResult(resultCode, st);
                        removeActCallback();
                        commitTask(null, resultCode, data);
                        return true;
                    }
                    // A result for any other request code also removes the listener, so only the
                    // first activity result after the start is examined.
                    removeActCallback();
                    return false;
                }

                private void removeActCallback() {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).removeActivityResultListner(this);
                    }
                }
            };

            ((BaseActivity) activity).addActivityResultListner(activityResultListener);
        }

        // The SDK is started first, then the permission bridge is installed.
        CertifyApp.startCertify(activity, refer, getCertifyUrl(host), bundle);
        obtainPermission();
    }

    /**
     * A non-empty authId is used as given, and an empty one triggers the lookup in getAuthSDKID.
     * init then config run again on every start.
     */
    private static void ResetCertify(Activity activity, String authId) {
        String auth_sdk_id = "";
        if (TextUtils.isEmpty(authId)) {
            auth_sdk_id = getAuthSDKID("start", PageInfo.get(activity));
        } else {
            auth_sdk_id = authId;
        }
        CertifyApp.getInstance().init("30");
        CertifyApp.getInstance().config(auth_sdk_id, UserHelper.getUid(), UserHelper.getPpu());
    }

    /**
     * Null or empty input gives the default certification endpoint; anything else is returned
     * unchanged.
     */
    private static String getCertifyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "https://authcenter.example/authcenter/update";
        }
        return url;
    }


    /**
     * Item-based start. A BaseActivity gets the listener through add and a BaseCmActivity through
     * its setter; any other activity gets no result handling.
     */
    private static void startCertifyPermissions(final Activity activity, CertifyItem certifyItem, String url, String authId, Bundle bundle, JobAuthResultListener listener) {
        ResetCertify(activity, authId);

        PreferenceManager.OnActivityResultListener activityResultListener = new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // The listener is removed only after request code 23000 and only from a
                // BaseActivity. It always returns false, so the result is not marked as consumed.
                if (requestCode == 23000) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).removeActivityResultListner(this);
                    }
                    if (listener != null) {
                        listener.authResult(resultCode, data);
                    }
                    // The activity is passed on here, so commitTask may open the success, pending
                    // or failure page.
                    commitTask(activity, resultCode, data);
                }
                return false;
            }
        };

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addActivityResultListner(activityResultListener);
        } else if (activity instanceof BaseCmActivity) {
            ((BaseCmActivity) activity).setOnActivityResultListener(activityResultListener);
        }
        // LICENSE with an empty url gets its own default; other items with an empty url get
        // getCertifyUrl's default.
        if (certifyItem.equals(CertifyItem.LICENSE) && TextUtils.isEmpty(url)) {
            url = "https://authcenter.example?hidden=true";
        }
        CertifyApp.startCertify(activity, certifyItem.getId(), getCertifyUrl(url), bundle);
        obtainPermission();
    }

    //为认证SDK提供权限申请
    private static void obtainPermission() {
        // When the SDK's context is not a FragmentActivity, the bridge returns without calling
        // permissionApplyResultCallback.
        CertifyApp.setPermissionApply((mContext, permissions, permissionApplyResultCallback) -> {
            if (!(mContext instanceof FragmentActivity)) {
                return;
            }

            ZCMPermissions.with((FragmentActivity) mContext)
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission() {
                            permissionApplyResultCallback.permissionApplyResult(true);
                        }

                        @Override
                        public void noPermission(List<PermissionState> permissionNames) {
                            // The explanation dialog appears only when the denied list is
                            // non-empty; the SDK is told false either way.
                            if (permissionNames.size() != 0) { //部分未允许
                                String permissionTips = ZCMPermissionTextUtils.getPermissionStr(permissionNames);
                                PermissionAllowDialog.show(mContext, view -> {
                                    // A null view opens the system permission settings; a non-null
                                    // view shows the storage-permission tip toast.
                                    if (view == null) {
                                        ZCMPermissions.gotoPermissionSettings(mContext);
                                    } else {
                                        IMCustomToast.showAlert(mContext, PermissionAllowDialog.STORAGE_PERMISSION_TIPS);
                                    }
                                }, permissionTips);
                            }
                            permissionApplyResultCallback.permissionApplyResult(false);
                        }
                    });
        });

    }


    /**
     * 任务提交
     *
     * @param activity
     * @param resultCode
     * @param data
     */
    private static void commitTask(Activity activity, int resultCode, Intent data) {
        // On success, task 1003 and the refresh event always run, then an item-specific task is
        // committed; for example, REALNAME commits 1003 and then 1017.
        if (resultCode == ErrorCode.SUCCESS.getCode()) {
            //提交任务
            TaskManager.commitTask("1003");
            sendRefreshAnalysisEvent(); // 数据分析刷新任务流程

            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Object obj = bundle.get(CERTIFY_KEY);
                    if (obj instanceof CertifyItem) {
                        CertifyItem key = (CertifyItem) obj;
                        if (CertifyItem.LICENSE.equals(key)) {
                            //提交任务
                            TaskManager.commitTask("1015");
                            // The success page needs an activity, and the refer-based start passes
                            // null.
                            if (activity != null) {

                                AuthenticationResultHelper.openAuthenticateSucceedPage(activity);
                            }
                        } else if (CertifyItem.LegalAuth.equals(key)) {
                            //提交任务
                            TaskManager.commitTask("1015");
                        } else if (CertifyItem.REALNAME.equals(key)) {
                            //提交任务
                            TaskManager.commitTask("1017");
                        } else if (CertifyItem.ZHIMA.equals(key)) {
                            TaskManager.commitTask("1018");
                        }
                    }
                }
            }
        } else if (resultCode == ErrorCode.CERTIFING.getCode()) {
            // While certification is pending, only LICENSE or LegalAuth commit tasks 1015 and
            // 1003; other items commit nothing.
            if (data != null) {
                if (data.getExtras() != null) {
                    final Object obj = data.getExtras().get(CERTIFY_KEY);
                    if (obj instanceof CertifyItem) {
                        CertifyItem key = (CertifyItem) obj;
                        if ((CertifyItem.LICENSE.equals(key) || CertifyItem.LegalAuth.equals(key))) {
                            //提交任务
                            TaskManager.commitTask("1015");
                            TaskManager.commitTask("1003");
                            sendRefreshAnalysisEvent(); // 数据分析刷新任务流程

                            if (key.equals(CertifyItem.LICENSE) && activity != null) {
                                AuthenticationResultHelper.openAuthenticatingPage(activity);
                            }
                        }
                    }
                }
            }
        } else if (resultCode == ErrorCode.CANCEL.getCode()) {
            // 取消时不处理
        } else // 认证失败
        {
            // On failure, no task is committed; only LICENSE with a non-null activity opens the
            // failure page.
            if (data != null) {
                if (data.getExtras() != null) {
                    final Object obj = data.getExtras().get(CERTIFY_KEY);
                    if (obj instanceof CertifyItem) {
                        CertifyItem key = (CertifyItem) obj;
                        if (key.equals(CertifyItem.LICENSE) && activity != null) {

                            AuthenticationResultHelper.openAuthenticateFailedPage(activity);
                        }
                    }
                }
            }
        }

    }

    /**
     * Posts a SimpleEvent of type job_analysis_refresh with value 1014 on the RxBus.
     */
    private static void sendRefreshAnalysisEvent() {
        // 数据分析刷新任务流程
        SimpleEvent event = new SimpleEvent("job_analysis_refresh", "1014");
        RxBus.getInstance().postEvent(event);
    }


    /**
     * Delegates with a null listener, so only commitTask sees the result.
     */
    @Deprecated
    public static void startCertify(Activity activity, CertifyItem itemCode, Bundle bundle) {
        startCertify(activity, itemCode, bundle, null);
    }

    /**
     * 认证入口
     *
     * @param activity 启动认证的页面
     * @param itemCode 认证类型
     * @param host     认证页地址，为空时使用默认地址
     * @param authId   认证SDK ID，为空时自动获取
     * @param bundle   传递给h5的参数
     */
    @Deprecated
    public static void startCertify(Activity activity, CertifyItem itemCode, String host, String authId, Bundle bundle) {
        // An activity that is not a FragmentActivity is ignored without any feedback.
        if (activity instanceof FragmentActivity) {
            startCertifyPermissions(activity, itemCode, host, authId, bundle, null);
        }
    }

    @Deprecated
    public static void startCertify(Activity activity, CertifyItem itemCode, Bundle bundle, JobAuthResultListener listener) {
        if (activity instanceof FragmentActivity) {
            // Empty host and authId make the URL and the SDK id fall back to their defaults.
            startCertifyPermissions(activity, itemCode, "", "", bundle, listener);
        }
    }

    @Deprecated
    public static void startCertify(FragmentActivity activity, String refer, String host, Bundle bundle, AuthCallback callback) {
        // The SDK id is resolved here first and is never empty, because of the constant fallback,
        // so ResetCertify does not look it up a second time.
        startCertify(activity, refer, host, getAuthSDKID("start", PageInfo.get(activity)), bundle, callback);
    }
}
