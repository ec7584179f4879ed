/*
 * Encrypted request to "/mes/getquickmsg" with no parameters; ExpressReplyRepository.loadData runs
 * it and caches the returned msglist.
 */
package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.bangjob.common.im.vo.QuickMsgListVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

public class GetUserQuickMsgTask extends NewBaseEncryptTask<QuickMsgListVo> {


    public GetUserQuickMsgTask() {
        super("/mes/getquickmsg");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

    @Override
    protected void processParams() {

    }
}
