/*
 * Builds a title bar by inflating a layout into this LinearLayout, then applying XML attributes
 * for the title, the button texts, back-button visibility and the background. The constructor
 * inflates first and reads attributes second, because the attribute step writes into the views
 * that inflation looks up. Each wrapped click is reported to WmdaAgent before it is acted on. The
 * back button finishes the activity given to enableDefaultBackEvent unless an IOnBackClickListener
 * is set, the title area forwards to a listener stored later, and a tap on the header hides the
 * soft keyboard.
 */
package com.dortefen.jobb.audit.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 头部的标题栏 封装在内部实现了退出键和标题栏的刷新。
 */
public class IMHeadBar extends LinearLayout {
    private String lotteryImageUrl;

    private Button mBackButton;
    private FrameLayout mMenuImageView;
    private Button mRightButton;
    private TextView mTitleTextView;
    private TextView mSubTitleTv;
    private LinearLayout mHeaderLayout;
    private Context mContext;
    private IOnBackClickListener mListener;
    private IOnRightBtnClickListener mRightListener;
    private IOnBackClickListener mLotteryListener;
    private IOnRightBtnClickListener mSignInListener;
    private Activity mCurrentActivity;
    /**
     * Holds a color resource id, not an ARGB value; setmRightBtnColor resolves it through
     * resources.
     */
    private int mRightBtnColor;


    /**
     * Kept apart from the view so the title layout keeps one fixed listener, defTitleClick, while
     * the target can be swapped or cleared at any time.
     */
    private View.OnClickListener titleClick;

    public IMHeadBar(Context context) {
        // With no attributes, initAttr falls back to its own defaults for every value the theme
        // does not supply.
        this(context,null);
    }

    public IMHeadBar(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        // initView must run before initAttr, because initAttr writes the title, the button texts
        // and the background into the views that initView finds.
        initView(context);
        initAttr(attr);
    }


    public static final String TAG = IMHeadBar.class.getSimpleName();

    /**
     * Default back handler: it finishes the activity only when no IOnBackClickListener is set and
     * enableDefaultBackEvent has supplied an activity; otherwise the click is only reported.
     * setOnBackClickListener replaces this handler on the button entirely.
     */
    private OnClickListener onBackBtnClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if(null == mListener && mCurrentActivity != null){
                mCurrentActivity.finish();
            }
        }

    };

    /**
     * Installed once on the title layout and reads titleClick at click time, so while titleClick
     * is null a title tap is only reported.
     */
    private OnClickListener defTitleClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if(titleClick != null){
                titleClick.onClick(v);
            }
        }
    };



    public int getmRightBtnColor() {
        return mRightBtnColor;
    }

    /**
     * 设置右侧按钮的文字颜色
     *
     * @param colorId
     */
    public void setmRightBtnColor(int colorId) {
        // The id is stored even when the button is absent, and getmRightBtnColor returns this id
        // rather than the resolved color.
        this.mRightBtnColor = colorId;
        if (mRightButton != null) {
            mRightButton.setTextColor(mContext.getResources().getColor(this.mRightBtnColor));
        }
    }

    /**
     * Used by initAttr when the XML gives no background_color.
     */
    public static final int BACKGROUND_COLOR_DEFAULT_ID = R.color.zpb_audit_color_white;

    private View initView(Context context) {
        // Inflates with this bar as root, so the layout's views become its children and v is the
        // bar itself; later lookups through v search only inside the bar.
        View v = View.inflate(mContext, R.layout.zpb_audit_head_bar, this);
        mTitleTextView = (TextView) v.findViewById(R.id.head_bar_text_view);
        mSubTitleTv = (TextView) v.findViewById(R.id.head_bar_subtitle_tv);
        mBackButton = (Button) v.findViewById(R.id.head_bar_left_button);
        mMenuImageView = (FrameLayout) v.findViewById(R.id.head_bar_left_menu);
        mRightButton = (Button) v.findViewById(R.id.head_bar_right_button);
        mBackButton.setOnClickListener(onBackBtnClick);
        mHeaderLayout = (LinearLayout) v.findViewById(R.id.head_container);
        // A tap on the header background dismisses the keyboard, so the bar also acts as a
        // tap-outside target.
        mHeaderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideIMSoftKeyboard();
            }
        });
        View title_layout = v.findViewById(R.id.head_bar_title_layout);
        title_layout.setOnClickListener(defTitleClick);
        return v;
    }

    private void hideIMSoftKeyboard() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is active in the input method, so
        // the focus lookup is skipped when nothing takes input.
        if (imm.isActive()) {
            try {
                // The cast assumes an Activity context; any other context throws
                // ClassCastException, which the catch only logs, leaving the keyboard shown.
                View view = ((Activity) mContext).getCurrentFocus();
                if (view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                Logger.d(TAG, e.getMessage());
            }
        }
    }

    public void setTitleClickListener(View.OnClickListener listener){
        titleClick = listener;
    }
    /**
     * 顶部返回按钮默认退出
     * @param activity
     */
    public void enableDefaultBackEvent(Activity activity){
        // Only stores the activity; the default back handler finishes it later, and only while no
        // IOnBackClickListener is set.
        mCurrentActivity = activity;
    }

    /**
     * 设置title通过文字
     */
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * 获取 title 布局
     *
     * @return
     */
    public TextView getTitle() {
        return mTitleTextView;
    }

    public void setTitleTextColor(int color) {
        // color is a color resource id; zero or negative values are ignored and the current text
        // color stays.
        if (mContext != null && mTitleTextView != null && color > 0) {
            mTitleTextView.setTextColor(mContext.getResources().getColor(color));
        }
    }

    public void setSubTitle(String subTitle) {
        // Setting a subtitle always makes it visible; setSubTitleVisibility can hide it again
        // afterwards.
        mSubTitleTv.setVisibility(View.VISIBLE);
        mSubTitleTv.setText(subTitle);
    }

    public void setSubTitleVisibility(int visibility) {
        mSubTitleTv.setVisibility(visibility);
    }

    private void initAttr(AttributeSet attr) {
        // The TypedArray stays open across all the reads below and is recycled only at the end of
        // this method.
        TypedArray typedArray = mContext.obtainStyledAttributes(attr, R.styleable.zpb_audit_im_head_bar);
        String title = typedArray.getString(R.styleable.zpb_audit_im_head_bar_im_title);
        // A missing title attribute yields null, which TextView shows as empty text.
        mTitleTextView.setText(title);
        //设置返回按钮的自定义文字信息
        String backButtonText = typedArray.getString(R.styleable.zpb_audit_im_head_bar_back_button_text);
        String rightButtonText = typedArray.getString(R.styleable.zpb_audit_im_head_bar_right_buttton_text);
        // An empty or missing button text leaves the text from the layout in place.
        if (!TextUtils.isEmpty(backButtonText)) {
            mBackButton.setText(backButtonText);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            String rightButtonText2 = typedArray.getString(R.styleable.zpb_audit_im_head_bar_right_buttton_text);
            mRightButton.setText(rightButtonText2);
        }
        //是否显示返回按钮，左上角的返回按钮
        boolean showBackButton = typedArray.getBoolean(R.styleable.zpb_audit_im_head_bar_back_button_visible, true);
        if (showBackButton) {
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            mBackButton.setVisibility(View.GONE);
        }
        int defColor = mContext.getResources().getColor(BACKGROUND_COLOR_DEFAULT_ID);
        // The XML color wins over the default resource; either way it paints the header container,
        // not this LinearLayout.
        int backgroundColor = typedArray.getColor(R.styleable.zpb_audit_im_head_bar_background_color, defColor);
        mHeaderLayout.setBackgroundColor(backgroundColor);
        // Recycled after the last read; the array must not be read after this point.
        typedArray.recycle();
    }

    /**
     * 是否显示返回的图标
     */
    public void showBackButtonIcon(Boolean showIcon) {
        // showIcon is a boxed Boolean, as in showMenuButton, showBackButton and
        // setRightButtonClickable, so passing null throws NullPointerException on unboxing.
        if (showIcon) {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zpb_audit_back_ic_bg_black, 0, 0, 0);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 是否显示menu
     * @param value
     */
    public void showMenuButton(Boolean value){
        mMenuImageView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示toptab上的返回按钮
     * @param value
     */
    public void showBackButton(Boolean value){
        mBackButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }
    /**
     * 设置menu
     * @param view
     */
    public void setMenuButton(View view){
        FrameLayout menuButton =
            (FrameLayout) findViewById(R.id.head_bar_left_menu);
        // Clears the left-menu frame first, so the new view replaces any earlier one. The view
        // must not already have a parent, or addView throws.
        menuButton.removeAllViews();
        menuButton.addView(view);
    }

    /**
     * 设置左上按钮的字
     *
     * @param text
     */
    public void setBackButtonText(String text) {
        mBackButton.setText(text);
    }

    public void setBackButtonText(int textId) {
        mBackButton.setText(getResources().getString(textId));
    }

    public CharSequence getBackButtonText() {
        return mBackButton.getText();
    }

    public void setBackButtonLeftDrawable(int drawable) {
        // Zero clears every compound drawable on the back button, not only the left one.
        if (drawable == 0) {
            mBackButton.setCompoundDrawables(null, null, null, null);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        }
    }

    /**
     * Returns the back button itself, so callers can change its padding or other properties
     * directly.
     */
    public Button getBackButtonLeftPadding() {
        return mBackButton;
    }

    public void setRightButtonVisibility(int what) {
        if (null != mRightButton) {
            mRightButton.setVisibility(what);
        }

    }
    public void setRightButtonClickable(Boolean value){
        // Clickable and enabled are switched together, so a disabled right button also reports a
        // disabled state to its drawables.
        if(value){
            mRightButton.setClickable(true);
            mRightButton.setEnabled(true);
        }else{
            mRightButton.setClickable(false);
            mRightButton.setEnabled(false);
        }
    }
    public void setRightButtonText(String title) {
        mRightButton.setText(title);
    }

    public void setRightButtonText(int stringId) {
        mRightButton.setText(getResources().getString(stringId));
    }

    public void setmRightButtonDrawable(int resid) {
        // Places the drawable to the right of the text and clears the left, top and bottom
        // drawables.
        setmRightButtonDrawable(0, 0, resid, 0);
    }

    private void setmRightButtonDrawable(int left, int top, int resid, int bottom) {
        mRightButton.setCompoundDrawablesWithIntrinsicBounds(left, top, resid, bottom);
    }

    public void setRightButtonBackground(int resid) {
        mRightButton.setBackgroundResource(resid);
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    public CharSequence getRightButtonText() {
        return mRightButton.getText();
    }

    public interface IOnBackClickListener {
        void onBackClick(View view);
    }

    public interface IOnRightBtnClickListener {
        void onRightBtnClick(View view);
    }

    public void setOnBackClickListener(IOnBackClickListener listener) {
        mListener = listener;
        // Replaces the default back handler, so from here on the activity from
        // enableDefaultBackEvent is no longer finished on back.
        mBackButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mListener.onBackClick(v);
            }

        });
        // The left menu frame forwards to the same back listener, so a custom view set through
        // setMenuButton also triggers onBackClick.
        mMenuImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mListener.onBackClick(v);
            }

        });
    }

    public void setOnRightBtnClickListener(IOnRightBtnClickListener listener) {
        mRightListener = listener;
        // Until this is called, this class puts no click listener on the right button.
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mRightListener.onRightBtnClick(v);
            }
        });
    }

    public void setBackgroundColorDefaultId(int colorId) {
        if (mContext != null) {
            // colorId is a color resource id; this overrides the XML background_color on the
            // header container.
            mHeaderLayout.setBackgroundColor(mContext.getResources().getColor(colorId));
        }
    }

    public void setBackgroundDrawable(int drawableid) {
        if (mContext != null) {
            // Takes a drawable resource id, unlike the framework's
            // setBackgroundDrawable(Drawable), and applies it to the header container only.
            mHeaderLayout.setBackground(mContext.getResources().getDrawable(drawableid));
        }
    }

}
