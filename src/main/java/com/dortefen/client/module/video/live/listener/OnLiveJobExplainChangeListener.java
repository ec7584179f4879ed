package com.dortefen.client.module.video.live.listener;

import com.dortefen.client.module.video.live.vo.JobInfoVo;

/**
 * 直播中切换正在讲解的职位
 */
public interface OnLiveJobExplainChangeListener {

    void onExplainChanged(JobInfoVo jobInfoVo);
}
