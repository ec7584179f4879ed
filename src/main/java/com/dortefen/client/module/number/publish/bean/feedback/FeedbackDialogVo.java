/*
 * Text for a two-button feedback dialog: the title, the message body, and the left and right
 * button labels.
 */
package com.dortefen.client.module.number.publish.bean.feedback;

public class FeedbackDialogVo {
    /**
     弹框文案
     */
    public String content;
    /**
     弹框左边按钮文案
     */
    public String leftBtn;
    /**
     弹框右边按钮文案
     */
    public String rightBtn;
    /**
     弹框 title
     */
    public String title;
}
