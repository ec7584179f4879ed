package com.dortefen.bangbang.uicomponents;

import com.facebook.drawee.view.SimpleDraweeView;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;

/**
 * 头部的标题栏：状态栏占位、返回键、标题（副标题，标题也可在布局中以 android:text 给出）、右侧按钮和签到图标。
 * 返回键默认不处理，enableDefaultBackEvent/bindActivity 后点击退出页面，setOnBackClickListener 后交给监听。
 */
public class IMHeadBar extends LinearLayout {

    public static final String TAG = IMHeadBar.class.getSimpleName();

    private final View mStatusBar;
    private final FrameLayout mTitleBar;
    private final TextView mBackButton;
    private final TextView mTitleTextView;
    private final TextView mSubTitleTv;
    private final TextView mRightButton;
    private SimpleDraweeView mSignInImageView;
    private OnClickListener mSignInListener;
    private boolean mSignImageEdit;

    private IOnBackClickListener mListener;
    private IOnRightBtnClickListener mRightListener;
    private OnClickListener mTitleClick;
    private Activity mCurrentActivity;

    public IMHeadBar(Context context) {
        this(context, null);
    }

    public IMHeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mStatusBar = new View(context);
        mStatusBar.setVisibility(GONE);
        addView(mStatusBar, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(context)));

        mTitleBar = new FrameLayout(context);
        mTitleBar.setBackgroundColor(Color.WHITE);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        mBackButton = new TextView(context);
        mBackButton.setId(R.id.head_bar_left_button);
        mBackButton.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton.setPadding(dp(12), 0, dp(12), 0);
        mBackButton.setTextColor(Color.DKGRAY);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBackButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bangbang_head_bar_back, 0, 0, 0);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIMSoftKeyboard();
                if (mListener != null) {
                    mListener.onBackClick(v);
                } else if (mCurrentActivity != null) {
                    mCurrentActivity.finish();
                }
            }
        });
        mTitleBar.addView(mBackButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setId(R.id.head_bar_title_layout);
        titleLayout.setOrientation(VERTICAL);
        titleLayout.setGravity(Gravity.CENTER);
        mTitleTextView = new TextView(context);
        mTitleTextView.setId(R.id.head_bar_text_view);
        mTitleTextView.setTextColor(Color.BLACK);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTextView.setMaxWidth(dp(220));
        titleLayout.addView(mTitleTextView);
        mSubTitleTv = new TextView(context);
        mSubTitleTv.setId(R.id.head_bar_subtitle_tv);
        mSubTitleTv.setTextColor(Color.GRAY);
        mSubTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mSubTitleTv.setVisibility(GONE);
        titleLayout.addView(mSubTitleTv);
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleClick != null) {
                    mTitleClick.onClick(v);
                }
            }
        });
        mTitleBar.addView(titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setTitle(a.getText(0));
        a.recycle();

        mRightButton = new Button(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // 没有文字、图标和背景时不占位置，也点不到
                if (TextUtils.isEmpty(getText()) && getBackground() == null && getCompoundDrawables()[2] == null) {
                    setMeasuredDimension(0, 0);
                }
            }
        };
        mRightButton.setId(R.id.head_bar_right_button);
        mRightButton.setBackground(null);
        mRightButton.setGravity(Gravity.CENTER);
        mRightButton.setPadding(dp(12), 0, dp(12), 0);
        mRightButton.setTextColor(Color.DKGRAY);
        mRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightListener != null) {
                    mRightListener.onRightBtnClick(v);
                }
            }
        });
        mTitleBar.addView(mRightButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 隐藏软键盘（需要 Activity 的 context） */
    public void hideIMSoftKeyboard() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        View focus = ((Activity) getContext()).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** 顶部返回按钮默认退出 */
    public void enableDefaultBackEvent(Activity activity) {
        mCurrentActivity = activity;
    }

    public void bindActivity(Activity activity) {
        enableDefaultBackEvent(activity);
    }

    public void setTitle(CharSequence title) {
        mTitleTextView.setText(title);
    }

    public TextView getTitle() {
        return mTitleTextView;
    }

    /** 同时显示副标题 */
    public void setSubTitle(String subTitle) {
        mSubTitleTv.setVisibility(VISIBLE);
        mSubTitleTv.setText(subTitle);
    }

    public void setTitleClickListener(OnClickListener listener) {
        mTitleClick = listener;
    }

    public void setStatusBarVisibility(int visibility) {
        mStatusBar.setVisibility(visibility);
    }

    public void setTitleBarVisibility(int visibility) {
        mTitleBar.setVisibility(visibility);
    }

    public void showBackButton(boolean show) {
        mBackButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void showBackButtonIcon(boolean showIcon) {
        setBackButtonLeftDrawable(showIcon ? R.drawable.bangbang_head_bar_back : 0);
    }

    public void setBackButtonText(String text) {
        mBackButton.setText(text);
    }

    /** 0 去掉图标，其它为左侧图标的资源 id */
    public void setBackButtonLeftDrawable(int drawable) {
        mBackButton.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    public void setRightButtonText(String text) {
        mRightButton.setText(text);
    }

    public void setRightButtonText(int stringId) {
        mRightButton.setText(stringId);
    }

    public void setRightButtonVisibility(int visibility) {
        mRightButton.setVisibility(visibility);
    }

    /** 不可点时一并置灰 */
    public void setRightButtonClickable(boolean clickable) {
        mRightButton.setClickable(clickable);
        mRightButton.setEnabled(clickable);
    }

    public void setRightButtonEnable(boolean enable) {
        mRightButton.setEnabled(enable);
        mRightButton.setAlpha(enable ? 1f : 0.4f);
    }

    public void setRightButtonBackground(int resId) {
        mRightButton.setBackgroundResource(resId);
    }

    /** 右侧按钮文字右边的图标 */
    public void setmRightButtonDrawable(int resId) {
        mRightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /** 右侧按钮文字颜色，参数为颜色资源 id */
    public void setmRightBtnColor(int colorId) {
        mRightButton.setTextColor(getResources().getColor(colorId));
    }

    /** 标题栏背景色，参数为颜色资源 id */
    public void setBackgroundColorDefaultId(int colorId) {
        mTitleBar.setBackgroundColor(getResources().getColor(colorId));
    }

    public void showSignInImageView(boolean show) {
        if (show) {
            getSignInImageView().setVisibility(VISIBLE);
        } else if (mSignInImageView != null) {
            mSignInImageView.setVisibility(GONE);
        }
    }

    public void setSignInImageView(String uri) {
        getSignInImageView().setImageURI(uri);
    }

    public void setSignInViewOnClickListener(final IOnRightBtnClickListener listener) {
        mSignInListener = listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightBtnClick(v);
            }
        };
        if (mSignInImageView != null) {
            mSignInImageView.setOnClickListener(mSignInListener);
        }
    }

    /** 编辑样式：图标缩为正方形的小图标 */
    public void setSignImageViewEdit(boolean edit) {
        mSignImageEdit = edit;
        if (mSignInImageView != null) {
            mSignInImageView.setLayoutParams(signInParams());
        }
    }

    private FrameLayout.LayoutParams signInParams() {
        // 图标 60x22（编辑样式 22x22）四周留 7dp，点按区域 36dp 高
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mSignImageEdit ? dp(36) : dp(74),
                dp(36), Gravity.END | Gravity.CENTER_VERTICAL);
        lp.rightMargin = dp(5);
        return lp;
    }

    /** 签到图标用 Fresco 加载，用到时才创建 */
    private SimpleDraweeView getSignInImageView() {
        if (mSignInImageView == null) {
            mSignInImageView = new SimpleDraweeView(getContext());
            mSignInImageView.setPadding(dp(7), dp(7), dp(7), dp(7));
            mSignInImageView.setOnClickListener(mSignInListener);
            mTitleBar.addView(mSignInImageView, signInParams());
        }
        return mSignInImageView;
    }

    public void setOnBackClickListener(IOnBackClickListener listener) {
        mListener = listener;
    }

    public void setOnRightBtnClickListener(IOnRightBtnClickListener listener) {
        mRightListener = listener;
    }

    public interface IOnBackClickListener {
        void onBackClick(View view);
    }

    public interface IOnRightBtnClickListener {
        void onRightBtnClick(View view);
    }
}
