package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import org.json.JSONObject;

/**
 * 推送/scheme 打开简历详情（from == 1）或邀请卡详情的参数；data 为列表项的 json，
 * 可以是对象或字符串。解析失败或没有 data 时 invalid 为 true
 */
public class JobSkipResumeDetailVO {
    public boolean invalid;
    public int from;
    public long sourceuid;
    public int source = -1;
    public boolean isShowDownload;
    private int type;
    private JSONObject data;

    public static JobSkipResumeDetailVO parse(String json) {
        JobSkipResumeDetailVO vo = new JobSkipResumeDetailVO();
        try {
            JSONObject object = new JSONObject(json);
            vo.from = object.optInt("from");
            vo.type = object.optInt("type");
            vo.sourceuid = object.optLong("sourceuid");
            vo.source = object.optInt("source", -1);
            vo.isShowDownload = object.optBoolean("isShowDownload");
            Object data = object.opt("data");
            if (data instanceof JSONObject) {
                vo.data = (JSONObject) data;
            } else if (data instanceof String) {
                vo.data = new JSONObject((String) data);
            }
        } catch (Exception e) {
            vo.data = null;
        }
        vo.invalid = vo.data == null;
        return vo;
    }

    public int getType() {
        return type;
    }

    public JobResumeListItemVo changeResumeVO() {
        return JobResumeListItemHelper.parse(data);
    }

    public JobInviteOrderVo changeInviteVo() {
        return JobInviteOrderVo.parse(data);
    }
}
