package com.dortefen.bangbang.uicomponents.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.pulltorefresh.internal.LoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.internal.ZoomLoadingLayout;

/**
 * 下拉刷新/上拉加载的容器：头部布局、可刷新的内容、尾部布局竖直排列，
 * 头尾布局用负边距藏在可见区域外，拖动时整体滚动把它们露出来。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    static final float FRICTION = 2.0f;

    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum Mode {
        DISABLED(0x0),
        PULL_FROM_START(0x1),
        PULL_FROM_END(0x2),
        BOTH(0x3),
        MANUAL_REFRESH_ONLY(0x4);

        private final int mIntValue;

        Mode(int modeInt) {
            mIntValue = modeInt;
        }

        static Mode mapIntToValue(final int modeInt) {
            for (Mode value : Mode.values()) {
                if (modeInt == value.mIntValue) {
                    return value;
                }
            }
            return PULL_FROM_START;
        }

        boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum AnimationStyle {
        ZOOM;

        LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
            return new ZoomLoadingLayout(context, mode, attrs);
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected T mRefreshableView;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode;
    private State mState = State.RESET;
    private AnimationStyle mLoadingAnimationStyle = AnimationStyle.ZOOM;

    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private int mLoadingSize;
    private int mHeaderExtraSize;

    private int mTouchSlop;
    private float mInitialMotionY;
    private float mLastMotionX;
    private float mLastMotionY;
    private boolean mIsBeingDragged;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private ValueAnimator mScrollAnimator;

    private boolean mOverActionEnabled;
    private int mStartOverDy;
    private int mMaxOverDy;
    private boolean mRefreshOnMaxOver;
    private OnVetricalPullToRefreshOverListener mOverListener;
    private boolean mStartOverCalled;
    private boolean mMaxOverCalled;

    private CharSequence mHeaderLabel;
    private boolean mHeaderLabelRefreshIcon;
    private boolean mHeaderLabelNoLoadingIcon;
    private int mHeaderLabelShowTime;
    private final Runnable mHideHeaderLabel = new Runnable() {
        @Override
        public void run() {
            mHeaderLayout.hideHeaderResetLabel();
            if (!isRefreshing() && !mIsBeingDragged) {
                smoothScrollTo(0);
            }
        }
    };

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        mMode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        mMode = mode;
        mLoadingAnimationStyle = animStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingSize = getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_header_height);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pull_to_refresh);
        if (a.hasValue(R.styleable.pull_to_refresh_ptr_mode)) {
            mMode = Mode.mapIntToValue(a.getInteger(R.styleable.pull_to_refresh_ptr_mode, 0));
        }
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderLayout = mLoadingAnimationStyle.createLoadingLayout(context, Mode.PULL_FROM_START, a);
        mFooterLayout = mLoadingAnimationStyle.createLoadingLayout(context, Mode.PULL_FROM_END, a);
        a.recycle();

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingSize);
        headerParams.topMargin = -mLoadingSize;
        addViewInternal(mHeaderLayout, -1, headerParams);
        addViewInternal(mRefreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingSize);
        footerParams.bottomMargin = -mLoadingSize;
        addViewInternal(mFooterLayout, -1, footerParams);

        mCurrentMode = (mMode != Mode.BOTH) ? mMode : Mode.PULL_FROM_START;
    }

    /**
     * 子类可能重写 addView 来接管布局文件里的子 View，自己的头尾和内容走这里
     */
    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode == null) {
            return;
        }
        mMode = mode;
        if (!isRefreshing()) {
            mCurrentMode = (mMode != Mode.BOTH) ? mMode : Mode.PULL_FROM_START;
        }
    }

    public final State getState() {
        return mState;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    /**
     * 本次刷新是否由头部发起（下拉刷新），否则是尾部（上拉加载）
     */
    public final boolean isHeaderShown() {
        return mCurrentMode == Mode.PULL_FROM_START;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * 代码触发的刷新：有头部时从头部刷新，并回调监听
     */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            mCurrentMode = (mMode.showHeaderLoadingLayout() || !mMode.showFooterLoadingLayout())
                    ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET, true);
        }
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.addLayout(mHeaderLayout);
        }
        if (includeEnd) {
            proxy.addLayout(mFooterLayout);
        }
        return proxy;
    }

    /**
     * 这里的头尾布局不画边缘指示箭头，没有可隐藏的指示器
     */
    public void setShowIndicator(boolean showIndicator) {
    }

    /**
     * 在头部刷新图标上方加一个 View，下拉超过刷新距离后才露出来
     */
    public boolean addMoreHeadView(View childView, LinearLayout.LayoutParams params) {
        boolean added = mHeaderLayout.addMoreHeadView(childView, params);
        if (added && params.height > 0) {
            mHeaderExtraSize += params.height;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderLayout.getLayoutParams();
            lp.height = mLoadingSize + mHeaderExtraSize;
            lp.topMargin = -lp.height;
            mHeaderLayout.setLayoutParams(lp);
        }
        return added;
    }

    /**
     * 下拉超过 startOverDy（滚动值，向下为负）时回调 onStartOver，拉到 maxOverDy 时回调 onTouchMaxOver，
     * 每次拖动各一次。refreshOnMaxOver 为 false 时拉到最大距离后松手不再触发刷新。
     */
    public void setVericalOverScrollAction(boolean enabled, int startOverDy, int maxOverDy, boolean refreshOnMaxOver,
                                           OnVetricalPullToRefreshOverListener listener) {
        mOverActionEnabled = enabled;
        mStartOverDy = startOverDy;
        mMaxOverDy = maxOverDy;
        mRefreshOnMaxOver = refreshOnMaxOver;
        mOverListener = listener;
    }

    public void setHeaderLabel(CharSequence label, boolean showRefreshIcon, boolean showNoLoadingIcon, int showTimeMs) {
        setHeaderLabel(label, showRefreshIcon, showNoLoadingIcon, showTimeMs, null);
    }

    /**
     * 在头部展示一条提示 showTimeMs 毫秒；正在刷新时等刷新结束再展示
     */
    public void setHeaderLabel(CharSequence label, boolean showRefreshIcon, boolean showNoLoadingIcon, int showTimeMs,
                               View.OnClickListener clickListener) {
        mHeaderLabel = label;
        mHeaderLabelRefreshIcon = showRefreshIcon;
        mHeaderLabelNoLoadingIcon = showNoLoadingIcon;
        mHeaderLabelShowTime = showTimeMs;
        mHeaderLayout.setHeaderLeftClickListener(clickListener);
        if (!isRefreshing()) {
            showHeaderLabel();
        }
    }

    private boolean showHeaderLabel() {
        CharSequence label = mHeaderLabel;
        mHeaderLabel = null;
        if (TextUtils.isEmpty(label)) {
            return false;
        }
        removeCallbacks(mHideHeaderLabel);
        mHeaderLayout.showHeaderResetLabel(label, mHeaderLabelRefreshIcon, mHeaderLabelNoLoadingIcon);
        smoothScrollTo(-mLoadingSize);
        postDelayed(mHideHeaderLabel, mHeaderLabelShowTime);
        return true;
    }

    private boolean isPullToRefreshEnabled() {
        return mMode.permitsPullToRefresh();
    }

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (isRefreshing()) {
                return true;
            }
            checkDragStart(event);
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        if (isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    startTouch(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkDragStart(event);
                }
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    boolean blockedByOver = mMaxOverCalled && !mRefreshOnMaxOver;
                    if (mState == State.RELEASE_TO_REFRESH && !blockedByOver
                            && (null != mOnRefreshListener || null != mOnRefreshListener2)) {
                        setState(State.REFRESHING, true);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startTouch(MotionEvent event) {
        mLastMotionY = mInitialMotionY = event.getY();
        mLastMotionX = event.getX();
        mIsBeingDragged = false;
        mStartOverCalled = false;
        mMaxOverCalled = false;
    }

    private void checkDragStart(MotionEvent event) {
        if (!isReadyForPull()) {
            return;
        }
        final float y = event.getY();
        final float x = event.getX();
        final float diff = y - mLastMotionY;
        final float absDiff = Math.abs(diff);
        if (absDiff > mTouchSlop && absDiff > Math.abs(x - mLastMotionX)) {
            if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                mCurrentMode = Mode.PULL_FROM_START;
            } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                mCurrentMode = Mode.PULL_FROM_END;
            } else {
                return;
            }
            mLastMotionY = y;
            mLastMotionX = x;
            mIsBeingDragged = true;
            cancelScroll();
        }
    }

    private void pullEvent() {
        final boolean fromEnd = mCurrentMode == Mode.PULL_FROM_END;
        float distance = mInitialMotionY - mLastMotionY;
        int newScroll = Math.round((fromEnd ? Math.max(distance, 0) : Math.min(distance, 0)) / FRICTION);
        setHeaderScroll(newScroll);

        LoadingLayout layout = fromEnd ? mFooterLayout : mHeaderLayout;
        int pulled = Math.abs(newScroll);
        if (newScroll != 0) {
            layout.onPull(pulled / (float) mLoadingSize);
            if (mState != State.PULL_TO_REFRESH && pulled <= mLoadingSize) {
                setState(State.PULL_TO_REFRESH);
            } else if (mState == State.PULL_TO_REFRESH && pulled > mLoadingSize) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
        if (!fromEnd && mOverActionEnabled && null != mOverListener) {
            if (!mStartOverCalled && newScroll <= mStartOverDy) {
                mStartOverCalled = true;
                mOverListener.onStartOver(newScroll);
            }
            if (!mMaxOverCalled && pulled >= mMaxOverDy) {
                mMaxOverCalled = true;
                mOverListener.onTouchMaxOver(mMaxOverDy);
            }
        }
    }

    final void setState(State state, final boolean... params) {
        mState = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                (mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout).pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                (mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout).releaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(params.length == 0 || params[0]);
                break;
        }
    }

    private void onRefreshing(boolean doScroll) {
        boolean fromEnd = mCurrentMode == Mode.PULL_FROM_END;
        (fromEnd ? mFooterLayout : mHeaderLayout).refreshing();
        if (doScroll) {
            smoothScrollTo(fromEnd ? mLoadingSize : -mLoadingSize);
        }
        if (null != mOnRefreshListener) {
            mOnRefreshListener.onRefresh(this);
        } else if (null != mOnRefreshListener2) {
            if (fromEnd) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void onReset() {
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        if (!showHeaderLabel()) {
            smoothScrollTo(0);
        }
    }

    /**
     * 滚动值向下拉为负、向上拉为正，最多拉出内容高度的一半
     */
    final void setHeaderScroll(int value) {
        int max = Math.max(Math.round(getHeight() / FRICTION), mLoadingSize + mHeaderExtraSize);
        if (mOverActionEnabled) {
            max = Math.max(max, mMaxOverDy);
        }
        value = Math.min(max, Math.max(-max, value));
        scrollTo(0, value);
    }

    private void cancelScroll() {
        if (null != mScrollAnimator) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
    }

    final void smoothScrollTo(int scrollValue) {
        cancelScroll();
        if (getScrollY() == scrollValue) {
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(getScrollY(), scrollValue);
        mScrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mHideHeaderLabel);
        cancelScroll();
        super.onDetachedFromWindow();
    }
}
