/*
 * Title bar widget that inflates its own layout into this LinearLayout and exposes setters for the
 * title, subtitle, a left back button and a right button. Field initializers create the back and
 * title click handlers before the constructor body runs initView. initView wires those handlers
 * and applies defaults: white background, dark title and right-button text, the back icon and a
 * visible bottom hint view. The back button finishes the Activity given to enableDefaultBackEvent
 * unless setOnBackClickListener has replaced that handler. Title clicks go to whatever
 * setTitleClickListener stored, and tapping the header hides the soft keyboard.
 */
package com.dortefen.zpb.imchatquick.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.imchatquick.R;

/**
 * 通用的HeadBar
 */
public class HeadBar extends LinearLayout {

    /**
     * Context from the constructor, used to resolve resources and the input method service, and
     * cast to Activity when hiding the keyboard.
     */
    private Context mContext;
    private TextView mTitleTextView;
    private TextView mSubTitleTv;
    private Button mBackButton;
    private FrameLayout mHeaderLayout;
    private IOnBackClickListener mListener;
    private View mBottomHintView;
    /**
     * Holds a color resource id, not a resolved color value.
     */
    private int mRightBtnColor;

    private Button mRightButton;

    private IOnRightBtnClickListener mRightListener;


    public int getmRightBtnColor() {
        return mRightBtnColor;
    }

    /**
     * Stores the resource id, then resolves it through getResources().getColor before applying it
     * to the right button's text.
     */
    public void setmRightBtnColor(int mRightBtnColor) {
        this.mRightBtnColor = mRightBtnColor;
        if (mRightButton != null) {
            mRightButton.setTextColor(mContext.getResources().getColor(mRightBtnColor));
        }
    }

    /**
     * Set only by enableDefaultBackEvent; while null, the default back handler does nothing
     * besides its click report.
     */
    private Activity mCurrentActivity;
    private OnClickListener titleClick;

    /**
     * Default back handler attached in initView. setOnBackClickListener swaps this handler off the
     * button entirely, so in practice mListener is still null whenever this runs, and finish
     * happens only if enableDefaultBackEvent supplied an Activity.
     */
    private OnClickListener onBackBtnClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            if (mListener == null && mCurrentActivity != null) {
                //未设置Head的返回按钮事件时，且设置了enableDefaultBackEvent(), 默认点击返回按钮将操作finish当前Activity
                mCurrentActivity.finish();
            }
        }
    };

    public HeadBar(Context context) {
        this(context, null);
    }

    /**
     * mContext must be assigned before initView, which inflates the layout with it.
     */
    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private View initView(Context context) {
        // Passing this as root attaches the inflated layout to the bar and returns the bar itself,
        // so the lookups below search its children.
        View view = View.inflate(mContext, R.layout.layout_head_bar,
                this);
        mBottomHintView = view.findViewById(R.id.head_bar_bottom_hint_view);
        mTitleTextView = (TextView) view.findViewById(R.id.head_bar_text_view);
        mSubTitleTv = (TextView) view.findViewById(R.id.head_bar_subtitle_tv);

        mBackButton = (Button) view.findViewById(R.id.head_bar_left_button);
        mRightButton = (Button) view.findViewById(R.id.head_bar_right_button);
        // Default back handler; setOnBackClickListener replaces it later if called.
        mBackButton.setOnClickListener(onBackBtnClick);

        mHeaderLayout = (FrameLayout) view.findViewById(R.id.head_container);
        mHeaderLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mTitleTextView.setTextColor(Color.parseColor("#333333"));
        setBackButtonLeftDrawable(R.drawable.ic_quick_back);
        mBottomHintView.setVisibility(VISIBLE);

        mRightButton.setTextColor(Color.parseColor("#333333"));
        // Taps on header areas that no child view takes land here and dismiss the keyboard.
        mHeaderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                hideIMSoftKeyboard();
            }
        });

        // defTitleClick is declared at the end of the class, but as a field initializer it is
        // already set when the constructor reaches this line.
        view.findViewById(R.id.head_bar_title_layout).setOnClickListener(defTitleClick);

        return view;
    }

    /**
     * 收起软键盘
     */
    private void hideIMSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without arguments reports whether any view is currently served by the input
        // method; if none is, there is nothing to hide.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            try {
                // The cast assumes the context is an Activity. Any other context throws
                // ClassCastException, which the catch absorbs, and the keyboard is left as is.
                View focus_view = ((Activity) mContext).getCurrentFocus();
                if (focus_view != null) {
                    imm.hideSoftInputFromWindow(focus_view.getWindowToken(), 0);// 收起软键盘
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Only stored; defTitleClick reads it on every title click, so it can be set or replaced at
     * any time, and null turns forwarding off.
     */
    public void setTitleClickListener(OnClickListener titleClickListener) {
        titleClick = titleClickListener;
    }

    /**
     * 设置该开关后以，HeadBar会在后退按钮回调中finish当前Activity
     *
     * @param activity 当前Activity
     */
    public void enableDefaultBackEvent(Activity activity) {
        // Turns on the finish behaviour of the default back handler; it has no effect once
        // setOnBackClickListener has installed its own handler.
        mCurrentActivity = activity;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public TextView getTitle() {
        return mTitleTextView;
    }

    public void setTitleTextColor(int color) {
        // color is a color resource id; 0 or negative values are ignored, and the current color
        // stays.
        if (mContext != null && mTitleTextView != null && color > 0) {
            mTitleTextView.setTextColor(mContext.getResources().getColor(color));
        }
    }


    public void setSubTitle(String subTitle) {
        // Shows the subtitle on every call, even for an empty string; nothing in this class hides
        // it again.
        mSubTitleTv.setVisibility(View.VISIBLE);
        mSubTitleTv.setText(subTitle);
    }

    /**
     * 是否显示后退按钮icon默认显示
     *
     * @param bool flag
     */
    public void showBackButtonIcon(final Boolean bool) {
        // Toggles only the icon; the button and its text stay visible either way, while
        // showBackButton hides the whole button.
        if (bool) {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_quick_back, 0, 0,
                    0);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 是否显示后退按钮
     *
     * @param bool flag
     */
    public void showBackButton(final Boolean bool) {
        // GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
        mBackButton.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置后退文案
     *
     * @param text text
     */
    public void setBackButtonText(final String text) {
        mBackButton.setText(text);
    }

    /**
     * 设置后退文案
     *
     * @param resId resId
     */
    public void setBackButtonText(final int resId) {
        mBackButton.setText(getResources().getString(resId));
    }

    /**
     * 获取后退文案
     *
     * @return text
     */
    public CharSequence getBackButtonText() {
        return mBackButton.getText();
    }

    /**
     * 设置后退按钮icon
     *
     * @param resId resId
     */
    public void setBackButtonLeftDrawable(final int resId) {
        // A 0 id clears all four compound drawables instead of being passed on as a resource id.
        if (resId == 0) {
            mBackButton.setCompoundDrawables(null, null, null, null);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    /**
     * 获取设置后退按钮空白padding
     *
     * @return button
     */
    public Button getBackButtonLeftPadding() {
        // Returns the back button view itself, so padding or any other property is changed on it
        // directly.
        return mBackButton;
    }

    /**
     * 是否显示右边按钮
     */
    public void setRightButtonVisibility(final int visibility) {
        if (mRightButton == null)
            return;

        mRightButton.setVisibility(visibility);
    }

    /**
     * 是否能点击右边按钮
     */
    public void setRightButtonClickable(final Boolean bool) {
        // The disabled look is half opacity, and clicks are blocked through both the clickable and
        // the enabled flags.
        if (bool) {
            mRightButton.setAlpha(1f);
            mRightButton.setClickable(true);
            mRightButton.setEnabled(true);
        } else {
            mRightButton.setAlpha(0.5f);
            mRightButton.setClickable(false);
            mRightButton.setEnabled(false);
        }
    }

    /**
     * 设置右边按钮文本
     *
     * @param text text
     */
    public void setRightButtonText(String text) {
        mRightButton.setText(text);
    }


    /**
     * 设置右边按钮文本
     *
     * @param resId resId
     */
    public void setRightButtonText(int resId) {
        mRightButton.setText(getResources().getString(resId));
    }

    public void setmRightButtonDrawable(int left, int top, int right, int bottom) {
        mRightButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }


    /**
     * Forces the button to a 24 dp square through its existing layout params, overriding the size
     * given in the layout.
     */
    public void setRightButtonBackground(int resId) {
        mRightButton.setBackgroundResource(resId);
        mRightButton.getLayoutParams().width = ScreenUtils.dp2px(24F);
        mRightButton.getLayoutParams().height = ScreenUtils.dp2px(24F);
    }

    /**
     * 获取右边按钮引用
     *
     * @return button
     */
    public TextView getRightButton() {
        // Typed as TextView while the field is a Button, which is a TextView subclass.
        return mRightButton;
    }

    /**
     * 获取右边按钮文本
     *
     * @return text
     */
    public CharSequence getRightButtonText() {
        return mRightButton.getText();
    }

    public void setOnBackClickListener(IOnBackClickListener listener) {
        mListener = listener;
        // Replaces the default back handler, so the finish set up by enableDefaultBackEvent no
        // longer runs; the listener is read from mListener at click time.
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mListener.onBackClick(v);
            }
        });
    }

    /**
     * 设置右边按钮点击事件
     *
     * @param listener listener
     */
    public void setOnRightBtnClickListener(IOnRightBtnClickListener listener) {
        mRightListener = listener;
        // Each click is first passed to WmdaAgent.onViewClick and then to the stored listener,
        // which is read at click time.
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mRightListener.onRightBtnClick(v);
            }
        });

    }

    /**
     * colorId is a color resource id; it overrides the white default that initView applies.
     */
    public void setBackgroundColorDefaultId(int colorId) {
        if (mContext != null) {
            mHeaderLayout.setBackgroundColor(mContext.getResources().getColor(colorId));
        }
    }

    public interface IOnBackClickListener {
        void onBackClick(View v);
    }

    public interface IOnRightBtnClickListener {
        void onRightBtnClick(View v);
    }


    /**
     * Created by a field initializer ahead of the constructor body, so initView can attach it; it
     * forwards only when titleClick is set.
     */
    private OnClickListener defTitleClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (titleClick != null) {
                titleClick.onClick(v);
            }
        }
    };

}
