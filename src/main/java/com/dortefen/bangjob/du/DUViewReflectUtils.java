package com.dortefen.bangjob.du;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 动态页面反射调用用到的尺寸换算："12dp"/"12dip"、"12sp"、"12px"；无单位按 px。
 */
public class DUViewReflectUtils {

    public static float px(String size) {
        if (size == null) {
            return 0;
        }
        String s = size.trim();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String number = s;
        if (s.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = s.substring(0, s.length() - 3);
        } else if (s.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = s.substring(0, s.length() - 2);
        } else if (s.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = s.substring(0, s.length() - 2);
        } else if (s.endsWith("px")) {
            number = s.substring(0, s.length() - 2);
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(number.trim()),
                    Resources.getSystem().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 字号按换算出的像素设置；换算不出时不改动。
     */
    public static void setTextSize(TextView view, String size) {
        float px = px(size);
        if (px > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }
}
