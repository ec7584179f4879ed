package com.dortefen.bangbang.uicomponents.v2.custom.timepicker;

import android.content.Context;

/**
 * 可限定天数、可禁止选过去时间的时间选择器
 */
public class JobActionSheetTimePickerNew extends JobActionSheetTimePicker {

    public JobActionSheetTimePickerNew(Context context, String defaultTime, boolean isTime, int dayCount, ITimePickerTrace trace) {
        super(context, defaultTime, isTime, dayCount, trace);
    }
}
