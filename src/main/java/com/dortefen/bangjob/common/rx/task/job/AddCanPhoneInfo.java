/*
 * Sends a name and phone number as encrypted request parameters and hands the raw response wrapper
 * back to the caller. The constructor stores both values, processParams copies them into the
 * request, and deserialize filters the reply by result code.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class AddCanPhoneInfo extends AbsEncryptTask<Wrapper02> {

    private String name;
    private String phone;

    public AddCanPhoneInfo(String name, String phone){
        super("https://api.example", JobRetrofitEncrptyInterfaceConfig.USER_GET_PHONE_NUMBERS);
        this.name = name;
        this.phone = phone;
    }

    @Override
    protected void processParams() {
        addParams("name",name);
        addParams("phone",phone);
    }

    /**
     * Returns the wrapper unchanged when resultcode is 0 or 10109, so callers must still read
     * resultcode to tell those two apart. Any other code, for example -1, is thrown as an
     * ErrorResult that carries the server's code and message.
     */
    @Override
    public Wrapper02 deserialize(Wrapper02 data) {

        if (data.resultcode != 0
                && 10109 != data.resultcode) {
            throw new ErrorResult(data.resultcode, data.resultmsg);
        }

        return data;
    }
}
