/*
 * Holds popup data: a template type, titles, content items with a highlight flag, button
 * parameters and guide-layer entries. QWZDialogContent and QWZDialogParam are inner, not static,
 * classes, so creating one with new needs an enclosing JobQWZpopupVo instance.
 */
package com.dortefen.client.module.job.detail.vo;

import java.util.List;

/**
 * 权威证弹窗信息
 */
public class JobQWZpopupVo {

    /**
     * Reading contents at this index needs a non-null, non-empty list. An empty list throws
     * IndexOutOfBoundsException.
     */
    public static final int CONTENT_GET_INDEX = 0;  //使用内容列表中第几个内容

    /** 引导层弹窗数据 **/
    public List<SuperTopPopInfo> guidePopList;

    /** 权威证弹窗模版类型 **/
    public int type;

    /** 弹窗标题 **/
    public String title;

    /** 弹窗第一标题 **/
    public String firstTitle;

    /** 弹窗显示内容 **/
    public List<QWZDialogContent> contents;

    /** 按钮点击参数 **/
    public QWZDialogParam param;

    public class QWZDialogContent {
        /** 内容 **/
        public String content;

        /**
         * 指定高亮显示的内容
         * true         高亮显示
         * 其余         正常显示
         * */
        public boolean highlight;
    }

    public class QWZDialogParam {
        /** 点击确定按钮后跳转的页面url **/
        public String jumpUrl;
        /** 确定按钮上方的提示内容 **/
        public String content;
        /** 主城1：招财，0：地产 **/
        public int ganJiNewBusinessRight;
        public String cancelCallBackContent;
    }
}
