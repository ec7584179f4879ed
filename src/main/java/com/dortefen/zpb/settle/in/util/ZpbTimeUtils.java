/*
 * Formats a millisecond duration as hours:minutes:seconds; for example, 3725000 becomes 01:02:05.
 */
package com.dortefen.zpb.settle.in.util;

public class ZpbTimeUtils {
    public static String formatTimestamp(long timestamp) {
        // Values under one second, negatives included, give all zeros; hours are not capped at 24.
        if (timestamp < 1000) {
            return "00:00:00";
        }
        long seconds = timestamp / 1000; // 转成秒
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
    }
}
