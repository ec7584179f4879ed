package com.dortefen.loginsdk.external;

import android.os.Bundle;

/**
 * 拉起登录SDK的一次请求：operate 为操作码（如 3 绑定手机、17 QQ 登录、18 微信登录、20 修改密码），
 * 其余参数放在 params 中
 */
public class Request {

    public static final String KEY_OPERATE = "com.dortefen:loginsdk:operate";
    public static final String KEY_LOGO_RES_ID = "com.dortefen:loginsdk:logo_res_id";
    public static final String KEY_LOGIN_ENABLE = "com.dortefen:loginsdk:login_enable";
    public static final String KEY_JUMP_LOGIN_URL = "com.dortefen:loginsdk:jump_login_url";

    private final int operate;
    private final Bundle params;

    private Request(int operate, Bundle params) {
        this.operate = operate;
        this.params = params;
    }

    public int getOperate() {
        return operate;
    }

    public Bundle getParams() {
        return params;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle(params);
        bundle.putInt(KEY_OPERATE, operate);
        return bundle;
    }

    public static Request fromBundle(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(KEY_OPERATE)) {
            return null;
        }
        Bundle params = new Bundle(bundle);
        int operate = params.getInt(KEY_OPERATE);
        params.remove(KEY_OPERATE);
        return new Request(operate, params);
    }

    public static class Builder {
        private int operate;
        private final Bundle params = new Bundle();

        public Builder setOperate(int operate) {
            this.operate = operate;
            return this;
        }

        public Builder setLogoResId(int logoResId) {
            params.putInt(KEY_LOGO_RES_ID, logoResId);
            return this;
        }

        public Builder setLoginEnable(boolean enable) {
            params.putBoolean(KEY_LOGIN_ENABLE, enable);
            return this;
        }

        public Builder setJumpLoginUrl(String url) {
            params.putString(KEY_JUMP_LOGIN_URL, url);
            return this;
        }

        public Builder setExtra(Bundle extra) {
            if (extra != null) {
                params.putAll(extra);
            }
            return this;
        }

        public Request create() {
            return new Request(operate, new Bundle(params));
        }
    }
}
