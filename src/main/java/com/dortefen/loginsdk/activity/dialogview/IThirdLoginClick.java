package com.dortefen.loginsdk.activity.dialogview;

/**
 * 登录弹层里点了第三方登录图标，operate 为对应的操作码
 */
public interface IThirdLoginClick {
    void onThirdLogin(int operate);
}
