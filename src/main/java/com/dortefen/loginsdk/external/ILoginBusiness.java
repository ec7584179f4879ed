package com.dortefen.loginsdk.external;

public interface ILoginBusiness {
    /**
     * 需要业务方拉起登录（如扫码登录后要求重新登录）
     *
     * @param finishMe true 时业务方先退出当前登录
     */
    void onLaunchLogin(boolean finishMe);
}
