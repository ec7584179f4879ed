/*
 * Formats video durations as clock strings. Two methods turn a count of seconds into minutes and
 * seconds, and getTimeString turns milliseconds into optional hours plus minutes and seconds.
 */
package com.dortefen.client.module.video.view.helper;

public class AIVideoPlayerHelper {
    public static  String getShowProgressText(long mayTotalSecond) {
        // Minutes are neither capped at 60 nor zero-padded unless they are zero. For example, 125
        // seconds gives "2:05", 3725 seconds gives "62:05", and 0 gives "00:00".
        int showTotalMinute = (int) (mayTotalSecond / 60.0);
        String minuteText =String.valueOf(showTotalMinute==0?"00":showTotalMinute);
        long showSecond = mayTotalSecond % 60;
        String showSecondText =String.valueOf(showSecond==0?"00":(showSecond<=9?"0"+showSecond:showSecond));
        return minuteText + ":" + showSecondText;
    }
    public static  String getShowProgressCurrentText(long mayTotalSecond) {
        // Uses the same formatting as getShowProgressText; for example, 9 seconds gives "00:09".
        int showTotalMinute = (int) (mayTotalSecond / 60.0);
        String minuteText =String.valueOf(showTotalMinute==0?"00":showTotalMinute);
        long showSecond = mayTotalSecond % 60;
        String showSecondText =String.valueOf(showSecond==0?"00":(showSecond<=9?"0"+showSecond:showSecond));
        return minuteText + ":" + showSecondText;
    }
    /**
     * 根据视频的毫秒数获取时间字符串(包含 时、分、秒)
     */
    public static String getTimeString(long millisecond) {
        //每秒毫秒
        Integer ms = 1000;
        //每分钟毫秒
        Integer rk = ms * 60;
        //每小时毫秒
        Integer rs = rk * 60;
        //换算小时
        long hour = millisecond / rs;
        //换算分钟数，减去小时的时间毫秒，然后除以每分钟毫秒数，得到分钟数
        long minute = (millisecond - hour * rs) / rk;
        //换算秒数，减去小时毫秒，分钟毫秒，剩下的全部换算成秒数
        long second = (millisecond - hour * rs - minute * rk) / ms;

        //最终的时间得由以上计算出来的时、分、秒拼接而成
        StringBuffer videoTime = new StringBuffer();

        //时分秒全部拼接
        if (hour > 9) {
            // Hours appear only when non-zero: 3725000 ms gives "01:02:05", while 65000 ms gives
            // "01:05". Hours above 9 are written unpadded, and there is no rollover into days.
            videoTime.append(hour).append(":");
        } else if (hour > 0 && hour <= 9) {
            videoTime.append("0").append(hour).append(":");
        }
        if (minute > 9) {
            videoTime.append(minute).append(":");
        } else if (minute > 0 && minute <= 9) {
            videoTime.append("0").append(minute).append(":");
        } else {
            // Zero minutes are still written as 00, so the result always contains a minutes and a
            // seconds part.
            videoTime.append("00").append(":");
        }
        if (second > 9) {
            videoTime.append(second);
        } else if (second > 0 && second <= 9) {
            videoTime.append("0").append(second);
        } else{
            videoTime.append("00");
        }

        return videoTime.toString();
    }
}
