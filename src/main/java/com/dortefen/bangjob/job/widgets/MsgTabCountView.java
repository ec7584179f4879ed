package com.dortefen.bangjob.job.widgets;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 带未读数的 tab：文字后跟数量，无未读时只显示文字
 */
public class MsgTabCountView extends MsgTabItemView {

    private String mValue = "";

    public MsgTabCountView(@NonNull Context context) {
        super(context);
    }

    public void setValue(String value, int redCount) {
        mValue = value == null ? "" : value;
        update(redCount, 0);
    }

    @Override
    protected void update(int redCount, int zateCount) {
        setValue(redCount > 0 ? mValue + "(" + (redCount > 99 ? "99+" : String.valueOf(redCount)) + ")" : mValue);
    }
}
