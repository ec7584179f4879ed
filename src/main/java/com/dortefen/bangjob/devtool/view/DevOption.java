/*
 * Describes one entry in a developer options list: either a view option with a name and icon, or a
 * toggle with a name and on/off state. Which constructor is used decides optionType, and the
 * stored listener receives a boolean state when the option is clicked.
 */
package com.dortefen.bangjob.devtool.view;

import android.support.annotation.DrawableRes;

public class DevOption {

    public static final int VIEW_OPTION_TYPE = 1;

    public static final int TOGGLE_TYPE = 2;

    /**
     * 默认是展示类型
     */
    public static final int DEFAULT_TYPE = VIEW_OPTION_TYPE;

    public String optionName;
    public int optionType;

    /**
     * 图标
     */
    @DrawableRes
    public int iconRes;

    public boolean toggleState;

    public OnOptionClickListener listener;

    public DevOption() {
    }

    public DevOption(String optionName, int iconRes) {
        this.optionName = optionName;
        this.iconRes = iconRes;
        this.optionType = VIEW_OPTION_TYPE;
    }

    public DevOption(String optionName, int iconRes, OnOptionClickListener listener) {
        this(optionName, iconRes);
        this.listener = listener;
    }

    /**
     * Toggle entries take no icon, so iconRes stays 0 here.
     */
    public DevOption(String optionName, OnOptionClickListener listener, boolean toggleState) {
        this.optionName = optionName;
        this.listener = listener;
        this.toggleState = toggleState;
        optionType = TOGGLE_TYPE;
    }

    public interface OnOptionClickListener {
        void onOptionClick(boolean currentState);
    }
}
