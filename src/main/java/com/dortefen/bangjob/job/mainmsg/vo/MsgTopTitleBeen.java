package com.dortefen.bangjob.job.mainmsg.vo;

import java.io.Serializable;

public class MsgTopTitleBeen implements Serializable {
    private int code;
    private String value;
    private boolean select;
    private boolean visibility = true;
    private boolean tip;

    public MsgTopTitleBeen(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean showTip() {
        return tip;
    }
}
