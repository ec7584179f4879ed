/*
 * Maps each ResizeOptionsType code to a new ResizeOptions with a fixed width and height: small
 * 200x150, middle 360x300 and big 720x600. Each call creates a new object, so callers never share
 * one instance. Any other code ends in an IllegalArgumentException instead of a result.
 */
package com.dortefen.client.module.number.publish.view.widgets.fresco;

import com.facebook.imagepipeline.common.ResizeOptions;

final class WubaResizeOptionsUtil {

    /**
     * 小图尺寸和相关信息
     */
    private static final int SMALL_TYPE_VALUE_1 = 200;
    private static final int SMALL_TYPE_VALUE_2 = 150;

    /**
     * 中图尺寸和相关信息
     */
    private static final int MIDDLE_TYPE_VALUE_1 = 360;
    private static final int MIDDLE_TYPE_VALUE_2 = 300;

    /**
     * 大图尺寸和相关信息
     */
    private static final int BIG_TYPE_VALUE_1 = 720;
    private static final int BIG_TYPE_VALUE_2 = 600;

    /**
     * 根据ResizeOptionsType 类型返回对应的ResizeOptions
     *
     * @param resizeOptionsType 类型
     * @return ResizeOptions
     */
    static ResizeOptions getNewResizeOptionsByType( int resizeOptionsType ) {

        int width = 0;
        int height = 0;

        switch ( resizeOptionsType ) {

            case ResizeOptionsType.SMALL_TYPE:
                width = SMALL_TYPE_VALUE_1;
                height = SMALL_TYPE_VALUE_2;
                break;
            case ResizeOptionsType.MIDDLE_TYPE:
                width = MIDDLE_TYPE_VALUE_1;
                height = MIDDLE_TYPE_VALUE_2;
                break;
            case ResizeOptionsType.BIG_TYPE:
                width = BIG_TYPE_VALUE_1;
                height = BIG_TYPE_VALUE_2;
                break;
            default:
                // The default case is reached only for values other than 1 to 3, so
                // checkResizeOptionsType always throws here. The 0x0 ResizeOptions below is
                // therefore never returned.
                checkResizeOptionsType( resizeOptionsType );
                break;

        }
        return new ResizeOptions( width, height );
    }

    private static void checkResizeOptionsType( int resizeOptionsType ) {

        if ( resizeOptionsType != ResizeOptionsType.SMALL_TYPE && resizeOptionsType
                != ResizeOptionsType.MIDDLE_TYPE && resizeOptionsType
                != ResizeOptionsType.BIG_TYPE ) {
            throw new IllegalArgumentException(
                    "resizeOptionsType is illegal," + "cause:This resizeOptionsType not supported" );
        }
    }
}
