/*
 * Requests the remaining résumé data from the account security endpoint. It sends rid only when it
 * is non-null and non-empty, and always sends from.
 */
package com.dortefen.bangjob.common.rx.task.job;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取简历剩余的数据
 */
public class GetRemainDataTask extends AbsEncryptTask<JobResumeRemainVo> {

    public GetRemainDataTask(String rid, String from) {
        super("https://account.example", "/zcm/user/api/security");
        if (!TextUtils.isEmpty(rid)) {
            addParams("rid", rid);
        }
        addParams("from", from);
    }

    @Override
    public String getCmd() {
        // The command name comes from the shared encrypted-interface config.
        return JobRetrofitEncrptyInterfaceConfig.RESUME_GET_GETREMAIN;
    }

}
