/*
 * String keys for operations placements: the home page corner badge, recommendation list, launch
 * image, popup and top banner, plus the lottery and share tags on the job seeker detail page.
 */
package com.dortefen.bangjob.common.model.vo;

public class OperationsType {
    /**
     * 首页左上角角标位置
     */
    public static final String  TOP_LEFT = "top_left";
    /**
     * 首页推荐位置
     */
    public static final String CIRCLE_LIST = "circle_list";
    /**
     * 启动图的位置
     */
    public static final String LAUNCH = "launch";
    /**
     * 首页的弹窗标志
     */
    public static final String POPWIN = "popwin";
    /**
     * 首页顶部的banner
     */
    public static final String BANNER = "banner";
    /**
     * 求职者详情设置抽奖的标签
     */
    public static final String SET_LOTTERY = "set_lottery";
    /**
     * 求职者详情抽奖之后，设置分享的标签
     */
    public static final String SET_SHARE = "set_share";
}
