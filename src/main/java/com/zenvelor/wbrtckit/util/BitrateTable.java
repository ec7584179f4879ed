/*
 * Looks up a minimum and a maximum bitrate for a video resolution from two fixed tables, filled
 * once in static initializers and covering square, 4:3 and 16:9 sizes. Both getters build the same
 * orientation-independent key with the longer side first. They fall back to a fixed default when
 * the resolution is not listed.
 */
package com.zenvelor.wbrtckit.util;

import java.util.HashMap;
import java.util.Map;

/*
    各分辨率对应的最小码率与最大码率。
    键为“长边*短边”，未收录的分辨率使用默认值。
 */
public class BitrateTable {
    /**
     * Keys are strings of the form "long*short", and both maps hold the same 20 resolutions. Only
     * the static blocks write to them.
     */
    private static Map<String, Integer> minBitrates = new HashMap<>();
    private static Map<String, Integer> maxBitrates = new HashMap<>();

    static {
        //方形
        minBitrates.put("120*120", 80);
        minBitrates.put("160*160", 100);
        minBitrates.put("270*270", 200);
        minBitrates.put("480*480", 350);
        //4:3
        minBitrates.put("160*120", 100);
        minBitrates.put("240*180", 150);
        minBitrates.put("280*210", 200);
        minBitrates.put("320*240", 250);
        minBitrates.put("400*300", 300);
        minBitrates.put("480*360", 400);
        minBitrates.put("640*480", 600);
        minBitrates.put("960*720", 1000);
        //16:9
        minBitrates.put("160*90", 150);
        minBitrates.put("256*144", 200);
        minBitrates.put("320*180", 250);
        minBitrates.put("480*270", 350);
        minBitrates.put("640*360", 550);
        minBitrates.put("960*540", 850);
        minBitrates.put("1280*720", 1200);
        minBitrates.put("1920*1080", 2000);
    }

    static {
        //方形
        maxBitrates.put("120*120", 120);
        maxBitrates.put("160*160", 150);
        maxBitrates.put("270*270", 300);
        maxBitrates.put("480*480", 525);
        //4:3
        maxBitrates.put("160*120", 150);
        maxBitrates.put("240*180", 225);
        maxBitrates.put("280*210", 300);
        maxBitrates.put("320*240", 375);
        maxBitrates.put("400*300", 450);
        maxBitrates.put("480*360", 600);
        maxBitrates.put("640*480", 900);
        maxBitrates.put("960*720", 1500);
        //16:9
        maxBitrates.put("160*90", 250);
        maxBitrates.put("256*144", 300);
        maxBitrates.put("320*180", 400);
        maxBitrates.put("480*270", 550);
        maxBitrates.put("640*360", 900);
        maxBitrates.put("960*540", 1300);
        maxBitrates.put("1280*720", 1800);
        maxBitrates.put("1920*1080", 3000);
    }

    public static int getMinBitrate(int width, int height) {
        String key;
        // Ordering the sides lets portrait and landscape share one entry: getMinBitrate(720, 1280)
        // builds "1280*720" and returns 1200. Equal sides take the else branch, which gives the
        // same key either way.
        if (width > height) {
            key = width + "*" + height;
        } else {
            key = height + "*" + width;
        }
        if (minBitrates.containsKey(key)) {
            return minBitrates.get(key);
        }
        // Any size absent from the table, such as 1000*1000 or a zero or negative dimension, gets
        // 550, the same value listed for 640*360.
        return 550;
    }

    public static int getMaxBitrate(int width, int height) {
        String key;
        if (width > height) {
            key = width + "*" + height;
        } else {
            key = height + "*" + width;
        }
        if (maxBitrates.containsKey(key)) {
            return maxBitrates.get(key);
        }
        // Unlisted sizes get 900, matching the 640*360 maximum, so for any unknown resolution both
        // getters agree with that row.
        return 900;
    }

}
