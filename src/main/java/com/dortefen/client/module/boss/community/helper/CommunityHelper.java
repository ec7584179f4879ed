/*
 * Adds thin separator lines to a container view. The shorter overloads fill in defaults, which are
 * zero margins and a fixed color. The full form builds a 0.5dp line that spans the container along
 * one axis.
 */
package com.dortefen.client.module.boss.community.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.client.core.utils.DensityUtil;

public class CommunityHelper {

    public static void addSeperator(Context context, ViewGroup container, int orientation){
        addSeperator(context, container, orientation, 0, 0);
    }

    public static void addSeperator(Context context, ViewGroup container, int orientation, int leftMargin, int rightMargin){
        addSeperator(context, container, orientation, leftMargin, rightMargin,Color.parseColor("#12161A"));
    }

    public static void addSeperator(Context context, ViewGroup container, int orientation, int leftMargin, int rightMargin,int color){
        View lineView = new View(context);
        lineView.setTag("1");
        lineView.setBackgroundColor(color);
        if (orientation == 0) {
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            // The margins are assigned to the layout params as given, so callers pass pixels, not
            // dp.
            lineParam.leftMargin = leftMargin;
            lineParam.rightMargin = rightMargin;
            container.addView(lineView,lineParam);
        } else {
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f));
            lineParam.leftMargin = leftMargin;
            lineParam.rightMargin = rightMargin;
            container.addView(lineView,lineParam);
        }
    }

}
