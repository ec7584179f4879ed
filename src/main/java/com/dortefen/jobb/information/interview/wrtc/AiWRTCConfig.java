package com.dortefen.jobb.information.interview.wrtc;

/**
 * 加入AI语音房间的参数，extend 为服务端下发的 videoCallParams JSON（含 invitation）
 */
public class AiWRTCConfig {
    private final String extend;

    public AiWRTCConfig(String videoCallParams) {
        extend = videoCallParams;
    }

    public String getExtend() {
        return extend;
    }

    @Override
    public String toString() {
        return "AiWRTCConfig{extend=" + extend + "}";
    }
}
