package com.dortefen.client.framework.rx.retrofit;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

public class ErrorHelper {
    private static final int DEFAULT_ERROR_CODE = 800002;

    /**
     * 接口返回的失败结果转成错误：带接口的错误码和提示，没有结果时为默认错误
     */
    public static ErrorResult getErrorResult(Wrapper02 wrapper) {
        if (wrapper == null) {
            return new ErrorResult(DEFAULT_ERROR_CODE, ResultCode.getError(DEFAULT_ERROR_CODE));
        }
        return new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
    }
}
