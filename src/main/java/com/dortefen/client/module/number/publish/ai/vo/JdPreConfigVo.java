/*
 * Pre-request result holding a session id and a job title question and answer; it supplies its own
 * polling settings and returns itself as the data.
 */
package com.dortefen.client.module.number.publish.ai.vo;

/**
 * 轮询预请求
 */
public class JdPreConfigVo implements IPreSuccessBean<JdPreConfigVo> {
    public String sessionId;

    public String jobTitleKey;  // 招聘名称/职位 提问
    public String jobTitleValue; // 招聘名称/职位 回答
    RollControlVo rollControl;

    @Override
    public int getMaxDuration() {
        // A missing rollControl gives 0 here, which RollController keeps as a 0 ms limit.
        return rollControl != null ? rollControl.maxDuration : 0;
    }

    @Override
    public int getInterval() {
        return rollControl != null ? rollControl.interval : 0;
    }

    @Override
    public JdPreConfigVo getData() {
        return this;
    }
}
