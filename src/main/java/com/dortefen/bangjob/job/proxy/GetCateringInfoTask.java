package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobCateringInfoVO;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.user.UserHelper;

/**
 * 招聘套餐（权限）信息
 */
public class GetCateringInfoTask extends AbsEncryptTask<JobCateringInfoVO> {

    public GetCateringInfoTask() {
        super("https://recruit.example", "/zcm/v1/catering/getcateringinfo");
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
