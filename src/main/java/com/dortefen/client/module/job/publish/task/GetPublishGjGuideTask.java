/*
 * Sends the info id and two shelf-up codes to the user-api security path with command
 * "job.postSuccess". The parent turns the reply into a JobPublishGjGuideVo.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.publish.vo.JobPublishGjGuideVo;

public class GetPublishGjGuideTask extends AbsEncryptTask<JobPublishGjGuideVo> {


    public GetPublishGjGuideTask(String shelfupCode, String gjShelfupCode, String infoId) {
        super("https://user-api.example", "/zcm/user/api/security");
        addParams("infoId", infoId);
        addParams("shelfupCode", shelfupCode);
        addParams("gjShelfupCode", gjShelfupCode);
    }

    @Override
    public String getCmd() {
        // The command comes from this override and not from the constructor, unlike the
        // BaseEncryptTask subclasses here.
        return "job.postSuccess";
    }
}
