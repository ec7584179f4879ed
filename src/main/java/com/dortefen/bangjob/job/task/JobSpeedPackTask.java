/*
 * Requests speed-pack data from the job.getspeedpack command as SpeedPackData; processParams is
 * empty, so only the base-class parameters are sent.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.SpeedPackData;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class JobSpeedPackTask extends BaseEncryptTask<SpeedPackData> {

    public JobSpeedPackTask() {
        super("job.getspeedpack");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    protected void processParams() {

    }
}
