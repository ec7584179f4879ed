package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;

import org.json.JSONObject;

/**
 * 账号与企业名称绑定检查的结果
 */
public class ShowBindCheckVo {
    private JobComNameContactVo comNameContactVo;

    public static ShowBindCheckVo parse(JSONObject result) {
        ShowBindCheckVo vo = new ShowBindCheckVo();
        if (result != null) {
            vo.comNameContactVo = JobComNameContactVo.parse(result);
        }
        return vo;
    }

    public JobComNameContactVo getComNameContactVo() {
        return comNameContactVo;
    }
}
