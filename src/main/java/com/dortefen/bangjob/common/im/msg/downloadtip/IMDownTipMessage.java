package com.dortefen.bangjob.common.im.msg.downloadtip;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本方插入的电话沟通提示（zcm_download）：tip 为 html 文本，vo 为点击后打开的简历
 */
public class IMDownTipMessage extends BaseIMMessage {

    public String refer = "";
    private String tip;
    private JobResumeListItemVo vo;

    public IMDownTipMessage() {
        super("zcm_download");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        tip = jsonObject.optString("tip");
        String resume = jsonObject.optString("vo");
        vo = TextUtils.isEmpty(resume) ? null : GSonUtils.getDataFromJson(resume, JobResumeListItemVo.class);
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("tip", tip);
        if (vo != null) {
            jsonObject.put("vo", GSonUtils.toJson(vo));
        }
    }

    @Override
    protected String getDescription() {
        return "[电话沟通]";
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public JobResumeListItemVo getVo() {
        return vo;
    }

    public void setVo(JobResumeListItemVo vo) {
        this.vo = vo;
    }
}
