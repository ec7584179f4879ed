package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.GetHaveJobVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.user.UserHelper;

/**
 * 查询是否有在招职位
 */
public class GetValidPositionTask extends AbsEncryptTask<GetHaveJobVo> {

    public GetValidPositionTask() {
        super("https://recruit.example", "/zcm/v1/catering/gethavjob");
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    protected void processParams() {
        addParams("uid", UserHelper.getUidLong());
    }
}
