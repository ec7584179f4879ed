package com.dortefen.jobb.information.view.widgets.popu;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;

/**
 * 弹层工具：弹层需避开的底部导航栏高度
 */
public class ZpbAbsPopupWindow {

    public static int getNavBarHeight(Context context) {
        return ScreenUtils.getNavBarHeight(context);
    }
}
