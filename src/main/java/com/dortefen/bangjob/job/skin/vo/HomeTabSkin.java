/*
 * Describes one skinnable UI element as Gson maps it: label text, normal and selected text colors,
 * normal and selected images, and a background color, all kept as strings. When Gson is built to
 * honour @Expose, drawable and colorStateList are skipped in both directions, so they hold only
 * values set in code.
 */
package com.dortefen.bangjob.job.skin.vo;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;

public class HomeTabSkin {

    @Expose
    public String text;
    @Expose
    public String textColorNormal;
    @Expose
    public String textColorSelect;
    @Expose
    public String imageNormal;
    @Expose
    public String imageSelect;
    @Expose
    public String bgColor;
    @Expose(serialize = false, deserialize = false)
    public Drawable drawable;

    @Expose(serialize = false, deserialize = false)
    public ColorStateList colorStateList;

    @Override
    public String toString() {
        return "HomeTabSkin{" +
                "text='" + text + '\'' +
                ", textColorNormal='" + textColorNormal + '\'' +
                ", textColorSelect='" + textColorSelect + '\'' +
                ", imageNormal='" + imageNormal + '\'' +
                ", imageSelect='" + imageSelect + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", drawable=" + drawable +
                ", colorStateList=" + colorStateList +
                '}';
    }
}
