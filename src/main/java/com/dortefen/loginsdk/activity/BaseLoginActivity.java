package com.dortefen.loginsdk.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 以 Fragment 承载内容的登录SDK页面的基类
 */
public class BaseLoginActivity extends FragmentActivity {
}
