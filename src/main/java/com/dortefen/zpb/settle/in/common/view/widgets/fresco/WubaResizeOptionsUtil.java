/*
 * Maps resize type codes to Fresco ResizeOptions: type 1 gives 200x150, type 2 gives 360x300 and
 * type 3, the default used by the drawee view, gives 720x600. Any other code reaches the default
 * branch, where the check throws IllegalArgumentException, so no ResizeOptions is returned for it.
 */
package com.dortefen.zpb.settle.in.common.view.widgets.fresco;

import com.facebook.imagepipeline.common.ResizeOptions;

final class WubaResizeOptionsUtil {
    static final int RESIZE_TYPE_LIST = 1;
    static final int RESIZE_TYPE_LIST2 = 2;
    static final int RESIZE_TYPE_DEFAULT = 3;

    static ResizeOptions getNewResizeOptionsByType(int resizeOptionsType) {
        int resizeWidth = 0;
        int resizeHeight = 0;
        switch (resizeOptionsType) {
            case WubaResizeOptionsUtil.RESIZE_TYPE_LIST: // 图片极小
                resizeWidth = 200;
                resizeHeight = 150;
                break;
            case WubaResizeOptionsUtil.RESIZE_TYPE_LIST2: // 图片一般
                resizeWidth = 360;
                resizeHeight = 300;
                break;
            case WubaResizeOptionsUtil.RESIZE_TYPE_DEFAULT: // 图片一般
                resizeWidth = 720;
                resizeHeight = 600;
                break;
            default:
                // Only codes other than 1, 2 and 3 land here, so this check always throws; for
                // example type 4, or 0 passed directly, fails.
                WubaResizeOptionsUtil.checkResizeOptionsType(resizeOptionsType);
                break;
        }
        return new ResizeOptions(resizeWidth, resizeHeight);
    }

    private static void checkResizeOptionsType(int resizeOptionsType) {
        if ((resizeOptionsType != WubaResizeOptionsUtil.RESIZE_TYPE_LIST)
                && (resizeOptionsType != WubaResizeOptionsUtil.RESIZE_TYPE_LIST2)
                && (resizeOptionsType != WubaResizeOptionsUtil.RESIZE_TYPE_DEFAULT)) {
            throw new IllegalArgumentException("resizeOptionsType is illegal,cause:This resizeOptionsType not supported");
        }
    }
}
