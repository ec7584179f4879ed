package com.dortefen.client.framework.protoconfig.module.jobresume.callback;

import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

/**
 * 邀请成功回调
 */
public interface JobInviteListener {
    void jobInviteSuccess(int position, JobResumeListItemVo vo);
}
