package com.dortefen.bangbang.uicomponents.filtercomponent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选栏：一排标签，点击某个标签在其下方弹出对应的筛选面板，再点或返回时收起。
 * 标签文字可由 setTitle 改为选中的筛选项；给了选项名（optionName）时标签显示选项名。
 */
public class IMExFilterComponent extends LinearLayout {
    private static final long REOPEN_DELAY = 300;
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#FF704F");

    public interface OnButtonClickListener {
        void onClick(int index);
    }

    public interface OnInterceptItemClick {
        void onItemClick(int position);
    }

    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();
    private final PopupWindow mPopupWindow;
    private final FrameLayout mPopupContent;
    private int mShowingIndex = -1;
    private OnButtonClickListener mOnTabClickListener;
    private boolean mIntercept;
    private OnInterceptItemClick mOnInterceptItemClick;

    public IMExFilterComponent(Context context) {
        this(context, null);
    }

    public IMExFilterComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPopupContent = new FrameLayout(context);
        mPopupContent.setBackgroundColor(Color.parseColor("#80000000"));
        mPopupContent.setOnClickListener(v -> onPressBack());
        mPopupWindow = new PopupWindow(mPopupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOnDismissListener(() -> {
            if (mShowingIndex >= 0 && mShowingIndex < mTabs.size()) {
                mTabs.get(mShowingIndex).setTextColor(COLOR_NORMAL);
            }
            mShowingIndex = -1;
            mPopupContent.removeAllViews();
        });
    }

    public void setValue(List<String> titles, List<? extends View> views) {
        setValue(null, titles, views);
    }

    /**
     * @param optionNames 标签显示的选项名，可为null
     * @param titles      标签文字（无选项名时显示）
     * @param views       点击标签弹出的面板，与标签一一对应
     */
    public void setValue(List<String> optionNames, List<String> titles, List<? extends View> views) {
        onPressBackNoAnim();
        removeAllViews();
        mTabs.clear();
        mViews.clear();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            String optionName = optionNames != null && i < optionNames.size() ? optionNames.get(i) : null;
            TextView title = createText(14, COLOR_NORMAL);
            title.setText(TextUtils.isEmpty(optionName) ? titles.get(i) : optionName);
            tab.addView(title);
            tab.setOnClickListener(v -> performItemClick(index));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabs.add(title);
            mViews.add(views != null && i < views.size() ? views.get(i) : null);
        }
    }

    /**
     * 标签文字及其默认值，等同 setValue(titles, views) 后逐个标签显示默认值
     */
    public void setup(List<String> titles, List<String> defaults, List<? extends View> views) {
        setValue(titles, views);
        if (defaults != null) {
            for (int i = 0; i < defaults.size() && i < mTabs.size(); i++) {
                if (!TextUtils.isEmpty(defaults.get(i))) {
                    mTabs.get(i).setText(defaults.get(i));
                }
            }
        }
    }

    public void setFilters(List<String> titles, List<? extends View> views) {
        setValue(titles, views);
    }

    private TextView createText(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    public void setTitle(String title, int index) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).setText(title);
        }
    }

    /**
     * 设置标签标题：标题为空时显示默认标题；选了非默认项时标签高亮
     */
    public void setTitle(String title, int index, String defaultTitle) {
        if (index >= 0 && index < mTabs.size()) {
            boolean isDefault = TextUtils.isEmpty(title) || TextUtils.equals(title, defaultTitle);
            mTabs.get(index).setText(TextUtils.isEmpty(title) ? defaultTitle : title);
            mTabs.get(index).setTextColor(isDefault ? COLOR_NORMAL : COLOR_SELECTED);
        }
    }

    public void setOnTabClickListener(OnButtonClickListener listener) {
        mOnTabClickListener = listener;
    }

    /**
     * 拦截标签点击：intercept 为true时点击只回调 listener，不弹出面板
     */
    public void interceptItemViewClick(boolean intercept, OnInterceptItemClick listener) {
        mIntercept = intercept;
        mOnInterceptItemClick = listener;
    }

    /**
     * 点击第 index 个标签：已弹出的是它则收起，否则弹出它的面板
     */
    public void performItemClick(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        if (mIntercept) {
            if (mOnInterceptItemClick != null) {
                mOnInterceptItemClick.onItemClick(index);
            }
            return;
        }
        if (mOnTabClickListener != null) {
            mOnTabClickListener.onClick(index);
        }
        if (mShowingIndex == index) {
            onPressBack();
        } else {
            show(index);
        }
    }

    private void show(int index) {
        View view = mViews.get(index);
        if (view == null || getWindowToken() == null) {
            return;
        }
        onPressBackNoAnim();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mPopupContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mShowingIndex = index;
        mTabs.get(index).setTextColor(COLOR_SELECTED);
        mPopupWindow.showAsDropDown(this);
    }

    public boolean isPopWindowShow() {
        return mPopupWindow.isShowing();
    }

    /**
     * 收起弹出的面板，有面板被收起时返回true
     */
    public boolean onPressBack() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    public void onPressBackNoAnim() {
        mPopupWindow.setAnimationStyle(0);
        onPressBack();
    }

    public boolean collapse() {
        return onPressBack();
    }

    public boolean closeFilter() {
        return onPressBack();
    }

    /**
     * 稍后重新弹出第 index 个面板（如页面重建后恢复）
     */
    public void ReopenWithDelayTime(final int index) {
        onPressBackNoAnim();
        postDelayed(() -> show(index), REOPEN_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        onPressBackNoAnim();
        super.onDetachedFromWindow();
    }
}
