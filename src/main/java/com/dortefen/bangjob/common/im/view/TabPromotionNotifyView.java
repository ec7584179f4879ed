/*
 * Banner that flips through interview entries in an AdapterViewFlipper, showing each title with a
 * coloured live countdown. Construction inflates the layout into this view, onFinishInflate
 * attaches a FlipperAdapter, and setData passes the list in and starts flipping when it is
 * non-empty. Countdown timers run inside the adapter, keyed by action id, and decrement the item
 * itself. The host pauses and resumes flipping, clears the timers with cancelCountDownTimers, and
 * can set a listener that hears each timer finishing.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobTabManagementInterviewInfo;
import com.dortefen.client.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabPromotionNotifyView extends RelativeLayout {

    private Context mContext;

    private AdapterViewFlipper mViewFlipper;
    private FlipperAdapter mAdapter;

    public TabPromotionNotifyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TabPromotionNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public TabPromotionNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.tab_management_notify, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewFlipper = findViewById(R.id.flipper_view);
        // mViewFlipper and mAdapter are set only here, so setData and the flipping calls need XML
        // inflation to have finished first.
        mAdapter = new FlipperAdapter(mContext);
        mViewFlipper.setAdapter(mAdapter);
    }

    public void setData(List<JobTabManagementInterviewInfo> data) {
        if (data != null) {
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getCount() > 0) {
                mViewFlipper.startFlipping();
            }
        }
    }

    public void pauseFlipping() {
        if (mViewFlipper.isFlipping()) {
            mViewFlipper.stopFlipping();
        }
    }

    public void resumeFlipping() {
        if (mAdapter.getCount() > 0 && !mViewFlipper.isFlipping()) {
            mViewFlipper.startFlipping();
        }
    }

    /**
     * 销毁Adapter中启动的CountDownTimer
     */
    public void cancelCountDownTimers() {
        FlipperAdapter adapter = mAdapter;
        if (adapter != null) {
            HashMap<String, CountDownTimer> countDownTimerHashMap = adapter.countDownTimerHashMap;
            for (CountDownTimer time : countDownTimerHashMap.values()) {
                time.cancel();
            }
            countDownTimerHashMap.clear();
        }
    }

    public void setOnTimerFinishListener(FlipperAdapter.OnTimerFinishListener onTimerFinishListener) {
        if (mAdapter != null) {
            mAdapter.onTimerFinishListener = onTimerFinishListener;
        }
    }

    /**
     * Plain list adapter over infoList. The list is kept by reference, so the timers write their
     * countdowns into the caller's items.
     */
    public static class FlipperAdapter extends BaseAdapter {

        private List<JobTabManagementInterviewInfo> infoList;

        private List<String> actions = new ArrayList<>();

        private Context context;

        private OnTimerFinishListener onTimerFinishListener;

        private HashMap<String, CountDownTimer> countDownTimerHashMap = new HashMap<>();

        FlipperAdapter(Context context) {
            this.context = context;
        }

        /**
         * A null list is ignored; any other list replaces the previous one.
         */
        public void setData(List<JobTabManagementInterviewInfo> data) {
            if (data != null) {
                infoList = data;
            }
        }

        @Override
        public int getCount() {
            // An unset list counts as empty, so setData is needed before flipping can start.
            return infoList == null ? 0 : infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList == null ? null : infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Holder recycling: a row is inflated and tagged only when the flipper offers no view
            // to reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tab_promotion_notify, null);
                holder.mSdvIcon = convertView.findViewById(R.id.sdv_icon);
                holder.mTvTitle = convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final JobTabManagementInterviewInfo item = (JobTabManagementInterviewInfo) getItem(position);
            if (item != null) {

                // A zero countdown shows the plain title. Otherwise the title is a format string
                // whose %s gets the time, e.g. countdown 90 puts TimeUtil.getTimeString(90000) in
                // its place.
                if (item.countdown != 0) {
                    int indexOf = item.title.indexOf("%s");
                    String time = TimeUtil.getTimeString(item.countdown * 1000);

                    SpannableStringBuilder builder = new SpannableStringBuilder(String.format(item.title, time));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF09D57E"));
                    // The span starts where %s stood in the raw title and covers 8 characters of
                    // the formatted text.
                    builder.setSpan(colorSpan, indexOf, indexOf + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.mTvTitle.setText(builder);

                    // One timer per action id. Each tick decrements item.countdown and calls
                    // notifyDataSetChanged, so getView reruns with the smaller value and redraws
                    // the time, while this check keeps those rebinds from starting more timers.
                    // For countdown 3 the timer runs 3000 ms and ticks in 1000 ms steps.
                    if (countDownTimerHashMap.get(item.actionId) == null) {
                        CountDownTimer timer = new CountDownTimer(item.countdown * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                item.countdown--;
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                // The listener is called once for each finished timer, so several
                                // counting items each report on their own.
                                if (onTimerFinishListener != null) {
                                    onTimerFinishListener.onFinish();
                                }
                                cancel();
                            }
                        };
                        timer.start();

                        countDownTimerHashMap.put(item.actionId, timer);
                    }

                } else {
                    holder.mTvTitle.setText(item.title);
                }

                // Each non-empty action id is recorded once; duplicates are skipped.
                if (!TextUtils.isEmpty(item.actionId) && !actions.contains(item.actionId)) {
                    actions.add(item.actionId);
                }
            }


            return convertView;
        }

        static class ViewHolder {
            IMImageView mSdvIcon;
            IMTextView mTvTitle;
        }

        public interface OnTimerFinishListener {
            void onFinish();
        }
    }
}
