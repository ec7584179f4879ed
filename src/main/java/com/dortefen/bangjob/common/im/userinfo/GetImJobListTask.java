package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import java.util.ArrayList;

/**
 * 聊天页可发送的职位列表，按页获取，sessionInfo 标明所在会话
 */
public class GetImJobListTask extends NewBaseEncryptTask<ArrayList<PostInfo>> {

    private final String sessionInfo;

    public GetImJobListTask(int pageIndex, int pageSize, String sessionInfo) {
        super("/mes/getimjoblist", pageIndex, pageSize);
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected void processParams() {
        addParams("pageIndex", pageIndex);
        addParams("pageSize", pageSize);
        addParams("sessionInfo", sessionInfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
