package com.dortefen.bangjob.job.vo;

import java.io.Serializable;

/**
 * 简历详情底部的一个按钮：id 区分功能（feedback、chat、call、delivery、download、invite），
 * style 0 红色渐变、1 浅绿、2 灰色
 */
public class ResumeDetailBtnVo implements Serializable {
    private String id;
    private String content;
    private int style;
    private String action;
    private String value;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getStyle() {
        return style;
    }

    public String getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
