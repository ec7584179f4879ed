package com.dortefen.bangbang.uicomponents.v2.custom.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部时间选择器：日期（从今天起 dayCount 天）、小时、分钟，确定时回调 "MM月dd日HH时mm分"
 */
public class JobActionSheetTimePicker extends Dialog {

    public static final int DEFAULT_DAY_COUNT = 365;

    private final ITimePickerTrace mTrace;
    private final boolean mIsTime;
    private final int mDayCount;
    private final Calendar mStart;
    private final NumberPicker mDatePicker;
    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private OnConfirmListener mOnConfirmListener;
    /**
     * 确定时回调的时间格式
     */
    protected String mTimePattern = "MM月dd日HH时mm分";

    public JobActionSheetTimePicker(Context context, String defaultTime, ITimePickerTrace trace) {
        this(context, defaultTime, false, DEFAULT_DAY_COUNT, trace);
    }

    /**
     * @param isTime   为 true 时不能选过去的时间
     * @param dayCount 可选的天数
     */
    protected JobActionSheetTimePicker(Context context, String defaultTime, boolean isTime, int dayCount, ITimePickerTrace trace) {
        super(context);
        mTrace = trace;
        mIsTime = isTime;
        mDayCount = Math.max(1, dayCount);
        mStart = Calendar.getInstance();
        mStart.set(Calendar.HOUR_OF_DAY, 0);
        mStart.set(Calendar.MINUTE, 0);
        mStart.set(Calendar.SECOND, 0);
        mStart.set(Calendar.MILLISECOND, 0);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, android.R.string.cancel);
        TextView confirm = button(context, android.R.string.ok);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mDatePicker = new NumberPicker(context);
        mHourPicker = new NumberPicker(context);
        mMinutePicker = new NumberPicker(context);
        String[] dates = new String[mDayCount];
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = 0; i < mDayCount; i++) {
            dates[i] = dayFormat.format(dayAt(i).getTime());
        }
        mDatePicker.setMinValue(0);
        mDatePicker.setMaxValue(mDayCount - 1);
        mDatePicker.setDisplayedValues(dates);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        wheels.addView(mDatePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        wheels.addView(mHourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mMinutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);

        select(parse(defaultTime));

        cancel.setOnClickListener(v -> {
            if (mTrace != null) {
                mTrace.onCancel();
            }
            dismiss();
        });
        confirm.setOnClickListener(v -> onConfirm());
    }

    private static TextView button(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private Calendar dayAt(int index) {
        Calendar day = (Calendar) mStart.clone();
        day.add(Calendar.DAY_OF_YEAR, index);
        return day;
    }

    /**
     * 解析 "MM月dd日HH时mm分"（可带 "yyyy年" 前缀），无年份按今年；解析不了返回 null
     */
    private Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String full = time.contains("年") ? time : mStart.get(Calendar.YEAR) + "年" + time;
        try {
            return new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA).parse(full);
        } catch (ParseException e) {
            return null;
        }
    }

    private void select(Date date) {
        Calendar target = Calendar.getInstance();
        if (date != null) {
            target.setTime(date);
        }
        Calendar day = (Calendar) target.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long index = (day.getTimeInMillis() - mStart.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        mDatePicker.setValue((int) Math.max(0, Math.min(mDayCount - 1, index)));
        mHourPicker.setValue(target.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(target.get(Calendar.MINUTE));
    }

    /**
     * @return 当前选中的时间
     */
    public Calendar getSelectedTime() {
        Calendar selected = dayAt(mDatePicker.getValue());
        selected.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        selected.set(Calendar.MINUTE, mMinutePicker.getValue());
        return selected;
    }

    private void onConfirm() {
        Calendar selected = getSelectedTime();
        if (mIsTime && selected.getTimeInMillis() < System.currentTimeMillis()) {
            Toast.makeText(getContext(), "不能选择过去的时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String time = new SimpleDateFormat(mTimePattern, Locale.CHINA).format(selected.getTime());
        if (mTrace != null) {
            mTrace.onConfirm(time);
        }
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onClick(this, time);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        if (mTrace != null) {
            mTrace.onShow();
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onClick(JobActionSheetTimePicker sheet, String time);
    }
}
