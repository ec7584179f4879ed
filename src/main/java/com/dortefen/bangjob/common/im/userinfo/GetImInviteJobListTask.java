package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.bangjob.common.im.vo.JobPostInfo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import java.util.List;

/**
 * 聊天中发面试邀请时可选的职位列表（带工作地址与联系人），按页获取，sessionInfo 标明所在会话
 */
public class GetImInviteJobListTask extends NewBaseEncryptTask<List<JobPostInfo>> {

    private final String sessionInfo;

    public GetImInviteJobListTask(int pageIndex, int pageSize, String sessionInfo) {
        super("/mes/getiminvitejoblist", pageIndex, pageSize);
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
