/*
 * A toggle control made of an option label, a value text and an arrow image inside mGroup. A tap
 * on mGroup flips mChecked, swaps the arrow and the text colour, and calls the listener given to
 * setOnClickListener with this view as the argument rather than the inner group. performClick is
 * routed through the group so that clicks made in code behave like taps. The image's rotate
 * listener sets the text colour again when an animation ends.
 */
package com.dortefen.bangbang.uicomponents.filtercomponent;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageRotate3d;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class IMFilterToggleButton extends LinearLayout implements View.OnClickListener, IMImageRotate3d.RotateListener {
    private LayoutInflater mInflater;
    private LinearLayout mGroup;
    private IMTextView mOptionName;
    private IMTextView mTextView;
    private boolean mChecked;
    /**
     * Holds the outside listener. setOnClickListener is overridden to store it here, so it is only
     * called from onClick after the group is tapped or clicked in code.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Red, green and blue channels of the start and end colours, filled by setAnimColor.
     */
    private int fromR;
    private int fromG;
    private int fromB;
    private int toR;
    private int toG;
    private int toB;
    private IMImageRotate3d mImageView;

    public IMFilterToggleButton(Context context) {
        this(context, null);
    }

    public IMFilterToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.common_filter_toggle_button, this);
        initViews();
    }

    private void initViews() {
        mGroup = (LinearLayout) findViewById(R.id.option_group);
        mOptionName = (IMTextView) findViewById(R.id.option_name);
        mTextView = (IMTextView) findViewById(R.id.toggleText);
        mImageView = (IMImageRotate3d) findViewById(R.id.toggleImage);
        mGroup.setOnClickListener(this);
        if (mImageView != null) {
            mImageView.setRotateListener(this);
        }
    }

    public void setOptionVisibility(int visibility) {
        if (mOptionName != null) {
            mOptionName.setVisibility(visibility);
        }
    }

    public void setOptionName(CharSequence name) {
        if (mOptionName != null) {
            // A null or empty name hides the label instead of showing blank text.
            if (!TextUtils.isEmpty(name)) {
                mOptionName.setText(name);
                mOptionName.setVisibility(View.VISIBLE);
            } else {
                mOptionName.setVisibility(View.GONE);
            }
        }
    }

    public void setText(CharSequence text) {
        if (mTextView != null) {
            // A null or empty value hides the value text.
            if (!TextUtils.isEmpty(text)) {
                mTextView.setText(text);
                mTextView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike a tap, this does not call the click listener.
     */
    public void setChecked(boolean isChecked) {
        updateView(isChecked);
        mChecked = isChecked;
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void updateView(boolean isChecked) {
        // Without the image view, neither the arrow nor the text colour changes.
        if (mImageView != null) {
            if (isChecked) {
                mImageView.setImageResource(R.drawable.job_pull_up);
                mTextView.setTextColor(getResources().getColor(R.color.jobb_primary_color));
            } else {
                mImageView.setImageResource(R.drawable.job_pull_down);
                mTextView.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The state is flipped before the listener is called, so isChecked() inside the listener
        // returns the new state.
        mChecked = !mChecked;
        updateView(mChecked);
        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Applies the same colours as updateView, so the text matches mChecked once the arrow
        // animation finishes.
        if (mChecked) {
            mTextView.setTextColor(getResources().getColor(R.color.jobb_primary_color));
        } else {
            mTextView.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
    }

    @Override
    public boolean performClick() {
        // Delegates to the group so the state flips and the listener runs, as on a tap. If the
        // layout has no group, the default click handling is used.
        if (mGroup != null) {
            return mGroup.performClick();
        }
        return super.performClick();
    }

    /**
     * Splits both colours into their red, green and blue channels; alpha is dropped.
     */
    private void setAnimColor(int fromColor, int toColor) {
        fromR = Color.red(fromColor);
        fromG = Color.green(fromColor);
        fromB = Color.blue(fromColor);
        toR = Color.red(toColor);
        toG = Color.green(toColor);
        toB = Color.blue(toColor);
    }

    /**
     * Interpolates linearly and truncates toward zero. For example, start 0, end 255 and
     * timeProcess 0.5 give 127.5, which becomes 127.
     */
    private int updateColor(int start, int end, float timeProcess) {
        return (int) (start + (end - start) * timeProcess);
    }
}
