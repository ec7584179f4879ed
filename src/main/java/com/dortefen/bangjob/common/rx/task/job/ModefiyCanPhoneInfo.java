/*
 * Saves a new contact name and phone for the given mid through the USER_GET_PHONE_SAVE path. The
 * constructor only stores the values. processParams adds them as mid, newname and newphone, and
 * deserialize accepts two result codes.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 编辑可提醒认证手机
 */
public class ModefiyCanPhoneInfo extends AbsEncryptTask<Wrapper02> {

    private long mid;
    private String name;
    private String phone;

    public ModefiyCanPhoneInfo(long mid, String name, String phone) {
        super("https://resume-api.example", JobRetrofitEncrptyInterfaceConfig.USER_GET_PHONE_SAVE);
        this.mid = mid;
        this.name = name;
        this.phone = phone;
    }

    @Override
    protected void processParams() {
        addParams("mid", mid);
        addParams("newname", name);
        addParams("newphone", phone);
    }

    @Override
    public Wrapper02 deserialize(Wrapper02 wrapper) {
        // Result code 10109 is passed back just like 0, so callers get the wrapper and must check
        // resultcode to tell the two apart. Every other code raises ErrorResult.
        if (wrapper.resultcode == 0 || 10109 == wrapper.resultcode) {
            return wrapper;
        } else {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }
    }

}
