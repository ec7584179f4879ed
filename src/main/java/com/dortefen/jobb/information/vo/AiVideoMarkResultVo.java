/*
 * Holds the outcome of a suitability mark on one video, keyed by deliverid, with the reasons and a
 * flag for playing an animation.
 */
package com.dortefen.jobb.information.vo;

import java.util.List;

public class AiVideoMarkResultVo {
    // 当前视频对应的deliverid
    public String deliverid;

    // 当前asset适合度标记状态
    public int suitableState;

    // 被标记不符合原因
    public List<String> reasonList;

    // 是否播放动画
    public boolean playAnimation = false;

    /**
     * Leaves playAnimation false and the other fields at null or 0.
     */
    public AiVideoMarkResultVo() {
    }

    public AiVideoMarkResultVo(String deliverid, int suitableState, List<String> reasonList, boolean playAnimation) {
        this.deliverid = deliverid;
        this.suitableState = suitableState;
        this.reasonList = reasonList;
        this.playAnimation = playAnimation;
    }
}
