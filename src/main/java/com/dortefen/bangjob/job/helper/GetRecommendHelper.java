package com.dortefen.bangjob.job.helper;

import com.dortefen.client.core.rx.module.bus.RxBus;

/**
 * 人才推荐开关：打开时意向页标题显示“人才推荐”，关闭时显示“优质人才”
 */
public class GetRecommendHelper {
    public static final int SWITCH_CLOSE = 0;
    public static final int SWITCH_OPEN = 1;

    public static boolean sRecommendSwitch = false;

    /**
     * 通知页面开关已变化
     */
    public static void sendBroad() {
        RxBus.getInstance().postEmptyEvent("recommend_switch");
    }
}
