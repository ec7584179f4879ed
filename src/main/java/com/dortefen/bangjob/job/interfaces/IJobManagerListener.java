package com.dortefen.bangjob.job.interfaces;

import android.view.View;

import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

/**
 * 职位管理列表条目的点击回调
 */
public interface IJobManagerListener {
    void onItemClick(int position, JobJobManagerListVo vo, JobJobManagerListVo.OptButton button, View view);
}
