/*
 * Content for the edit-category guide dialog: a title, guide text, an image address and sample
 * hint text, with buttons of the same model CategoryDialogVo uses.
 */
package com.dortefen.client.module.number.publish.bean.category;

import java.util.List;

public class EditCategoryDialogVo {
    /**
     标题
     */
    public String title;
    /**
     左侧引导描述
     */
    public String content;
    /**
     图片链接地址
     */
    public String imageUrl;
    /**
     按钮文案列表
     */
    public List<CateGoryButtonVo> buttons;
    /**
     示例描述
    仅用于描述样例的补充说明
     */
    public String hintContent;
}
