/*
 * Base request task for this module: every request is sent as POST and tagged with the ZP_B_RESUME
 * business tag, and exec1 turns the wrapped response into either its data or a ServerApiException.
 */
package com.dortefen.zpb.resume.common.net;

import android.text.TextUtils;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zrequest.exception.ServerApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 描述：网络请求子类
 */
public class ResumeBaseTask<T> extends ZpBaseTask<T> {

    public static final String ZP_B_RESUME = "ZP_B_RESUME";

    public ResumeBaseTask() {
        super();
        setMethod("POST");
    }

    /**
     * Any non-zero response code counts as failure and becomes a ServerApiException carrying that
     * code and message, emitted as a stream error. RxJava 2 map rejects null, so a success
     * response with null data also ends the stream with an error.
     */
    public Observable<T> exec1() {
        return super.exec().map(new Function<IBaseResponse<T>, T>() {
            @Override
            public T apply(IBaseResponse<T> response) throws Exception {
                int statusCode = response.getCode();
                if (statusCode != 0) {
                    throw new ServerApiException(statusCode, response.getMessage());
                }

                return response.getData();
            }
        });
    }

    /**
     * 值为null或空串时不加入请求参数
     */
    public ResumeBaseTask<T> addParamIgnoreEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            addParam(key, value);
        }
        return this;
    }

    @Override
    public String getBusinessTag() {
        return ZP_B_RESUME;
    }
}
