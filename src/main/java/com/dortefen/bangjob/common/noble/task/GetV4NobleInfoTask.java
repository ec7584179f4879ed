/*
 * Follows the same parameter and parsing flow as the v5 task, but against the v4 nobleinfo path,
 * and a from-page value must be passed at construction.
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

public class GetV4NobleInfoTask extends AbsEncryptTask<NobleInfo> {

    private String mFromPage;

    public GetV4NobleInfoTask(String fromPage) {
        super("https://api.recruit.example", "/zcm/v4/noble/nobleinfo");
        mFromPage = fromPage;
    }

    @Override
    protected void processParams() {
        // An empty from-page is sent as "" rather than skipped, so frompage is always in the
        // request.
        if (StringUtils.isEmpty(mFromPage)){
            mFromPage = "";
        }
        addParams("channelPack", AndroidUtil.getChannel(App.getApp()));
        addParams("frompage",mFromPage);
    }

    @Override
    public NobleInfo deserializeByGenericType(Wrapper02 result, String methonName) {
        // Any code other than 0 raises ErrorResult carrying the server's code and message.
        if (result.resultcode != 0) {
            throw new ErrorResult(result.resultcode, result.resultmsg);
        }
        try {
            // A result that is not a JSONObject fails the cast, and that or any parse error is
            // rethrown as an unchecked RuntimeException.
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
