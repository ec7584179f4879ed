/*
 * Finds where tagged segments start and end once every tag marker is removed, returning the
 * offsets as consecutive start/end pairs.
 */
package com.dortefen.bangjob.common.smartservice.utils;

import java.util.ArrayList;
import java.util.List;

public class SpannableStringUtils {

    /**
     * 获取指定字符串中对应的标签的位置（去掉标签后的位置）
     *
     * @param msg 传入的字符串
     * @param start 标签的开头部分
     * @param end 标签的结束部分
     * @return 满足条件的标签位置列表；若参数为空，则为null
     */
    public static List<Integer> getTagIndexList(String msg, String start, String end) {
        if (msg == null || msg.length() == 0 ||
                start == null || start.length() == 0 ||
                end == null || end.length() == 0) {
            // With valid inputs the result is never null, but it is empty when no complete pair is
            // found.
            return null;
        }

        List<Integer> indexList = null;
        int startIndex = 0, endIndex = -1;
        String tempMsg = msg;
        // Each pass strips the first remaining start and end marker from tempMsg, so every offset
        // is measured against text with all earlier markers gone. The loop stops once no start
        // marker is found, which sets startIndex below zero.
        while (startIndex >= 0) {
            if (indexList == null) {
                indexList = new ArrayList<>();
            }
            startIndex = tempMsg.indexOf(start, startIndex);
            tempMsg = tempMsg.replaceFirst(start, "");
            endIndex = tempMsg.indexOf(end, startIndex + 1);
            tempMsg = tempMsg.replaceFirst(end, "");

            // A start with no end after it adds nothing. A negative startIndex both skips the add
            // and ends the while loop.
            if (startIndex < 0 || startIndex >= endIndex) {
                continue;
            }

            indexList.add(startIndex);
            indexList.add(endIndex);
            // The next start marker is searched for from the end of this segment.
            startIndex = endIndex;
        }

        return indexList;
    }
}
