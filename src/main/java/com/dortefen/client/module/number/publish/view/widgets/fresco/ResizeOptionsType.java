/*
 * Integer codes for three preset decode sizes, which WubaResizeOptionsUtil maps to fixed width and
 * height pairs.
 */
package com.dortefen.client.module.number.publish.view.widgets.fresco;

public final class ResizeOptionsType {
    /**
     * 小图类型对应的ResizeOptions
     */
    public static final int SMALL_TYPE = 1;
    /**
     * 中图类型对应的ResizeOptions
     */
    public static final int MIDDLE_TYPE = 2;
    /**
     * 大图类型对应的ResizeOptions
     */
    public static final int BIG_TYPE = 3;
}
