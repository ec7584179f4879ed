/*
 * Serializable pair of a resume id and a mark state, used to pass an interview mark update. The
 * no-argument constructor leaves both fields null.
 */
package com.dortefen.jobb.information.interview.bean;

import java.io.Serializable;

/**
 * 面试状态更新
 */
public class AiInterViewStateBeans implements Serializable {

    public AiInterViewStateBeans() {
    }

    public AiInterViewStateBeans(String deliverId, Integer markState) {
        this.deliverId = deliverId;
        this.markState = markState;
    }


    /**
     * 简历Id
     */
    public String deliverId;

    /**
     * 1通过 2优质 3不合适；0取消 2 取消优质
     */
    public Integer markState;
}
