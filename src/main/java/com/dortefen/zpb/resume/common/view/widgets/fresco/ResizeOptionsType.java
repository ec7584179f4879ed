package com.dortefen.zpb.resume.common.view.widgets.fresco;

/**
 * @Description: SimpleDraweeView达到最佳性能的某些规格，通过WubaResizeOptionsUtil按ResizeOptionsType获取ResizeOptions
 */
public final class ResizeOptionsType {

    /**
     * 小图
     */
    public static final int SMALL_TYPE = 1;


    /**
     * 中图
     */
    public static final int MIDDLE_TYPE = 2;

    /**
     * 大图
     */
    public static final int BIG_TYPE = 3;

}
