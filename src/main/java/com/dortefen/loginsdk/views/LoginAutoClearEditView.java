package com.dortefen.loginsdk.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dortefen.loginsdk.R;

/**
 * 有内容且获得焦点时在右侧显示清除按钮，点击清空输入并回调
 */
public class LoginAutoClearEditView extends EditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable mClearDrawable;
    private View.OnClickListener mClearClickListener;

    public LoginAutoClearEditView(Context context) {
        this(context, null);
    }

    public LoginAutoClearEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginAutoClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = context.getResources().getDrawable(R.drawable.loginsdk_edit_clear);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
        updateClearIcon();
    }

    public void setClearClickListener(View.OnClickListener listener) {
        mClearClickListener = listener;
    }

    private void updateClearIcon() {
        boolean show = isEnabled() && hasFocus() && !TextUtils.isEmpty(getText());
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()) {
            setText("");
            if (mClearClickListener != null) {
                mClearClickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
