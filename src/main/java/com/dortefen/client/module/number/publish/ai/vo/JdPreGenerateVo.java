/*
 * Pre-generation result with a business code, message and session id that supplies its own polling
 * settings and returns itself as the data.
 */
package com.dortefen.client.module.number.publish.ai.vo;

/**
 * 轮询预请求
 */
public class JdPreGenerateVo implements IPreSuccessBean<JdPreGenerateVo> {

    public int bizCode;
    public String bizMsg;

    public String sessionId;
    /**
     * When this is null, both getters return 0.
     */
    RollControlVo rollControl;

    @Override
    public int getMaxDuration() {
        return rollControl != null ? rollControl.maxDuration : 0;
    }

    @Override
    public int getInterval() {
        return rollControl != null ? rollControl.interval : 0;
    }

    @Override
    public JdPreGenerateVo getData() {
        return this;
    }
}
