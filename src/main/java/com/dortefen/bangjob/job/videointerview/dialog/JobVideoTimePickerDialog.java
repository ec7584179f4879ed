/*
 * Shows a bottom-sheet picker with three wheels (one of seven dates, a half-hour start slot and
 * one of four durations) and turns the chosen triple into a JobTimeVo with start, end, duration
 * and a display string. The constructor fills in a default time. init() then builds the lists in
 * TimeCache, binds the adapters, preselects the default date and a duration, and shows the
 * computed selection in the title. Scrolling the date wheel swaps the hour wheel between today's
 * remaining slots and the full day. Confirming sends start and end as epoch seconds to
 * JobCheckTimeTask, and only a reply with code 0 stores the selection, updates the title and
 * notifies OnConfirmListener.
 */
package com.dortefen.bangjob.job.videointerview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelChangedListener;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelScrollListener;
import com.dortefen.bangjob.common.view.component.timepicker.JobWheelView;
import com.dortefen.bangjob.common.trace.ITrace;
import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.task.JobCheckTimeTask;
import com.dortefen.bangjob.job.videointerview.vo.JobCheckTime;
import com.dortefen.bangjob.job.videointerview.vo.JobTimeVo;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobVideoTimePickerDialog extends RXBottomSheetDialog{

    public static final String YYYY_MM_DD_HH_MM = "yyyy年MM月dd日HH:mm";
    private JobWheelView dateWheelView;
    private JobWheelView hourWheelView;
    private JobTimePickerWheelAdapter hourAdapter;
    private JobWheelView miuteWheelView;
    /**
     * Holds the date, slot and duration lists that back the wheels. The adapters keep references
     * to these same lists, so the lists are filled in init() before the adapters are built.
     */
    private TimeCache timeCache = new TimeCache();
    private TextView resultTime;
    private boolean isTime=true;
    private Date toDate = new Date();

    /**
     * Never null after initDefalut. Its startDate picks the initial date and duration positions,
     * and its timeStr is what updateTitle shows. It is replaced by the current selection at the
     * end of init() and by the checked selection after a successful check.
     */
    private JobTimeVo defaultTime;
    private OnConfirmListener onConfirmListener;

    private ITrace mTrace;

    public JobVideoTimePickerDialog(Activity activity, JobTimeVo defaultTime, boolean isTime, ITrace trace) {
        this(activity, defaultTime, isTime, trace, null);
    }

    /**
     * 构造函数
     */
    public JobVideoTimePickerDialog(Activity activity, JobTimeVo defaultTime, boolean isTime, ITrace trace, OnConfirmListener onConfirmListener) {
        // The base class receives no CompositeSubscription, and its constructor calls initView(),
        // which does nothing here. initDefalut must run before init(), because init() reads
        // defaultTime.startDate for the default year and wheel positions. isTime, the listener and
        // the trace are assigned only after init() returns, so nothing in init() sees them.
        super(activity, null);
        initDefalut(defaultTime);
        init();
        this.isTime = isTime;
        this.onConfirmListener = onConfirmListener;
        this.mTrace = trace;
    }

    /**
     * Replaces a null default with an empty JobTimeVo and a missing startDate with the current
     * moment, so later code can read defaultTime.startDate without null checks.
     */
    private void initDefalut(JobTimeVo defaultTime) {

        this.defaultTime = defaultTime;
        if (this.defaultTime == null) {
            this.defaultTime = new JobTimeVo();
        }

        if (this.defaultTime.startDate == null) {
            this.defaultTime.startDate = new Date();
        }

    }

    /**
     * Makes the sheet non-hideable so it cannot be swiped away. It looks up the bottom-sheet
     * container through the dialog's delegate, so init() calls it only after dialog.setContentView
     * has placed the content.
     */
    private void cancelDrag() {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(
                dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setHideable(false);
    }


    /**
     * Does nothing when getCurrentSelTime returns null, which happens when the hour wheel's
     * position has no slot. Otherwise the server check in doCheck decides whether the dialog
     * closes.
     */
    private void checkTime() {
        JobTimeVo currentSelTime = getCurrentSelTime();
        if (currentSelTime != null) {
            doCheck(currentSelTime);
        }
    }

    @Override
    protected View initContentView(PageInfo info) {
        return null;
    }

    /**
     * The base constructor calls this hook before this class's fields are initialized, so the
     * content is built by init() from the constructor body instead.
     */
    @Override
    protected void initView() {
    }

    /**
     * Year of the default start date, handed to TimeCache.check, which stores it as targetYear.
     */
    private int defYear() {
        Calendar calendar = Calendar.getInstance();
        Date date = getDefaultData();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    private Date getDefaultData() {
        return this.defaultTime.startDate;
    }

    /**
     * Lists are rebuilt together by check(). Date labels use an unpadded month and day, e.g.
     * "3月5日", and slots use "H:mm"; getCurrentSelTime and init() parse these formats back.
     */
    private static class TimeCache {
        private List<TimeBean> dateList = new ArrayList<>();
        private List<TimeBean> hourList = new ArrayList<>();
        private List<TimeBean> toDayHourList = new ArrayList<>();
        /**
         * The four duration labels are matched by exact text in getCurrentSelTime to set
         * durationMin and the end time. A label that matches no branch leaves the end equal to the
         * start.
         */
        private List<TimeBean> minList = new ArrayList<>();
        private int targetYear;

        /**
         * Builds seven consecutive dates starting today, or tomorrow from 22:00 on, letting
         * Calendar roll the month and year. It also builds a full day of slots every 30 minutes,
         * today's remaining slots, and the four durations.
         */
        private void initList() {
            Calendar instance = Calendar.getInstance();
            int currentMonth = instance.get(Calendar.MONTH); // 当前月份
            int currentDay = instance.get(Calendar.DAY_OF_MONTH); // 当前日期
            int maxDays = instance.getActualMaximum(Calendar.DAY_OF_MONTH); // 当前日历中最大天数
            int currentHour = instance.get(Calendar.HOUR_OF_DAY); // 当前小时数

            // 22点以后从下一天开始
            if (currentHour >= 22 && ++currentDay > maxDays) {
                // Example: on the 31st of a 31-day month at 22:30, currentDay becomes 32, so the
                // calendar moves to the next month and the list starts on its 1st. From December
                // the month add also carries the year into January.
                instance.add(Calendar.MONTH, 1); // 增加一个月
                currentMonth = instance.get(Calendar.MONTH);
                maxDays = instance.getActualMaximum(Calendar.DAY_OF_MONTH); // 更新天数上限
                currentDay = 1;
            }

            // Each label pairs "M月d日" with the weekday of that date. When currentDay passes the
            // month's length the month switch repeats, e.g. starting on the 28th of a 30-day month
            // gives 28, 29, 30, then 1 to 4.
            for (int i = 0; i < 7; i++) {
                instance.set(Calendar.DAY_OF_MONTH, currentDay);
                int weekOfDay = instance.get(Calendar.DAY_OF_WEEK);
                dateList.add(new TimeBean(String.format("%s月%s日", currentMonth + 1, currentDay), getWeek(weekOfDay)));
                currentDay++;

                // 如果当前天数超过最大天数，设置下个月
                if (currentDay > maxDays) {
                    instance.add(Calendar.MONTH, 1);
                    currentMonth = instance.get(Calendar.MONTH);
                    maxDays = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
                    currentDay = 1;
                }
            }

            // 每半小时设置时间
            for (int i = 0; i <= 22; i++) {
                // Produces 45 slots from 0:00 through 22:00, with h:00 at index 2h and h:30 at
                // index 2h+1. There is no 22:30.
                hourList.add(new TimeBean(i + ":00"));
                if (i < 22) {
                    hourList.add(new TimeBean(i + ":30"));
                }
            }
            int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Index of the first slot still ahead today. At 14:10 it is 29, "14:30"; at 14:45 it
            // becomes 30, "15:00"; at exactly 14:30 it stays 29, so that slot is still offered.
            int currentIndexHour = h * 2 + 1;
            if (Calendar.getInstance().get(Calendar.MINUTE) > 30)
                ++currentIndexHour;
            // From 22:00 the index is 45 or more, so today's list is the whole day, which matches
            // the date list starting tomorrow. The subList is a view over hourList and shares its
            // TimeBean objects, so it has to be reassigned whenever hourList changes; initList
            // always does this.
            if(hourList.size()>currentIndexHour) {
                toDayHourList = hourList.subList(currentIndexHour, hourList.size());
            }else {
                toDayHourList = hourList;
            }

            // 设置时长
            minList.add(new TimeBean("30分钟"));
            minList.add(new TimeBean("1小时"));
            minList.add(new TimeBean("1.5小时"));
            minList.add(new TimeBean("2小时"));
        }

        /**
         * Empties the three lists that initList appends to. toDayHourList is left alone because
         * initList always reassigns it.
         */
        private void release() {
            dateList.clear();
            hourList.clear();
            minList.clear();
            targetYear = 0;
        }

        /**
         * Rebuilds every list from the current clock. Calling initList without release would
         * append a second copy of each entry.
         */
        private void check(int targetYear, Date date) {
            release();
            this.targetYear = targetYear;
            initList();
        }
    }


    private void updateTitle() {
        resultTime.setText(defaultTime.timeStr);
    }

    private IJobOnWheelChangedListener onWheelChangedListener = new IJobOnWheelChangedListener() {
        @Override
        public void onChanged(JobWheelView view, int oldItem, int newItem) {

            refreshSelectItemColor(view, newItem);
        }
    };

    /**
     * Resets the style of every item view the wheel's adapter has handed out, then highlights the
     * one at newItem. The cast holds because each wheel in init() uses JobTimePickerWheelAdapter
     * or its date subclass.
     */
    private void refreshSelectItemColor(JobWheelView view, int newItem) {
        JobTimePickerWheelAdapter hourAdapter = (JobTimePickerWheelAdapter) view.getViewAdapter();
        hourAdapter.initAllToUnSelect();
        hourAdapter.selectText(newItem, true);
    }

    /**
     * Reads the three wheel positions and parses the date and slot labels into a Calendar for the
     * start. It then adds the duration by raising MINUTE past 59, which the lenient Calendar
     * carries into the hour and, if needed, the day.
     */
    public JobTimeVo getCurrentSelTime() {

        StringBuilder sb = new StringBuilder();
        TimeBean dateBean = timeCache.dateList.get(dateWheelView.getCurrentItem());
        sb.append(dateBean.time1);
        JobTimePickerWheelAdapter hourAdapter = (JobTimePickerWheelAdapter) hourWheelView.getViewAdapter();
        TimeBean hourBean = hourAdapter.getItemBean(hourWheelView.getCurrentItem());
        // getItemBean returns null when the hour wheel's position is at or past the end of its
        // current list.
        if (hourBean == null) { // 无拍摄时间
            return null;
        }
        sb.append(hourBean.time1);

        TimeBean duraBean = timeCache.minList.get(miuteWheelView.getCurrentItem()); // 时长
        Calendar calendar = Calendar.getInstance();

        String month = dateBean.time1;

        String timeStr = "";

        JobTimeVo timeVo = new JobTimeVo();

        String day = "";

        // The date label "M月d日" and slot "H:mm" are parsed back into the calendar. The year is
        // the current one, or the next one when the month is earlier than the current month. On a
        // parse failure, startDate stays unset and timeStr stays empty.
        try {
            String[] dateStr = dateBean.time1.split("月"); // 日期、月份
            month = dateStr[0]; // 月份
            day = dateStr[1].replace("日", ""); // 日期
            String[] hourStr = hourBean.time1.split(":"); // 时间 从几点到几点
            int nowMonth = calendar.get(Calendar.MONTH);
            calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1); // 设置月份（月份从0开始）
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day)); // 设置天数
            // Example: with the clock in December, picking "1月2日" gives month index 0, which is
            // below 11, so the start falls in January of the next year.
            if (Integer.parseInt(month) - 1 < nowMonth) {
                calendar.add(Calendar.YEAR, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourStr[0])); // 设置小时（24小时制）
            calendar.set(Calendar.MINUTE, Integer.parseInt(hourStr[1])); // 设置分钟
            calendar.set(Calendar.SECOND, 0);
            int minute1 = calendar.get(Calendar.MINUTE);
            String sMinute = minute1 == 0 ? "00" : (minute1 + "");
            timeStr = calendar.get(Calendar.HOUR_OF_DAY) + ":" + sMinute;
            timeVo.startDate = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a 14:30 start with "1.5小时" sets MINUTE to 120, which reads back as 16:00. If no
        // label matches, durationMin keeps its default and the end equals the start.
        if ("30分钟".equals(duraBean.time1)) {
            int before30Minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.MINUTE, before30Minute + 30);
            timeVo.durationMin = 30;
        } else if ("1小时".equals(duraBean.time1)) {
            int before30Minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.MINUTE, before30Minute + 60);
            timeVo.durationMin = 60;
        } else if ("1.5小时".equals(duraBean.time1)) {
            int before30Minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.MINUTE, before30Minute + 90);
            timeVo.durationMin = 90;
        } else if ("2小时".equals(duraBean.time1)) {
            int before30Minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.MINUTE, before30Minute + 120);
            timeVo.durationMin = 120;
        }
        // After a successful parse the end minute is 0 or 30, because slots and durations are
        // multiples of 30, so only 0 needs padding.
        int minute = calendar.get(Calendar.MINUTE);
        String sMinute = minute == 0 ? "00" : (minute + "");
        // Example: a date labelled "3月5日" with weekday "周四", slot "14:30" and "1小时" gives "3-5  |
        // 周四 |  14:30-15:30", with the start at 14:30 and the end at 15:30.
        timeVo.timeStr = String.format("%s-%s  | %s |  %s-%s:%s", month, day, dateBean.time2, timeStr, calendar.get(Calendar.HOUR_OF_DAY), sMinute);
        timeVo.endDate = calendar.getTime();
        LogProxy.d("TimePicker", String.format("CurrentSelTime:%s", timeVo));
        return timeVo;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to its weekday label. Any other value yields an empty
     * string.
     */
    public static String getWeek(int date) {
        String week = "";

        switch (date) {
            case Calendar.SUNDAY:
                week = "周日";
                break;

            case Calendar.MONDAY:
                week = "周一";
                break;

            case Calendar.TUESDAY:
                week = "周二";
                break;

            case Calendar.WEDNESDAY:
                week = "周三";
                break;

            case Calendar.THURSDAY:
                week = "周四";
                break;

            case Calendar.FRIDAY:
                week = "周五";
                break;

            case Calendar.SATURDAY:
                week = "周六";
                break;

            default:
                break;
        }

        return week;
    }

    /**
     * Must run after initDefalut. It builds the lists before the adapters that hold them and sets
     * the default positions. It then attaches the content to the dialog before the steps that need
     * the bottom-sheet container or the view's parent.
     */
    protected void init() {
        final View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_job_time_selection, null);
        timeCache.check(defYear(), getDefaultData());

        resultTime = (TextView) view.findViewById(R.id.txt_time);
        dateWheelView = (JobWheelView) view.findViewById(R.id.date);
        hourWheelView = (JobWheelView) view.findViewById(R.id.hour);
        miuteWheelView = (JobWheelView) view.findViewById(R.id.minute);

        // The date wheel uses the two-line adapter that also shows the weekday. The hour adapter
        // starts with the full day and is kept in a field because updateHourAdapterIfNeeded swaps
        // its list.
        dateWheelView.setViewAdapter(new DateTimePickerWheelAdapter(activity, timeCache.dateList, dateWheelView));

        hourAdapter = new JobTimePickerWheelAdapter(activity, timeCache.hourList, hourWheelView);
        hourWheelView.setViewAdapter(hourAdapter);

        miuteWheelView.setViewAdapter(new JobTimePickerWheelAdapter(activity, timeCache.minList,miuteWheelView));


        dateWheelView.addChangingListener(onWheelChangedListener);
        hourWheelView.addChangingListener(onWheelChangedListener);
        miuteWheelView.addChangingListener(onWheelChangedListener);

        IJobOnWheelScrollListener scrollListener = new IJobOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(JobWheelView wheel) {
            }

            @Override
            public void onScrollingFinished(JobWheelView wheel) {
                updateHourAdapterIfNeeded();
                refreshSelectItemColor(wheel, wheel.getCurrentItem());
            }

            @Override
            public void onScrollingUnChanged(JobWheelView wheel) {
            }
        };

        // Only the date wheel reports scroll ends, since only a date change alters which slot list
        // the hour wheel shows. The highlight is refreshed after the swap.
        dateWheelView.addScrollingListener(scrollListener);

        // 确定按钮
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The dialog stays open here; doCheck closes it once the server answers.
                checkTime();
            }
        });

        // 取消按钮
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the BottomSheetDialog directly, so listeners added through
                // addCloseListener are not called.
                dialog.dismiss();
            }
        });

        // Only letters in the pattern are date fields, and other characters are copied. A default
        // of 5 March 14:30 therefore formats as "3月5日%14时%30" and splits into the date label, the
        // hour and the minute. The date part uses the same unpadded form as the date list.
        String s = new SimpleDateFormat("M月d日%HH时%mm").format(getDefaultData());
        String[] split = s.split("%");
        int i = -1;
        for (int k = 0; k < timeCache.dateList.size(); k++) {
            if (timeCache.dateList.get(k).time1.equals(split[0])) {
                i = k;
                break;
            }
        }
        // i stays -1 when the default date is not one of the seven listed days.
        dateWheelView.setCurrentItem(i);
        String minuteStr = split[2];
        // The duration position comes from the default minute. Minutes 0–9 give 0, and any other
        // minute gives its tens digit plus one, e.g. 30 gives 4.
        int minuteIndex = Integer.parseInt(minuteStr) / 10;
        if (minuteIndex % 10 == 0) {
            miuteWheelView.setCurrentItem(minuteIndex);
        } else {
            miuteWheelView.setCurrentItem(minuteIndex + 1);
        }

        dialog.setContentView(view);
        // The hour wheel opens with the list that matches the selected date, as chosen by
        // updateHourAdapterIfNeeded.
        updateHourAdapterIfNeeded();

        // Makes the sheet container behind the layout transparent. The parent exists only after
        // setContentView, and any failure is logged without stopping init.
        try {
            ViewGroup rootView = (ViewGroup) view.getParent();
            rootView.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            Logger.e(Logger.getStackTraceString(e));
        }
        cancelDrag();

        // Replaces the default with the selection the wheels now show, so the title matches them.
        // When no slot is selected, the given default and its timeStr stay.
        JobTimeVo currentSelTime = getCurrentSelTime();
        if (currentSelTime != null) {
            defaultTime = currentSelTime;
        }
        updateTitle();
    }

    /**
     * For the first date (today) it shows only the slots still ahead and selects the earliest. For
     * other dates it shows the full day and keeps the chosen slot. The bean from today's list is
     * found in the full list because the sublist holds the same objects, and TimeBean has no
     * equals, so indexOf compares identity. Example: "15:00" at position 0 today becomes position
     * 30 for tomorrow.
     */
    private void updateHourAdapterIfNeeded() {
        if (dateWheelView.getCurrentItem() == 0) {
            hourAdapter.setDataList(timeCache.toDayHourList);
            hourWheelView.setCurrentItem(0);
        } else {
            TimeBean selected = hourAdapter.getItemBean(hourWheelView.getCurrentItem());
            hourAdapter.setDataList(timeCache.hourList);
            int index = timeCache.hourList.indexOf(selected);
            if (index >= 0) {
                hourWheelView.setCurrentItem(index);
            }
        }
    }

    /**
     * Adapter for string based wheel. Highlights the current value.
     */
    private class JobTimePickerWheelAdapter extends AbstractWheelAdapter {
        protected Context context = null;
        protected List<TimeBean> dataList = null;
        protected JobWheelView wheelView = null;
        /**
         * Caches the last TextView handed out for each position, so the highlight can move without
         * rebuilding items. Positions never drawn have no entry and are skipped by
         * updateItemStyle.
         */
        protected Map<Integer, TextView> map = new HashMap<>();

        /**
         * Constructor
         */
        public JobTimePickerWheelAdapter(Context context, List<TimeBean> dataList, JobWheelView wheelView) {
            this.context = context;
            this.dataList = dataList;
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            this.wheelView = wheelView;
        }

        /**
         * Swaps the backing list, drops cached views tied to old positions and tells the wheel to
         * redraw. A null list becomes an empty one.
         */
        public void setDataList(List<TimeBean> dataList) {
            this.dataList = dataList;
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            map.clear();
            super.notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return dataList.size();
        }

        /**
         * Reuses convertView when one is given, records it for its position and styles it as
         * selected only if it is the wheel's current item.
         */
        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.job_time_picker_list_item, parent, false);
            }
            TextView textView = (TextView) convertView;
            map.put(index,textView);
            updateItemStyle(textView,index == wheelView.getCurrentItem());
            textView.setText(dataList.get(index).time1);
            return convertView;
        }

        public TextView getTextViewByIndex(int index){
            return map.get(index);
        }

        public void selectText(int index,boolean bSelected) {
            updateItemStyle(map.get(index),bSelected);
        }

        public void initAllToUnSelect() {
            for (TextView textView : map.values()) {
                updateItemStyle(textView,false);
            }
        }

        /**
         * Returns null for a position at or past the end, which getCurrentSelTime treats as no
         * slot chosen.
         */
        TimeBean getItemBean(int position) {
            if (position < dataList.size()) {
                return dataList.get(position);
            }
            return null;
        }
    }

    /**
     * Date rows have two TextViews, the date and the weekday. Both are cached per position, in map
     * and secondMap, and highlighted together.
     */
    private class DateTimePickerWheelAdapter extends  JobTimePickerWheelAdapter {

        protected Map<Integer, TextView> secondMap = new HashMap<>();
        public DateTimePickerWheelAdapter(Context context, List<TimeBean> dataList, JobWheelView wheelView) {
            super(context, dataList, wheelView);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.job_video_time_picker_list_item, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.txt_time1);
            TextView secondTextView = (TextView) convertView.findViewById(R.id.txt_time2);
            map.put(index,textView);
            secondMap.put(index,secondTextView);
            updateItemStyle(textView,index == wheelView.getCurrentItem());
            textView.setText(dataList.get(index).time1);
            secondTextView.setText(dataList.get(index).time2);
            return convertView;
        }

        @Override
        public void selectText(int index, boolean bSelected) {
            updateItemStyle(map.get(index),bSelected);
            updateItemStyle(secondMap.get(index),bSelected);
        }

        @Override
        public void initAllToUnSelect() {
            for (TextView textView : map.values()) {
                updateItemStyle(textView,false);
            }
            for (TextView textView : secondMap.values()) {
                updateItemStyle(textView,false);
            }
        }
    }

    /**
     * time1 is the label that is shown and parsed; time2 holds the weekday and is set only for
     * date entries.
     */
    private static class TimeBean {

        public TimeBean(String time1, String time2) {
            this.time1 = time1;
            this.time2 = time2;
        }

        public TimeBean(String time1) {
            this.time1 = time1;
        }

        public String time1;
        public String time2;
    }

    /**
     * Sends start and end as epoch seconds. Needs the non-null startDate and endDate that
     * getCurrentSelTime builds.
     */
    void doCheck(JobTimeVo timeVo) {
        new JobCheckTimeTask(
                timeVo.startDate.getTime() / 1000,
                timeVo.endDate.getTime() / 1000).exec(compositeSubscription, new SimpleSubscriber<JobCheckTime>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only ErrorResult failures show their message, and the dialog stays open so the
                // user can pick again.
                if (e instanceof ErrorResult) {
                    IMCustomToast.showFail(activity, ((ErrorResult) e).getMsg());
                }
            }

            @Override
            public void onNext(JobCheckTime checkTime) {

                if (checkTime == null) {
                    return;
                }
                // Any non-null reply closes the dialog. Code 0 accepts the time; any other code
                // shows the server's tip and leaves defaultTime unchanged.
                dialog.dismiss();

                if (checkTime.code == 0) {
                    defaultTime = timeVo;
                    updateTitle();
                    if (onConfirmListener != null) {
                        onConfirmListener.onClick(JobVideoTimePickerDialog.this, timeVo);
                    }
                } else {
                    IMCustomToast.show(activity, checkTime.tip);
                }
            }
        });
    }

    /**
     * Selected items are 16sp in black and others 14sp in grey. A null view, meaning a position
     * not yet drawn, is ignored.
     */
    private void updateItemStyle(TextView textView, boolean bSelected) {
        if (textView == null) {
            return;
        }

        int defaultColor;
        if (bSelected) {
            textView.setSelected(true);
            textView.setTextSize(16);
            defaultColor = activity.getResources().getColor(R.color.black);
        } else {
            textView.setSelected(false);
            textView.setTextSize(14);
            defaultColor = Color.parseColor("#96A4B5");
        }

        textView.setTextColor(defaultColor);
    }

    /**
     * Called only after the server check returns code 0, with the checked selection.
     */
    public interface OnConfirmListener {
        void onClick(JobVideoTimePickerDialog dialog, JobTimeVo data);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener){
        this.onConfirmListener = onConfirmListener;
    }

}
