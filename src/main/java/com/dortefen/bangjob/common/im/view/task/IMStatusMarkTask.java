/*
 * Sends a status tag for a user in a chat session to /feedback/zcm/update and decodes the reply as
 * IMStatusMarkResult. It is marked @Deprecated.
 */
package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.bangjob.common.im.vo.IMStatusMarkResult;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

@Deprecated
public class IMStatusMarkTask extends NewBaseEncryptTask<IMStatusMarkResult> {

    private String cUserId;
    private int tag;
    private String sessionInfo;

    /**
     * The values are stored here and added only in processParams.
     */
    public IMStatusMarkTask(String cUserId, int tag, String sessionInfo) {
        super("/feedback/zcm/update");
        this.cUserId = cUserId;
        this.tag = tag;
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected void processParams() {
        addParams("cUserId", cUserId);
        addParams("tag", tag);
        addParams("sessionInfo", sessionInfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 32;
    }
}
