package com.dortefen.bangbang.uicomponents.v2.custom.timepicker;

import android.content.Context;

/**
 * 可限定天数、可禁止选过去时间的时间选择器，确定时回调带年份的时间
 */
public class JobActionSheetTimePickerNew extends JobActionSheetTimePicker {

    public JobActionSheetTimePickerNew(Context context, String defaultTime, boolean isTime, int dayCount, ITimePickerTrace trace) {
        super(context, defaultTime, isTime, dayCount, trace);
        // 预约面试页按 "yyyy年MM月dd日HH时mm分" 读回并发送选中的时间
        mTimePattern = "yyyy年MM月dd日HH时mm分";
    }
}
