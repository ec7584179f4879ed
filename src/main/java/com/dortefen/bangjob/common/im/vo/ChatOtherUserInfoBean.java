package com.dortefen.bangjob.common.im.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 与某个聊天对象相关的本地记录：点过的快捷按钮id和它们所在的组
 */
public class ChatOtherUserInfoBean implements Parcelable {
    public List<Integer> clickFastBtn = new ArrayList<>();
    public List<String> clickGroups = new ArrayList<>();

    public ChatOtherUserInfoBean() {
    }

    protected ChatOtherUserInfoBean(Parcel in) {
        in.readList(clickFastBtn, Integer.class.getClassLoader());
        clickGroups = in.createStringArrayList();
    }

    public void addGroup(String group) {
        if (!TextUtils.isEmpty(group) && !clickGroups.contains(group)) {
            clickGroups.add(group);
        }
    }

    /**
     * 按钮点过，或同组有按钮点过
     */
    public boolean hasBtn(String group, int id) {
        return clickFastBtn.contains(id) || (!TextUtils.isEmpty(group) && clickGroups.contains(group));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(clickFastBtn);
        dest.writeStringList(clickGroups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatOtherUserInfoBean> CREATOR = new Creator<ChatOtherUserInfoBean>() {
        @Override
        public ChatOtherUserInfoBean createFromParcel(Parcel in) {
            return new ChatOtherUserInfoBean(in);
        }

        @Override
        public ChatOtherUserInfoBean[] newArray(int size) {
            return new ChatOtherUserInfoBean[size];
        }
    };
}
