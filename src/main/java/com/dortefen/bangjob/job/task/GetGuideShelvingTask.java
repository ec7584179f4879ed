/*
 * Fetches a GuideShelving result under the command job.chaojiGuideTip, overriding only the command
 * and the endpoint.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.module.jobresume.vo.GuideShelving;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取超级提醒
 */
public class GetGuideShelvingTask extends AbsEncryptTask<GuideShelving> {

    public GetGuideShelvingTask() {
        super("https://user.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "job.chaojiGuideTip";
    }
}
