package com.dortefen.loginsdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginConfig;

/**
 * 当前登录用户（ppu、uid 等），存于 SharedPreferences；页面流程的结果经它通知 LoginClient 的回调
 */
public class UserCenter {
    private static final String SP_NAME = "loginsdk_user";
    private static volatile UserCenter sInstance;

    private SharedPreferences sp;
    private String ppu;
    private String userId;
    private String userName;
    private String nickName;
    private String headImg;
    private Listener listener;

    /**
     * LoginClient 接收页面流程结果
     */
    public interface Listener {
        void onPassportResult(int requestType, boolean success, String msg, PassportCommonBean bean);
    }

    private UserCenter(Context context) {
        Context app = context != null ? context.getApplicationContext() : LoginConfig.appContext;
        if (app != null) {
            sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            ppu = sp.getString("ppu", null);
            userId = sp.getString("uid", null);
            userName = sp.getString("username", null);
            nickName = sp.getString("nickname", null);
            headImg = sp.getString("face", null);
        }
    }

    public static UserCenter getUserInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserCenter.class) {
                if (sInstance == null) {
                    sInstance = new UserCenter(context);
                }
            }
        }
        return sInstance;
    }

    public static UserCenter getInstance(Context context) {
        return getUserInstance(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized boolean isLogin() {
        return !TextUtils.isEmpty(ppu) && !TextUtils.isEmpty(userId);
    }

    public synchronized String getPpu() {
        return ppu;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getNickName() {
        return nickName;
    }

    public synchronized String getHeadImg() {
        return headImg;
    }

    /**
     * 登录成功后保存登录态
     */
    public synchronized void saveLogin(PassportCommonBean bean) {
        ppu = bean.getPpu();
        userId = bean.getUserId();
        userName = bean.getUserName();
        nickName = bean.getNickName();
        headImg = bean.getHeadImg();
        if (sp != null) {
            sp.edit().putString("ppu", ppu).putString("uid", userId).putString("username", userName)
                    .putString("nickname", nickName).putString("face", headImg).apply();
        }
    }

    public synchronized void clearLogin() {
        ppu = null;
        userId = null;
        userName = null;
        nickName = null;
        headImg = null;
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }

    public void notifyPassportResult(PassportCommonBean bean) {
        notifyResult(1, bean != null && bean.isSucc(), bean == null ? null : bean.getMsg(), bean);
    }

    public void setJumpToOtherSuccess(PassportCommonBean bean) {
        notifyResult(1, true, bean == null ? null : bean.getMsg(), bean);
    }

    public void setJumpToOtherException(Exception e) {
        notifyResult(1, false, e == null ? null : e.getMessage(), null);
    }

    public void setResetPwdSuccess(PassportCommonBean bean, String userName, String password) {
        notifyResult(20, true, bean == null ? null : bean.getMsg(), bean);
    }

    private void notifyResult(int requestType, boolean success, String msg, PassportCommonBean bean) {
        if (success && bean != null && !TextUtils.isEmpty(bean.getPpu())) {
            saveLogin(bean);
        }
        Listener l = listener;
        if (l != null) {
            l.onPassportResult(requestType, success, msg, bean);
        }
    }
}
