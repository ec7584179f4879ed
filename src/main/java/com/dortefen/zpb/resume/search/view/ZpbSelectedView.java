/*
 * Shows a tappable title from ZpbTalentSelectedData that toggles a selected state, plus a tips
 * icon and a dot. setSelectedData either fills the view or hides it, and reports visibility to
 * OnRefreshListener. A name tap, debounced to 500 ms, flips mIsSelect through setSelect, restyles
 * the name and tips icon, then calls onRefresh. The dot's shown flag is kept in ZPStorager under a
 * fixed key plus the Source string, defaults to shown, and is cleared when the item is selected.
 */
package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.storage.ZPStorager;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.bean.ZpbTalentSelectedData;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

public class ZpbSelectedView extends LinearLayout {

    public final String TAG = ZpbSelectedView.class.getSimpleName();
    public static final String DEFAULT_SELECT_ID = "-1";

    private ImageView mRedIcon;
    private ImageView mTipsIcon;

    private View mContainer;
    private TextView mNameTv;

    private OnRefreshListener mOnRefreshListener;
    private ZpbTalentSelectedData mSelectedData;
    private Source mSource;

    private boolean hasRedPoint = true;
    private boolean mIsSelect;

    /**
     * Wall-clock time of the last accepted name tap; rejected taps leave it unchanged, so the 500
     * ms window counts from the last accepted tap.
     */
    private long mLastClickTime = 0;

    /**
     * Each value's string is appended to the dot storage key, so every source keeps a separate
     * persisted dot flag.
     */
    public enum Source {
        JOB_B_TALENT("job_b_talent"),
        JOB_B_SEARCH("job_b_search"),
        JOB_B_TALENT_CHAT("job_b_talent_chat"),
        JOB_B_SEARCH_CHAT("job_b_search_chat");

        private final String source;

        Source(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }

    public ZpbSelectedView(Context context) {
        this(context, null);
    }

    public ZpbSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZpbSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.zpb_resumejob_b_search_selected_resume_view, this);
    }

    /**
     * Child lookups and listeners are set here, which runs when this view is inflated from XML; a
     * view created with a constructor in code does not reach this method, and its child fields
     * stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.d(TAG, "页面初始化onFinishInflate()");
        mContainer = findViewById(R.id.b_selected_resume_container);
        mNameTv = findViewById(R.id.b_selected_resume_name_tv);
        mRedIcon = findViewById(R.id.b_selected_resume_point_img);
        mTipsIcon = findViewById(R.id.b_selected_resume_tips_img);
        mRedIcon.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(30.0f), Color.TRANSPARENT, SafeOperateUtil.parseColor("#FF3434")));
        initListener();
    }

    private void initListener() {
        mNameTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Only a tap at least 500 ms after the last accepted one gets through; otherwise
                // both the toggle and onRefresh are skipped.
                boolean isFastClick = isFastClick();
                Logger.d(TAG, "mNameTv调用了点击事件！！！ isFastClick: " + isFastClick);
                if (isFastClick) {
                    return;
                }
                // The state is flipped before onRefresh, so the listener reads the new value from
                // getIsSelect or getSelectedData.
                setSelect();
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
            }
        });

        mTipsIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Logger.d(TAG, "mTipsIcon调用了点击事件！！！");
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onTipsClick();
                }
                if (mSelectedData != null) {
                    if (!TextUtils.isEmpty(mSelectedData.url)) {
                        ZPRouterProvider.INSTANCE.jump(getContext(), mSelectedData.url);
                    }
                }
            }
        });
    }

    /**
     * Example: after an accepted tap at 1000 ms, a tap at 1300 ms returns true and leaves 1000
     * stored, and a tap at 1600 ms returns false and stores 1600.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime < 500) {
            return true;
        } else {
            mLastClickTime = time;
            return false;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setSelectedData(ZpbTalentSelectedData data, final Source source, boolean hasRedPoint) {
        Logger.d(TAG, "调用了setSelectedData()事件！！！");
        // A null or untitled item hides the container and returns before storing anything, so the
        // earlier data, source, flag and selection stay as they were.
        if (data == null || TextUtils.isEmpty(data.title)) {
            mContainer.setVisibility(View.GONE);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onVisibility(false);
            }
            return;
        }

        if (mOnRefreshListener != null) {
            mOnRefreshListener.onVisibility(true);
            mOnRefreshListener.onSelectShow();
        }
        mContainer.setVisibility(View.VISIBLE);
        mSelectedData = data;
        mSource = source;
        this.hasRedPoint = hasRedPoint;
        mNameTv.setText(data.title);

        // When hasRedPoint is false, the dot keeps its current visibility. The stored flag
        // defaults to true, so a source with no saved value shows the dot; the key is the fixed
        // name followed by the source string, e.g. job_search_is_select_point_keyjob_b_search.
        if (hasRedPoint) {
            boolean currentShowPoint =
                    ZPStorager.getStorage().getBoolean(getPointNameKey() + source.getSource(), true);
            Logger.d(TAG, "currentShowPoint:" + getPointNameKey() + source.getSource());
            isShowPoint(currentShowPoint);
        }
    }

    /**
     * Returns the stored value only while selected; after a deselect, or before any data is set,
     * it returns DEFAULT_SELECT_ID.
     */
    public String getSelectedData() {
        if (mIsSelect && mSelectedData != null) {
            return mSelectedData.value;
        }
        return DEFAULT_SELECT_ID;
    }

    /**
     * Turning selection on, with hasRedPoint set, writes false under the key for mSource and hides
     * the dot, so later setSelectedData calls for that source keep it hidden; turning it off never
     * restores the dot. mSource is assigned only in setSelectedData.
     */
    public void setSelect() {
        mIsSelect = !mIsSelect;
        if (mIsSelect) {
            mNameTv.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            mTipsIcon.setImageResource(R.drawable.zpb_resume_selected_tips_icon);
            if (hasRedPoint) {
                ZPStorager.getStorage().setBoolean(getPointNameKey() + mSource.getSource(), false);
                isShowPoint(false);
            }
        } else {
            mNameTv.setTextColor(getContext().getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            mTipsIcon.setImageResource(R.drawable.zpb_resume_zpb_unselected_tips_icon);
        }

        setSelected(mIsSelect);
    }

    /**
     * INVISIBLE keeps the dot's space, so the layout keeps its size when the dot is hidden.
     */
    private void isShowPoint(boolean currentStatus) {
        Logger.d(TAG, "当前currentStatus的状态:" + currentStatus);
        if (currentStatus) {
            mRedIcon.setVisibility(View.VISIBLE);
        } else {
            mRedIcon.setVisibility(View.INVISIBLE);
        }
    }

    public boolean getIsSelect() {
        return mIsSelect;
    }

    private String getPointNameKey() {
        return "job_search_is_select_point_key";
    }

    /**
     * onVisibility fires on every setSelectedData call, onSelectShow only when data is shown,
     * onRefresh after each accepted name tap, and onTipsClick on each tips icon tap.
     */
    public interface OnRefreshListener {

        /**
         * UI变化的回调
         */
        void onRefresh();

        /**
         * 问号按钮点击的回调
         */
        void onTipsClick();

        /**
         * 组件出现回调
         */
        void onSelectShow();

        /**
         * 组件显示隐藏回调
         *
         * @param visibility
         */
        void onVisibility(boolean visibility);

    }

}
