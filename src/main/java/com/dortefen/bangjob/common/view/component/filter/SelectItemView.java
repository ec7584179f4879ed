/*
 * Centered, 14-size text label styled with the filter card background and a color state list,
 * which remembers the name it shows.
 */
package com.dortefen.bangjob.common.view.component.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class SelectItemView extends IMTextView {

    private String positionName;

    public SelectItemView(Context context) {
        super(context);
        init(context);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.filter_card_back);
        setTextColor(getResources().getColorStateList(R.color.filter_label_text_color));
        setTextSize(14f);
        setGravity(Gravity.CENTER);
    }

    public void setName(String positionName) {

        // Null or empty names are ignored, so the stored name and the shown text stay unchanged,
        // and getName returns null until a non-empty name has been set.
        if (TextUtils.isEmpty(positionName)) return;

        this.positionName = positionName;
        setText(positionName);
    }

    public String getName() {
        return positionName;
    }
}
