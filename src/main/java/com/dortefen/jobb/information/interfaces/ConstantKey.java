/*
 * String keys for the AI list guide-shown flag and the guide-open popup duration.
 */
package com.dortefen.jobb.information.interfaces;

public class ConstantKey {
    public static final String HAS_GUIDE_SHOW = "zpb_information_ai_list_guide_show";

    /**
     * 引导开通 弹窗时长
     * */
    public static final String GUIDE_OPEN_SHOW_TIME = "guide_open_show_time";
}
