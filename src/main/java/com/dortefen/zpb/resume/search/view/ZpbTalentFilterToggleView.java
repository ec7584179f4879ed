/*
 * A filter-bar toggle showing an option label, a title, an arrow and a dot. A tap on the inner
 * group, or performClick, flips mChecked when clicks are enabled. It then swaps the arrow drawable
 * and text color and passes this view to the listener kept by the overridden setOnClickListener.
 * setChecked applies the same styling without calling that listener. When the arrow's rotation
 * ends, the text is recolored from mChecked, and payload holds any caller object for the listener
 * to read back.
 */
package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

public class ZpbTalentFilterToggleView<T> extends LinearLayout implements View.OnClickListener, ZpbTalentImageRotate3d.RotateListener {
    private final String TAG = ZpbTalentFilterToggleView.class.getSimpleName();
    private LayoutInflater mInflater;
    private TextView mOptionName;
    private LinearLayout mGroup;
    private TextView mTextView;
    private ZpbTalentImageRotate3d mImageView;
    private ImageView mRedBot;
    private boolean mChecked;
    private int fromR;
    private int fromG;
    private int fromB;
    private int toR;
    private int toG;
    private int toB;
    private T payload = null;
    private boolean clickEnable = true;
    /**
     * Stored rather than handed to View, so this view itself has no click listener and taps arrive
     * through the group instead.
     */
    private OnClickListener mOnClickListener;

    public ZpbTalentFilterToggleView(Context context) {
        this(context, null);
    }

    public ZpbTalentFilterToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.zpb_resume_b_filter_toggle_view, this);
        initViews();
    }

    private void initViews() {
        mGroup = findViewById(R.id.option_group);
        mOptionName = findViewById(R.id.option_name);
        mTextView = findViewById(R.id.toggleText);
        mImageView = findViewById(R.id.toggleImage);
        mRedBot = findViewById(R.id.view_filter_tips);
        // The group is the click target, so onClick receives the group, not this view.
        mGroup.setOnClickListener(this);
        if (mImageView != null) {
            mImageView.setRotateListener(this);
        }
    }

    public void setGroupBgColor(int color) {
        this.mGroup.setBackgroundColor(color);
    }

    public void setOptionVisibility(int visibility) {
        if (mOptionName != null) {
            mOptionName.setVisibility(visibility);
        }
    }

    public void setOptionName(CharSequence optionName) {
        if (mOptionName != null) {
            if (!TextUtils.isEmpty(optionName)) {
                mOptionName.setText(optionName);
                mOptionName.setVisibility(View.VISIBLE);
            } else {
                mOptionName.setVisibility(View.GONE);
            }
        }
    }

    public void setText(CharSequence title) {
        if (mTextView != null) {
            if (!TextUtils.isEmpty(title)) {
                mTextView.setText(title);
                mTextView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setVisibility(View.GONE);
            }
        }
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }

    /**
     * Disabling ignores taps in onClick and removes the arrow from the layout.
     */
    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
        mImageView.setVisibility(clickEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends a LengthFilter after any existing filters; TextView runs its filters in setText, so
     * titles set afterwards are cut to textMaxLength characters. Each call adds another filter, so
     * the smallest limit wins, and zero or negative values are ignored.
     */
    public void setTextMaxLength(int textMaxLength) {
        if (mTextView != null && textMaxLength > 0) {
            InputFilter[] filters = mTextView.getFilters();
            InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(textMaxLength);
            if (filters == null) {
                Logger.d(TAG, "setTextMaxLength: inputfilter is null. start new InputFilter...");
                filters = new InputFilter[]{lengthfilter};
            } else {
                Logger.d(TAG, "setTextMaxLength: inputfilter != null!!!");
                InputFilter[] nResult = new InputFilter[filters.length + 1];
                int j = 0;
                for (InputFilter filter : filters) {
                    nResult[j++] = filter;
                }
                nResult[j] = lengthfilter;
                filters = nResult;
            }
            mTextView.setFilters(filters);
        }
    }

    /**
     * Unlike a tap, this does not call the listener; it still styles and stores the state while
     * clicks are disabled.
     */
    public void setChecked(boolean checked) {
        updateView(checked);
        this.mChecked = checked;
    }

    public boolean isChecked() {
        return this.mChecked;
    }

    public void setRedBotShow(Boolean isShow) {
        mRedBot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void updateView(boolean checked) {
        // With no arrow image found, neither the arrow nor the text color changes.
        if (mImageView != null) {
            if (checked) {
                mImageView.setImageResource(R.drawable.zpb_resume_arrow_red_up);
                mTextView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            } else {
                mImageView.setImageResource(R.drawable.zpb_resume_arrow_grey_down);
                mTextView.setTextColor(SafeOperateUtil.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // WmdaAgent still sees taps made while disabled, because the check comes after it.
        if (!clickEnable) return;

        // The toggle and restyle happen before the listener runs, so it can read isChecked for the
        // new state.
        mChecked = !this.mChecked;
        updateView(mChecked);
        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Sets the text color again once the arrow animation ends, using mChecked at that moment.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (mChecked) {
            mTextView.setTextColor(SafeOperateUtil.parseColor("#FF552E")); // 0xFF552E
        } else {
            mTextView.setTextColor(SafeOperateUtil.parseColor("#333333"));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
    }

    /**
     * Routed through the group so programmatic clicks toggle and notify exactly like a tap; View's
     * own handling runs only when there is no group.
     */
    @Override
    public boolean performClick() {
        if (mGroup != null) {
            return mGroup.performClick();
        }

        return super.performClick();
    }

    private void setAnimColor(int fromColor, int toColor) {
        fromR = Color.red(fromColor);
        fromG = Color.green(fromColor);
        fromB = Color.blue(fromColor);
        toR = Color.red(toColor);
        toG = Color.green(toColor);
        toB = Color.blue(toColor);
    }

    private int updateColor(int from, int to, float percent) {
        return (int) (from + (to - from) * percent);
    }
}
