/*
 * Title bar for the publish screens with a back button, a title, a subtitle, a right button and a
 * bottom hint view, inflated from its own layout in the constructor. When the proxy from
 * ZpNumberPublish reports a white header, initView switches to a white background and dark text,
 * swaps the back icon and shows the hint view. Clicks on the back button, the title area and the
 * header are reported to WmdaAgent before any other action. The back button finishes the activity
 * passed to enableDefaultBackEvent unless setOnBackClickListener has replaced its handler.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 头部栏目控件
 */
public class HeadBar extends LinearLayout {

    private TextView mTitleTextView;
    private Button mBackButton;
    private TextView mSubTitleTv;
    private Button mRightButton;

    private View mBottomHintView;
    private FrameLayout mHeaderLayout;
    private IOnBackClickListener mListener;
    private IOnRightBtnClickListener mRightListener;
    private int mRightBtnColor;
    private View.OnClickListener titleClick;

    private Activity mCurrentActivity;
    private Context mContext;

    /**
     * Default back handler. It finishes the activity only when enableDefaultBackEvent supplied one
     * and no back listener is set; otherwise the click is only reported.
     */
    private View.OnClickListener onBackBtnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (mListener == null && mCurrentActivity != null) {
                mCurrentActivity.finish();
            }
        }
    };

    /**
     * Always installed on the title layout, so title clicks are reported even when no listener is
     * set. setTitleClickListener only changes where the click is forwarded.
     */
    private View.OnClickListener defTitleClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (titleClick != null)
                titleClick.onClick(v);
        }
    };

    /**
     * 右边按钮字体颜色
     */
    public int getmRightBtnColor() {
        return mRightBtnColor;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through mContext's resources.
     */
    public void setmRightBtnColor(int mRightBtnColor) {
        this.mRightBtnColor = mRightBtnColor;
        if (mRightButton != null)
            mRightButton.setTextColor(mContext.getResources().getColor(this.mRightBtnColor));
    }

    public HeadBar(Context context) {
        this(context, null);
    }

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView(context);
    }

    private View initView(Context context) {
        // Inflates into this bar, so rootView is the bar itself and every lookup below searches
        // its children.
        View rootView = View.inflate(mContext, R.layout.cm_number_publish_head_bar, this);

        mBottomHintView = rootView.findViewById(R.id.head_bar_bottom_hint_view);
        mTitleTextView = (TextView) rootView.findViewById(R.id.head_bar_text_view);
        mSubTitleTv = (TextView) rootView.findViewById(R.id.head_bar_subtitle_tv);
        mBackButton = (Button) rootView.findViewById(R.id.head_bar_left_button);
        mRightButton = (Button) rootView.findViewById(R.id.head_bar_right_button);
        // This default handler stays in place until setOnBackClickListener replaces it.
        mBackButton.setOnClickListener(onBackBtnClick);

        mHeaderLayout = (FrameLayout) rootView.findViewById(R.id.head_container);
        // Without the white-header flag, the colors and icon from the layout stay unchanged.
        if(ZpNumberPublish.getmProxy().isHeaderWrite()){
            mHeaderLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            mTitleTextView.setTextColor(context.getResources().getColor(R.color.color_33));
            setBackButtonLeftDrawable(R.drawable.cm_number_home_back_black);
            mBottomHintView.setVisibility(View.VISIBLE);
            mRightButton.setTextColor(context.getResources().getColor(R.color.color_33));
        }

        // Tapping empty header space hides the soft keyboard.
        mHeaderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideIMSoftKeyboard();
            }});

        View titleLayout = rootView.findViewById(R.id.head_bar_title_layout);
        titleLayout.setOnClickListener(defTitleClick);

        return rootView;
    }

    private void hideIMSoftKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr.isActive()) {
            try {
                // The cast fails when the bar's context is not an Activity, for example a wrapped
                // context. The exception is swallowed and the keyboard stays up.
                Activity activity = (Activity) mContext;
                View view = activity.getCurrentFocus();
                // With no focused view there is no window token to hide from, so nothing happens.
                if (view != null) {
                    inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public void setTitleClickListener(OnClickListener click) {
        titleClick = click;
    }

    public void enableDefaultBackEvent(Activity activity) {
        // Back finishes this activity only while no back listener is set.
        mCurrentActivity = activity;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public TextView getTitle() {
        return mTitleTextView;
    }

    public void setTitleTextColor(int resColor) {
        // A resource id of 0 or less is ignored and the current color stays.
        if (mContext != null && mTitleTextView != null && resColor > 0) {
            mTitleTextView.setTextColor(mContext.getResources().getColor(resColor));
        }
    }

    public void setSubTitle(String text) {
        // Also makes the subtitle visible. Nothing in this class hides it again.
        mSubTitleTv.setVisibility(View.VISIBLE);
        mSubTitleTv.setText(text);
    }

    public void showBackButtonIcon(Boolean show) {
        // Passing a null Boolean throws a NullPointerException when it is unboxed.
        if (show)
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cm_number_back_ic_bg, 0, 0, 0);
        else
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void showBackButton(Boolean show) {
        mBackButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBackButtonText(String text) {
        mBackButton.setText(text);

    }

    public void setBackButtonText(int textRecourse) {
        mBackButton.setText(getResources().getString(textRecourse));
    }

    public CharSequence getBackButtonText() {
        return mBackButton.getText();
    }

    /**
     * 设置返回按钮左侧图标
     * @param res 传0是清空图标
     */
    public void setBackButtonLeftDrawable(int res) {
        if (res == 0) {
            // setCompoundDrawables with all nulls removes the drawables on every side, not just
            // the left one.
            mBackButton.setCompoundDrawables(null, null, null, null);
        } else {
            mBackButton.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }

    }

    /**
     * Returns the back button itself.
     */
    public Button getBackButtonLeftPadding() {
        return mBackButton;
    }

    public void setRightButtonVisibility(int visibility) {
        if(mRightButton!=null)
        mRightButton.setVisibility(visibility);
    }

    public void setRightButtonClickable(Boolean clickable) {
        // The disabled state is shown with half opacity and also turns off clicks.
        if (clickable) {
            mRightButton.setAlpha(1.0f);
            mRightButton.setClickable(true);
            mRightButton.setEnabled(true);
        } else {
            mRightButton.setAlpha(0.5f);
            mRightButton.setClickable(false);
            mRightButton.setEnabled(false);
        }

    }

    public void setRightButtonText(String text) {
        mRightButton.setText(text);

    }

    public void setRightButtonText(int textRecourse) {
        mRightButton.setText(getResources().getString(textRecourse));
    }

    public void setmRightButtonDrawable(int left, int top, int right, int bottom) {
        mRightButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
    public void setRightButtonBackground(int res){
        mRightButton.setBackgroundResource(res);
        // Also resets both dimensions to wrap content, replacing the sizes from the layout, so the
        // button sizes itself to its new background and text.
        mRightButton.getLayoutParams().width=ViewGroup.LayoutParams.WRAP_CONTENT;
        mRightButton.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Returns the Button typed as its TextView superclass.
     */
    public TextView getRightButton() {
        return mRightButton;
    }

    public CharSequence getRightButtonText() {
        return mRightButton.getText();
    }

    public void setOnBackClickListener(IOnBackClickListener listener) {
        mListener = listener;
        // Replaces the default back handler. After this call, back no longer finishes the activity
        // passed to enableDefaultBackEvent.
        mBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mListener.onBackClick(v);
            }
        });
    }

    public void setOnRightBtnClickListener(IOnRightBtnClickListener listener) {
        mRightListener = listener;
        // Replaces any earlier right-button handler. Each click is reported first and then
        // forwarded to the stored listener.
        mRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mRightListener.onRightBtnClick(v);
            }
        });
    }

    public interface IOnBackClickListener {
        public void onBackClick(View v);
    }

    public interface IOnRightBtnClickListener {
        public void onRightBtnClick(View v);
    }

    /**
     * Takes a color resource id and overrides the background set in initView, including the
     * white-header background.
     */
    public void setBackgroundColorDefaultId(int id) {
       if(mContext != null) {
           mHeaderLayout.setBackgroundColor(mContext.getResources().getColor(id));
       }
    }
}
