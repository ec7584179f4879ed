/*
 * Requests payment info for one channel from getZcmPayInfo in an encrypted request. On resultcode
 * 0 it parses the result into JobOrderInfo; any other code is thrown as ErrorResult.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobOrderInfo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

/**
 * 支付信息获取
 */
public class JobPayInfoTask extends AbsEncryptTask<JobOrderInfo> {


    /**
     * 通道 智聘
     */
    public static final String ZS = "zs";

    /**
     * 通道 同城
     */
    public static final String TC = "tc";

    /**
     * Intended to be ZS or TC, but the constructor does not check this, and any string is sent as
     * "source".
     */
    private String source;

    public JobPayInfoTask(String s){
        super("https://api.example","/zcm/v4/zcmpayinfo/getZcmPayInfo");
        source = s;
    }

    @Override
    protected void processParams() {
        addParams("source",source);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }


    @Override
    public JobOrderInfo deserializeByGenericType(Wrapper02 wrapper02, String s) {
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(wrapper02.resultcode,wrapper02.resultmsg);
        }


        // The cast requires result to be a JSONObject or null.
        JobOrderInfo vo = JobOrderInfo.parse((JSONObject)wrapper02.result);
        return vo;
    }

}
