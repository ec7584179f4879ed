/*
 * Integer codes for the three preset sizes mapped by WubaResizeOptionsUtil.
 */
package com.dortefen.jobb.audit.view.widgets.base.fresco;

public final class ResizeOptionsType {

    /** 小 */
    public static final int SMALL_TYPE = 1;

    /** 中 */
    public static final int MIDDLE_TYPE = 2;

    /** 大 */
    public static final int BIG_TYPE = 3;

}
