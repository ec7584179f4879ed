package com.dortefen.bangjob.common.model.bean.common;

import java.io.Serializable;

/**
 * 提醒设置的一行：带开关的设置项，或只显示说明文字的提示行
 */
public class RemindEntity implements Serializable {
    private String title = "";
    private boolean checked;
    private boolean tip;

    public RemindEntity() {
    }

    /**
     * 提示行：只显示文字，没有开关
     */
    public RemindEntity(String tipText) {
        this.title = tipText;
        this.tip = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isTip() {
        return tip;
    }
}
