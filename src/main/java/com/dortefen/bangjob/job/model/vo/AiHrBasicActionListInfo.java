package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class AiHrBasicActionListInfo implements Serializable {
    private String actionurl;
    private String buttonName;
    private String buttonTip;
    private String icon;
    private String id;
    private String introduce;
    private String newIcon;
    private String text;
    private int type;

    public String getActionurl() {
        return actionurl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonTip() {
        return buttonTip;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
