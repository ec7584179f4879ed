/*
 * Connects the app to the ZpNumberPublish job publishing module. init registers a Proxy that the
 * module calls back on publish, edit, delete and navigation events; the Proxy exists only after
 * init runs. The start and open methods launch module screens and park a caller's listener in
 * static fields. The Proxy fires those listeners once and then clears them. It also updates user
 * and task state, and it posts RxBus events and a local broadcast so other screens can refresh.
 */
package com.dortefen.bangjob.job.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyCommonActivity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.rx.retrofit.JobInterceptor;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.module.number.publish.Interface.IZpPublishProxy;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.singlePublish.SinglePublishResult;
import com.dortefen.client.module.number.publish.manager.SinglePublishManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberPublishHelper {
    public static final String TAG = "NumberPublishHelper";

    /**
     * Public and non-final, so any code can reassign this copy of ReqCmd.PBSDK_VERSION.
     */
    public static String PBSDK_VERSION = ReqCmd.PBSDK_VERSION;
    public static String ENCRYPT_CMD = "uniqueness_request_cmd";

    public interface JobPublishSuccessListener {
        void onPubSuccess();
    }

    public interface JobSingleModifyListener {
        void onModifySuccess();
    }

    public interface JobPublishEditListener {
        void onEditSuccess(boolean success);
    }

    /**
     * There is one pending listener of each kind, shared process-wide. The start and open methods
     * replace it only when given a non-null listener, while startModify with a listener always
     * replaces the edit listener, even with null.
     */
    private static JobSingleModifyListener mJobSingleModifyListener;
    private static JobPublishSuccessListener mJobPublishSuccessListener;
    private static JobPublishEditListener mJobPublishEditListener;

    /**
     * When false, launchOriginalSuccessGuide still notifies the listener but skips parsing the
     * result and jumping.
     */
    private static boolean mShowPubSuccess = true;

    private NumberPublishHelper() {
    }

    public static void init(Context context) {
        ZpNumberPublish.getInstance().init(new Proxy(context));
        // Keeps the init context; Proxy holds its own copy, which shadows this field inside Proxy.
        mContext = context;
    }

    public static void startPublish(Context context, boolean showPubSuccess, Bundle bundle, final JobPublishSuccessListener listener) {
        if (listener != null) {
            // A null listener leaves any earlier listener in place, so that listener can fire for
            // this publish.
            mJobPublishSuccessListener = listener;
        }
        mShowPubSuccess = showPubSuccess;
        ZpNumberPublish.getInstance().toCateSelect(context, bundle);
    }

    public static void startPublish(Context context, Bundle bundle) {
        startPublish(context, true, bundle, null);
    }

    public static void startNumberPublish(FragmentActivity activity, boolean openPubSuccess, String source, final JobPublishSuccessListener listener) {
        if (listener != null) {
            mJobPublishSuccessListener = listener;
        }
        mShowPubSuccess = openPubSuccess;
        ZpNumberPublish.getInstance().toNumberPublish(activity, source);
    }

    private static Context mContext;

    public static void openActionWidgetDirect(Context context, String jobId, String source, final JobSingleModifyListener listener) {
        // Kept for actionWidgetEditResult, which fires it only on a successful result.
        if (listener != null) {
            mJobSingleModifyListener = listener;
        }

        SinglePublishManager.callActionWidget(context, jobId, source);
    }

    public static void startModify(Context context, Bundle bundle) {
        ZpNumberPublish.getInstance().toJobModify(context, bundle);
    }

    public static void startModify(Context context, Bundle bundle, JobPublishEditListener listener) {
        mJobPublishEditListener = listener;
        ZpNumberPublish.getInstance().toJobModify(context, bundle);
    }

    public static void startParttimePublish(Context context) {
        Logger.d("ParttimePublish  has been deleted.");
    }

    private static class Proxy implements IZpPublishProxy {
        private final Context mContext;

        public Proxy(Context context) {
            mContext = context;
        }

        @Override
        public void launchOriginalSuccessGuide(Context fragmentActivity, String pubSuccessResultMsg) {
            if (mJobPublishSuccessListener != null) {
                mJobPublishSuccessListener.onPubSuccess();
            }
            // Cleared after one call, so when both this and publishSuccess run for one publish,
            // only the first of them notifies the listener.
            mJobPublishSuccessListener = null;
            if (!mShowPubSuccess) {
                return;
            }
            try {
                // For example, {"isJumpH5":true,"jumpurl":"u"} routes to u. A missing isJumpH5
                // reads as false and a missing jumpurl as an empty string, so neither jumps. Text
                // that is not JSON is printed and ignored.
                JSONObject object = new JSONObject(pubSuccessResultMsg);
                boolean needJump = object.optBoolean("isJumpH5");
                String jumpUrl = object.optString("jumpurl");
                if (needJump && !TextUtils.isEmpty(jumpUrl)) {
                    // Jumps with the context given to init, not the fragmentActivity argument.
                    ZPRouter.jump(mContext, jumpUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getUserId() {
            return UserHelper.isLogin() ? UserHelper.getUid() : "0";
        }

        @Override
        public void publishSuccess() {
            JobUserInfo info = JobUserInfo.getInstance();
            // getInstance may return null here, so the flag is set only when user info exists.
            if (info != null) {
                info.setHasEffectJob(true);
            }
            // The same two task IDs are committed after both a publish and an edit.
            TaskManager.commitTask("1001");
            TaskManager.commitTask("1014");

            if (mJobPublishSuccessListener != null) {
                mJobPublishSuccessListener.onPubSuccess();
            }
            mJobPublishSuccessListener = null;
            RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_publish_job_success", "zcm_publish_job_success"));
        }

        @Override
        public void editSuccess() {

            if (mJobPublishEditListener != null) {
                mJobPublishEditListener.onEditSuccess(true);
            }
            mJobPublishEditListener = null;
            TaskManager.commitTask("1001");
            TaskManager.commitTask("1014");
            RxBus.getInstance().postEmptyEvent("notify_job_modify_success");
            RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_edit_job_success", "zcm_edit_job_success"));
            // 发送状态改变的广播
            notifyJobDetail(11);
            sendRefreshAnalysisEvent();
        }

        @Override
        public void openRouter(Context context, String route) {
            if (!StringUtils.isEmpty(route)) {
                // Routes with the init context; the context parameter is not used.
                RouterPacketHelper.jump(route, mContext);
            }
        }

        @Override
        public void doBingPhone(Context context) {
            LoginClient.launch(context, 3);
            JobMainInterfaceActivity.canHandlerBingPhoneError = false;
        }

        @Override
        public void jobDeleteSuccess() {
            RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_delete_position_success", "zcm_delete_position_success"));
            // With an edit listener pending, only that listener is told and then cleared.
            // Otherwise the main screen is started on its "management_job" tab, and
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above it.
            if (mJobPublishEditListener != null) {
                mJobPublishEditListener.onEditSuccess(true);
                mJobPublishEditListener = null;
            } else {
                Intent intent = new Intent();

                intent.setClass(AppLike.topActivity, JobMainInterfaceActivity.class);

                intent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "management_job");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppLike.topActivity.startActivity(intent);
            }
        }

        private void notifyJobDetail(int status) {
            Intent intent = new Intent();
            intent.setAction("job_status_change");
            intent.putExtra("key_job_status", status);
            LocalBroadcastManager.getInstance(AppLike.topActivity).sendBroadcast(intent);
        }

        private void sendRefreshAnalysisEvent() {
            // Carries "1014", the same task ID that publishSuccess and editSuccess commit.
            SimpleEvent<String> event = new SimpleEvent<>("job_analysis_refresh", "1014");
            RxBus.getInstance().postEvent(event);
        }

        @Override
        public void openManage() {
            SimpleEvent<String> event = new SimpleEvent<>("main_change_tab", "management");
            RxBus.getInstance().postEvent(event);
            RxBus.getInstance().postEvent(new EmptyEvent("action_process_close"));
        }

        @Override
        public void openH5(Activity activity, String name, String url) {
            // A null or empty URL opens nothing.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(activity, JobMyCatMoneyCommonActivity.class);
            intent.putExtra("mycatmoney_url", url);
            intent.putExtra("mycatmoney_title", name);
            activity.startActivity(intent);
        }

        @Override
        public void actionWidgetEditResult(SinglePublishResult singlePublishResult) {
            // Only a successful result posts the refresh events and fires the single-modify
            // listener. A failed or null result leaves the listener in place for a later success.
            if (singlePublishResult == null) {
                return;
            }
            boolean success = singlePublishResult.getResultCode();
            if (success) {
                RxBus.getInstance().postEmptyEvent("notify_job_modify_success");
                sendRefreshAnalysisEvent();
                RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_edit_job_success", "zcm_edit_job_success"));
                RxBus.getInstance().postEvent(new SimpleEvent<>("number_publish_widget_edit_success", "1"));
                if (mJobSingleModifyListener != null) {
                    mJobSingleModifyListener.onModifySuccess();
                }
                mJobSingleModifyListener = null;
            }
        }

        @Override
        public OkHttpClient getSseOkHttpClient() {
            // Builds a new client on every call, with 30-second connect and read timeouts, retry
            // on connection failure, and JobInterceptor added as an application interceptor.
            return new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new JobInterceptor())
                    .retryOnConnectionFailure(true).build();
        }

        @Override
        public String getPublishSource() {
            return "3";
        }

        @Override
        public boolean isHeaderWrite() {
            return true;
        }

        @Override
        public ReqCmd reqCmd(int i) {
            return null;
        }
    }

}
