/*
 * Base task for publish requests: the constructor adds the SDK version parameter to every request,
 * the overrides mark each call as ZCM with the ZP_B_PUBLISH business tag, and exe1 unwraps the
 * response stream to its data.
 */
package com.dortefen.client.module.number.publish.net.base;

import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zrequest.exception.ServerApiException;

import io.reactivex.Observable;

public class ZpPublishBaseTask<DATA> extends ZpBaseTask<DATA> {

    private final int RESULT_SUCCESS = 0;

    public ZpPublishBaseTask() {
        //携带发布SDK版本参数
        addParam(ReqCmd.KEY_PB_SDK_VERSION, ReqCmd.PBSDK_VERSION);
    }

    public Observable<DATA> exe1() {
        return super.exec()
                .map(response -> {
                    // Any code other than 0 throws ServerApiException inside map, which ends the
                    // stream with onError instead of emitting data.
                    if (response.getCode() != RESULT_SUCCESS) {
                        throw new ServerApiException(response.getCode(), response.getMessage());
                    }
                    return response.getData();
                });
    }

    @Override
    public boolean isZCM() {
        return true;
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_PUBLISH";
    }

}
