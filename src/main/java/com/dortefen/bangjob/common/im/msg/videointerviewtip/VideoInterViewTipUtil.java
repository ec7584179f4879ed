/*
 * Adds a local video-interview tip message for the given user through IMMessageMgr, passing on the
 * tip text and the source flag.
 */
package com.dortefen.bangjob.common.im.msg.videointerviewtip;

import com.dortefen.bangjob.common.im.core.IMMessageMgr;

public class VideoInterViewTipUtil {

    public static void insertVideoInterviewTip(String tipInfo, int isFromMsg,String userId) {
        IMVideoInterviewTipMessage imMessage = new IMVideoInterviewTipMessage();
        IMMessageMgr.insertLocalMessage(imMessage, userId,
                tipInfo, isFromMsg, false, true, true);
    }

}
