package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 推广提示弹窗：标题、左右按钮文案和右按钮跳转地址
 */
public class PromoteAlert implements Serializable {
    public String title;
    public String leftBtn;
    public String rightBtn;
    public String rightBtnUrl;
}
