/*
 * Callbacks for a publish check dialog: a tap on the left or right button, the dialog being shown,
 * and a passed check. AlertSource tells warning dialogs apart from clear dialogs.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface IPublishCheckCallBack {
    /**
     * 校验点击左键按返回之前
     */
    void checkClickLeft(IPublishCheckCallBack.AlertSource alertSource);

    /**
     * 校验点击右键按返回之前
     */
    void checkClickRight(IPublishCheckCallBack.AlertSource alertSource);

    /**
     * 校验成功
     */
    void checkSuccess();

    /**
     * 校验的checkDialog显示
     */
    void checkAlertShow(IPublishCheckCallBack.AlertSource alertSource);

    enum AlertSource {
        WARNING, CLEAR
    }
}
