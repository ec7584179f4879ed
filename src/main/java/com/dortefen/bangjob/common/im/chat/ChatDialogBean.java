package com.dortefen.bangjob.common.im.chat;

/**
 * 聊天页要弹出的对话框：dialogType 为 "show_ppu"、"validate_image_dg" 等，dialogContent 为对话框所需数据
 */
public class ChatDialogBean {

    private final Object dialogContent;
    private final String dialogType;

    public ChatDialogBean(Object dialogContent, String dialogType) {
        this.dialogContent = dialogContent;
        this.dialogType = dialogType;
    }

    public Object getDialogContent() {
        return dialogContent;
    }

    public String getDialogType() {
        return dialogType;
    }
}
