/*
 * Shows a failure toast on the application context for a failed request. ResumeErrorResult
 * throwables show nothing. An ErrorResult with a non-empty message shows that message. Anything
 * else, including null, shows the text ResultCode returns for 800002.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.common.ResumeErrorResult;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;

public class ErrorResultHelper {

    public static void showErrorMsg(Throwable mThrowable) {
        if (mThrowable != null && mThrowable instanceof ResumeErrorResult) {
            return;
        }
        if (mThrowable != null && mThrowable instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) mThrowable;
            // A null or empty message falls through to the fallback text.
            if (!TextUtils.isEmpty(errorResult.getMsg())) {
                IMCustomToast.showFail(Docker.getApplication(), errorResult.getMsg());
                return;
            }
        }
        IMCustomToast.showFail(Docker.getApplication(), ResultCode.getError(800002));
    }

    /**
     * Same fallback toast, for callers that have no throwable.
     */
    public static void showErrorMsg() {
        IMCustomToast.showFail(Docker.getApplication(), ResultCode.getError(800002));
    }
}
