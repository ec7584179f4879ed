/*
 * Requests a virtual phone number for a resume through an encrypted task, sending the resume id,
 * an optional ruid and a source.
 */
package com.dortefen.bangjob.common.rx.task.job;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.SecretNumberVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class SecretNumberTask extends AbsEncryptTask<SecretNumberVo> {

    private String resumeid;
    private String ruid;
    private int source;

    public SecretNumberTask(String resumeid, String ruid, int source) {
        super("https://zpjl.example", "/zcm/phone/virtualnumber");

        this.resumeid = resumeid;
        this.ruid = ruid;
        this.source = source;
    }

    @Override
    protected void processParams() {
        addParams("resumeId", resumeid);
        // ruid is left out of the request entirely when it is null or empty, while resumeId and
        // source are always sent.
        if (!TextUtils.isEmpty(ruid)) {
            addParams("ruid", ruid);
        }
        addParams("source", source);
    }


}
