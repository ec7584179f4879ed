/*
 * Header banner that cycles operation items through an AdapterViewFlipper, showing each item's
 * text with a countdown and a "go and look" jump button. The constructor inflates the layout into
 * this view, onFinishInflate finds the flipper and attaches a FlipperAdapter, and setData feeds
 * the list and starts flipping. The adapter keeps one CountDownTimer per action id in a map that
 * this outer view reaches into, so the host pauses and resumes flipping and stops the timers
 * through cancelCountDownTimers.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.client.core.utils.TimeUtil;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabManagementHeaderNotifyView extends RelativeLayout {

    private Context mContext;

    private AdapterViewFlipper mViewFlipper;
    private FlipperAdapter mAdapter;
    /**
     * Taken from this view at construction and handed to the adapter for its trace events.
     */
    private PageInfo mPageInfo;

    public TabManagementHeaderNotifyView(Context context) {
        super(context);
        init(context);
        initView();
    }

    public TabManagementHeaderNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initView();
    }

    public TabManagementHeaderNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initView();
    }

    private void init(Context context) {
        mContext = context;
        mPageInfo = PageInfo.get(this);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.tab_management_notify, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewFlipper = findViewById(R.id.flipper_view);
        // mViewFlipper and mAdapter are assigned only here, so setData, pauseFlipping and
        // resumeFlipping need XML inflation of this view to have finished first.
        mAdapter = new FlipperAdapter(mPageInfo, mContext);
        mViewFlipper.setAdapter(mAdapter);
    }

    /**
     * A null list is ignored and keeps the current items; flipping starts only if the adapter
     * reports at least one item after the refresh.
     */
    public void setData(List<NewOperationVo.Result.BannerNearby> data) {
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
        // With an empty adapter the flipper stays stopped, and a flipper that is already running
        // is left alone.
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
            // Each timer is cancelled and the map emptied, so a later bind of an item creates a
            // new timer for its action id.
            for (CountDownTimer time : countDownTimerHashMap.values()) {
                time.cancel();
            }
            countDownTimerHashMap.clear();
        }
    }

    /**
     * Stored only once the adapter exists, that is after onFinishInflate; a listener passed
     * earlier is dropped.
     */
    public void setOnTimerFinishListener(FlipperAdapter.OnTimerFinishListener onTimerFinishListener) {
        if (mAdapter != null) {
            mAdapter.onTimerFinishListener = onTimerFinishListener;
        }
    }

    /**
     * Binds BannerNearby items for the flipper. actions remembers which action ids were already
     * traced as shown, and countDownTimerHashMap keeps at most one timer per action id across
     * rebinds.
     */
    public static class FlipperAdapter extends BaseListAdapter<NewOperationVo.Result.BannerNearby> {

        private List<String> actions = new ArrayList<>();

        private OnTimerFinishListener onTimerFinishListener;

        private HashMap<String, CountDownTimer> countDownTimerHashMap = new HashMap<>();

        FlipperAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        @Override
        public BaseViewHolder<NewOperationVo.Result.BannerNearby> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_tab_management_notify, parent, false);
            return new ViewHolder(view);
        }

        private class ViewHolder extends BaseViewHolder<NewOperationVo.Result.BannerNearby> {

            TextView mTvTitle;
            TextView mBtnSkip;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mBtnSkip = itemView.findViewById(R.id.btn_skip);
            }

            @Override
            public void onBind(final NewOperationVo.Result.BannerNearby item, int position) {
                // Held in a one-element array so the anonymous timer can decrement it; each bind
                // starts it at 5 seconds.
                final int[] countdown = {5};

                if (countdown[0] != 0) {
                    // The first %s in the text is replaced by TimeUtil.getTimeString(5000); text
                    // without %s is shown unchanged.
                    int indexOf = item.text.indexOf("%s");
                    String time = TimeUtil.getTimeString(countdown[0] * 1000);

                    mTvTitle.setText(indexOf >= 0 ? item.text.substring(0, indexOf) + time + item.text.substring(indexOf + 2) : item.text);

                    // A timer and its show trace are created only when none is stored for this
                    // action id, so the rebinds caused by notifyDataSetChanged do not start more.
                    CountDownTimer downTimer = countDownTimerHashMap.get(item.actionid);
                    if (downTimer == null) {
                        CountDownTimer timer = new CountDownTimer(countdown[0] * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                countdown[0]--;
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                if (onTimerFinishListener != null) {
                                    onTimerFinishListener.onFinish();
                                }
                                cancel();
                            }
                        };
                        timer.start();

                        ZCMTrace.trace(pageInfo(), "bjob_manage_header_sxzpay_show");
                        countDownTimerHashMap.put(item.actionid, timer);
                    }

                } else {
                    mTvTitle.setText(item.text);
                }

                mBtnSkip.setVisibility(VISIBLE);
                mBtnSkip.setText("去看看");
                // The jump and its click trace happen only when the item has a non-empty URL.
                mBtnSkip.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.url)) {
                        ZPRouter.jump(mContext, item.url, RouterSourceType.JOB_MANAGMENT);
                        ZCMTrace.trace(pageInfo(), "bjob_manager_tab_header_bottom_guide_click", item.actionid);
                    }
                });

                // The show trace goes out once per non-empty action id, since actions is not
                // cleared anywhere in this adapter.
                if (!TextUtils.isEmpty(item.actionid) && !actions.contains(item.actionid)) {
                    ZCMTrace.trace(pageInfo(), "bjob_manager_tab_header_bottom_guide_show", item.actionid);
                    actions.add(item.actionid);
                }
            }

        }


        public interface OnTimerFinishListener {
            void onFinish();
        }
    }
}
