package com.dortefen.bangbang.uicomponents.v2.custom.timepicker;

/**
 * 时间选择器的埋点回调，由业务方实现
 */
public interface ITimePickerTrace {

    void onShow();

    void onConfirm(String time);

    void onCancel();
}
