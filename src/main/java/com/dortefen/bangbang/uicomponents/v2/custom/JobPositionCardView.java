/*
 * A text view styled as a position chip. Every constructor applies the same background and text
 * color through init(). It also remembers the last non-empty position name it displayed, so
 * callers can read the name back.
 */
package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;

public class JobPositionCardView extends IMTextView {


    private String positionName;

    public JobPositionCardView(Context context) {
        super(context);
        init(context);
    }

    public JobPositionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobPositionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.job_publish_hot_position_bg);
        setTextColor(getResources().getColorStateList(R.color.jobb_font_d2_color));
    }

    /**
     * A null or empty name is ignored and the earlier text and name are kept, so getPositionName()
     * returns null until a non-empty name has been set.
     */
    public void setPosition(String positionName) {
        if (TextUtils.isEmpty(positionName)) {
            return;
        }
        this.positionName = positionName;
        setText(positionName);
    }

    public String getPositionName() {
        return this.positionName;
    }

}
