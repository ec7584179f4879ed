/*
 * A title bar view that inflates its layout into itself, then exposes setters for the title,
 * subtitle, left back button and right button. Construction applies default colors and the back
 * icon, and later setter calls override them. Back clicks go to a default handler that finishes
 * the activity given to enableDefaultBackEvent, until setOnBackClickListener replaces it. Tapping
 * the bar hides the soft keyboard, and tapping the title area forwards to an optional listener.
 * Every click handler first reports the view to WmdaAgent.
 */
package com.dortefen.zpb.settle.in.common.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.settle.in.R;

public class HeadBar extends LinearLayout {
    private TextView mTitleTextView;
    private TextView mSubTitleTv;
    private Button mBackButton;
    private Button mRightButton;
    private View mBottomHintView;
    private FrameLayout mHeaderLayout;
    private Context mContext;

    /**
     * Returns the color resource id last passed to setmRightBtnColor, or 0 if it was never set; it
     * is not read back from the button.
     */
    public int getmRightBtnColor() {
        return mRightBtnColor;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context's
     * resources before applying it to the right button.
     */
    public void setmRightBtnColor(int mRightBtnColor) {
        this.mRightBtnColor = mRightBtnColor;
        if (mRightButton != null) {
            mRightButton.setTextColor(mContext.getResources().getColor(mRightBtnColor));
        }
    }

    private int mRightBtnColor;

    public HeadBar(Context context) {
        this(context, null);
    }

    /**
     * mContext is assigned before initView because inflation and the default colors read it.
     */
    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private View initView(Context context) {
        // Passing this as the parent attaches the inflated layout to this bar, so root is the bar
        // itself and the lookups below search its children.
        View root = View.inflate(mContext, R.layout.zpb_settle_in_head_bar, this);
        mBottomHintView = root.findViewById(R.id.zpb_settle_in_head_bar_bottom_hint_view);
        mTitleTextView = (TextView) root.findViewById(R.id.zpb_settle_in_head_bar_text_view);
        mSubTitleTv = (TextView) root.findViewById(R.id.zpb_settle_in_head_bar_subtitle_tv);
        mBackButton = (Button) root.findViewById(R.id.zpb_settle_in_head_bar_left_button);
        mRightButton = (Button) root.findViewById(R.id.zpb_settle_in_head_bar_right_button);
        // Default back handler, which setOnBackClickListener swaps out.
        mBackButton.setOnClickListener(onBackBtnClick);
        mHeaderLayout = root.findViewById(R.id.head_container);
        mHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.zpb_settle_in_white));
        mTitleTextView.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
        setBackButtonLeftDrawable(R.drawable.zpb_settle_in_home_back_black);
        mBottomHintView.setVisibility(VISIBLE);
        mRightButton.setTextColor(context.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
        mHeaderLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideIMSoftKeyboard();
            }
        });
        View mTitleLayout = root.findViewById(R.id.head_bar_title_layout);
        // Clicks on the title area go to the listener set by setTitleClickListener, if any.
        mTitleLayout.setOnClickListener(defTitleClick);

        return root;
    }

    /**
     * 隐藏软键盘
     */
    private void hideIMSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast to Activity throws if the bar was built with another context; the catch
        // swallows that and any other failure, leaving the keyboard as it is.
        if (imm.isActive()) {
            try {
                View localView = ((Activity) mContext).getCurrentFocus();
                if (localView != null) {
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
            } catch (Exception e) {

            }
        }
    }

    public interface IOnBackClickListener {
        void onBackClick(View v);
    }

    public interface IOnRightBtnClickListener {
        void onRightBtnClick(View v);
    }


    private IOnBackClickListener mListener;
    private IOnRightBtnClickListener mRightListener;

    private Activity mCurrentActivity;

    private View.OnClickListener onBackBtnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // Finishes the activity only when enableDefaultBackEvent was called and no back
            // listener was set.
            if (mListener == null &&
                    mCurrentActivity != null) {
                mCurrentActivity.finish();
            }
        }
    };

    private OnClickListener defTitleClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if(titleClick != null){
                titleClick.onClick(v);
            }
        }
    };

    private View.OnClickListener titleClick;

    public void setTitleClickListener(View.OnClickListener titleClickListener){
        this.titleClick = titleClickListener;
    }

    /**
     * Without this call mCurrentActivity stays null and the default back click does nothing.
     */
    public void enableDefaultBackEvent(Activity activity) {
        mCurrentActivity = activity;
    }

    /**
     * 设置title文案
     */
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * 获取title
     */
    public TextView getTitle() {
        return mTitleTextView;
    }

    /**
     * 设置title字体颜色
     */
    public void setTitleTextColor(int resource) {
        if (mContext != null && mTitleTextView != null) {
            // Takes a color resource id; zero or negative ids are ignored, so the current color
            // stays.
            if (resource > 0) {
                mTitleTextView.setTextColor(mContext.getResources().getColor(resource));
            }
        }
    }

    /**
     * 设置title下标题
     */
    public void setSubTitle(String subTitle) {
        // Makes the subtitle visible on each call, even for an empty string.
        mSubTitleTv.setVisibility(VISIBLE);
        mSubTitleTv.setText(subTitle);
    }


    /**
     * 设置返回键icon
     */
    public void showBackButtonIcon(Boolean isShow) {
        // Either shows the fixed back icon drawable on the left or clears all compound drawables.
        if (isShow) {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zpb_settle_in_back_ic_bg, 0, 0, 0);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 返回键是否展示
     */
    public void showBackButton(Boolean isShow) {
        mBackButton.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * 设置返回键文案
     */
    public void setBackButtonText(String buttonText) {
        mBackButton.setText(buttonText);
    }

    /**
     * 设置返回键文案
     */
    public void setBackButtonText(int buttonText) {
        // Takes a string resource id.
        mBackButton.setText(getResources().getString(buttonText));
    }


    /**
     * 获取返回键文案
     */
    public CharSequence getBackButtonText() {
        return mBackButton.getText();
    }

    /**
     * 设置返回键icon
     */
    public void setBackButtonLeftDrawable(int backButtonLeftDrawable) {
        // Zero clears every compound drawable; any other value is a drawable resource id placed on
        // the left at its intrinsic size.
        if (backButtonLeftDrawable == 0) {
            mBackButton.setCompoundDrawables(null, null, null, null);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(backButtonLeftDrawable, 0, 0, 0);
        }
    }

    /**
     * 获取返回键
     */
    public Button getBackButtonLeftPadding() {
        // Returns the back button itself, not a padding value.
        return mBackButton;
    }


    /**
     * 右侧文字展示
     */
    public void setRightButtonVisibility(int isShow) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        if (mRightButton != null) {
            mRightButton.setVisibility(isShow);
        }
    }

    /**
     * 右侧文字是否可点击
     */
    public void setRightButtonClickable(Boolean isClickable) {
        // The disabled state dims the button to half opacity and turns off both clickable and
        // enabled, so it ignores taps.
        if (isClickable) {
            mRightButton.setAlpha(1F);
            mRightButton.setClickable(true);
            mRightButton.setEnabled(true);
        } else {
            mRightButton.setAlpha(0.5F);
            mRightButton.setClickable(false);
            mRightButton.setEnabled(false);
        }
    }

    /**
     * 右侧文字文案
     */
    public void setRightButtonText(String rightButtonText) {
        mRightButton.setText(rightButtonText);
    }

    /**
     * 右侧文字文案
     */
    public void setRightButtonText(int rightButtonText) {
        // Takes a string resource id.
        mRightButton.setText(getResources().getString(rightButtonText));
    }


    public void setmRightButtonDrawable(int left, int top, int right, int bottom) {
        // Arguments are drawable resource ids for left, top, right and bottom; 0 leaves that side
        // empty.
        this.mRightButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setRightButtonBackground(int rightButtonBackground) {
        mRightButton.setBackgroundResource(rightButtonBackground);
        // After the background changes, the button's width and height are reset to wrap its
        // content.
        mRightButton.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        mRightButton.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取右侧文字
     */
    public TextView getRightButton() {
        // Typed as TextView, but the object is the right Button.
        return mRightButton;
    }


    /**
     * 获取右侧文字文案
     */
    public CharSequence getRightButtonText() {
        return mRightButton.getText();
    }

    /**
     * 使用IOnBackClickListener来自定义 返回事件
     */
    public void setOnBackClickListener(IOnBackClickListener onBackClickListener) {
        mListener = onBackClickListener;
        // Replaces the default back handler for good, so enableDefaultBackEvent no longer finishes
        // the activity after this. The listener field is read at tap time, so a later call changes
        // which one runs.
        mBackButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        mListener.onBackClick(v);
                    }
                }
        );
    }

    /**
     * 使用IOnRightBtnClickListener来自定义 右侧事件
     */
    public void setOnRightBtnClickListener(IOnRightBtnClickListener onRightBtnClickListener) {
        mRightListener = onRightBtnClickListener;
        // Each call replaces the previous right-button listener.
        mRightButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        mRightListener.onRightBtnClick(v);
                    }
                }
        );
    }

    public void setBackgroundColorDefaultId(int id){
        if(mContext != null) {
            // Takes a color resource id and overrides the white background set at construction.
            mHeaderLayout.setBackgroundColor(mContext.getResources().getColor(id));
        }
    }

}
