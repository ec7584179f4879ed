package com.dortefen.bangjob.job.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AiHrBasicActionListInfo implements Serializable, Parcelable {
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

    public AiHrBasicActionListInfo() {
    }

    protected AiHrBasicActionListInfo(Parcel in) {
        actionurl = in.readString();
        buttonName = in.readString();
        buttonTip = in.readString();
        icon = in.readString();
        id = in.readString();
        introduce = in.readString();
        newIcon = in.readString();
        text = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionurl);
        dest.writeString(buttonName);
        dest.writeString(buttonTip);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(introduce);
        dest.writeString(newIcon);
        dest.writeString(text);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiHrBasicActionListInfo> CREATOR = new Creator<AiHrBasicActionListInfo>() {
        @Override
        public AiHrBasicActionListInfo createFromParcel(Parcel in) {
            return new AiHrBasicActionListInfo(in);
        }

        @Override
        public AiHrBasicActionListInfo[] newArray(int size) {
            return new AiHrBasicActionListInfo[size];
        }
    };
}
