/*
 * Wraps the entry tab flag; getShow is true only when show equals 1.
 */
package com.dortefen.jobb.information.interview.bean;

/**
 * 陪你谈入口tab 显示
 */
public class AiInterviewTabShow {

    public int show;
    /**
     * 1显示
     * 其余不显示
     */
    public boolean getShow() {
        return show == 1;
    }
}
