package com.dortefen.bangjob.job.utils;

import com.dortefen.bangbang.uicomponents.v2.custom.timepicker.ITimePickerTrace;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 时间选择器的埋点，记在打开它的页面上
 */
public class TimePickerTrace implements ITimePickerTrace {
    private final PageInfo pageInfo;

    public TimePickerTrace(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void onShow() {
        ZCMTrace.trace(pageInfo, "zcm_time_picker_show");
    }

    @Override
    public void onConfirm(String time) {
        ZCMTrace.trace(pageInfo, "zcm_time_picker_confirm_click", time);
    }

    @Override
    public void onCancel() {
        ZCMTrace.trace(pageInfo, "zcm_time_picker_cancel_click");
    }
}
