/*
 * A rounded, selectable filter chip: a text view whose background and text color both switch with
 * the view's selected state, and which keeps the last non-empty name shown in it. Callers change
 * its look with setSelected and read the label back with getName.
 */
package com.dortefen.zpb.resume.search.fliter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortefen.hrg.interfacelayer.R;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

public class ZpbResumeSelectItemView extends TextView {

    private String positionName;

    public ZpbResumeSelectItemView(Context context) {
        super(context);
        init(context);
    }

    public ZpbResumeSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZpbResumeSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this after super, so a chip built in code or inflated from XML
     * gets the same look, and any background, text size or padding given in attributes is
     * overwritten.
     */
    private void init(Context context) {

        GradientDrawable defaultBgDrawable = DrawableGetUtil.getRoundRectDrawable(ScreenUtils.dp2px(6f), SafeOperateUtil.parseColor("#F5F5F5"), true, 0);
        // Both gradient colors are the same secondary color, so no visible blend appears.
        GradientDrawable selectBgDrawable =  DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                ScreenUtils.dp2px(6f),
                new int[]{ContextCompat.getColor(context, R.color.jobb_secondory_color),
                        ContextCompat.getColor(context, R.color.jobb_secondory_color)
                },
                ScreenUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.jobb_primary_color));

        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // any state, must be added last as the fallback.
        drawable.addState(new int[]{android.R.attr.state_selected}, selectBgDrawable);
        drawable.addState(new int[]{}, defaultBgDrawable);

        setBackground(drawable);

        int[] colors = new int[]{ContextCompat.getColor(context, R.color.jobb_primary_color), Color.parseColor("#555555")};
        // The same first-match rule applies here: the selected entry comes before the empty
        // catch-all.
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};

        setTextColor(new ColorStateList(states, colors));
        // The size is in sp, the unit setTextSize(float) uses.
        setTextSize(13);
        setGravity(Gravity.CENTER);

        int padding = ScreenUtils.dp2px(6f);
        setPadding(0, padding, 0, padding);
    }

    public void setName(String name) {
        // A null or empty name is ignored and the earlier name and text stay; getName returns null
        // until a non-empty name arrives.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.positionName = name;
        setText(name);
    }

    public String getName() {
        return positionName;
    }
}
