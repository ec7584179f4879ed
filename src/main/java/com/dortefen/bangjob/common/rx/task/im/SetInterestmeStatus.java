/*
 * Marks a visitor's interest status on the server for the given user and resume brand. It emits
 * true on success and errors otherwise.
 */
package com.dortefen.bangjob.common.rx.task.im;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 设置感兴趣标识
 */
public class SetInterestmeStatus extends AbsEncryptTask<Boolean> {

    public SetInterestmeStatus(String touid, int resumeBrand) {
        super("https://zpim.58.com","/zcm/visitor/setstatus");
        // Parameters are added in the constructor rather than in processParams, so they are
        // already set when the task is created.
        addParams("touid", touid);
        addParams("resumeBrand", resumeBrand);
    }

    @Override
    public String getCmd() {
        return JobRetrofitEncrptyInterfaceConfig.VISITOR_SET_READ;
    }

    @Override
    public Boolean deserializeByGenericType(Wrapper02 wrapper02, String requestParams) {
        // The result is never false, because any nonzero code throws an ErrorResult carrying the
        // server's code and message.
        if (0 == wrapper02.resultcode) {
            return true;
        } else {
            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
        }
    }

}
