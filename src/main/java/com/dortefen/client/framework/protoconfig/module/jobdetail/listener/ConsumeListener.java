package com.dortefen.client.framework.protoconfig.module.jobdetail.listener;

import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobWubaShelfConsumeVo;

/**
 * 职位上架消耗的结果回调
 */
public interface ConsumeListener {
    void onConsume(JobWubaShelfConsumeVo vo);
}
