/*
 * Runs an image-code dialog that gates an SMS code request. It shows the image it was given or
 * fetches one. On confirm it submits a bind-phone task carrying the typed code and the image-code
 * key. That task's result either keeps the dialog open with a new image on code 786 or closes it,
 * and listeners let the caller react to confirm and cancel.
 */
package com.dortefen.bangjob.mvp.job.p;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.dialog.JobGokuValidateImageDlg;
import com.dortefen.bangjob.mvp.BasePresenter;
import com.dortefen.bangjob.mvp.job.task.JobGokuGetBingdingPhoneTask;
import com.dortefen.bangjob.mvp.job.task.JobGokuGetValidcodeTask;
import com.dortefen.bangjob.mvp.task.ModelTask;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobGokuValidateImagePresenter extends BasePresenter<JobGokuValidateImageDlg> implements View.OnClickListener {

    private String phone;
    private Bitmap img;
    private String vcodekey;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    private PageInfo pageInfo;


    public JobGokuValidateImagePresenter(PageInfo pageInfo, String phone, Bitmap img, String vcodekey, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        this.pageInfo = pageInfo;
        this.phone = phone;
        this.img = img;
        this.vcodekey = vcodekey;
        this.onConfirmListener = onConfirmListener;
        this.onCancelListener = onCancelListener;
    }

    public interface OnConfirmListener {
        void onClick(String validateCode);
    }

    public interface OnCancelListener {
        void onClick();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A null image, as passed when the caller's own fetch failed, triggers a fetch here.
        if (img != null) {
            mView.setValidateCodeImg(img);
        }
        else {
            submitModelTask(new JobGokuGetValidcodeTask(pageInfo, vcodekey, phone));
        }
    }

    public void onEventMainThread(JobGokuGetValidcodeTask getValidateImageTask) {
        if (getValidateImageTask.getStatusCode() == ModelTask.StatusCode.SUCCESS) {
            mView.setValidateCodeImg(getValidateImageTask.getData());
        }
        else {
            // On failure the image is cleared and the error shown, leaving the user to tap the
            // image to retry.
            mView.setValidateCodeImg(null);
            mView.toastError(getValidateImageTask.getErrorCode(), getValidateImageTask.getErrorMsg());
        }
    }

    public void onEventMainThread(JobGokuGetBingdingPhoneTask mobileBindTokenTask) {
        mView.closeLoading();
        // Code 786 shows the error view and fetches a new image, this time with no phone.
        if (mobileBindTokenTask.getStatusCode() == ModelTask.StatusCode.FAIL && 786 == mobileBindTokenTask.getErrorCode()) {
            mView.setValidateErrorViewVisiable(true);
            mView.setValidateCodeImg(null);
            submitModelTask(new JobGokuGetValidcodeTask(pageInfo, vcodekey, null));
        }
        else {
            // Success and every other failure close the dialog.
            mView.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.validateCodeImg:
                // Tapping the image fetches a new one for the same key and phone.
                submitModelTask(new JobGokuGetValidcodeTask(pageInfo, vcodekey, phone));
                break;
            case R.id.clear_text:
                mView.clearInputValidateCode();
                break;
            case R.id.cancel:
                ZCMTrace.trace(pageInfo,"bjob_goku_imagecode_cancel_click");
                // Dismisses before notifying the cancel listener, which may be null.
                mView.dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onClick();
                }
                break;
            case R.id.publish:
                ZCMTrace.trace(pageInfo,"bjob_goku_imagecode_confirm_click");
                confirmClick();
                break;
        }
    }

    private void confirmClick() {
        String validateCode = mView.getInputValidateCode();
        if (TextUtils.isEmpty(validateCode)) {
            mView.toastError(0, "请输入图片验证码");
            return;
        }
        // The confirm listener runs before the task is submitted, so a caller can react, for
        // example by restarting a countdown, whatever the request's outcome.
        if (onConfirmListener != null) {
            onConfirmListener.onClick(validateCode);
        }
        // The loading view shown here is closed by the bind-phone event handler.
        submitModelTask(new JobGokuGetBingdingPhoneTask(pageInfo, phone, validateCode, vcodekey));
        mView.showLoading();
    }

}
