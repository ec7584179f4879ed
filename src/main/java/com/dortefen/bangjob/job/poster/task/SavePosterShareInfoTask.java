/*
 * Records a poster share for a template id and a string of info ids, and parses the reply as an
 * AwardVo.
 */
package com.dortefen.bangjob.job.poster.task;

import com.dortefen.bangjob.job.poster.vo.AwardVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class SavePosterShareInfoTask extends BaseEncryptTask<AwardVo> {
    private final String infoIds;
    private final int modelId;

    public SavePosterShareInfoTask(int modelId, String infoIds) {

        super("jobposter.shareposter");

        this.infoIds = infoIds;
        this.modelId = modelId;
    }

    @Override
    protected void processParams() {
        // infoIds goes out as one string without being split; modelId goes out as an int.
        addParams("infoids", infoIds);
        addParams("modelid", modelId);
    }


    @Override
    protected int getRetrofitBaseUrl() {
        return 5;
    }
}
