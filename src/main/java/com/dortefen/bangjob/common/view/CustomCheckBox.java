/*
 * Button that keeps its own boolean checked state and shows one of two background drawables for
 * it, read from the CustomCheckBox styleable. Each click flips the state, tells the optional
 * listener, then redraws the background.
 */
package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 自定义checkbox
 */

public class CustomCheckBox extends IMButton {
    /**
     * The callback gets no argument; it reads the new state through getCheckedState, which is
     * already flipped when it is called.
     */
    private interface CheckStateChangeListener {
        void stateChanged();
    }

    private int unchecked_image_id;
    private int checked_image_id;

    private boolean checked;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Attributes are read by index. When one is absent, the publish icons are used. The
        // styleable declares only the two images (no checked attribute), so a box starts unchecked.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBox);
        unchecked_image_id = array.getResourceId(0, R.drawable.publish_unchecked_icon);
        checked_image_id = array.getResourceId(1, R.drawable.publish_checked_icon);
        checked = false;
        array.recycle();
        upDateBackGround();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The state flips before the listener call, and the background updates only after
                // the listener returns.
                checked = !checked;
                if (checkStateChangeListener != null)
                    checkStateChangeListener.stateChanged();
                upDateBackGround();
            }
        });
    }

    /**
     * Draws the drawable for the current state; it runs once during init and again after each
     * click.
     */
    private void upDateBackGround() {
        if (checked)
            setBackgroundResource(checked_image_id);
        else
            setBackgroundResource(unchecked_image_id);
    }

    /**
     * False until the first click, since init always starts unchecked.
     */
    public boolean getCheckedState() {
        return checked;
    }

    /**
     * Null until set; the click handler checks for null before notifying.
     */
    private CheckStateChangeListener checkStateChangeListener;

    public void setCheckStateChangeListener(CheckStateChangeListener checkStateChangeListener) {
        this.checkStateChangeListener = checkStateChangeListener;
    }
}
