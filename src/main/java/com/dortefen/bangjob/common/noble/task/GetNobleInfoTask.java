/*
 * Requests the v5 nobleinfo endpoint and turns its reply into a NobleInfo. processParams sends the
 * app channel and the originating page, and deserializeByGenericType checks the wrapper's result
 * code before parsing the JSON result. Both override AbsEncryptTask hooks, so the base task
 * decides when they run.
 */
package com.dortefen.bangjob.common.noble.task;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.noble.vo.NobleInfo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.utils.AndroidUtil;

import org.json.JSONObject;

public class GetNobleInfoTask extends AbsEncryptTask<NobleInfo> {

    /**
     * Stays null when the no-argument constructor is used; processParams then replaces it with ""
     * so frompage is still added.
     */
    private String mFromPage;

    public GetNobleInfoTask(String fromPage) {
        super("https://api.recruit.example", "/zcm/v5/noble/nobleinfo");
        mFromPage = fromPage;
    }

    public GetNobleInfoTask() {
        super("https://api.recruit.example", "/zcm/v5/noble/nobleinfo");
    }

    @Override
    protected void processParams() {
        if (StringUtils.isEmpty(mFromPage)){
            mFromPage = "";
        }
        addParams("channelPack", AndroidUtil.getChannel(App.getApp()));
        addParams("frompage",mFromPage);
    }

    @Override
    public NobleInfo deserializeByGenericType(Wrapper02 result, String methonName) {
        // A non-zero code, such as 1 with its resultmsg, becomes an ErrorResult before the payload
        // is read.
        if (result.resultcode != 0) {
            throw new ErrorResult(result.resultcode, result.resultmsg);
        }
        try {
            return NobleInfo.parse((JSONObject) result.result);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
