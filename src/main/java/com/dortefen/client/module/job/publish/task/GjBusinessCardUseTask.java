/*
 * Sends a card id and an info id to the user-api security path with command
 * "job.chaozhikaxiaohao". The parent turns the reply into a JobPublishGjCardUseVo.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.publish.vo.JobPublishGjCardUseVo;

public class GjBusinessCardUseTask extends AbsEncryptTask<JobPublishGjCardUseVo> {


    public GjBusinessCardUseTask(String cardId, String infoId) {
        super("https://user-api.example", "/zcm/user/api/security");
        addParams("infoId", infoId);
        addParams("cardId", cardId);
    }

    @Override
    public String getCmd() {
        return "job.chaozhikaxiaohao";
    }
}
