/*
 * A ConstraintLayout that inflates a date layout and shows a Calendar date across three TextViews:
 * the day of month, a Chinese weekday name and a "month月/year" line. Construction inflates the
 * layout, binds the views and shows today's date, so the views are bound before any setter can
 * run. Both setDate overloads end in setDate(Calendar), and the remaining methods only restyle the
 * three views.
 */
package com.dortefen.jobb.position.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;
import java.util.Locale;

public class DateDisplayView extends ConstraintLayout {

    private TextView tvDay;
    private TextView tvWeek;
    private TextView tvMonthYear;

    public DateDisplayView(Context context) {
        this(context, null);
    }

    public DateDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true adds the layout's children directly under this view, so
        // the findViewById calls below can find them; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.zpb_position_share_position_date_display_view, this, true);
        tvDay = findViewById(R.id.tv_day);
        tvWeek = findViewById(R.id.tv_week);
        tvMonthYear = findViewById(R.id.tv_month_year);

        // Runs last because setDate writes to all three views bound just above, so a new view
        // shows the current date until changed.
        setToCurrentDate();
    }

    /**
     * 设置日期
     *
     * @param calendar 日期
     */
    public void setDate(Calendar calendar) {
        // A null calendar is ignored, and the views keep whatever date they showed before.
        if (calendar == null) {
            return;
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is shown as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // 设置日
        tvDay.setText(String.valueOf(day));

        // 设置星期
        tvWeek.setText(getWeekString(dayOfWeek));

        // 设置月/年
        tvMonthYear.setText(String.format(Locale.getDefault(), "%d月/%d", month, year));
    }

    /**
     * 设置为当前日期
     */
    public void setToCurrentDate() {
        setDate(Calendar.getInstance());
    }

    /**
     * 设置日期
     *
     * @param year  年
     * @param month 月 (1-12)
     * @param day   日
     */
    public void setDate(int year, int month, int day) {
        // Starts from the current instant, so the time-of-day fields keep their current values and
        // only the date fields below are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Converts the 1-12 month to Calendar's zero-based field. The default Calendar is lenient,
        // so out-of-range input rolls over: month 13 becomes January of the next year, and day 31
        // with month 4 becomes May 1.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        setDate(calendar);
    }

    /**
     * 设置日的字体大小
     *
     * @param sizeSp 字体大小 (sp)
     */
    public void setDayTextSize(float sizeSp) {
        // TextView.setTextSize(float) reads the value as sp, so the size scales with the user's
        // font setting.
        tvDay.setTextSize(sizeSp);
    }

    /**
     * 设置星期的字体大小
     *
     * @param sizeSp 字体大小 (sp)
     */
    public void setWeekTextSize(float sizeSp) {
        tvWeek.setTextSize(sizeSp);
    }

    /**
     * 设置月/年的字体大小
     *
     * @param sizeSp 字体大小 (sp)
     */
    public void setMonthYearTextSize(float sizeSp) {
        tvMonthYear.setTextSize(sizeSp);
    }

    /**
     * 设置日的颜色
     *
     * @param color 颜色
     */
    public void setDayTextColor(int color) {
        tvDay.setTextColor(color);
    }

    /**
     * 设置星期的颜色
     *
     * @param color 颜色
     */
    public void setWeekTextColor(int color) {
        tvWeek.setTextColor(color);
    }

    /**
     * 设置月/年的颜色
     *
     * @param color 颜色
     */
    public void setMonthYearTextColor(int color) {
        tvMonthYear.setTextColor(color);
    }

    /**
     * 获取星期的中文表示
     *
     * @param dayOfWeek 星期几 (Calendar.DAY_OF_WEEK)
     * @return 中文星期
     */
    private String getWeekString(int dayOfWeek) {
        // Calendar numbers weekdays SUNDAY=1 through SATURDAY=7; any other value yields an empty
        // string, which leaves the weekday view blank.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "";
        }
    }
}
