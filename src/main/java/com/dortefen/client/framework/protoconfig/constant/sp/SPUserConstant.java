/*
 * Holds string keys for stored user settings plus two integer defaults, all as compile-time
 * interface constants that are copied into the classes reading them.
 */
package com.dortefen.client.framework.protoconfig.constant.sp;

/**
 * Key values mix cases: CHAT_MORE_RED_ICON and CHAT_MORE_RED_ICON_EVERYDAY use their own names as
 * values while CHAT_MORE_RED_ICON_ONCE is lowercase, so a key should be read through its constant,
 * not retyped. The two int defaults pair with the keys of matching name: the guide interval
 * defaults to 15 days and the guide switch to 1, where the switch key's comment says 1 shows the
 * guide and 0 hides it.
 */
public interface SPUserConstant {
    /**
     * 判断消息页签的"更多"按钮是否有红点
     */
    String CHAT_MORE_RED_ICON = "CHAT_MORE_RED_ICON";

    /**
     * 判断消息页签的"更多"按钮是否显示过红点,下次还是显示红色
     */
    String CHAT_MORE_RED_ICON_ONCE = "chat_more_red_icon_once";

    /**
     * 判断消息页签的"更多"按钮是否有(每天显示一次)红点
     */
    String CHAT_MORE_RED_ICON_EVERYDAY = "CHAT_MORE_RED_ICON_EVERYDAY";
    /**
     * 新基地版位请求时间
     */
    String LIST_OP_BANNER_REQ_TIME = "list_op_banner_req_time_";
    /**
     * 新基地版位显示间隔
     */
    String NEW_OPERATION_POP_SHOW_INTERVAL = "new_operation_pop_show_interval";
    /**
     * 运营弹框上一次展示天数
     */
    String NEW_OPERATION_POP_SHOW_TIME = "new_operation_pop_show_time";
    /**
     * 我的页面是否展示过头像信用分引导界面
     */
    String MY_TAB_USER_ICON_GUIDE_SHOW_DAY = "MY_TAB_USER_ICON_GUIDE_SHOW_DAY";
    /**
     * 屏蔽头像信用分引导开关  1 展示，0 不展示
     */
    String MY_TAB_USER_ICON_GUIDE_SHOW_SWITCH = "MY_TAB_USER_ICON_GUIDE_SHOW_SWITCH";
    /**
     * 头像信用分引导界面展示间隔，默认15天
     */
    String MY_TAB_USER_ICON_GUIDE_SHOW_INTERVAL = "MY_TAB_USER_ICON_GUIDE_SHOW_INTERVAL";
    /**
     * 注册弹框是否已经被展示过，true:展示过,false:没有生成
     */
    String MY_TAB_USER_REGIST_DIALOG_HAS_SHOWN = "my_tab_user_regist_dialog_has_shown";
    /**
     * 引导界面展示间隔默认天数
     */
    int MY_TAB_USER_ICON_GUIDE_SHOW_INTERVAL_DEFAULT = 15;
    /**
     * 屏蔽头像信用分引导开关 默认展示
     */
    int MY_TAB_USER_ICON_GUIDE_SHOW_SWITCH_DEFAULT = 1;
    /**
     *  用户购买服务认证sdk初始化id
     */
    String AUTH_SDK_INIT_ID="AUTH_SDK_INIT_ID";

}
