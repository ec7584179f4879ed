/*
 * Builds bottom-anchored, full-width Android dialogs with one, two or three scrolling wheels over
 * a tree of ShowData, where each node's mList holds the entries for the next wheel. On confirm,
 * the dialogs report the chosen labels and indices through IRefreshUIListener. The job date picker
 * builds its own tree with getDateList, getDayList and getDayFromMonth, running from today to a
 * fixed end, and can preset the wheels from a date string. Change and scroll listeners replace the
 * adapters of lower wheels as upper wheels move, and they clamp indices that fall past a shorter
 * list. Selected labels, positions and scrolling flags are static fields, so every dialog built
 * here shares them, and a new dialog starts from whatever values an earlier one left.
 */
package com.dortefen.bangjob.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.common.view.adapter.IMWheelViewAdapter;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelChangedListener;
import com.dortefen.bangjob.common.view.component.timepicker.IJobOnWheelScrollListener;
import com.dortefen.bangjob.common.view.component.timepicker.JobTimePickerWheelAdapter;
import com.dortefen.bangjob.common.view.component.timepicker.JobWheelView;
import com.dortefen.bangbang.uicomponents.wheelview.IMWheelView;
import com.dortefen.bangbang.uicomponents.wheelview.listener.IOnWheelChangedListener;
import com.dortefen.bangbang.uicomponents.wheelview.listener.IOnWheelScrollListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.vo.ShowData;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 弹出框工具
 */
public class DialogFactory {

    /**
     * Instance handed out by getNewInstance. The field is not static, so each DialogFactory object
     * caches its own.
     */
    private DialogFactory mDialogFactory;

    private DialogFactory() {
    }

    /**
     * Creates a DialogFactory on the first call on this object and returns that same instance on
     * later calls. The constructor is private, so the first DialogFactory object has to be made
     * inside this class.
     */
    public DialogFactory getNewInstance() {
        if (mDialogFactory == null) {
            mDialogFactory = new DialogFactory();
        }
        return mDialogFactory;
    }

    /**
     * Callback that receives the result when the user confirms or picks long term. The one and two
     * wheel dialogs call refreshUI, the three wheel dialog calls refreshThreeUI, and the job date
     * picker calls refreshThreeUIWithButton.
     */
    public interface IRefreshUIListener {
        /**
         * The one wheel dialog passes null and -1 as the second label and index, because it has no
         * second wheel.
         */
        public void refreshUI(String firstData, int firstItemIndex,
                              String secondData, int secondItemIndex);

        /**
         * Indices are wheel positions within the list shown at each level. Labels are either raw
         * labels or, for date trees, converted numbers.
         */
        public void refreshThreeUI(String firstData, int firstItemIndex,
                                   String secondData, int secondItemIndex, String thirdData,
                                   int thirdItemIndex);

        /**
         * isSelected is true only for the long term button, which sends null labels and zero
         * indices. Confirm always sends false.
         */
        public void refreshThreeUIWithButton(String firstData, int firstItemIndex,
                                             String secondData, int secondItemIndex, String thirdData,
                                             int thirdItemIndex, boolean isSelected);
    }

    /**
     * Static, so a label written by one dialog is still there when the next dialog opens.
     */
    private static String mSelectedFirstData;
    /**
     * Last first-wheel index recorded by a change listener. The three wheel dialog uses it to find
     * the month and day lists.
     */
    private static int mSelectedFirstPosition;
    /**
     * Set between scroll start and scroll finish. While it is set, the change listeners of the one
     * and two wheel dialogs skip their updates, and the finish handler writes the final label
     * instead.
     */
    private static boolean firstScrolling = false;

    /**
     * 显示一级滚动数据的弹出框
     */
    public static Dialog createOneWheelViewDialog(final Activity context,
                                                  final List<ShowData> listFirstData,
                                                  final IRefreshUIListener refreshListener) {

        // Every dialog in this class inflates the same layout, which has up to three wheels. Each
        // create method shows or hides wheels to match its depth.
        final Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        View view = View.inflate(context, R.layout.dialog_select_counties, null);
        dialog.setContentView(view);
        final IMWheelView firstDataWheel = (IMWheelView) view
                .findViewById(R.id.firstDataWheel);
        final IMWheelView secondDataWheel = (IMWheelView) view
                .findViewById(R.id.secondDataWheel);
        // Only the second wheel is hidden here. Its presence is checked first, and this method
        // does not touch the third wheel.
        if (secondDataWheel != null) {
            secondDataWheel.setVisibility(View.GONE);
        }
        // Shared handler for confirm and cancel. It reads the wheel position at click time rather
        // than the positions tracked by the listeners.
        View.OnClickListener onclickListener = new View.OnClickListener() {

            public void onClick(View v) {
                // Passes the click to WmdaAgent before acting on it.
                WmdaAgent.onViewClick(v);
                switch (v.getId()) {
                    case R.id.confirm:
                        // The wheel index goes straight into listFirstData, so the list must hold
                        // at least one entry for confirm to succeed.
                        mSelectedFirstData = listFirstData.get(firstDataWheel
                                .getCurrentItem()).mLabel;
                        if (refreshListener != null) {
                            // The null label and -1 index tell the listener that no second level
                            // exists.
                            refreshListener.refreshUI(mSelectedFirstData,
                                    firstDataWheel.getCurrentItem(), null, -1);
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;

                    case R.id.cancel:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        view.findViewById(R.id.confirm).setOnClickListener(onclickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onclickListener);
        // The wheel shows each entry's mLabel in list order, so a wheel index is also an index
        // into listFirstData.
        firstDataWheel.setViewAdapter(new IMWheelViewAdapter(context,
                getLabelArrays(listFirstData)));
        // Sets five visible rows on this wheel only.
        firstDataWheel.setVisibleItems(5);
        firstDataWheel.addChangingListener(new IOnWheelChangedListener() {
            public void onChanged(IMWheelView iOneOfThreeWheelView, int oldValue,
                                  int newValue) {
                // Change events that arrive while firstScrolling is true are skipped. The scroll
                // finish handler below writes the label once the wheel stops.
                if (!firstScrolling) {
                    mSelectedFirstData = listFirstData.get(newValue).mLabel;
                    mSelectedFirstPosition = newValue;
                }
            }
        });
        firstDataWheel.addScrollingListener(new IOnWheelScrollListener() {

            public void onScrollingStarted(IMWheelView wheel) {
                firstScrolling = true;
            }

            public void onScrollingFinished(IMWheelView wheel) {
                // Clears the flag first, then reads the label of the row the wheel stopped on.
                firstScrolling = false;
                mSelectedFirstData = listFirstData.get(
                        firstDataWheel.getCurrentItem()).mLabel;
            }
        });
        // Opens on the first entry every time a dialog is built, whatever the static fields still
        // hold.
        firstDataWheel.setCurrentItem(0);

        // Sizes the window to the display width in pixels and anchors it to the bottom edge, so
        // the dialog appears as a sheet using the dialogWindowAnim animation.
        Display display = context.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        return dialog;
    }

    /**
     * Second-level label written at confirm, and also while the second wheel of the three wheel
     * dialog changes or finishes scrolling.
     */
    private static String mSelectedSecondData;
    /**
     * Outlives the dialog that set it. The two wheel dialog tries to keep this index when the
     * first wheel lands on a new entry.
     */
    private static int mSelectedSecondPosition;
    /**
     * Marks whether the second wheel of the three wheel dialog is mid-scroll.
     */
    private static boolean secondScrolling = false;

    /**
     * 显示二级滚动的弹出框
     */
    public static Dialog createTwoWheelViewDialog(final Activity context,
                                                  final List<ShowData> listFirstData,
                                                  final IRefreshUIListener refreshListener) {

        final Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        View view = View.inflate(context, R.layout.dialog_select_counties, null);
        dialog.setContentView(view);
        final IMWheelView firstDataWheel = (IMWheelView) view
                .findViewById(R.id.firstDataWheel);
        // Unlike the one wheel dialog, this dialog leaves the second wheel visible.
        final IMWheelView secondDataWheel = (IMWheelView) view
                .findViewById(R.id.secondDataWheel);

        View.OnClickListener onclickListener = new View.OnClickListener() {

            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                switch (v.getId()) {
                    case R.id.confirm:
                        // Both labels are resolved from the tree at confirm time, using the
                        // wheels' current items.
                        mSelectedFirstData = listFirstData.get(firstDataWheel
                                .getCurrentItem()).mLabel;
                        // The second label is looked up among the children of the currently chosen
                        // first entry. The second wheel's adapter must therefore hold that child
                        // list, or the get call can run past it.
                        mSelectedSecondData = listFirstData.get(
                                firstDataWheel.getCurrentItem()).mList.get(
                                secondDataWheel.getCurrentItem()).mLabel;
                        if (refreshListener != null) {
                            refreshListener.refreshUI(mSelectedFirstData,
                                    firstDataWheel.getCurrentItem(),
                                    mSelectedSecondData,
                                    secondDataWheel.getCurrentItem());
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;

                    case R.id.cancel:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }

        };

        view.findViewById(R.id.confirm).setOnClickListener(onclickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onclickListener);
        firstDataWheel.setViewAdapter(new IMWheelViewAdapter(context,
                getLabelArrays(listFirstData)));
        // The second wheel starts with the children of entry 0, matching the
        // firstDataWheel.setCurrentItem(0) call below.
        secondDataWheel.setViewAdapter(new IMWheelViewAdapter(context,
                getLabelArrays(listFirstData.get(0).mList)));
        firstDataWheel.setVisibleItems(5);
        firstDataWheel.addChangingListener(new IOnWheelChangedListener() {
            public void onChanged(IMWheelView iOneOfThreeWheelView, int oldValue,
                                  int newValue) {
                if (!firstScrolling) {
                    // Only the first level is tracked while the wheel steps. The second wheel is
                    // rebuilt only when scrolling ends.
                    mSelectedFirstData = listFirstData.get(newValue).mLabel;
                    mSelectedFirstPosition = newValue;
                }
            }
        });
        firstDataWheel.addScrollingListener(new IOnWheelScrollListener() {

            public void onScrollingStarted(IMWheelView wheel) {
                firstScrolling = true;
            }

            // The adapter of the second wheel is replaced here, once the first wheel has stopped,
            // with the children of the entry it landed on.
            public void onScrollingFinished(IMWheelView wheel) {
                firstScrolling = false;
                updateWheelView(context, secondDataWheel, listFirstData.get(
                        firstDataWheel.getCurrentItem()).mList, firstDataWheel
                        .getCurrentItem());
                // The label is refreshed from the stopped position, because change events were
                // skipped during the scroll.
                mSelectedFirstData = listFirstData.get(
                        firstDataWheel.getCurrentItem()).mLabel;
                // Keeps the earlier second index if it still fits the new list, and otherwise
                // lands near the middle. For example, index 7 on a new list of 5 entries becomes 5
                // / 2 = 2.
                if (mSelectedSecondPosition < listFirstData.get(
                        firstDataWheel.getCurrentItem()).mList.size()) {
                    secondDataWheel.setCurrentItem(mSelectedSecondPosition);
                } else {
                    secondDataWheel.setCurrentItem(listFirstData.get(
                            firstDataWheel.getCurrentItem()).mList.size() / 2);
                }
            }
        });
        secondDataWheel.addChangingListener(new IOnWheelChangedListener() {

            public void onChanged(IMWheelView iOneOfThreeWheelView, int oldValue,
                                  int newValue) {
                // Only the index is stored here. The second label is resolved from the tree at
                // confirm.
                mSelectedSecondPosition = newValue;
            }
        });
        // mSelectedSecondPosition is not reset here, so the first scroll finish can restore an
        // index left behind by an earlier dialog.
        firstDataWheel.setCurrentItem(0);
        secondDataWheel.setCurrentItem(0);
        Display display = context.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        return dialog;
    }

    /**
     * Third-level label written at confirm in the three wheel dialog and the job date picker.
     */
    private static String mSelectedThirdData;

    /**
     * 显示三级滚动的弹出框
     */
    public static Dialog createThreeWheelViewDialog(final Activity context,
                                                    final List<ShowData> listFirstData,
                                                    final IRefreshUIListener refreshListener) {

        final Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        View view = View.inflate(context, R.layout.dialog_select_counties, null);
        dialog.setContentView(view);
        final IMWheelView firstDataWheel = (IMWheelView) view
                .findViewById(R.id.firstDataWheel);
        final IMWheelView secondDataWheel = (IMWheelView) view
                .findViewById(R.id.secondDataWheel);
        final IMWheelView thirdDataWheel = (IMWheelView) view
                .findViewById(R.id.thirdDataWheel);
        // Forces the third wheel to be shown whatever its state in the layout, since this dialog
        // needs all three levels.
        if (thirdDataWheel.getVisibility() != View.VISIBLE) {
            thirdDataWheel.setVisibility(View.VISIBLE);
        }
        View.OnClickListener onclickListener = new View.OnClickListener() {

            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                switch (v.getId()) {
                    // All three labels are read from the tree using the wheels' current items, so
                    // each adapter must already match its upper indices.
                    case R.id.confirm:
                        mSelectedFirstData = listFirstData.get(firstDataWheel
                                .getCurrentItem()).mLabel;
                        mSelectedSecondData = listFirstData.get(
                                firstDataWheel.getCurrentItem()).mList.get(
                                secondDataWheel.getCurrentItem()).mLabel;
                        // The third label comes from the grandchildren under the current first and
                        // second entries. If a wheel's index is past its list, this get call
                        // throws.
                        mSelectedThirdData = listFirstData.get(
                                firstDataWheel.getCurrentItem()).mList.get(
                                secondDataWheel.getCurrentItem()).mList.get(
                                thirdDataWheel.getCurrentItem()).mLabel;
                        if (refreshListener != null) {
                            // Labels that carry all three suffixes are treated as a date and
                            // turned into numbers. For example, 1990年, 3月 and 15日 become 90, 2 and
                            // 15. Any other labels are passed on unchanged.
                            if (mSelectedFirstData.contains("年")
                                    && mSelectedSecondData.contains("月")
                                    && mSelectedThirdData.contains("日")) {
                                // 年减去1900，月从0开始
                                refreshListener.refreshThreeUI(String.valueOf(Integer.parseInt(mSelectedFirstData.replace("年", "")) - 1900),
                                        firstDataWheel.getCurrentItem(),
                                        String.valueOf(Integer.parseInt(mSelectedSecondData.replace("月", "")) - 1),
                                        secondDataWheel.getCurrentItem(),
                                        mSelectedThirdData.replace("日", ""),
                                        thirdDataWheel.getCurrentItem());
                            } else {
                                refreshListener.refreshThreeUI(mSelectedFirstData,
                                        firstDataWheel.getCurrentItem(),
                                        mSelectedSecondData,
                                        secondDataWheel.getCurrentItem(),
                                        mSelectedThirdData,
                                        thirdDataWheel.getCurrentItem());
                            }
                        }
                        // Closes the dialog only after the listener has been called.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;

                    case R.id.cancel:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.confirm).setOnClickListener(onclickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onclickListener);
        firstDataWheel.setViewAdapter(new IMWheelViewAdapter(context,
                getLabelArrays(listFirstData)));
        secondDataWheel.setViewAdapter(new IMWheelViewAdapter(context,
                getLabelArrays(listFirstData.get(0).mList)));
        // The third wheel starts with the grandchildren under index 0 at both upper levels.
        thirdDataWheel.setViewAdapter(new IMWheelViewAdapter(context,
                getLabelArrays(listFirstData.get(0).mList.get(0).mList)));
        firstDataWheel.setVisibleItems(5);
        // Unlike the one and two wheel dialogs, this listener ignores firstScrolling and rebuilds
        // both lower wheels on every change event.
        firstDataWheel.addChangingListener(new IOnWheelChangedListener() {

            public void onChanged(IMWheelView iOneOfThreeWheelView, int oldValue,
                                  int newValue) {
                // This reads mSelectedSecondPosition from the previous selection. It is moved to
                // the last month when it lies past the month list of the newly chosen first entry.
                mSelectedFirstData = listFirstData.get(newValue).mLabel;
                // Stored before the lookups below, because they go through mSelectedFirstPosition
                // rather than newValue.
                mSelectedFirstPosition = newValue;
                // The second wheel gets the children of the new first entry straight away, so
                // later index lookups work on the new month list.
                updateWheelView(context, secondDataWheel, listFirstData.get(
                        mSelectedFirstPosition).mList, newValue);
                // Month count of the newly chosen first entry, used to keep the stored second
                // index in range.
                int secondDataSize = listFirstData.get(mSelectedFirstPosition).mList.size();
                if (mSelectedSecondPosition >= secondDataSize) {
                    mSelectedSecondPosition = secondDataSize - 1;
                    secondDataWheel.setCurrentItem(mSelectedSecondPosition);
                }
                // Read before the third adapter is replaced below, so it still holds the old day
                // count for the comparison.
                int thirdViewAdapterSize = thirdDataWheel.getViewAdapter()
                        .getItemsCount();
                // Uses the second index after any clamping, so this lookup stays inside the new
                // month list.
                List<ShowData> data = listFirstData.get(mSelectedFirstPosition).mList
                        .get(mSelectedSecondPosition).mList;
                updateWheelView(context, thirdDataWheel, data, mSelectedSecondPosition);
                // The day index as it stands right after the adapter swap.
                int indexs = thirdDataWheel.getCurrentItem();
                // Moves an index past the new end to the last item. For example, with 31 days at
                // index 30 changing to 28 days, the wheel moves to index 27. Any index that still
                // fits is left as is.
                if (thirdViewAdapterSize > data.size() && indexs >= data.size()) {
                    thirdDataWheel.setCurrentItem(data.size() - 1);
                }
            }
        });
        // When the first wheel stops, both lower wheels are rebuilt once more using the wheels'
        // current items rather than the stored positions.
        firstDataWheel.addScrollingListener(new IOnWheelScrollListener() {

            public void onScrollingStarted(IMWheelView wheel) {
                firstScrolling = true;
            }

            public void onScrollingFinished(IMWheelView wheel) {
                // Cleared before the rebuild, so later change events are treated as settled.
                firstScrolling = false;
                updateWheelView(context, secondDataWheel, listFirstData.get(
                        firstDataWheel.getCurrentItem()).mList, firstDataWheel
                        .getCurrentItem());
                updateWheelView(context, thirdDataWheel, listFirstData.get(
                        firstDataWheel.getCurrentItem()).mList.get(
                        secondDataWheel.getCurrentItem()).mList, secondDataWheel
                        .getCurrentItem());
                mSelectedFirstData = listFirstData.get(
                        firstDataWheel.getCurrentItem()).mLabel;
            }
        });
        // Second-wheel changes rebuild the day wheel for the month now under the wheels.
        secondDataWheel.addChangingListener(new IOnWheelChangedListener() {

            public void onChanged(IMWheelView iOneOfThreeWheelView, int oldValue,
                                  int newValue) {
                // Pairs with mSelectedFirstPosition, which the first wheel's listener keeps
                // current.
                mSelectedSecondPosition = newValue;
                // Taken before the adapter swap, so the old day count can be compared with the new
                // one. For example, 31 days at index 30 moving to a 30 day month lands on index
                // 29.
                int thirdViewAdapterSize = thirdDataWheel.getViewAdapter()
                        .getItemsCount();
                // Updates the second label on each change, not only at confirm.
                mSelectedSecondData = listFirstData.get(mSelectedFirstPosition).mList.get(mSelectedSecondPosition).mLabel;
                int currentSelect = newValue;
                updateWheelView(context, thirdDataWheel, listFirstData.get(mSelectedFirstPosition).mList.get(mSelectedSecondPosition).mList, currentSelect);
                int thirdDataSize = listFirstData.get(mSelectedFirstPosition).mList.get(mSelectedSecondPosition).mList.size();
                if (thirdViewAdapterSize > thirdDataSize && thirdDataWheel.getCurrentItem() >= thirdDataSize) {
                    thirdDataWheel.setCurrentItem(thirdDataSize - 1);
                } else {
                    // Otherwise the same index is set again on the new adapter.
                    thirdDataWheel.setCurrentItem(thirdDataWheel.getCurrentItem());
                }
            }
        });
        // The scroll listener rebuilds the day wheel from the stored positions and refreshes the
        // first and second labels.
        secondDataWheel.addScrollingListener(new IOnWheelScrollListener() {

            @Override
            public void onScrollingStarted(IMWheelView iOneOfThreeWheelView) {
                secondScrolling = true;
            }

            @Override
            public void onScrollingFinished(IMWheelView iOneOfThreeWheelView) {
                secondScrolling = false;
                // Uses the stored first and second positions for the tree lookup, but the wheel's
                // current item as the index argument.
                updateWheelView(context, thirdDataWheel,
                        listFirstData.get(mSelectedFirstPosition).mList
                                .get(mSelectedSecondPosition).mList, secondDataWheel
                                .getCurrentItem());
                mSelectedFirstData = listFirstData.get(
                        firstDataWheel.getCurrentItem()).mLabel;
                mSelectedSecondData = listFirstData.get(
                        mSelectedFirstPosition).mList.get(
                        mSelectedSecondPosition).mLabel;
            }

        });
        // Opens on the first entry at each level, which matches the lower adapters set up above.
        firstDataWheel.setCurrentItem(0);
        secondDataWheel.setCurrentItem(0);
        thirdDataWheel.setCurrentItem(0);
        Display display = context.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        return dialog;
    }

    /**
     * 获取(选择日期)三级list
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static List<ShowData> getDateList(String startTime, String endTime) {
        // Builds a year, month and day tree from two yyyy-MM-dd strings. Years hold months, whose
        // mPosition is 0-based and whose label looks like 3月. Months hold days, whose mPosition is
        // the day number and whose label looks like 15日.
        List<ShowData> showYearData = new ArrayList<ShowData>();
        // Each string must split on '-' into at least three numeric parts. Otherwise the array
        // access or parseInt throws.
        String[] startTimeYearMonthDay = startTime.split("-");
        int startYear = Integer.parseInt(startTimeYearMonthDay[0]);
        int startMonth = Integer.parseInt(startTimeYearMonthDay[1]);
        int startDay = Integer.parseInt(startTimeYearMonthDay[2]);
        String[] endTimeYearMonthDay = endTime.split("-");
        int endYear = Integer.parseInt(endTimeYearMonthDay[0]);
        int endMonth = Integer.parseInt(endTimeYearMonthDay[1]);
        int endDay = Integer.parseInt(endTimeYearMonthDay[2]);
        // A year label is the number followed by 年, and its mPosition holds the year itself.
        for (int year = startYear; year <= endYear; year++) {
            ShowData yearData = new ShowData();
            yearData.mPosition = year;
            yearData.mLabel = year + "年";
            yearData.mList = new ArrayList<ShowData>();
            // The start year runs from the start month through December. For example, a start of
            // month 3, day 15 gives 10 months, labelled 3月 to 12月, and the first of them begins at
            // 15日.
            if (year == startYear) {
                // Converts the 1-based start month to the 0-based index that getDayFromMonth uses.
                for (int month = startMonth - 1; month <= 11; month++) {
                    ShowData monthData = new ShowData();
                    monthData.mPosition = month;
                    monthData.mLabel = month + 1 + "月";
                    // Passes startMonth - 1 so getDayList can tell the first month, which begins
                    // at startDay, from the later ones, which are full. The -1 end month matches
                    // no month.
                    monthData.mList = getDayList(startDay, getDayFromMonth(startYear, month), startMonth - 1, -1, month, year);
                    yearData.mList.add(monthData);
                }
            } else if (year > startYear && year < endYear) {
                // Years strictly between the start and end years get all twelve months.
                for (int month = 0; month <= 11; month++) {
                    ShowData monthData = new ShowData();
                    monthData.mPosition = month;
                    monthData.mLabel = month + 1 + "月";
                    // Because -1 matches no month, getDayList takes its full-month branch and
                    // counts days from this year and month.
                    monthData.mList = getDayList(1, getDayFromMonth(startYear, month), -1, -1, month, year);
                    yearData.mList.add(monthData);
                }
            } else if (year == endYear) {
                // The end year runs from January to the end month, using month indices 0 to
                // endMonth - 1.
                for (int month = 0; month < endMonth; month++) {
                    ShowData monthData = new ShowData();
                    monthData.mPosition = month;
                    monthData.mLabel = month + 1 + "月";
                    // Only the last month, index endMonth - 1, stops at endDay; earlier months are
                    // full. With the job picker's fixed end, that last month is December and it is
                    // cut at day 31.
                    monthData.mList = getDayList(1, endDay, -1, endMonth - 1, month, year);
                    yearData.mList.add(monthData);
                }
            }
            showYearData.add(yearData);
        }
        return showYearData;
    }

    /**
     * Lists the day entries for one month; mPosition and label both use the 1-based day number.
     * The month equal to startMonth runs from startDay to its last day, the month equal to
     * endMonth runs from 1 to endDay, and any other month is full. startMonth is tested first.
     */
    private static List<ShowData> getDayList(int startDay, int endDay, int startMonth, int endMonth, int month, int year) {
        List<ShowData> daysList = new ArrayList<ShowData>();
        if (month == startMonth) {
            // The upper bound is recomputed from year and month, so the endDay argument does not
            // limit this branch.
            for (int day = startDay; day <= getDayFromMonth(year, month); day++) {
                ShowData dayData = new ShowData();
                dayData.mPosition = day;
                dayData.mLabel = day + "日";
                daysList.add(dayData);
            }
        } else if (month == endMonth) {
            // Here endDay is the last day included. For example, endDay 31 gives 31 entries.
            for (int day = 1; day <= endDay; day++) {
                ShowData dayData = new ShowData();
                dayData.mPosition = day;
                dayData.mLabel = day + "日";
                daysList.add(dayData);
            }
        } else {
            // Counts from 0 and adds 1, giving days 1 through the month length. For example,
            // February in a common year gives 28 entries.
            for (int day = 0; day < getDayFromMonth(year, month); day++) {
                ShowData dayData = new ShowData();
                dayData.mPosition = day + 1;
                dayData.mLabel = day + 1 + "日";
                daysList.add(dayData);
            }
        }
        return daysList;
    }

    /**
     * Returns the length of a 0-based month, where 0 is January and 1 is February. A month outside
     * 0 to 11 returns 0, which makes the callers' day loops produce nothing.
     */
    private static int getDayFromMonth(int year, int month) {
        int day;
        boolean isRunYear = false;
        // Gregorian leap rule: a year is a leap year if it divides by 4 but not by 100, or if it
        // divides by 400. So 1900 gives February 28 days and 2000 gives 29.
        if (year % 100 != 0 && year % 4 == 0) {
            isRunYear = true;
        } else if (year % 400 == 0) {
            isRunYear = true;
        }
        switch (month) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                day = 31;
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                day = 30;
                break;
            case 1:
                day = isRunYear ? 29 : 28;
                break;
            default:
                day = 0;
                break;
        }
        return day;
    }

    /**
     * Maps each entry to its mLabel in the same order, so a wheel index is also an index into the
     * source list. A null input returns null, and that null is passed to the adapter as it is.
     */
    private static List<String> getLabelArrays(List<ShowData> unStandardData) {
        if (unStandardData == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < unStandardData.size(); i++) {
            // Adding at index i to a list of size i appends, which keeps the order.
            list.add(i, unStandardData.get(i).mLabel);
        }
        return list;
    }

    /**
     * Replaces the wheel's adapter with one built from the entries' labels. No index is set here,
     * so callers clamp the wheel's current item themselves when the list gets shorter.
     */
    private static void updateWheelView(Context context, IMWheelView fwView,
                                        List<ShowData> unStandardData, int itemIndex) {
        fwView.setViewAdapter(new IMWheelViewAdapter(context, getLabelArrays(unStandardData)));
    }

    /**
     * 职位选择日期弹出框
     */
    public static Dialog createJobDatePickerDialog(final String initDate,
                                                   final String splitOn , final Activity context, final IRefreshUIListener refreshListener) {
        // The tree runs from today to the fixed end date. The first year therefore starts at the
        // current month, and that month starts at today's day, so the same wheel index names
        // different months in different years.
        final List<ShowData> showYearData = getDateList(
                getStartTime(),
                getEndTime());
        // Uses the job layout, whose JobWheelView wheels have adapters that can highlight the
        // selected row.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogWhiteStyle);
        View view = View.inflate(context, R.layout.job_date_picker_layout, null);
        dialog.setContentView(view);
        final JobWheelView firstDataWheel = (JobWheelView) view.findViewById(R.id.firstDataWheel);
        final JobWheelView secondDataWheel = (JobWheelView) view.findViewById(R.id.secondDataWheel);
        final JobWheelView thirdDataWheel = (JobWheelView) view.findViewById(R.id.thirdDataWheel);
        // Handles confirm, cancel and long term.
        View.OnClickListener onclickListener = new View.OnClickListener() {

            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                switch (v.getId()) {
                    case R.id.confirm:
                        // Labels are resolved from the wheels' current items at click time, as in
                        // the three wheel dialog.
                        mSelectedFirstData = showYearData.get(firstDataWheel
                                .getCurrentItem()).mLabel;
                        mSelectedSecondData = showYearData.get(
                                firstDataWheel.getCurrentItem()).mList.get(
                                secondDataWheel.getCurrentItem()).mLabel;
                        mSelectedThirdData = showYearData.get(
                                firstDataWheel.getCurrentItem()).mList.get(
                                secondDataWheel.getCurrentItem()).mList.get(
                                thirdDataWheel.getCurrentItem()).mLabel;
                        // Applies the same date conversion as the three wheel dialog and reports
                        // through refreshThreeUIWithButton, with false as the long term flag.
                        if (refreshListener != null) {
                            if (mSelectedFirstData.contains("年")
                                    && mSelectedSecondData.contains("月")
                                    && mSelectedThirdData.contains("日")) {
                                refreshListener.refreshThreeUIWithButton(
                                        String.valueOf(Integer.parseInt(mSelectedFirstData.replace("年", "")) - 1900),
                                        firstDataWheel.getCurrentItem(),
                                        String.valueOf(Integer.parseInt(mSelectedSecondData.replace("月", "")) - 1),
                                        secondDataWheel.getCurrentItem(),
                                        mSelectedThirdData.replace("日", ""),
                                        thirdDataWheel.getCurrentItem(), false);
                            } else {
                                refreshListener.refreshThreeUIWithButton(
                                        mSelectedFirstData,
                                        firstDataWheel.getCurrentItem(),
                                        mSelectedSecondData,
                                        secondDataWheel.getCurrentItem(),
                                        mSelectedThirdData,
                                        thirdDataWheel.getCurrentItem(), false);
                            }
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    case R.id.cancel:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    // Long term records a trace event, reports null labels, zero indices and true,
                    // and then closes the dialog.
                    case R.id.long_term:
                        ZCMTrace.trace("bjob_verify_licence_chose_longterm");
                        refreshListener.refreshThreeUIWithButton(null, 0, null, 0, null, 0, true);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.long_term)
                .setOnClickListener(onclickListener);
        view.findViewById(R.id.confirm).setOnClickListener(onclickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onclickListener);
        // Each JobTimePickerWheelAdapter is given its wheel, so that refreshSelectItemColor can
        // later reach the row views.
        firstDataWheel.setViewAdapter(new JobTimePickerWheelAdapter(context, getLabelArrays(showYearData), firstDataWheel));
        secondDataWheel.setViewAdapter(new JobTimePickerWheelAdapter(context,
                getLabelArrays(showYearData.get(0).mList), secondDataWheel));
        thirdDataWheel.setViewAdapter(new JobTimePickerWheelAdapter(context,
                getLabelArrays(showYearData.get(0).mList.get(0).mList), thirdDataWheel));

        firstDataWheel
                .addChangingListener(new IJobOnWheelChangedListener() {

                    public void onChanged(JobWheelView iOneOfThreeWheelView,
                                          int oldValue, int newValue) {
                        // Highlights the new row before any index work.
                        refreshSelectItemColor(
                                iOneOfThreeWheelView, newValue);
                        // Stored so later lookups and the second wheel's listener know the chosen
                        // year.
                        mSelectedFirstPosition = newValue;
                        // Read before any adapter swap. The second adapter still holds the
                        // previous year's months here and is replaced only when scrolling
                        // finishes.
                        int secondViewAdapterSize = secondDataWheel
                                .getViewAdapter().getItemsCount();
                        List<ShowData> data = showYearData.get(
                                mSelectedFirstPosition).mList;
                        int indexSecond = secondDataWheel.getCurrentItem();
                        // If the previous year had more months than the new one, the month wheel
                        // moves to the new last month. For example, leaving a 12 month year for a
                        // first year with 10 months sets index 9.
                        if (secondViewAdapterSize > data
                                .size() || indexSecond > secondViewAdapterSize) {
                            secondDataWheel.setCurrentItem(data
                                    .size() - 1);
                        }

                        int thirdViewAdapterSize = thirdDataWheel
                                .getViewAdapter().getItemsCount();
                        int currentSelect = firstDataWheel
                                .getCurrentItem();
                        // Month count of the year now under the first wheel, used by the guard
                        // below.
                        int firstIndexSize = showYearData.get(currentSelect).mList
                                .size();
                        int secondIndex = secondDataWheel
                                .getCurrentItem();
                        // Stops when the month index lies past the new year's month list, so the
                        // get calls below cannot run out of range.
                        if (firstIndexSize <= secondIndex) {
                            return;
                        }
                        // Looks up the days of the year and month now under the wheels.
                        data = showYearData.get(
                                mSelectedFirstPosition).mList.get(
                                secondDataWheel.getCurrentItem()).mList;
                        // The day wheel gets a new adapter for those days at once, while the month
                        // adapter waits for the scroll to finish.
                        updateJobWheelView(context, thirdDataWheel,
                                data, mSelectedSecondPosition);
                        int indexs = thirdDataWheel.getCurrentItem();
                        // Only an index sitting on the old last day is moved. For example, 31
                        // entries at index 30 switching to 30 entries moves to index 29.
                        if (thirdViewAdapterSize > data.size()
                                && indexs == thirdViewAdapterSize - 1) {
                            thirdDataWheel.setCurrentItem(data.size() - 1);
                        }
                    }
                });

        firstDataWheel
                .addScrollingListener(new IJobOnWheelScrollListener() {

                    // When the year wheel stops, the month wheel is rebuilt from the year it
                    // landed on, and then the day wheel is rebuilt from the month under it.
                    public void onScrollingFinished(
                            JobWheelView wheel) {
                        updateJobWheelView(
                                context,
                                secondDataWheel,
                                showYearData.get(
                                        firstDataWheel.getCurrentItem()).mList,
                                firstDataWheel.getCurrentItem());

                        // The same guard as in the change listener, checked after the month
                        // adapter has been replaced.
                        int firstIndexSize = showYearData.get(
                                firstDataWheel.getCurrentItem()).mList
                                .size();
                        int secondIndex = secondDataWheel
                                .getCurrentItem();
                        if (firstIndexSize <= secondIndex) {
                            return;
                        }
                        updateJobWheelView(
                                context,
                                thirdDataWheel,
                                showYearData
                                        .get(firstDataWheel
                                                .getCurrentItem()).mList
                                        .get(secondDataWheel
                                                .getCurrentItem()).mList,
                                secondDataWheel.getCurrentItem());

                    }

                    @Override
                    public void onScrollingStarted(JobWheelView wheel) {

                    }

                    @Override
                    public void onScrollingUnChanged(JobWheelView wheel) {

                    }
                });
        secondDataWheel
                .addChangingListener(new IJobOnWheelChangedListener() {

                    public void onChanged(JobWheelView iOneOfThreeWheelView,
                                          int oldValue, int newValue) {
                        refreshSelectItemColor(
                                iOneOfThreeWheelView, newValue);
                        // Stored so the first wheel's listener can pass it on to
                        // updateJobWheelView.
                        mSelectedSecondPosition = newValue;
                        // This listener does not replace the day adapter. It only clamps the day
                        // index against the new month's length, and the scroll finish handler
                        // swaps the adapter.
                        int thirdViewAdapterSize = thirdDataWheel
                                .getViewAdapter().getItemsCount();
                        int firstIndexSize = showYearData.get(
                                firstDataWheel.getCurrentItem()).mList
                                .size();
                        int secondIndex = secondDataWheel
                                .getCurrentItem();
                        // Returns early while the month index is past the current year's month
                        // list, which can happen before the month adapter has been rebuilt.
                        if (firstIndexSize <= secondIndex) {
                            return;
                        }
                        // Day count of the month now under the wheels, compared with the size of
                        // the old adapter.
                        int thirdDataSize = showYearData.get(
                                firstDataWheel.getCurrentItem()).mList
                                .get(secondDataWheel.getCurrentItem()).mList
                                .size();
                        // For example, 31 days at index 30 with a new 28 day month moves to index
                        // 27. Any index that still fits is set again unchanged.
                        if (thirdViewAdapterSize > thirdDataSize
                                && thirdDataWheel.getCurrentItem() >= thirdDataSize) {
                            thirdDataWheel.setCurrentItem(thirdDataSize - 1);
                        } else {
                            thirdDataWheel.setCurrentItem(thirdDataWheel.getCurrentItem());
                        }
                    }
                });

        secondDataWheel
                .addScrollingListener(new IJobOnWheelScrollListener() {

                    @Override
                    public void onScrollingStarted(JobWheelView wheel) {

                    }

                    @Override
                    public void onScrollingFinished(JobWheelView wheel) {
                        // Rebuilds the day wheel from the year and month the wheels stopped on,
                        // with the same out-of-range guard.
                        int firstIndexSize = showYearData.get(
                                firstDataWheel.getCurrentItem()).mList
                                .size();
                        int secondIndex = secondDataWheel
                                .getCurrentItem();
                        if (firstIndexSize <= secondIndex) {
                            return;
                        }
                        updateJobWheelView(
                                context,
                                thirdDataWheel,
                                showYearData
                                        .get(firstDataWheel
                                                .getCurrentItem()).mList
                                        .get(secondDataWheel
                                                .getCurrentItem()).mList,
                                secondDataWheel.getCurrentItem());
                    }

                    @Override
                    public void onScrollingUnChanged(JobWheelView wheel) {

                    }
                });
        // Changes on the day wheel only update the highlight. The day is read at confirm.
        thirdDataWheel.addChangingListener(new IJobOnWheelChangedListener() {
            @Override
            public void onChanged(JobWheelView iOneOfThreeWheelView, int oldValue, int newValue) {
                refreshSelectItemColor(
                        iOneOfThreeWheelView, newValue);
            }
        });
        // Label lists used to look up the preset date. They start at index 0 of each level and are
        // replaced as each level is matched.
        List<String> listFirstData = getLabelArrays(showYearData);
        List<String> listSecondData = getLabelArrays(showYearData.get(0).mList);
        List<String> listThirdData = getLabelArrays(showYearData
                .get(0).mList.get(0).mList);
        // A preset applies only when both the date and the separator are non-empty. String.split
        // treats splitOn as a regular expression.
        if (!StringUtils.isNullOrEmpty(initDate) && !StringUtils.isNullOrEmpty(splitOn)) {
            String[] initDateArray = initDate.split(splitOn);
            int yearLength = initDateArray.length;
            if (yearLength > 0) {
                int year = 0;
                try {
                    // A year that is not a number leaves 0, and since 0年 is not a label, indexOf
                    // returns -1 and the wheel does not move.
                    year = Integer.parseInt(initDateArray[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Labels come from getDateList, so a year before the current one is not found and
                // the wheel stays on index 0.
                int firstIndex = listFirstData.indexOf(year + "年");
                // The index must also fit the adapter currently set on the wheel before it is
                // applied.
                if (firstIndex >= 0
                        && firstDataWheel.getViewAdapter().getItemsCount() > firstIndex) {
                    firstDataWheel.setCurrentItem(firstIndex);
                    // The month labels and adapter switch to the matched year, so the month lookup
                    // below searches the right list.
                    listSecondData = getLabelArrays(showYearData.get(firstIndex).mList);
                    updateJobWheelView(context, secondDataWheel,
                            showYearData.get(firstIndex).mList, firstIndex);
                }
            }
            if (yearLength > 1) {
                int month = 0;
                try {
                    // parseInt drops leading zeros, so 05 becomes 5 and matches 5月.
                    month = Integer.parseInt(initDateArray[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The month is matched as written in the date string, so "3" finds "3月". Month and
                // day are looked up in the labels built from the selected year and month.
                int firstIndex = listSecondData.indexOf(month + "月");
                if (firstIndex >= 0
                        && secondDataWheel.getViewAdapter().getItemsCount() > firstIndex) {
                    // Moves the month wheel, then reads the day list from the year under the first
                    // wheel and this month index.
                    secondDataWheel.setCurrentItem(firstIndex);
                    List<ShowData> dayData = showYearData.get(
                            firstDataWheel.getCurrentItem()).mList.get(firstIndex).mList;
                    listThirdData = getLabelArrays(dayData);
                    // The day labels and adapter switch to the matched month before the day is
                    // looked up.
                    updateJobWheelView(context, thirdDataWheel, dayData, firstIndex);
                }
            }
            if (yearLength > 2) {
                int day = 0;
                try {
                    day = Integer.parseInt(initDateArray[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Days are matched by label as well. In the first month of the first year the days
                // start at today's day, so the index is the day minus today's day rather than day
                // - 1.
                int firstIndex = listThirdData.indexOf(day + "日");
                if (firstIndex >= 0
                        && thirdDataWheel.getViewAdapter().getItemsCount() > firstIndex) {
                    // Applied only if the index fits the day adapter set just above.
                    thirdDataWheel.setCurrentItem(firstIndex);
                }
            }
        }
        // Gives the window the display width and bottom placement used by the other dialogs.
        Display display = context.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        lp.width = outMetrics.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        return dialog;
    }

    /**
     * Like updateWheelView, but it builds a JobTimePickerWheelAdapter tied to the wheel, so row
     * highlighting keeps working after the swap.
     */
    private static void updateJobWheelView(Context context,
                                           JobWheelView fwView, List<ShowData> unStandardData,
                                           int itemIndex) {
        fwView.setViewAdapter(new JobTimePickerWheelAdapter(context,
                getLabelArrays(unStandardData), fwView));
    }

    //    当前的时间
    public static String getStartTime() {
        // Formats today as yyyy-MM-dd, the shape that getDateList splits on '-'.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(Calendar.getInstance().getTime());
    }

    //    只高亮当前选中项
    private static void refreshSelectItemColor(JobWheelView wheelView
            , int newValue) {
        // The wheel's adapter must be a JobTimePickerWheelAdapter, or this cast throws.
        JobTimePickerWheelAdapter adapter = (JobTimePickerWheelAdapter) wheelView
                .getViewAdapter();
        // Clears every row first, so that only one row stays highlighted.
        adapter.initAllToUnSelect();
        TextView textView = adapter.getTextViewByIndex(newValue);
        // If no view comes back for the index, nothing is highlighted.
        if (textView != null) {
            textView.setSelected(true);
        }
    }

    //    2099-12-31
    public static String getEndTime() {
        // Fixed upper bound for the job date picker's tree, in the same yyyy-MM-dd shape as
        // getStartTime.
        return "2099-12-31";
    }
}
