/*
 * Drives a dialog that binds a phone number by SMS code before publishing a job. The user enters a
 * phone, requests a code, which starts a 60-second resend countdown, and then publishes with that
 * code. The code request's token, and whether it returned a validcode, are kept in fields and
 * later sent with the publish task. Results come back through an onEventMainThread for each task
 * type: a failed code request may open an image-code dialog or a publish-with-bound-phone prompt,
 * and a finished publish is checked by JobGokuHelper.Binding before the callback runs.
 */
package com.dortefen.bangjob.mvp.job.p;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.dialog.JobGokuBindingPhoneDlg;
import com.dortefen.bangjob.job.dialog.JobGokuValidateImageDlg;
import com.dortefen.bangjob.job.utils.JobGokuHelper;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.bangjob.mvp.BasePresenter;
import com.dortefen.bangjob.mvp.job.task.JobGokuGetBingdingPhoneTask;
import com.dortefen.bangjob.mvp.job.task.JobGokuGetValidcodeTask;
import com.dortefen.bangjob.mvp.job.task.JobGokuPublishTask;
import com.dortefen.bangjob.mvp.task.ModelTask;
import com.dortefen.bangjob.permission.GetProcessProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.encrypt.EncryptCoder;
import com.dortefen.client.core.utils.encrypt.RSAUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.PhoneUtils;
import com.dortefen.client.framework.utils.secret.BusinessKeyUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;
import java.util.Map;

public class JobGokuBindingPhonePresenter extends BasePresenter<JobGokuBindingPhoneDlg> implements View.OnClickListener {

    /**
     * Called with the publish result once the helper check returns false.
     */
    private JobGokuHelper.OnPublishCallBack onPublishCallBack;
    private String defaultPhone;
    private PageInfo pageInfo;
    private String url;
    private Map<String, String> httpParams;
    /**
     * Token from a successful code request; publishClick refuses to publish while it is empty.
     */
    private String tokencode;
    /**
     * Validcode from the same request; only whether it is empty is used, to choose the flag sent
     * with publish.
     */
    private String validcode;
    /**
     * Kept so that its own confirm handler can dismiss it.
     */
    private Dialog publishDirectlyDlg = null;

    private String from = "";

    public JobGokuBindingPhonePresenter(PageInfo pageInfo, String defaultPhone, String url, Map<String, String> httpParams, String from, JobGokuHelper.OnPublishCallBack onPublishCallBack) {
        this.pageInfo = pageInfo;
        this.defaultPhone = defaultPhone;
        this.url = url;
        this.httpParams = httpParams;
        this.from = from;
        this.onPublishCallBack = onPublishCallBack;
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms; each tick shows the whole seconds left, so
     * 59500 ms left shows 59 because integer division truncates.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.td(mTag, "millisUntilFinished = " + millisUntilFinished);
            long totalS = millisUntilFinished / 1000;
            mView.setObtainValidateCodeTvValue(String.valueOf(totalS) + "s重发");
        }

        @Override
        public void onFinish() {
            // When the time runs out, the resend button is enabled again with its default text.
            mView.enableObtainValidateCodeTv(true);
            mView.setObtainValidateCodeTvDefaultValue();
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        // With a default phone, the field is prefilled and a code is requested at once, starting
        // the countdown without a click.
        if (!TextUtils.isEmpty(defaultPhone)) {
            mView.setPhoneNumEt(defaultPhone);
            onbtainValidateCodeBtnClick();
        }

    }

    @Override
    protected void onDestory() {
        super.onDestory();
        Logger.td(mTag, "[onDestory]");
        // Cancelled so that no tick reaches the view after the presenter is destroyed.
        timer.cancel();
    }

    private String checkPhone() {
        // The normalised number is written back to the field, so later reads of the field, such as
        // in showValidateImage, see the same text.
        String phoneNum = PhoneUtils.optimize(mView.getPhoneNumEt());
        mView.setPhoneNumEt(phoneNum);
        // Returns null after a toast on empty or badly formatted input; callers stop on null.
        if (TextUtils.isEmpty(phoneNum)) {
            IMCustomToast.makeText(mView.getAttachedActivity(), "请输入手机号", 2).show();
            return null;
        } else if (!JobGokuHelper.isMobileNO(phoneNum)) {
            IMCustomToast.makeText(mView.getAttachedActivity(), getString(R.string.common_mobile_format_error), 2).show();
            return null;
        }
        return phoneNum;
    }


    private String getRsaMobile(String phoneNum) {
        try {
            // RSA-encrypts the phone's bytes with the passport public key and hex-encodes the
            // result; any exception gives an empty string, which is still passed on to the publish
            // task.
            return EncryptCoder.hexEncode(RSAUtils.encryptByPublicKey(phoneNum.getBytes(), BusinessKeyUtils.getPassPortRPublicKey()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getValidateDefaultImage(String vcodekey, String phoneNum) {
        submitModelTask(new JobGokuGetValidcodeTask(pageInfo, vcodekey, phoneNum));
    }

    public static boolean isActivityRunning(Context mContext, String activityClassName) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is asked for, so the check is true only when the named class is the top
        // activity of that task.
        List<ActivityManager.RunningTaskInfo> info = GetProcessProxy.getRunningTasks(activityManager,1);
        if (info != null && info.size() > 0) {
            ComponentName component = info.get(0).topActivity;
            if (activityClassName.equals(component.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void onbtainValidateCodeBtnClick() {

        String phoneStr = checkPhone();

        if (phoneStr == null) {
            return;
        }
        // The button is disabled and the countdown started straight after submitting, before any
        // result arrives; the failure branch of onEventMainThread undoes both.
        submitModelTask(new JobGokuGetBingdingPhoneTask(pageInfo, phoneStr));
        mView.enableObtainValidateCodeTv(false);
        timer.start();
    }

    private void publishClick() {

        String phoneStr = checkPhone();
        if (phoneStr == null) {
            return;
        }

        String validateCode = mView.getValidateCodeEt();
        if (TextUtils.isEmpty(validateCode)) {
            toastError(0, "忘记填写验证码啦！");
            return;
        }
        if (TextUtils.isEmpty(tokencode)) {
            toastError(0, "当前验证码失效，请重新获取");
            return;
        }
        // The flag is "1" when the last successful code request returned a non-empty validcode,
        // and "0" otherwise.
        String validcodeFlag = "0";
        if (!TextUtils.isEmpty(validcode)) {
            validcodeFlag = "1";
        }
        // Sends both the plain phone and its encrypted hex form; the loading view is closed in the
        // publish task's event handler.
        submitModelTask(new JobGokuPublishTask(url, httpParams, null, phoneStr, getRsaMobile(phoneStr), validateCode, tokencode, validcodeFlag));
        mView.showLoading();
    }

    private void showPublishDirectlyDialog(final String phone) {
        publishDirectlyDlg = new IMAlert.Builder(mView.getAttachedActivity())
                .setEditable(false)
                .setTitle("当前账号已绑定手机号，将以绑定手机号发布")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        // Removes the token parameter from the same map given to the constructor,
                        // so any later publish that uses this map also lacks it.
                        httpParams.remove("bdtokencode");
                        // Publishes with the given phone only, with no SMS code or token.
                        submitModelTask(new JobGokuPublishTask(url, httpParams, phone));
                        mView.showLoading();
                        if (null != publishDirectlyDlg) {
                            publishDirectlyDlg.dismiss();
                        }
                    }
                }).create();
        publishDirectlyDlg.show();
    }

    private void showValidateImage(String vcodekey, Bitmap img) {
        // The phone comes from the field that checkPhone normalised. On confirm the countdown
        // restarts, because the image presenter then requests a new SMS code; no cancel listener
        // is given.
        JobGokuValidateImagePresenter presenter = new JobGokuValidateImagePresenter(pageInfo, mView.getPhoneNumEt(), img, vcodekey, new JobGokuValidateImagePresenter.OnConfirmListener() {
            @Override
            public void onClick(String imageValidateCode) {
                mView.enableObtainValidateCodeTv(false);
                timer.start();
            }
        }, null);
        JobGokuValidateImageDlg dlg = new JobGokuValidateImageDlg(presenter, mView.getAttachedActivity());
        // The dialog is shown, and its display traced, only while the attached activity is the top
        // activity; otherwise it is built but not shown.
        if (mView.getAttachedActivity() != null && isActivityRunning(mView.getAttachedActivity(), mView.getAttachedActivity().getClass().getName())) {
            dlg.show();
            ZCMTrace.trace(pageInfo, "bjob_goku_imagecode_show");
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Each branch traces the click with its source before acting; other ids are ignored.
        switch (v.getId()) {
            case R.id.obtain_validate_code:
                ZCMTrace.trace(pageInfo,"bjob_goku_binding_obtain_code_click", from);
                onbtainValidateCodeBtnClick();
                break;
            case R.id.publish:
                ZCMTrace.trace(pageInfo,"bjob_goku_binding_publish_click", from);
                publishClick();
                break;
            case R.id.cancel:
                ZCMTrace.trace(pageInfo,"bjob_goku_binding_cancel_click", from);
                mView.dismiss();
                break;
        }
    }



    public void onEventMainThread(JobGokuGetBingdingPhoneTask task) {
        // On success the token and validcode are kept for publishClick, and the countdown started
        // at request time keeps running.
        if (task.getStatusCode() == ModelTask.StatusCode.SUCCESS) {
            tokencode = task.getData();
            validcode = task.getValidcode();
        }
        else {
            // Any failure resets the button and stops the countdown before the error code decides
            // what to show.
            mView.enableObtainValidateCodeTv(true);
            mView.setObtainValidateCodeTvDefaultValue();
            timer.cancel();
            // Code 785 fetches an image code, passing the task's error message as the image-code
            // key.
            if (785 == task.getErrorCode()) {
                getValidateDefaultImage(task.getErrorMsg(), task.getPhone());
            }
            else if (550 == task.getErrorCode()) {
                // Code 550 offers to publish with the phone already bound to the account.
                showPublishDirectlyDialog(task.getPhone());
            }
            else if (786 == task.getErrorCode()) {
                //请输入图片验证码
            }
            else {
                // Codes other than 785, 550 and 786 are shown as an error toast.
                toastError(task);
            }
        }
    }

    public void onEventMainThread(JobGokuPublishTask task) {
        mView.closeLoading();

        JobHttpResultVO jobHttpResultVO = task.getData();
        // The helper gets the result code and the result's string form, or an empty string when
        // the result is null.
        JobGokuHelper help = new JobGokuHelper.Binding(this, mView, url, httpParams, jobHttpResultVO.resultCode, jobHttpResultVO.result!=null?jobHttpResultVO.result.toString():"");
        // When the check returns false, the dialog closes and the caller gets the raw result; when
        // it returns true, the dialog stays open.
        if(!help.check()) {
            mView.dismiss();
            onPublishCallBack.onBack(jobHttpResultVO);
        }
    }

    @Override
    protected void onRequestDataSuccess(ModelTask task) {
        // Only image-code results are handled here; the other tasks are handled by the event
        // methods.
        if (task instanceof JobGokuGetValidcodeTask) {
            JobGokuGetValidcodeTask getValidateImageTask = (JobGokuGetValidcodeTask) task;
            showValidateImage(getValidateImageTask.getVcodekey(), getValidateImageTask.getData());
        }
    }

    @Override
    protected void onRequestDataFail(ModelTask task) {
        if (task instanceof JobGokuGetValidcodeTask) {
            JobGokuGetValidcodeTask getValidateImageTask = (JobGokuGetValidcodeTask) task;
            // On failure the dialog is still shown with no image, so the image presenter's
            // onCreate fetches one itself.
            showValidateImage(getValidateImageTask.getVcodekey(), null);
        }
    }
}
