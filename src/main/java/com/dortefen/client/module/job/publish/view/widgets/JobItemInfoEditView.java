/*
 * Renders one labelled form row made of a title, an editable value, an optional icon beside the
 * value, and a warning text with its own icon. onFinishInflate binds these children, forwards the
 * EditText's focus changes to an optional outside listener, and turns a tap on the value into
 * requestFocusAndCallInput. The setters skip empty text and non-positive resource ids, so earlier
 * content stays in place. requestFocusAndCallInput and clearEditViewFocus switch the field's
 * focusability on and off as a pair. input() gives a throttled stream of text changes.
 */
package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.rx.view.TextWatcherOnSubscribe;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * @Description 发布职位信息编辑的model
 */
public class JobItemInfoEditView extends LinearLayout {

    // Value 的icon
    private ImageView mValueIcon;

    private ImageView mWarningIcon;
    // 标题
    private TextView mTitle;
    // 编辑的Value
    private EditText mValue;
    // 警告文本
    private TextView mWarning;

    /**
     * The EditText's own focus listener is installed once and looks this field up on every change,
     * so the outside listener can be replaced or set to null at any time.
     */
    private View.OnFocusChangeListener onEditFocusChangeListener;

    public JobItemInfoEditView(Context context) {
        this(context, null);
    }

    public JobItemInfoEditView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JobItemInfoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflate(context, R.layout.cm_jobpublish_item_info_edit_view, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mValueIcon = (ImageView) findViewById(R.id.iv_item_des_icon);
        mWarningIcon = (ImageView) findViewById(R.id.item_warning_icon);
        mTitle = (TextView) findViewById(R.id.tv_item_title);
        mWarning = (TextView) findViewById(R.id.tv_item_warning_value);
        mValue = (EditText) findViewById(R.id.tv_item_value);
        mValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (onEditFocusChangeListener != null) {
                onEditFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });
        // A tap restores focusability through requestFocusAndCallInput, so the field becomes
        // editable again after clearEditViewFocus made it unfocusable.
        mValue.setOnClickListener((v) -> {
            requestFocusAndCallInput();
        });
    }

    public void setOnEditFocusChangeListener(OnFocusChangeListener onEditFocusChangeListener) {
        this.onEditFocusChangeListener = onEditFocusChangeListener;
    }

    /**
     * Logs a trace event first. Focusability has to be restored before requestFocus, because a
     * view that cannot take focus ignores the request. The soft keyboard is asked for only after
     * focus has been requested.
     */
    public void requestFocusAndCallInput() {
        ZCMTrace.trace(PageInfo.get(getContext()), "zcmxk_qiyexinxi_djgsmcsrl_click");
        mValue.setFocusable(true);
        mValue.setFocusableInTouchMode(true);
        mValue.requestFocus();
        InputMethodManager imm = (InputMethodManager) mValue.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mValue, 0);
    }

    /**
     * Clears focus first, then marks the field unfocusable, so later taps cannot focus it until
     * requestFocusAndCallInput runs again.
     */
    public void clearEditViewFocus() {
        mValue.clearFocus();
        mValue.setFocusable(false);
        mValue.setFocusableInTouchMode(false);
    }

    public void setItemTitle(String title) {
        if (mTitle != null && !TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    public void setValueEditable(boolean isEnabled) {
        if (mValue != null) {
            mValue.setEnabled(isEnabled);
        }
    }

    /**
     * Null is turned into an empty string so that setSelection gets a valid length. For example,
     * "ABC" places the cursor at 3 and null places it at 0.
     */
    public void setValue(String valueStr) {
        if (valueStr == null) {
            valueStr = "";
        }
        if (mValue != null) {
            mValue.setText(valueStr);
            mValue.setSelection(valueStr.length());
        }
    }

    /**
     * Non-empty text is written back unchanged, then the cursor moves to the end, for example
     * position 5 for a five-character name.
     */
    public void setValueSelect() {
        if (mValue != null) {
            String valueStr = mValue.getText().toString();
            if (!TextUtils.isEmpty(valueStr)) {
                mValue.setText(valueStr);
            }
            mValue.setSelection(mValue.getText().toString().length());
        }
    }

    public String getValueStr() {
        return mValue != null ? mValue.getText().toString() : "";
    }

    public void setValueHint(int hint) {
        if (mValue != null && hint > 0) {
            mValue.setHint(hint);
        }
    }

    /**
     * Empty text is ignored, which leaves the warning as it was. This method shows only the text
     * and does not change the warning icon's visibility.
     */
    public void setWarningText(String warningText) {
        if (mWarning != null && !TextUtils.isEmpty(warningText)) {
            mWarning.setText(warningText);
            mWarning.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the text and icon keep their space in the row and it
     * does not shift when a warning appears.
     */
    public void hideWarningText() {
        if (mWarning != null) {
            mWarning.setVisibility(INVISIBLE);
        }
        if (mWarningIcon != null) {
            mWarningIcon.setVisibility(INVISIBLE);
        }
    }

    public void setWarningIcon(int iconResId) {
        if (mWarningIcon != null && iconResId > 0) {
            mWarningIcon.setImageResource(iconResId);
        }
    }

    /**
     * Setting an icon also makes it visible, even if it was hidden by setValueIconVisibility
     * earlier.
     */
    public void setValueIcon(int icon) {
        if (mValueIcon != null) {
            mValueIcon.setImageResource(icon);
            setValueIconVisibility(VISIBLE);
        }
    }

    public void setValueIconVisibility(int visibility) {
        if (mValueIcon != null) {
            mValueIcon.setVisibility(visibility);
        }
    }

    public ImageView getValueIcon() {
        return mValueIcon;
    }

    /**
     * throttleFirst passes the first emission in each 300 ms window and drops the rest. For
     * example, three changes within 100 ms produce only the first one.
     */
    public Observable<String> input() {
        return mValue == null ? Observable.just("") : Observable.create(new TextWatcherOnSubscribe(mValue))
                .throttleFirst(300, TimeUnit.MILLISECONDS);
    }

    public EditText getEditTextView(){
        return mValue;
    }
}
