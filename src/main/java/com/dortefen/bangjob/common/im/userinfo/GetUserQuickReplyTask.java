/*
 * Encrypted request to "/mes/quickreply/v2" for one target user. All parameters are added in the
 * constructor, which is why processParams is empty.
 */
package com.dortefen.bangjob.common.im.userinfo;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.vo.QuickReplyResponseVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

public class GetUserQuickReplyTask extends NewBaseEncryptTask<QuickReplyResponseVo> {

    private final String targetUid;

    public GetUserQuickReplyTask(String targetUid, String sessionInfo) {
        super("/mes/quickreply/v2");
        this.targetUid = targetUid;
        addParams("targetUid", targetUid);
        // A null or empty sessionInfo is sent as an empty string.
        addParams("sessionInfo", TextUtils.isEmpty(sessionInfo) ? "" : sessionInfo);
        String infoId = IMReferHelper.getReferInfoId(targetUid);
        // infoid comes from IMReferHelper for this target and is sent as "-1" when none is found.
        addParams("infoid", TextUtils.isEmpty(infoId) ? "-1" : infoId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

    @Override
    protected void processParams() {

    }

}
