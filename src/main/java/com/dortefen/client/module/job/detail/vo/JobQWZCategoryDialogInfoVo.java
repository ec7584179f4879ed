/*
 * Public fields holding a dialog's title, content, hint text, image URL and cross-category flag.
 */
package com.dortefen.client.module.job.detail.vo;

public class JobQWZCategoryDialogInfoVo {

    //弹窗标题
    public String title;

    //弹窗内容
    public String content;

    //按钮上方提示内容
    public String adviseContent;

    //弹窗流程图
    public String imageUrl;

    //是否跨行业
    public boolean isCrossCate;
}
