package com.dortefen.bangbang.uicomponents.sortlist;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jobb.audit.view.widgets.SideBar;

/**
 * The A-Z index bar beside a letter-sorted list, as {@link SideBar}.
 */
public class IMSideBar extends SideBar {

    public IMSideBar(Context context) {
        super(context);
    }

    public IMSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
