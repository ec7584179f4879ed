/*
 * Maps a brand code string to its drawable resource id.
 */
package com.dortefen.bangjob.common.im.helper;

import com.dortefen.bangjob.R;

public class ImTalkUtils {


    public static final String WUBA_BRAND = "1";
    public static final String GANJI_BRAND = "2";
    public static final String YINGCAI_BRAND = "3";

    public static int getBrandDrawableResId(String brand){
        // A null brand throws NullPointerException from the string switch, and an unknown code
        // returns 0, which is no resource.
        switch (brand) {
            case WUBA_BRAND:
                return R.drawable.brand_58;
            case GANJI_BRAND:
                return R.drawable.ganji_tag_one;
            case YINGCAI_BRAND:
                return R.drawable.brand_yingcai;
        }
        return 0;
    }
}
