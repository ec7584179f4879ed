/*
 * Loads AI chat templates for one info id. The type given at construction chooses between
 * /replyLists and /askLists, and the id is sent as infoid.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.AIReplyListVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 获取AI 聊天模板
 */
public class GetAIReplyTemplateTask extends NewBaseEncryptTask<AIReplyListVo> {
    private long mInfoid;
    private int mType;

    public long getInfoid() {
        return mInfoid;
    }

    /**
     * Changing the id after construction changes what processParams sends. It does not change the
     * path, which the constructor's type already fixed.
     */
    public void setInfoid(long infoid) {
        mInfoid = infoid;
    }

    public GetAIReplyTemplateTask(long infoid, int type) {
        super("/replyLists");
        mInfoid = infoid;
        mType = type;
        // type 2 loads ask templates instead of reply templates
        if (mType == 2) {
            path = "/askLists";
        }
    }

    @Override
    protected void processParams() {
        addParams("infoid", mInfoid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }
}
