package com.dortefen.client.module.number.publish.bean.alert;

import java.io.Serializable;

/**
 * 发布页通用提示框内容：标题、正文和左右两个按钮的文字，为空的项不显示
 */
public class JobBCommAlertBean implements Serializable {
    private String title;
    private String content;
    private String leftBtn;
    private String rightBtn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }
}
