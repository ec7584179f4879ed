package com.dortefen.loginsdk.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * 登录SDK页面的基类
 */
public class LoginBaseActivity extends FragmentActivity {
}
