/*
 * Shows a bottom-sheet dialog with two wheels, one for a day and one for a half-hour slot, and
 * hands the chosen moment to an OnConfirmListener. onCreate sizes the window, locks dragging and
 * fills a default start date. It then calls initView, where TimeCache builds the day list, the
 * full slot list and today's remaining slots from LiveConstants and the clock. When the day wheel
 * stops scrolling, the slot wheel switches between today's slots and the full list, and both
 * wheels restyle the selected row through their adapters. On confirm, the two selected strings are
 * parsed back into a LiveTimeVo; a time that is not in the future shows a toast and rebuilds the
 * lists instead of confirming.
 */
package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelChangedListener;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelScrollListener;
import com.dortefen.bangjob.common.view.component.timepicker.JobWheelView;
import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelAdapter;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.constant.LiveConstants;
import com.dortefen.client.module.video.live.vo.LiveTimeVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间选择控件，选择日期+时间
 */
public class LiveTimePickerDialog extends RxBottomSheetDialog implements View.OnClickListener {
    private IMTextView mTvCancel;//取消
    private IMTextView mTvNext;//下一步
    private JobWheelView dateWheelView;
    private JobWheelView hourWheelView;
    /**
     * Only startDate is read here; initDefault fills it with the current time when it is empty.
     */
    private LiveTimeVo defaultTime;//默认选中时间
    /**
     * Kept as a field because its data source is swapped between today's slots and the full list
     * as the day wheel moves; the day adapter is held only by its wheel.
     */
    private JobTimePickerWheelAdapter hourAdapter;

    private OnConfirmListener mOnConfirmListener;

    /**
     * Holds the lists that both adapters read; check refills dateList and hourList in place, so
     * adapters holding those lists see the new contents.
     */
    private TimeCache timeCache = new TimeCache();

    /**
     * Year of the default start date, passed to TimeCache.check; needs initDefault to have run
     * first.
     */
    private int defYear() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(getDefaultData());
        return instance.get(Calendar.YEAR);
    }

    private Date getDefaultData() {
        return defaultTime.startDate;
    }

    /**
     * The listener may be null; onClick then validates the choice but keeps the dialog open.
     */
    public LiveTimePickerDialog(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_time_picker_list);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
            window.setGravity(Gravity.BOTTOM);
        }
        // Runs after setContentView so the bottom-sheet container exists; initDefault must come
        // before initView because initView reads defaultTime.startDate.
        cancelDrag();
        initDefault();
        initView();
        ZCMTrace.trace(pageInfo(), "live_appoint_page_create");
    }

    /**
     * 禁止BottomSheetDialog 拖拽。
     */
    private void cancelDrag() {
        // design_bottom_sheet is the container that BottomSheetDialog wraps the content in. A peek
        // height equal to the dialog height opens the sheet fully at once, and making it
        // non-hideable stops a downward drag from dismissing it.
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.setHideable(false);
            behavior.setPeekHeight(getDialogHeight());
        }
    }

    private int getDialogHeight() {
        // 90% of the screen height, e.g. 1800 px on a 2000 px screen; used for both the window
        // layout and the peek height so the two match.
        return (int) (ScreenUtils.getScreenHeight(context) * 0.9);
    }

    private void initDefault() {
        if (defaultTime == null) {
            defaultTime = new LiveTimeVo();
        }
        if (defaultTime.startDate == null) {
            defaultTime.startDate = new Date();
        }
    }

    private void initView() {
        // The lists must exist before the adapters are created, since the adapters keep references
        // to them.
        timeCache.check(defYear(), getDefaultData());
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvNext = findViewById(R.id.tv_next);
        dateWheelView = findViewById(R.id.wv_date);
        hourWheelView = findViewById(R.id.wv_hour);

        DateTimePickerWheelAdapter dateAdapter = new DateTimePickerWheelAdapter(this.context, timeCache.dateList, dateWheelView);
        dateWheelView.setViewAdapter(dateAdapter);
        hourAdapter = new JobTimePickerWheelAdapter(this.context, timeCache.hourList, hourWheelView);
        hourWheelView.setViewAdapter(hourAdapter);
        // The change listener restyles either wheel on every position change, while the scroll
        // listener is on the day wheel only, since only that wheel alters the slot list.
        dateWheelView.addChangingListener(onWheelChangedListener);
        hourWheelView.addChangingListener(onWheelChangedListener);
        dateWheelView.addScrollingListener(onWheelScrollListener);

        // Only the first part, e.g. "3月5日", is used; the single M and d give unpadded numbers that
        // match the labels TimeCache builds with %s月%s日.
        String[] split = new SimpleDateFormat("M月d日%HH时%mm").format(getDefaultData()).split("%");

        // Falls back to the first day when the default date is not in the list; if several entries
        // matched, the last one would win because the loop does not stop early.
        int dateIndex = 0;
        for (int i = 0; i < timeCache.dateList.size(); i++) {
            if (timeCache.dateList.get(i).time1.equals(split[0])) {
                dateIndex = i;
            }
        }
        dateWheelView.setCurrentItem(dateIndex);
        // The slot wheel is loaded with today's remaining slots here; the full list is applied
        // only after the day wheel finishes a scroll.
        hourAdapter.setDataList(timeCache.toDayHourList);

        mTvCancel.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
    }

    /**
     * Rebuilds a Date from the two selected strings: the day label gives month and day, the slot
     * gives hour and minute, and the year is the current one. It moves one year ahead when the
     * current month is later than the chosen month, e.g. in December "1月3日" means January of next
     * year. Seconds are zeroed; milliseconds stay as read from the clock.
     */
    public LiveTimeVo getCurrentSelTime() {
        StringBuilder time = new StringBuilder();
        TimeBean dateTimeBean = timeCache.dateList.get(dateWheelView.getCurrentItem());
        time.append(dateTimeBean.time1);
        // getItemBean returns null when the slot wheel position is past the end of the current
        // slot list.
        TimeBean timeBean = hourAdapter.getItemBean(hourWheelView.getCurrentItem());
        time.append(timeBean.time1);
        Calendar cale = Calendar.getInstance();
        String text = dateTimeBean.time1;
        LiveTimeVo liveTimeVo = new LiveTimeVo();
        String day = "";
        String displayTime = "";
        // If parsing fails, startDate stays null, which onClick treats as an expired choice.
        try {
            String[] arr = text.split("月");
            text = arr[0];
            int month = cale.get(Calendar.MONTH) + 1;
            if (month > Integer.parseInt(text)) {
                cale.set(Calendar.YEAR, cale.get(Calendar.YEAR) + 1);
            }
            day = arr[1].replace("日", "");
            String[] split = timeBean.time1.split(":");
            cale.set(Calendar.MONTH, Integer.parseInt(text) - 1);
            cale.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            cale.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
            cale.set(Calendar.MINUTE, Integer.parseInt(split[1]));
            cale.set(Calendar.SECOND, 0);
            // Slots only carry :00 or :30, so the two branches give text such as "9:00" or "9:30".
            int minute = cale.get(Calendar.MINUTE);
            if (minute == 0) {
                displayTime = cale.get(Calendar.HOUR_OF_DAY) + ":" + "00";
            } else {
                displayTime = cale.get(Calendar.HOUR_OF_DAY) + ":" + minute;
            }
            liveTimeVo.startDate = (cale.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This also runs after a failed parse and reads whatever the calendar then holds.
        int minutes = cale.get(Calendar.MINUTE);
        String minutesStr = "";
        if (minutes != 0) {
            minutesStr = String.valueOf(minutes);
        } else {
            minutesStr = "00";
        }
        // With month 3, day 5, label 今天 and slot 9:30 the result is "3-5  | 今天 |  9:30-9:30": the
        // hour and minutes are appended a second time after the dash.
        liveTimeVo.timeStr = String.format("%s-%s  | %s |  %s-%s:%s", text, day, dateTimeBean.time2, displayTime, cale.get(Calendar.HOUR_OF_DAY), minutesStr);
        LogProxy.d("TimePicker", String.format("CurrentSelTime:%s", liveTimeVo));
        return liveTimeVo;
    }

    @Override
    public void onClick(View v) {
        // Both branches report a trace event; cancel only dismisses.
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            ZCMTrace.trace(pageInfo(), "zcm_live_appoint_cancel_click");
        } else if (v.getId() == R.id.tv_next) {
            LiveTimeVo currentTime = getCurrentSelTime();
            // A null start date means parsing failed and is reported with the same expiry message.
            if (currentTime == null || currentTime.startDate == null) {
                IMCustomToast.showAlert(context, "当前选中时间已经过期，请重新选择");
                return;
            }
            // A slot can lie in the past if the dialog stayed open past that slot, since today's
            // list is filtered only when it is built; updateTime rebuilds from the current clock
            // and the dialog stays open.
            if (currentTime.startDate.getTime() <= System.currentTimeMillis()) {
                IMCustomToast.showAlert(context, "当前选中时间已经过期，请重新选择");
                updateTime();
                return;
            }
            // Returns before dismiss, so without a listener the dialog stays open.
            if (mOnConfirmListener == null) {
                return;
            }
            dismiss();
            // The listener receives a newly computed value, not currentTime.
            mOnConfirmListener.onClick(getCurrentSelTime());
            ZCMTrace.trace(pageInfo(), "zcm_live_appoint_next_click");
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK constants to short Chinese weekday names; any other value gives an
     * empty string.
     */
    public static String getWeek(int i) {
        String week = "";
        switch (i) {
            case Calendar.SUNDAY: {
                week = "周日";
                break;
            }
            case Calendar.MONDAY: {
                week = "周一";
                break;
            }
            case Calendar.TUESDAY: {
                week = "周二";
                break;
            }
            case Calendar.WEDNESDAY: {
                week = "周三";
                break;
            }
            case Calendar.THURSDAY: {
                week = "周四";
                break;
            }
            case Calendar.FRIDAY: {
                week = "周五";
                break;
            }
            case Calendar.SATURDAY: {
                week = "周六";
                break;
            }
        }
        return week;
    }

    /**
     * Registered on both wheels, so each position change restyles the wheel that moved.
     */
    private IJobOnWheelChangedListener onWheelChangedListener = new IJobOnWheelChangedListener() {
        @Override
        public void onChanged(JobWheelView wheel, int oldValue, int newValue) {
            refreshSelectItemColor(wheel, newValue);
        }
    };


    /**
     * 第一列日期滑动的时候，第二列时间的内容需要动态变化：需要处理 “今天”
     * 第二列时间列表的滑动不需要做特别处理。
     */
    private IJobOnWheelScrollListener onWheelScrollListener = new IJobOnWheelScrollListener() {
        @Override
        public void onScrollingStarted(JobWheelView wheel) {

        }

        @Override
        public void onScrollingUnChanged(JobWheelView wheel) {

        }

        @Override
        public void onScrollingFinished(JobWheelView wheel) {
            // Runs once the day wheel has settled, not on every position it passes, and swaps the
            // slot source before restyling.
            updateHourAdapterIfNeeded(wheel);
            refreshSelectItemColor(wheel, wheel.getCurrentItem());  //修改第一列的格式-date
        }
    };

    /**
     * 切换第二列的数据源：滑到第一天，取当天剩余的小时，滑到之后的日期，显示从开始时间起的所有小时
     *
     * @param wheel
     */
    private void updateHourAdapterIfNeeded(JobWheelView wheel) {
        int index = wheel.getCurrentItem();  //索引为0的是列表中的第一天
        if (index == 0) {
            hourAdapter.setDataList(timeCache.toDayHourList);
            // Resets to the first slot because the shorter today list may not reach the old
            // position; the full list keeps the position, since today's list is hourList or a
            // suffix of it.
            hourWheelView.setCurrentItem(0);
        } else {
            hourAdapter.setDataList(timeCache.hourList);
        }
    }

    /**
     * 以新的当前选中状态刷新视图。
     *
     * @param wheel    被修改的轮子
     * @param newValue 最新选中item position
     */
    private void refreshSelectItemColor(JobWheelView wheel, int newValue) {
        // The cast covers both wheels because the day adapter extends the slot adapter, and its
        // overrides also restyle the weekday labels. Only rows already bound by getItem are in the
        // adapter's map, so only those change.
        JobTimePickerWheelAdapter adapter = (JobTimePickerWheelAdapter) wheel.getViewAdapter();
        adapter.initAllToUnSelect();
        adapter.selectText(newValue, true);
    }

    /**
     * 更新时间选中态.
     *
     * @param textView
     * @param isSelect
     */
    private void updateItemStyle(TextView textView, boolean isSelect) {
        // Null when that index was never bound, e.g. selectText on a row not yet shown.
        if (textView == null) {
            return;
        }
        String hexStr;
        if (isSelect) {
            textView.setSelected(true);
            textView.setTextSize(18f);
            hexStr = "#12161A";
        } else {
            textView.setSelected(false);
            textView.setTextSize(14f);
            hexStr = "#96A4B5";
        }
        textView.setTextColor(Color.parseColor(hexStr));
    }

    /**
     * Builds and holds the three lists the wheels show; every rebuild goes through check.
     */
    private static class TimeCache {

        private int targetYear;

        /**
         * Day entries: time1 is "M月d日", time2 the 今天, 明天 or weekday label.
         */
        private List<TimeBean> dateList = new ArrayList<>();
        /**
         * Every bookable half-hour slot as "H:mm" text, shown for every day after the first.
         */
        private List<TimeBean> hourList = new ArrayList<>();

        /**
         * Slots of the first day that are still after now; either hourList itself or a subList
         * view onto it.
         */
        private List<TimeBean> toDayHourList = new ArrayList<>();

        /**
         * Number of day entries: LiveConstants.dayInterval plus one, so a value of 7 gives eight
         * days starting with the first bookable day.
         */
        private int dayInterval = LiveConstants.dayInterval + 1;
        /**
         * Defaults give a 0:00 to 24:00 window when LiveConstants' times split into fewer than two
         * parts.
         */
        private int startHourTime = 0, startMinTime = 0;
        private int endHourTime = 24, endMinTime = 0;

        /**
         * 生成第一列的日期，以及第二列的小时
         */
        private void initList() {
            //获取开始时间、结束时间参数
            String[] time = LiveConstants.bookStartTime.split(":");
            if (time.length > 1) {
                startHourTime = NumberUtils.parseInt(time[0]);
                startMinTime = NumberUtils.parseInt(time[1]);
            }
            String[] endTime = LiveConstants.bookEndTime.split(":");
            if (endTime.length > 1) {
                endHourTime = NumberUtils.parseInt(endTime[0]);
                endMinTime = NumberUtils.parseInt(endTime[1]);
            }

            // Month and day come from one calendar, and year, hour and minute from a second one,
            // which is also the calendar advanced through the days below.
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int maxData = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar calendar1 = Calendar.getInstance();
            int year = calendar1.get(Calendar.YEAR);
            int hour = calendar1.get(Calendar.HOUR_OF_DAY);
            int minute = calendar1.get(Calendar.MINUTE);

            // Once today's end time is reached the list starts with tomorrow and rolls over the
            // month or year as needed, e.g. at 22:10 with end 22:00 on 31 December it starts at
            // 1月1日 of next year.
            if (hour > endHourTime || (hour == endHourTime && minute >= endMinTime)) {
                day = day + 1;
                if (day > maxData) {
                    month = month + 1;
                    if (month > 11) {
                        month = 0;
                        year = year + 1;
                        calendar1.set(Calendar.YEAR, year);
                    }
                    calendar1.set(Calendar.MONTH, month);
                    maxData = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                    day = 1;
                }
            }
            // Each pass sets the day on calendar1 to read its weekday, then advances day, month
            // and year with the same rollover as above.
            for (int i = 0; i < dayInterval; i++) {
                calendar1.set(Calendar.DAY_OF_MONTH, day);
                int week = calendar1.get(Calendar.DAY_OF_WEEK);
                // month is 0-based as in Calendar, hence month + 1 in the label.
                dateList.add(new TimeBean(String.format("%s月%s日", month + 1, day), getDetailWeek(i, week)));
                day += 1;
                if (day > maxData) {
                    month = month + 1;
                    if (month > 11) {
                        month = 0;
                        year = year + 1;
                        calendar1.set(Calendar.YEAR, year);
                    }
                    calendar1.set(Calendar.MONTH, month);
                    maxData = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                    day = 1;
                }
            }

            // Adds i:00 unless it is the start hour with a nonzero start minute, and i:30 unless
            // it is the end hour with an end minute other than 30. With 9:00 to 18:00 this gives
            // 9:00 to 17:30 plus 18:00; with the 0:00 to 24:00 defaults it gives the 48 slots 0:00
            // to 23:30, as 24:00 and 24:30 are both dropped.
            for (int i = startHourTime; i <= endHourTime; i++) {
                if (i < 24) {
                    if (!(i == startHourTime && startMinTime != 0)) {
                        hourList.add(new TimeBean(i + ":00"));
                    }
                }
                if (i <= endHourTime) {
                    if (!(i == endHourTime && endMinTime != 30)) {
                        hourList.add(new TimeBean(i + ":30"));
                    }
                }
            }
            // Slot index for the first half-hour slot after now, counted from the first slot of hourList.
            // With start 9:00 and now 10:15: 10*2+1-18 = 3, which is 10:30; at 10:40 it is 4,
            // which is 11:00. An index outside hourList (before the start hour or past the end)
            // keeps the whole list.
            int nowIndex = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 2 + 1;//当前时间
            if (Calendar.getInstance().get(Calendar.MINUTE) >= 30) {
                nowIndex += 1;
            }
            nowIndex = nowIndex - startHourTime * 2;
            if (startMinTime != 0) {
                nowIndex -= 1;
            }
            if (nowIndex < 0 || hourList.size() <= nowIndex) {
                toDayHourList = hourList;
            } else {
                toDayHourList = hourList.subList(nowIndex, hourList.size());
            }
        }

        private String getDetailWeek(int i, int week) {
            // The end hour and minute are compared as in initList. Once the end time has passed the
            // first entry is labelled tomorrow; otherwise the first two entries are today and
            // tomorrow, and the rest show weekday names.
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            if (hour > endHourTime || (hour == endHourTime && now.get(Calendar.MINUTE) >= endMinTime)) {
                if (i == 0) {
                    return "明天";
                }
            } else {
                if (i == 0) {
                    return "今天";
                } else if (i == 1) {
                    return "明天";
                }
            }
            return getWeek(week);
        }

        /**
         * Clears dateList and hourList in place rather than replacing them, so adapters holding
         * those lists see the rebuilt contents; initList reassigns toDayHourList instead.
         */
        private void release() {
            dateList.clear();
            hourList.clear();
            targetYear = 0;
        }

        /**
         * Called from initView and updateTime; rebuilds every list from the current clock and
         * LiveConstants.
         */
        private void check(int year, Date date) {
            release();
            targetYear = year;
            initList();
        }
    }

    /**
     * 把第一列的数据和第二列的数据类型整合了，目的是需要统一。
     */
    private static class TimeBean {

        public TimeBean(String s) {
            this.time1 = s;
        }

        public TimeBean(String s, String s1) {
            this.time1 = s;
            this.time2 = s1;
        }

        /**
         * Main row text, "M月d日" for days and "H:mm" for slots; getCurrentSelTime parses it back
         * into a date.
         */
        public String time1;
        /**
         * Day label only; null for slot entries.
         */
        public String time2;
    }

    /**
     * 第二列的小时
     */
    private class JobTimePickerWheelAdapter extends AbstractWheelAdapter {

        protected Context context = null;
        protected List<TimeBean> dataList = null;
        protected JobWheelView wheelView = null;
        /**
         * Index to TextView for rows bound by getItem, so a selection can be restyled without
         * rebinding; emptied whenever the data source changes.
         */
        protected Map<Integer, TextView> map = new HashMap<>();

        public JobTimePickerWheelAdapter(Context context, List<TimeBean> dataList, JobWheelView wheelView) {

            this.context = context;
            this.dataList = dataList;
            // A null list becomes empty so that getItemsCount and getItem still work.
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            this.wheelView = wheelView;
        }

        /**
         * 设置数据源
         *
         * @param dataList
         */
        public void setDataList(List<TimeBean> dataList) {
            this.dataList = dataList;
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            // Cleared before notifying because the old indices point to rows of the previous list.
            map.clear();
            super.notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return dataList.size();
        }

        TimeBean getItemBean(int i) {
            // Returns null for positions past the end instead of throwing.
            if (i < dataList.size()) {
                return dataList.get(i);
            }
            return null;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_live_time_picker_list, parent, false);
            }
            TextView textView = (TextView) convertView;
            map.put(index, textView);
            // Styling depends on the wheel's position at bind time; later changes go through
            // refreshSelectItemColor.
            updateItemStyle(textView, index == wheelView.getCurrentItem());
            textView.setText(dataList.get(index).time1);
            return convertView;
        }

        public TextView getTextViewByIndex(int index) {
            return map.get(index);
        }

        /**
         * @param index
         * @param isSelect
         */
        public void selectText(int index, boolean isSelect) {
            TextView textView = this.map.get(index);
            updateItemStyle(textView, isSelect);
        }

        /**
         * 全部设置未选择状态
         */
        public void initAllToUnSelect() {
            for (TextView textView : map.values()) {
                updateItemStyle(textView, false);
            }
        }
    }

    /**
     * 主要是多了第一列的数据源
     */
    private class DateTimePickerWheelAdapter extends JobTimePickerWheelAdapter {

        /**
         * Weekday label views per index, restyled together with the date text.
         */
        protected Map<Integer, TextView> secondMap = new HashMap<>();

        public DateTimePickerWheelAdapter(Context context, List<TimeBean> dataList, JobWheelView wheelView) {
            super(context, dataList, wheelView);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_live_data_picker_list, parent, false);
            }
            TextView textView1 = (TextView) convertView.findViewById(R.id.txt_time1);
            TextView textView2 = (TextView) convertView.findViewById(R.id.txt_time2);
            map.put(index, textView1);
            secondMap.put(index, textView2);
            // selectText and initAllToUnSelect style both texts, but at bind time only the date
            // text is styled.
            updateItemStyle(textView1, index == wheelView.getCurrentItem());
            textView1.setText(dataList.get(index).time1);
            textView2.setText(dataList.get(index).time2);
            return convertView;
        }

        @Override
        public void initAllToUnSelect() {
            for (TextView textView : map.values()) {
                updateItemStyle(textView, false);
            }

            for (TextView textView : secondMap.values()) {
                updateItemStyle(textView, false);
            }
        }

        @Override
        public void selectText(int index, boolean isSelect) {
            TextView textView = map.get(index);
            updateItemStyle(textView, isSelect);
            textView = secondMap.get(index);
            updateItemStyle(textView, isSelect);
        }
    }

    public interface OnConfirmListener {
        /**
         * Called after the dialog has been dismissed, with a start date that was in the future
         * when checked.
         */
        void onClick(LiveTimeVo date);
    }

    /**
     * Rebuilds the lists after an expired choice and reapplies the slot source for the day wheel's
     * current position; the day wheel keeps its position.
     */
    private void updateTime() {
        if (timeCache != null && hourAdapter != null) {
            timeCache.check(defYear(), getDefaultData());
            updateHourAdapterIfNeeded(dateWheelView);
        }
    }
}
