/*
 * Base for the capture screens: before the framework onCreate runs, it makes the status bar
 * transparent and switches its text and icons to dark.
 */
package com.dortefen.capture.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;

public class BaseActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setBackgroundColor(this, Color.TRANSPARENT);
        StatusBarHelper.setTextAndIconDark(this);
        super.onCreate(savedInstanceState);
    }

}
