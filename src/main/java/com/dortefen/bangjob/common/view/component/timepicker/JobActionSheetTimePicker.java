/*
 * Bottom action sheet with three wheels for day, hour and ten-minute step, used to pick a time and
 * return it as a label string such as "03月05日15时00分". The constructor parses an optional default
 * time. builder then asks the shared static TimeCache for labels, rebuilding them if needed,
 * attaches one JobTimePickerWheelAdapter per wheel and posts the initial selections, rounded up to
 * ten minutes. Wheel change and scroll-finish events only move the highlight. On confirm,
 * isDisMiss can reject a time before now; otherwise it dismisses the sheet and passes
 * getCurrentSelTime to the OnConfirmListener.
 */
package com.dortefen.bangjob.common.view.component.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.actionsheets.BaseActionSheet;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器
 */
public class JobActionSheetTimePicker extends BaseActionSheet {

    /**
     * 默认选中时间
     */
    private Date defaultDate = null;

    /**
     * 日期<br/>
     * 小时<br/>
     * 分钟<br/>
     */
    private JobWheelView wvDate, wvHour, wvMiute;

    /**
     * 选择时间事件
     */
    private OnConfirmListener onConfirmListener;

    /**
     * One cache shared by every picker; rebuilt when the default date's year changes or its day is
     * missing from the cached days.
     */
    private static TimeCache timeCache = new TimeCache();

    /**
     * When true, confirming a time earlier than the current moment shows an alert toast and keeps
     * the sheet open instead of returning the time.
     */
    private boolean isTime = false;

    public JobActionSheetTimePicker(Context context) {
        this(context, null);
    }

    public JobActionSheetTimePicker(Context context, String defaultTime) {
        this(context, defaultTime, null);
    }

    /**
     * isTime is assigned after the delegated constructor has already run builder, which works
     * because it is read only when confirm is clicked. The confirm listener starts as null here
     * and must be set with setOnConfirmListener.
     */
    public JobActionSheetTimePicker(Context context, String defaultTime, boolean isTime) {
        this(context, defaultTime, null);
        this.isTime = isTime;
    }

    /**
     * The default is parsed before builder because builder reads defaultDate to seed the cache and
     * the initial wheel positions.
     */
    public JobActionSheetTimePicker(Context context, String defaultTime, OnConfirmListener onConfirmListener) {
        super(context);

        initDefalut(defaultTime);
        this.onConfirmListener = onConfirmListener;

        builder();
    }

    /**
     * Expects month 月, day 日, hour 时 and minute 分 in that order, with an optional leading year
     * ending in 年. For example, "03月05日14时30分" gives month 3, day 5, hour 14 and minute 30 in the
     * current year. Null or empty input leaves defaultDate null, so the current time is used. A
     * string without one of 月, 日, 时, 分, or with non-numeric parts, throws from substring or
     * Integer.valueOf.
     */
    private void initDefalut(String defaultTime) {
        if (!TextUtils.isEmpty(defaultTime)) {
            Calendar c = Calendar.getInstance();
            int index_year = defaultTime.indexOf("年");
            int index_month = defaultTime.indexOf("月");
            int index_day = defaultTime.indexOf("日");
            int index_hour = defaultTime.indexOf("时");
            int index_min = defaultTime.indexOf("分");

            // Without 年, index_year is -1, so the month substring below starts at index 0.
            int year = index_year == -1 ? c.get(Calendar.YEAR) : Integer.valueOf(defaultTime.substring(0, index_year));
            int month = Integer.valueOf(defaultTime.substring(index_year + 1, index_month));
            int day = Integer.valueOf(defaultTime.substring(index_month + 1, index_day));
            int hour = Integer.valueOf(defaultTime.substring(index_day + 1, index_hour));
            int min = Integer.valueOf(defaultTime.substring(index_hour + 1, index_min));

            // Date years count from 1900 and months are zero-based, hence year - 1900 and month - 1.
            defaultDate = new Date(year - 1900, month - 1, day, hour, min);
        }
    }

    @Override
    public BaseActionSheet builder() {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.job_action_sheet_time_picker, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(mDisplay.getWidth());
        // This must run before the adapters are created, because each adapter keeps the cache list
        // object it is given. The year and the default day decide whether the cached lists are
        // reused.
        timeCache.check(defYear(), getDefaultData());

        // 获取自定义Dialog布局中的控件

        wvDate = (JobWheelView) view.findViewById(R.id.date);
        wvHour = (JobWheelView) view.findViewById(R.id.hour);
        wvMiute = (JobWheelView) view.findViewById(R.id.minute);

        // Each adapter shares the cache list object, so wheel index i shows label i of the same
        // list that getCurrentSelTime reads.
        wvDate.setViewAdapter(new JobTimePickerWheelAdapter(mContext, timeCache.dateList, wvDate));
        wvHour.setViewAdapter(new JobTimePickerWheelAdapter(mContext, timeCache.hourList, wvHour));
        wvMiute.setViewAdapter(new JobTimePickerWheelAdapter(mContext, timeCache.minList, wvMiute));

        // Both listener kinds only move the highlight; the chosen value is read from the wheels
        // when confirm is clicked.
        wvDate.addChangingListener(onWheelChangedListener);
        wvHour.addChangingListener(onWheelChangedListener);
        wvMiute.addChangingListener(onWheelChangedListener);

        wvDate.addScrollingListener(onWheelScrollListener);
        wvHour.addScrollingListener(onWheelScrollListener);
        wvMiute.addScrollingListener(onWheelScrollListener);

        View btnConfirm = view.findViewById(R.id.confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to WmdaAgent before validation, so it is reported whether or
                // not the time is accepted.
                WmdaAgent.onViewClick(v);
                isDisMiss();
            }
        });

        // "%" splits the result into date, hour and bare minutes, e.g. 14:40 gives "..日", "14时",
        // "40". The default is first rounded up to ten minutes, so 14:55 gives "15时", "00".
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日%HH时%mm");
        Calendar rounded = Calendar.getInstance();
        rounded.setTime(getDefaultData());
        // Adding 10 - rem lets Calendar carry over, so 23:55 becomes 00:00 of the next day and the
        // date wheel then selects the day after the default.
        int rem = rounded.get(Calendar.MINUTE) % 10;
        if (rem != 0) {
            rounded.add(Calendar.MINUTE, 10 - rem);
        }
        final String[] ssTime = formatter.format(rounded.getTime()).split("%");

        // The selections are posted to each wheel's queue rather than set inline, so they run
        // after builder has finished, including setContentView below.
        wvDate.post(new Runnable() {

            @Override
            public void run() {
                // The default day is normally item 0 because the cache list starts at it. It is
                // item 1 when rounding moved into the next day, and later when a reused list
                // starts on an earlier day.
                wvDate.setCurrentItem(timeCache.dateList.indexOf(ssTime[0]));
                wvDate.setCurrentItem(timeCache.dateList.indexOf(ssTime[0]));
            }
        });

        wvHour.post(new Runnable() {
            @Override
            public void run() {
                // hourList runs from "00时" to "23时", so the item index equals the hour; for
                // example, "15时" is item 15.
                wvHour.setCurrentItem(timeCache.hourList.indexOf(ssTime[1]));
            }
        });

        wvMiute.post(new Runnable() {
            @Override
            public void run() {
                // After the rounding above, min is always a multiple of ten, so the first branch
                // maps it to index min / 10; for example, 40 gives item 4, "40分".
                int min = Integer.parseInt(ssTime[2]);
                // 分钟向上取整到十分钟刻度
                if (min % 10 == 0) {
                    wvMiute.setCurrentItem((min / 10));
                } else {
                    wvMiute.setCurrentItem(min / 10 + 1);
                }
            }
        });

        // 定义Dialog布局和参数
        mDialog.setContentView(view);

        return this;
    }

    /**
     * With isTime set, a selection earlier than now shows a 2000 ms alert toast and keeps the
     * sheet open. Otherwise, and whenever isTime is false, the sheet is dismissed and the
     * listener, if any, receives the label string from getCurrentSelTime.
     */
    private void isDisMiss() {
        if (isTime) {
            if (isTimeFromPickData(getCurrentSelTime())) {
                dismiss();
                Log.d("TimePicker", "CurrentSelTime = " + getCurrentSelTime());
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(JobActionSheetTimePicker.this,
                            getCurrentSelTime());
                }
            } else {
                IMUtils.trace("bjob_chat_invitation_time_alert_show");
                IMCustomToast.makeText(mContext, mContext.getString(R.string.common_chat_msg_time_alert), 2000, IMCustomToast.TYPE_ALERT).show();
            }
        } else {
            dismiss();
            Log.d("TimePicker", "CurrentSelTime = " + getCurrentSelTime());
            if (onConfirmListener != null) {
                onConfirmListener.onClick(JobActionSheetTimePicker.this,
                        getCurrentSelTime());
            }
        }
    }

    /**
     * Picker labels carry no 年, so the current calendar year is prefixed before parsing. For
     * example, "03月05日15时00分" is read in this year, and the result is true when that instant is
     * now or later.
     */
    private boolean isTimeFromPickData(String currentTime) {
        Calendar c = Calendar.getInstance();
        int index_year = currentTime.indexOf("年");
        int year = index_year == -1 ? c.get(Calendar.YEAR) : Integer.valueOf(currentTime.substring(0, index_year));

        boolean isCurrentTime;
        String getTime = getTimeMillis(year + "年" + currentTime);
        long getTimePick = 0;

        try {
            // If getTimeMillis failed, it returned null and parseLong throws. getTimePick then
            // stays 0, which is before now, so the time is treated as past and rejected.
            getTimePick = Long.parseLong(getTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A pick equal to the current millisecond counts as valid. For example, at 14:37 a pick of
        // 14:30 today is rejected and 14:40 is accepted.
        if (getTimePick < System.currentTimeMillis()) {
            isCurrentTime = false;
        } else {
            isCurrentTime = true;
        }

        return isCurrentTime;
    }

    /**
     * Parses a full "yyyy年MM月dd日HH时mm分" string in the default time zone and returns its epoch
     * milliseconds as a decimal string, or null when parsing fails.
     */
    public String getTimeMillis(String time) {
        String timeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA);
        try {
            Date d = sdf.parse(time);
            long l = d.getTime();
            timeStamp = String.valueOf(l);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    /**
     * Empties and drops the shared label lists and resets the cached year to 0, so the next
     * builder rebuilds them. Open pickers' adapters and getCurrentSelTime use these same lists, so
     * call this only when no picker is showing.
     */
    public static void recycle() {
        timeCache.release();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * 动态的控件修改后触发
     */
    private IJobOnWheelChangedListener onWheelChangedListener = new IJobOnWheelChangedListener() {
        public void onChanged(JobWheelView wheel, int oldValue, int newValue) {
            refreshSelectItemColor(wheel, newValue);
        }
    };

    /**
     * 动态控件滚动结束触发
     */
    private IJobOnWheelScrollListener onWheelScrollListener = new IJobOnWheelScrollListener() {
        public void onScrollingStarted(JobWheelView wheel) {

        }

        public void onScrollingUnChanged(JobWheelView wheel) {

        }

        // Repeats the highlight for the item the wheel settled on, taking it from getCurrentItem
        // rather than from an event value.
        public void onScrollingFinished(JobWheelView wheel) {
            refreshSelectItemColor(wheel, wheel.getCurrentItem());
        }
    };

    /**
     * 刷新滚动后控件选中颜色
     */
    private void refreshSelectItemColor(JobWheelView wheel, int newValue) {
        // builder attaches only JobTimePickerWheelAdapter instances, so the cast holds for these
        // wheels.
        JobTimePickerWheelAdapter adapter = (JobTimePickerWheelAdapter) wheel.getViewAdapter();
        // Every rendered label is cleared first because the adapter's map can hold several views,
        // including one still marked from the previous item.
        adapter.initAllToUnSelect();
        TextView newTextView = adapter.getTextViewByIndex(newValue);
        // The view is null when no view for that index has been rendered yet. Nothing is
        // highlighted here then, but getItem marks the current item itself when it renders it.
        if (newTextView != null) {
            newTextView.setSelected(true);
        }
    }

    /**
     * 返回当前选择时间
     */
    public String getCurrentSelTime() {

        // Concatenates the labels at the three wheels' current indices; for example, "03月05日" +
        // "15时" + "00分" gives "03月05日15时00分". This is the same yearless format initDefalut
        // accepts, so the result can be passed back as a default.
        StringBuffer buffer = new StringBuffer();
        buffer.append(timeCache.dateList.get(wvDate.getCurrentItem()));
        buffer.append(timeCache.hourList.get(wvHour.getCurrentItem()));
        buffer.append(timeCache.minList.get(wvMiute.getCurrentItem()));

        return buffer.toString();
    }

    /**
     * 确认触发事件<br/>
     * 返回界面选择的时间
     */
    public interface OnConfirmListener {
        void onClick(JobActionSheetTimePicker view, String time);
    }

    /**
     * 获取默认值
     */
    private Date getDefaultData() {
        // The default is created lazily and stored, so defYear, the cache check and the initial
        // selections all use the same instant when no default was parsed.
        if (defaultDate == null) {
            defaultDate = new Date();
        }
        return defaultDate;
    }

    /**
     * This year is the cache key and fixes February's length; a default in a leap year builds 29
     * February labels.
     */
    private int defYear() {
        Calendar c = Calendar.getInstance();
        c.setTime(getDefaultData());
        return c.get(Calendar.YEAR);
    }

    /**
     * Day, hour and minute labels shared by all pickers. dateList starts at the default day of the
     * picker that built it, and later pickers with the same year reuse it while their default day is
     * in it.
     */
    private static class TimeCache {
        /**
         * Day labels in "MM月dd日" form for one year, trimmed so they begin at filterData's day.
         */
        private List<String> dateList = null;
        private List<String> hourList = null;
        private List<String> minList = null;

        /**
         * The year the lists were built for. It is 0 after release, which forces the next check to
         * rebuild.
         */
        private int targetYear;

        /**
         * The day that dateList was trimmed to start at.
         */
        private Date filterData;

        /**
         * dateList is built only when null. check nulls it on both of its rebuild paths, so every
         * call here builds the full year and then trims it.
         */
        private void initList() {
            if (dateList == null) {
                dateList = new ArrayList<String>();
                StringBuffer date = new StringBuffer();
                // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, months 4, 6, 9 and 11 get 30, and
                // February gets 28 or 29, giving 365 or 366 labels.
                for (int i = 1; i < 13; i++) {

                    if (i < 10) {
                        date.append(0);
                    }
                    date.append(i);
                    date.append("月");

                    if (1 == i || 3 == i || 5 == i || 7 == i || 8 == i || 10 == i || 12 == i) {

                        for (int j = 1; j < 32; j++) {
                            if (j < 10) {
                                date.append(0);
                            }
                            date.append(j);
                            date.append("日");

                            dateList.add(date.toString());
                            // Cuts the buffer back to the month prefix for the next day; for
                            // example, "03月05日" becomes "03月".
                            date.delete(date.indexOf("月") + 1, date.length());
                        }
                    }
                    if (4 == i || 6 == i || 9 == i || 11 == i) {

                        for (int j = 1; j < 31; j++) {
                            if (j < 10) {
                                date.append(0);
                            }
                            date.append(j);
                            date.append("日");

                            dateList.add(date.toString());
                            date.delete(date.indexOf("月") + 1, date.length());
                        }
                    }
                    if (2 == i) {

                        // The loop bound is exclusive, so 29 yields days 1 to 28 and 30 yields
                        // days 1 to 29. A year divisible by 4 is a leap year unless it is
                        // divisible by 100 but not by 400.
                        int count = 29;
                        if ((targetYear % 4 == 0 && targetYear % 100 != 0)
                                || targetYear % 400 == 0) {
                            count = 30;
                        }
                        for (int j = 1; j < count; j++) {
                            if (j < 10) {
                                date.append(0);
                            }
                            date.append(j);
                            date.append("日");

                            dateList.add(date.toString());
                            date.delete(date.indexOf("月") + 1, date.length());
                        }
                    }
                    // Clears the month prefix before the next month starts.
                    date.delete(0, date.length());
                }
            }

            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
            String strTime = formatter.format(filterData);
            int index = dateList.indexOf(strTime);
            // subList returns a view of the full list that starts at the default day, so for
            // "03月05日" the first item is "03月05日". The day is always found, because the list was
            // built for the same year as filterData.
            dateList = dateList.subList(index, dateList.size());

            // Hours and minutes do not depend on the year or the day, so they survive a day-only
            // rebuild in check.
            if (hourList == null) {
                hourList = new ArrayList<String>();

                StringBuffer hour = new StringBuffer();

                for (int i = 0; i < 24; i++) {

                    if (i < 10) {
                        hour.append(0);
                    }

                    hour.append(i);
                    hour.append("时");
                    hourList.add(hour.toString());
                    hour.delete(0, hour.length());
                }
            }

            if (minList == null) {
                minList = new ArrayList<String>();
                // Six ten-minute steps: index times ten is the minute, matching the rounding in
                // builder.
                minList.add("00分");
                minList.add("10分");
                minList.add("20分");
                minList.add("30分");
                minList.add("40分");
                minList.add("50分");

            }
        }

        private void release() {

            // Clearing before nulling also empties any list an open adapter still holds, since
            // adapters share these list objects.
            if (dateList != null) {
                dateList.clear();
            }
            dateList = null;

            if (hourList != null) {
                hourList.clear();
            }
            hourList = null;

            if (minList != null) {
                minList.clear();
            }
            minList = null;

            targetYear = 0;
            filterData = null;
        }

        /**
         * Same year keeps the lists unless filterData's day is missing from dateList; then dateList
         * is rebuilt from that day.
         */
        private void check(int targetYear, Date filterData) {
            // A different year, including the first call while targetYear is still 0, rebuilds
            // everything. Example: after a picker defaulting to "03月10日", one defaulting to
            // "03月15日" reuses the list starting on the 10th, while one defaulting to "03月05日"
            // rebuilds dateList from the 5th.
            if (targetYear != this.targetYear) {
                release();
                this.targetYear = targetYear;
                this.filterData = filterData;

                initList();
            } else if (dateList.indexOf(new SimpleDateFormat("MM月dd日").format(filterData)) == -1) {
                // Only dateList is dropped; hourList and minList are kept.
                dateList = null;
                this.filterData = filterData;

                initList();
            }
        }
    }

}
