/*
 * Static color helpers: resolve color resources through the global Application, parse color
 * strings, format ints as hex strings, replace the alpha channel, and produce random colors. The
 * class cannot be instantiated.
 */
package com.dortefen.client.framework.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.hrg.utils.log.Logger;

public class JobBColorUtils {
    public static final String TAG = JobBColorUtils.class.getSimpleName();
    private JobBColorUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Docker.getApplication(), id);
    }

    /***
     * 将String转化成Int类型
     * @param color
     * 传入的str的颜色值是带有#号的，如#343434，等.....
     * @return int
     */
    public static int string2Int(String color) {
        int myColor = 0;
        try {
            // Unparsable input, such as null or "343434" without '#', is logged and yields 0,
            // which is fully transparent black.
            myColor = Color.parseColor(color);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return myColor;
    }

    /**
     * 讲int类型转化成String
     *
     * @param intColor 参数
     * @return eg: #697bd5
     */
    public static String int2RgbString(int intColor) {

        // The alpha is masked off and the result is padded to six lowercase digits; for example,
        // 0xFF0000FF gives "ff", padded to "#0000ff".
        String hex = Integer.toHexString(intColor & 0xffffff);
        while (hex.length() < 6) {
            hex = "0" + hex;
        }
        hex = "#" + hex;
        return hex;
    }

    /**
     * 讲int类型转化成String
     *
     * @param intColor 参数
     * @return 返回string 颜色值 eg：#FFA479DF
     */
    public static String int2ArgbString(int intColor) {
        // All 32 bits are kept and padded to eight digits; for example, 0x00123456 gives "123456",
        // padded to "#00123456".
        String hex = Integer.toHexString(intColor);
        while (hex.length() < 6) {
            hex = "0" + hex;
        }
        while (hex.length() < 8) {
            hex = "0" + hex;
        }
        hex = "#" + hex;
        return hex;
    }


    /**
     * 颜色取决是否需要透明度
     *
     * @param curAlpha 0 ~ 1
     */
    public static int setAlphaComponent(@ColorInt int color, float curAlpha) {
        // Maps 0..1 to 0..255 with rounding; for example, 0.5 becomes 128. Inputs outside 0..1 are
        // not clamped.
        int alpha = (int) (curAlpha * 255.0f + 0.5f);
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * 颜色取决是否需要透明度
     *
     * @param curAlpha 0 : ~ 255
     */
    public static int setAlphaComponent(@ColorInt int color, int curAlpha) {
        // Expects 0..255. The new alpha replaces the top byte, and the RGB bits are kept.
        return (color & 0x00FFFFFF) | (curAlpha << 24);
    }


    /**
     * 随机生成一个 有透明度的 颜色
     *
     * @return
     */
    public static int getRandomColor() {
        return getRandomColor(true);
    }

    public static int getRandomColor(boolean alphaOn) {
        // With alpha on, the alpha is random in 0..255; with it off, the color is fully opaque.
        int alphaColor = alphaOn ? (int) (Math.random() * 0x100) : 0xff;
        alphaColor <<= 0x18;
        // RGB is uniformly random over 0..0xFFFFFF.
        int color = (int) (Math.random() * 0x1000000);
        return alphaColor | color;
    }
}
