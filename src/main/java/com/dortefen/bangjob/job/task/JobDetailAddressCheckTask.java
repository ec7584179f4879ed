/*
 * Checks a work address keyword against the host and path given to AbsEncryptTask and reads the
 * reply as JobCheckAddressVo. processParams reads both fields when it runs, so setmAddress and
 * setFullPath must be called before the task runs; any field left unset stays null.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.JobCheckAddressVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.user.UserHelper;

public class JobDetailAddressCheckTask extends AbsEncryptTask<JobCheckAddressVo> {
    private String mAddress;
    private String mfullPath;

    public JobDetailAddressCheckTask() {
        super("https://zppost.example", "/zcm/ajax/checkWorkAddressByKeyword");
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setFullPath(String mfullPath) {
        this.mfullPath = mfullPath;
    }

    @Override
    protected void processParams() {
        // The user id comes from UserHelper when the parameters are built rather than being passed
        // in.
        addParams("userId", UserHelper.getUid());
        addParams("addrtext", mAddress);
        addParams("fullpath", mfullPath);
    }


}
