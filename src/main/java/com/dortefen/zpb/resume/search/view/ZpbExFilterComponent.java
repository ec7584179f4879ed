/*
 * Builds a horizontal bar of filter tabs, one per supplied panel view, and shows the chosen panel
 * in a single popup dropped below the bar. setValue wraps each panel in a mask-backed FrameLayout,
 * creates a toggle tab for it and wires the tab's click handling. That handler settles intercept
 * callbacks, fast re-clicks, running animations and tab switches, then calls startAnimation, which
 * creates or resizes the popup and shows or hides it. selectedButton and selectPosition are shared
 * by every step and index mViewArray and mParentViewArray, which are filled in tab order. Hiding
 * animates first and dismisses 200 ms later, and isRunningAnim blocks tab clicks during that time.
 */
package com.dortefen.zpb.resume.search.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.fliter.ZpbResumeViewBaseAction;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.util.ArrayList;

public class ZpbExFilterComponent<T> extends LinearLayout implements PopupWindow.OnDismissListener {

    private final int SMALL = 0;
    /**
     * True from the start of a hide animation until the delayed dismiss runs; tab clicks in that
     * window are dropped.
     */
    boolean isRunningAnim = false;
    private ZpbTalentFilterToggleView selectedButton;
    /**
     * Per tab, the RelativeLayout holding the caller's panel; same index as mToggleButton and
     * mParentViewArray.
     */
    private ArrayList<RelativeLayout> mViewArray = new ArrayList<>();
    /**
     * Per tab, the FrameLayout that stacks the mask view under the matching mViewArray entry; this
     * is what goes into the popup's root.
     */
    private ArrayList<FrameLayout> mParentViewArray = new ArrayList<>();
    private SafePopupWindow popupWindow;
    private OnButtonClickListener mOnButtonClickListener;
    private boolean outsideTouchable = false;
    private boolean popWinFocusable = false;
    private boolean popWinTouchable = true;
    private Context mContext;
    private ArrayList<FilterText<T>> mTextArray = new ArrayList<>();
    private int mBackgroundColor;
    private ArrayList<ZpbTalentFilterToggleView> mToggleButton = new ArrayList<>();
    /**
     * Single container used as popup content; doShowPopup and setValue swap its one child to the
     * current tab's parent FrameLayout.
     */
    private FrameLayout popupWindowRootView;
    /**
     * Time of the last outside-touch dismiss, also restamped by isFastDismiss when a click comes
     * too late to count as fast.
     */
    private long mLastDismissTime;
    private ZpbTalentFilterToggleView mLastDismissButton;
    private static final int MIN_DISMISS_INTERVAL = 200;
    private static final int AnimDelayTime = 200;
    /**
     * When true, every tab click is offered to onInterceptItemClick first.
     */
    boolean isIntercept = false;
    /**
     * Index of the one tab whose clicks go to onInterceptItemClick; -1 matches no tab because tags
     * start at 0.
     */
    int interceptNum = -1;
    OnInterceptItemClick<T> onInterceptItemClick;
    /**
     * Index of the open tab, or 0 when none is selected, so it always indexes a valid tab once
     * setValue has built at least one.
     */
    private int selectPosition = 0;
    /**
     * Pending delayed show, kept so a newer showPopup can cancel it and only the latest request
     * runs.
     */
    private Runnable mShowPopupRunnable;

    public ZpbExFilterComponent(Context context) {
        super(context);
        init(context, null);
    }

    public ZpbExFilterComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZpbExFilterComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Reads the tab group background from XML attributes, defaulting to a fully transparent colour
     * when none is set.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.zpb_resume_ZpbExFilterComponent);
        mBackgroundColor = ta.getColor(R.styleable.zpb_resume_ZpbExFilterComponent_toggleview_bgcolor, SafeOperateUtil.parseColor("#00ffffff"));
        ta.recycle();
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setPopWinFocusable(boolean popWinFocusable) {
        this.popWinFocusable = popWinFocusable;
    }

    public void setPopWinTouchable(boolean popWinTouchable) {
        this.popWinTouchable = popWinTouchable;
    }

    public void setTitle(String title, int position) {
        if (position > -1 && position < mToggleButton.size()) {
            mToggleButton.get(position).setText(title);
        }
    }

    /**
     * The title equal to defaultTitle counts as unchanged: the text is cleared and the option
     * indicator is shown instead; any other title hides the indicator.
     */
    public void setTitle(String title, int position, String defaultTitle) {
        if (position < mToggleButton.size()) {
            if (TextUtils.equals(title, defaultTitle)) {
                mToggleButton.get(position).setText("");
                mToggleButton.get(position).setOptionVisibility(View.VISIBLE);
            } else {
                mToggleButton.get(position).setText(title);
                mToggleButton.get(position).setOptionVisibility(View.GONE);
            }
        }
    }


    /**
     * Goes through the tab's own click listener, so intercepts, selection and popup logic all run
     * as for a real tap.
     */
    public void performItemClick(int position) {
        if (position >= mToggleButton.size() || position < 0) {
            return;
        }
        mToggleButton.get(position).performClick();
    }

    /**
     * Closes any open popup, then clicks the tab after AnimDelayTime, the same delay hideView
     * waits before dismissing, so the click does not land while isRunningAnim is still true.
     */
    public void ReopenWithDelayTime(int position) {
        if (position >= mToggleButton.size() || position < 0) {
            return;
        }
        onPressBack();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                performItemClick(position);
            }
        }, AnimDelayTime);
    }

    /**
     * Shares the callback field with interceptNumItemViewClick, so whichever is called last
     * supplies the callback for both modes.
     */
    public void interceptItemViewClick(boolean intercept, OnInterceptItemClick<T> onInterceptItemClick) {
        this.onInterceptItemClick = onInterceptItemClick;
        this.isIntercept = intercept;
    }

    public void interceptNumItemViewClick(int position, OnInterceptItemClick<T> onInterceptItemClick) {
        this.onInterceptItemClick = onInterceptItemClick;
        this.interceptNum = position;
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        removeAllViews();
        mParentViewArray.clear();
        mViewArray.clear();
        mToggleButton.clear();
        selectedButton = null;
        selectPosition = 0;
    }

    public void setValue(ArrayList<FilterText<T>> titles, ArrayList<View> viewList) {
        setValue(titles, viewList, null);
    }

    /**
     * Rebuilds every tab from scratch: tabs and panels are created per entry of viewList, and
     * titles only decorate them, so a shorter titles list leaves the remaining tabs with a null
     * item.
     */
    public void setValue(ArrayList<FilterText<T>> titles, ArrayList<View> viewList, IOnComponentCreatedListener<T> listener) {
        if (mContext == null) {
            return;
        }

        this.mTextArray = titles;
        // Must follow the mTextArray assignment and precede the loop, because the loop appends to
        // the lists this empties and may set selectedButton again.
        clearCache();

        for (int i = 0; i < viewList.size(); i++) {

            FrameLayout.LayoutParams parenParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            FrameLayout parentView = new FrameLayout(mContext);
            mParentViewArray.add(parentView);

            View maskView = new View(mContext);
            maskView.setBackgroundResource(R.color.zpb_resume_popup_main_background);
            parentView.addView(maskView, parenParams);

            RelativeLayout childLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Leaves a 100 px strip under the panel where only the transparent childLayout lies,
            // so a tap there reaches its close listener.
            bodyParams.setMargins(0, 0, 0, 100);
            childLayout.addView(viewList.get(i), bodyParams);

            mViewArray.add(childLayout);

            childLayout.setTag(0);
            parentView.addView(childLayout, parenParams);

          LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
          params.weight = 1;

            LinearLayout toggleLayout = new LinearLayout(mContext);
            toggleLayout.setOrientation(LinearLayout.HORIZONTAL);
            toggleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            toggleLayout.setLayoutParams(params);

            ZpbTalentFilterToggleView filterToggle = new ZpbTalentFilterToggleView(mContext);
            filterToggle.setGroupBgColor(this.mBackgroundColor);

            filterToggle.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams filterParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            filterParams.weight = 1;

            filterToggle.setLayoutParams(filterParams);
            toggleLayout.addView(filterToggle);

            addView(toggleLayout);
            mToggleButton.add(filterToggle);
            // The tag is the tab index that the click handler reads back as the position.
            filterToggle.setTag(i);

            FilterText<T> item = null;
            if (i < mTextArray.size()) {
                item = mTextArray.get(i);
            }
            if (item != null) {
                filterToggle.setText(item.text);
                filterToggle.setClickEnable(item.clickEnable);
                filterToggle.setChecked(item.checked);

                // A pre-checked item becomes the selection; if several are checked, the last one
                // wins.
                if (item.checked) {
                    selectedButton = filterToggle;
                    selectPosition = i;
                }
                filterToggle.setPayload(item.data);
            }

            // Called for every tab, with a null item when titles has no entry at that index.
            if (listener != null) {
                listener.onJobTalentFilterToggleViewCreated(filterToggle, item);
            }

            final int index = i;

            // Taps on childLayout not consumed by the panel close the popup like the back key.
            childLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    onPressBack();
                }
            });
            childLayout.setBackgroundColor(SafeOperateUtil.parseColor("#00ffffff"));

            filterToggle.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZpbTalentFilterToggleView clickButton = (ZpbTalentFilterToggleView) v;

                    // The callback returns true to consume the click; the tab is then unchecked
                    // and no popup logic runs.
                    if (isIntercept) {
                        int position = (int) v.getTag();
                        int count = ZpbExFilterComponent.this.mTextArray != null ? ZpbExFilterComponent.this.mTextArray.size() : 0;

                        FilterText<T> item = null;
                        if (count > 0) {
                            if (position >= 0 && position < ZpbExFilterComponent.this.mTextArray.size()) {
                                item = ZpbExFilterComponent.this.mTextArray.get(position);
                            }
                        }

                        if (ZpbExFilterComponent.this.onInterceptItemClick
                                .onItemClick(mToggleButton.indexOf(v), item != null ? item.data : null)) {
                            clickButton.setChecked(false);
                            return;
                        }
                    }

                    // Same check as above but only for the single tab set by
                    // interceptNumItemViewClick; the tab is unchecked before the callback is even
                    // asked.
                    if (interceptNum == index) {
                        clickButton.setChecked(false);
                        int position = (int) v.getTag();
                        int count = ZpbExFilterComponent.this.mTextArray != null ? ZpbExFilterComponent.this.mTextArray.size() : 0;

                        FilterText<T> item = null;
                        if (count > 0) {
                            if (position >= 0 && position < ZpbExFilterComponent.this.mTextArray.size()) {
                                item = ZpbExFilterComponent.this.mTextArray.get(position);
                            }
                        }
                        if (ZpbExFilterComponent.this.onInterceptItemClick
                                .onItemClick(mToggleButton.indexOf(v), item != null ? item.data : null)) {
                            clickButton.setChecked(false);
                            return;
                        }
                    }

                    // This is the click that follows an outside-touch dismiss on the same tab. If
                    // it comes within MIN_DISMISS_INTERVAL (200 ms), it only finishes closing
                    // instead of reopening the popup. The dismiss has already cleared the
                    // selection, so the dismissed tab is matched through mLastDismissButton.
                    if (ZpbExFilterComponent.this.outsideTouchable
                            && (ZpbExFilterComponent.this.selectedButton == clickButton
                                    || ZpbExFilterComponent.this.mLastDismissButton == clickButton)
                            && ZpbExFilterComponent.this.isFastDismiss()) {
                        clickButton.setChecked(false);
                        if (selectedButton != null) {
                            selectedButton.setChecked(false);
                            resetSelectedButton();
                        }
                        return;
                    }
                    // While a hide is still animating the click is dropped and the tab unchecked;
                    // if it was the open tab the selection is cleared too.
                    if (isRunningAnim) {
                        clickButton.setChecked(false);
                        if (clickButton == selectedButton) {
                            resetSelectedButton();
                        }
                        return;
                    }
                    // Switching tabs: the old tab is unchecked and the selection cleared before
                    // the new one is taken.
                    if (ZpbExFilterComponent.this.selectedButton != null && ZpbExFilterComponent.this.selectedButton != clickButton) {
                        ZpbExFilterComponent.this.selectedButton.setChecked(false);
                        resetSelectedButton();
                    }

                    // Reads the checked state the tab holds when the click arrives: checked makes
                    // it the selection, unchecked on the selected tab clears it.
                    if (clickButton.isChecked()) {
                        selectedButton = clickButton;

                        selectPosition = (int) selectedButton.getTag();
                    } else if (clickButton == selectedButton) {
                        selectedButton = null;
                        selectPosition = 0;
                    }

                    // Only reported when a tab ends up checked, with the index taken from its tag.
                    if (ZpbExFilterComponent.this.mOnButtonClickListener != null && clickButton.isChecked()) {
                        ZpbExFilterComponent.this.mOnButtonClickListener.onClick(ZpbExFilterComponent.this.selectPosition);
                    }

                    startAnimation();
                }
            });
        }

        // When the popup already exists, its content is repointed at the selected tab's panel so
        // it matches the rebuilt views; this indexes mParentViewArray, so at least one view is
        // expected here.
        if (popupWindowRootView != null) {
            if (popupWindowRootView.getChildAt(0) != mParentViewArray.get(selectPosition)) {
                popupWindowRootView.removeAllViews();
                popupWindowRootView.addView(mParentViewArray.get(selectPosition));
                popupWindow.update();
            }
        }
    }

    public ZpbTalentFilterToggleView getSelectButton() {
        return selectedButton;
    }

    public void setRedBotDismiss(int index) {
        ZpbTalentFilterToggleView toggle = ArrayUtils.getItem(mToggleButton, index);
        if (toggle != null) {
            toggle.setRedBotShow(false);
        }
    }

    private void resetSelectedButton() {
        selectedButton = null;
        selectPosition = 0;
    }

    /**
     * Returns true only when it actually started closing a showing popup, so a caller can consume
     * the back press on that result.
     */
    public boolean onPressBack() {
        if (popupWindow != null && popupWindow.isShowing()) {
            hideView();
            if (selectedButton != null) {
                selectedButton.setChecked(false);
                resetSelectedButton();
            }
            return true;
        }
        return false;

    }

    public void setOnTabClickListener(OnButtonClickListener onButtonClick) {
        mOnButtonClickListener = onButtonClick;
    }

    public interface OnButtonClickListener {
        public void onClick(int index);
    }

    public interface OnInterceptItemClick<T> {
        public boolean onItemClick(int index, T data);
    }

    public interface IOnComponentCreatedListener<T> {
        public void onJobTalentFilterToggleViewCreated(ZpbTalentFilterToggleView view, FilterText<T> item);
    }

    /**
     * Creates the popup on first use with the selected panel, or on later calls only refreshes its
     * size, then decides whether to show, hide, or hide and reopen.
     */
    private void startAnimation() {
        if (popupWindow == null) {
            // Above API 23 the height is computed from the bar's bottom edge h in the window
            // instead of MATCH_PARENT.
            if (Build.VERSION.SDK_INT > 23) {
                int[] location = new int[2];
                this.getLocationInWindow(location);
                int y = location[1];
                int viewHeight = getHeight();
                int h = y + viewHeight;
                WindowManager wm = (WindowManager) getContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = wm.getDefaultDisplay().getHeight();
                int statusBarHeight = ScreenUtils.getDecorTopLayoutHeight(mContext);
                int remainHeight;
                if (statusBarHeight == 0) {
                    // 这里是系统版本大于23但是没有statusBar高度时使用
                    remainHeight = screenHeight - h;
                } else {
                    // 这里面可以计算statusBar高度时使用
                    remainHeight = statusBarHeight - h;
                }
                popupWindow = new SafePopupWindow(mViewArray.get(selectPosition), LayoutParams.MATCH_PARENT, remainHeight, true);
            } else {
                popupWindow = new SafePopupWindow(mViewArray.get(selectPosition), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            }
            popupWindowRootView = new FrameLayout(getContext());
            // Animation style 0 turns off window animations; doShowPopup and hideView run their
            // own view animations instead.
            popupWindow.setAnimationStyle(0);
            popupWindow.setFocusable(popWinFocusable);
            popupWindow.setTouchable(popWinTouchable);
            popupWindow.setOutsideTouchable(outsideTouchable);
        } else {
            // Recomputes height on each open so a moved or resized bar still gets a popup that
            // fits below it.
            if (Build.VERSION.SDK_INT > 23) {
                int[] location = new int[2];
                this.getLocationInWindow(location);
                int y = location[1];
                int viewHeight = getHeight();
                int h = y + viewHeight;
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = wm.getDefaultDisplay().getHeight();
                int statusBarHeight = ScreenUtils.getDecorTopLayoutHeight(mContext);
                int remainHeight;
                if (statusBarHeight == 0) {
                    // 这里是系统版本大于23但是没有statusBar高度时使用
                    remainHeight = screenHeight - h;
                } else {
                    // 这里面可以计算statusBar高度时使用
                    remainHeight = statusBarHeight - h;
                }
                popupWindow.setWidth(LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(remainHeight);
            }
        }
        // Reinstalled on each call, because the switch path below replaces the listener and
        // onDismiss clears it.
        if (outsideTouchable) {
            // With outside touches enabled, touching the tab bar dismisses the popup before the
            // tab's own click arrives. The dismissed tab and the dismiss time are recorded so
            // isFastDismiss can recognise that click.
            popupWindow.setOnDismissListener(() -> {
                mLastDismissButton = selectedButton;
                if (selectedButton != null) {
                    selectedButton.setChecked(false);
                    resetSelectedButton();
                }
                mLastDismissTime = System.currentTimeMillis();
            });
        }
        // Three cases: a checked tab with the popup hidden shows it; a checked tab while it is
        // shown means another tab was picked, so it hides and onDismiss reopens it; no checked tab
        // hides a showing popup.
        if (selectedButton != null && selectedButton.isChecked()) {
            if (!popupWindow.isShowing()) {
                showPopup(selectPosition);
            } else {
                popupWindow.setOnDismissListener(this);
                hideView();
            }
        } else {
            if (popupWindow.isShowing()) {
                hideView();
            }
        }
    }

    /**
     * Hides the soft keyboard first and shows after 100 ms, cancelling any earlier pending show so
     * rapid clicks open only once.
     */
    private void showPopup(final int position) {
        hideSoftKeyboard(mContext, this);
        if (this.mShowPopupRunnable != null) {
            removeCallbacks(this.mShowPopupRunnable);
        }
        this.mShowPopupRunnable = new Runnable() {
            public void run() {
                ZpbExFilterComponent.this.doShowPopup(position);
            }
        };
        postDelayed(this.mShowPopupRunnable, 100L);
    }

    private void doShowPopup(int position) {
        // Panels that implement ZpbResumeViewBaseAction are told before the popup appears.
        View pm10ListView = mViewArray.get(selectPosition).getChildAt(0);
        if (pm10ListView instanceof ZpbResumeViewBaseAction) {
            ((ZpbResumeViewBaseAction) pm10ListView).showMenu();
        }
        if (popupWindowRootView != null) {
            // The root's child is swapped only when it differs, so reopening the same tab keeps
            // the existing view tree.
            if (popupWindowRootView.getChildAt(0) != mParentViewArray.get(position)) {
                popupWindowRootView.removeAllViews();
                popupWindowRootView.addView(mParentViewArray.get(position));
                popupWindow.setContentView(popupWindowRootView);
            }
        }
        popupWindow.showAsDropDown(this);
        Animation am10Animation = AnimationUtils.loadAnimation(mContext, R.anim.zpb_resume_fade_in);
        // Child 0 of the parent FrameLayout is the mask, which fades in while the panel container
        // plays the show animation.
        mParentViewArray.get(selectPosition).getChildAt(0).startAnimation(am10Animation);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.zpb_resume_talent_search_filter_popshow_anim);
        mViewArray.get(selectPosition).startAnimation(animation);
    }

    /**
     * Falls back to the activity's decor view for the window token when no view is given; a null
     * context or missing input service makes it a no-op.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null) {
            return;
        }
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger == null) {
            return;
        }
        if (view == null && context instanceof Activity) {
            view = ((Activity) context).getWindow().getDecorView();
        }
        if (view != null) {
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Starts the fade-out and hide animations, then dismisses after AnimDelayTime; isRunningAnim
     * covers that gap and is reset in the same delayed task.
     */
    private void hideView() {
        View pm10ListView = mViewArray.get(selectPosition).getChildAt(0);
        Animation am10Animation = AnimationUtils.loadAnimation(mContext, R.anim.zpb_resume_fade_out);
        mParentViewArray.get(selectPosition).getChildAt(0).startAnimation(am10Animation);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.zpb_resume_talent_search_filter_pophidden_anim);
        mViewArray.get(selectPosition).startAnimation(animation);
        isRunningAnim = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
                isRunningAnim = false;
            }
        }, AnimDelayTime);

        // The panel's hideMenu runs at once, while the popup itself closes only after the delay.
        if (pm10ListView instanceof ZpbResumeViewBaseAction) {
            ((ZpbResumeViewBaseAction) pm10ListView).hideMenu();
        }
    }

    /**
     * Used only for tab switching: once the old panel is dismissed it shows the selected one and
     * unregisters itself so later dismisses do not reopen.
     */
    public void onDismiss() {
        showPopup(selectPosition);
        popupWindow.setOnDismissListener(null);
    }

    public boolean isPopWindowShow() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    /**
     * Example: a dismiss at 1000 ms and a click at 1120 ms gives 120 < 200, so true; a click at
     * 1250 ms gives false and restamps the time to 1250.
     */
    private boolean isFastDismiss() {
        long curTime = System.currentTimeMillis();
        if (curTime - mLastDismissTime < MIN_DISMISS_INTERVAL) {
            return true;
        } else {
            mLastDismissTime = curTime;
            return false;
        }
    }

    /**
     * Per-tab setup for setValue: title text, a payload passed to intercept callbacks and the tab,
     * and initial enabled and checked states.
     */
    public static class FilterText<T> {
        public String text;
        public T data;
        public boolean clickEnable = true;
        public boolean checked = false;

        public FilterText(String text, T data) {
            this.text = text;
            this.data = data;
        }

        public FilterText(String text, boolean clickEnable, boolean checked, T data) {
            this.text = text;
            this.clickEnable = clickEnable;
            this.checked = checked;
            this.data = data;
        }
    }

}
