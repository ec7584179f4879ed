package com.dortefen.bangjob.common.rx.task.im;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 英才（source 53）求职者能否视频通话的校验
 */
public class GetYCIMCallAvaWuba extends AbsEncryptTask<Void> {

    private String mRid;
    private String sessionInfo;

    public GetYCIMCallAvaWuba(String ruid, String sessionInfo) {
        super("https://zcmim.example", "/im/detail/yc/checkVideo");
        mRid = ruid;
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected void processParams() {
        addParams("ruid", mRid);
        addParams("sessionInfo", sessionInfo);
    }

    @Override
    public Void deserializeByGenericType(Wrapper02 wrapper02, String requestParams) {
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(-1, wrapper02.resultmsg);
        }
        return null;
    }

    @Override
    public String getCmd() {
        return "mes.getycimcallavacount";
    }
}
