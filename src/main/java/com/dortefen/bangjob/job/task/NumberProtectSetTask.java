/*
 * Sends a number-protection state to the update-number-protect endpoint named in the encryption
 * interface config. The state given to the constructor is the only parameter this class adds, in
 * processParams, and the base URL selector is fixed at 23.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.NumberProtectVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class NumberProtectSetTask extends DemotionNewBaseEncryptTask<NumberProtectVo> {

    private int mState;

    public NumberProtectSetTask(int state) {
        super(JobRetrofitEncrptyInterfaceConfig.USER_UPDATE_NUMBER_PROTECT);
        this.mState = state;
    }

    @Override
    protected void processParams() {
        addParams("state", mState);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 23;
    }


}
