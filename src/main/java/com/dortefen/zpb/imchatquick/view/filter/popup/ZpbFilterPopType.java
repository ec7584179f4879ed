package com.dortefen.zpb.imchatquick.view.filter.popup;

/**
 * filter popupwindow type class
 */
public interface ZpbFilterPopType {
    /**
     * 简历处理状态
     */
    interface ResumeOperateFeedbackType {
        /**
         * Codes run from 20 to 25, one per feedback state.
         */
        int TYPE_ALL  = 20; //全部
        int TYPE_INTERVIEW = 21;//邀约面试
        int TYPE_DETERMINE = 22;//待定
        int TYPE_UNCONNECTED = 23;//未接通
        int TYPE_UNSUITABLE = 24;//不合适
        int TYPE_UNMARKED = 25;//未标记
    }

}
