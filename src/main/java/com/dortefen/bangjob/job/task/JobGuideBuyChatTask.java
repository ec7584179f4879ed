package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobGuideBuyChatPayVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 引导购买聊天套餐：按套餐类型、套餐 id 和城市下单
 */
public class JobGuideBuyChatTask extends AbsEncryptTask<JobGuideBuyChatPayVo> {
    private final int type;
    private final int packageId;
    private final int cityId;

    public JobGuideBuyChatTask(int type, int packageId, int cityId) {
        super("https://zcmpay.example", "/zcm/guidebuy/chat/order");
        this.type = type;
        this.packageId = packageId;
        this.cityId = cityId;
    }

    @Override
    protected void processParams() {
        addParams("type", type);
        addParams("packageId", packageId);
        addParams("cityId", cityId);
    }
}
