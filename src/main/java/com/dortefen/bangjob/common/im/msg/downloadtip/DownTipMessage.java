package com.dortefen.bangjob.common.im.msg.downloadtip;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

/**
 * 聊天页中的电话沟通提示，点击打开对方简历
 */
public class DownTipMessage extends AbstractMessage {

    private String tip;
    private JobResumeListItemVo vo;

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
