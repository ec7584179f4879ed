/*
 * Starts a live broadcast as the anchor, but only after a server check and camera and microphone
 * permission. toPusherActivity runs JobLiveGuideAuthTask. Its result either sends the user into
 * showAuthDialog, which offers complaint, real-name or company authentication depending on
 * confirmauth, or requests CAMERA and RECORD_AUDIO and, once both are granted, routes to
 * "/live/anchor" with the live id. Both methods need the context to be an RxActivity, whose busy
 * flag, error display, subscription list and page info the code uses; any other context makes each
 * method return without doing anything.
 */
package com.dortefen.bangjob.job.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthResultListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.helper.JobAuthParseHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.live.ILiveManager;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.module.video.live.task.JobLiveGuideAuthTask;
import com.dortefen.hrg.utils.log.Logger;

import java.util.List;

import rx.Subscription;

public class LiveManager implements ILiveManager {
    private static String TAG = "LiveManager";
    /**
     * Values of JobGuideAuthVo.confirmauth that pick the dialog variant in showAuthDialog; any
     * other value is treated as company authentication.
     */
    private static final int REAL_NAME_AUTH = 4;
    private static final int GO_COMPLAINT = 10;

    @Override
    public void toPusherActivity(final Context mActivity, final long liveId) {
        if (mActivity == null) return;
        // A non-RxActivity context is ignored without feedback, since the callbacks below cast to
        // RxActivity for the busy flag, error display and subscription tracking.
        if (mActivity instanceof RxActivity) {
            // The auth check runs as an Rx observable; onNext handles the result and onError the
            // failure, and each clears the activity's busy flag.
            Subscription subscription = new JobLiveGuideAuthTask().exeForObservable().subscribe(new SimpleSubscriber<JobGuideAuthVo>() {
                @Override
                public void onNext(JobGuideAuthVo vo) {
                    super.onNext(vo);
                    ((RxActivity) mActivity).setOnBusy(false);
                    // A null result only clears the busy flag; nothing is shown and no navigation
                    // happens.
                    if (vo != null) {
                        // When isAuthBoolean reports true for guideauth, the dialog replaces the
                        // permission request entirely, so the live room is not opened on this
                        // call.
                        if (JobAuthParseHelper.isAuthBoolean(vo.guideauth)) {
                            Logger.d(TAG, "the user is not authenticated");
                            showAuthDialog(mActivity, vo);
                        } else {
                            // The cast to FragmentActivity throws ClassCastException if the
                            // RxActivity is not one.
                            ZCMPermissions.with((FragmentActivity) mActivity)
                                    .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission() {
                                            // Navigation happens only once both permissions are
                                            // granted; the live id travels under the extra key
                                            // "key_live_id".
                                            ARouter.getInstance().build("/live/anchor")
                                                    .withLong("key_live_id", liveId)
                                                    .navigation();
                                        }

                                        @Override
                                        public void noPermission(List<PermissionState> list) {
                                            // The denied permissions become one text, used both as
                                            // the dialog text and as the toast message.
                                            String permissionStr = ZCMPermissionTextUtils.getPermissionStr(list);
                                            PermissionAllowDialog.show(mActivity, view -> {
                                                // The dialog callback branches on whether it got a
                                                // view: with a view it shows the permission text as
                                                // an alert toast, with null it opens the system
                                                // permission settings.
                                                if (view != null) {
                                                    IMCustomToast.showAlert(mActivity, permissionStr);
                                                } else {
                                                    ZCMPermissions.gotoPermissionSettings(mActivity);
                                                }
                                            }, permissionStr);
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((RxActivity) mActivity).setOnBusy(false);
                    ((RxActivity) mActivity).showErrormsg(e);
                }
            });
            ((RxActivity) mActivity).addSubscription(subscription);
        }
    }

    private void showAuthDialog(final Context mContext, final JobGuideAuthVo mJobGuideAuthVo) {
        // Returns silently for a null result or a context that is not an RxActivity, because the
        // trace calls below cast the context to get pageInfo().
        if (mJobGuideAuthVo == null || !(mContext instanceof RxActivity)) return;
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        final int confirmAuth = mJobGuideAuthVo.confirmauth;
        // For a complaint the dialog has no title and prefers the server-sent content, falling
        // back to a fixed message when content is empty.
        if (confirmAuth == GO_COMPLAINT) {
            if (!StringUtils.isEmpty(mJobGuideAuthVo.content)) {
                builder.setMessage(mJobGuideAuthVo.content);
            } else {
                builder.setMessage(R.string.complaint_message);
            }
        } else if (confirmAuth == REAL_NAME_AUTH) {
            builder.setTitle(R.string.real_name_auth);
            builder.setMessage(R.string.real_name_auth_message);
        } else {
            builder.setTitle(R.string.company_name_auth);
            builder.setMessage(R.string.company_name_auth_message);
        }
        // The positive button follows the same three-way split: 10 shows the complaint label and
        // opens jumpUrl in a web view, while 4 and any other value show the auth label; for
        // example confirmauth 7 opens the auth list page.
        builder.setPositiveButton(confirmAuth == GO_COMPLAINT ? R.string.go_complaint : R.string.go_auth, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                if (confirmAuth == GO_COMPLAINT) {
                    CommonWebViewActivity.startActivity(mContext, mJobGuideAuthVo.jumpUrl);

                } else if (confirmAuth == REAL_NAME_AUTH) {
                    // The click is traced before certification starts; the certify call passes
                    // CertifyItem.ZHIMA and a listener that ignores the result, so nothing here
                    // reacts to the certification outcome. It also casts the context to Activity.
                    ZCMTrace.trace(((RxActivity) mContext).pageInfo(), "zcm_live_prepare_identifyauth_alert_toauth_click");
                    Docker.getGlobalVisitor().startCertify((Activity) mContext, CertifyItem.ZHIMA, null, new JobAuthResultListener() {
                        @Override
                        public void authResult(int certifyDataType, Object extra) {
                        }
                    });
                } else {
                    RouterPacketHelper.openAuthList(0).jump(mContext);
                }
            }
        });
        // Cancelling only records a trace for the real-name case; the other variants do nothing
        // else here.
        builder.setNegativeButton(R.string.cancel, (v, which) -> {
            if (confirmAuth == REAL_NAME_AUTH) {
                ZCMTrace.trace(((RxActivity) mContext).pageInfo(), "zcm_live_prepare_identifyauth_alert_cancel_click");
            }
        });
        builder.create().show();
        // The show event is traced after the dialog is displayed, again only for real-name
        // authentication.
        if (confirmAuth == REAL_NAME_AUTH) {
            ZCMTrace.trace(((RxActivity) mContext).pageInfo(), "zcm_live_prepare_identifyauth_alert_show");
        }
    }

}
