package com.dortefen.loginsdk.login;

import android.content.Context;

/**
 * 登录SDK的运行开关
 */
public final class LoginFlags {
    public static Context appContext;
    /** 资料页是否提供同步微信资料 */
    public static boolean isWeixinEnabled;
    /** 同步微信资料前是否先查询同步状态 */
    public static boolean weixinSyncEnabled;

    private LoginFlags() {
    }
}
