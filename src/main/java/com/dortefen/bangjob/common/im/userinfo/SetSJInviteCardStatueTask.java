package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.bangjob.common.im.vo.SJInviteCardStatueVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 超级职位邀约卡片：设置对方用户的卡片状态
 */
public class SetSJInviteCardStatueTask extends NewBaseEncryptTask<SJInviteCardStatueVo> {

    private final String friendUid;
    private final String sessionInfo;

    public SetSJInviteCardStatueTask(String friendUid, String sessionInfo) {
        super("/mes/setsjinvitecardstatus");
        this.friendUid = friendUid;
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected void processParams() {
        addParams("friendUid", friendUid);
        addParams("sessionInfo", sessionInfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
