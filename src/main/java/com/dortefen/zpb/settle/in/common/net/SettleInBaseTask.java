package com.dortefen.zpb.settle.in.common.net;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zrequest.exception.ServerApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 入驻引导网络请求基类，exec1 只交付 data
 */
public class SettleInBaseTask<T> extends ZpBaseTask<T> {

    public static final String ZP_B_SETTLE_IN = "ZP_B_SETTLE_IN";

    public SettleInBaseTask() {
        super();
        setMethod(POST);
    }

    public Observable<T> exec1() {
        return super.exec().map(new Function<IBaseResponse<T>, T>() {
            @Override
            public T apply(IBaseResponse<T> response) throws Exception {
                if (response.getCode() != 0) {
                    throw new ServerApiException(response.getCode(), response.getMessage());
                }
                if (response.getData() == null) {
                    throw new ServerApiException(response.getCode(), "data is null");
                }
                return response.getData();
            }
        });
    }

    @Override
    public String getBusinessTag() {
        return ZP_B_SETTLE_IN;
    }
}
