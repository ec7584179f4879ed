package com.dortefen.bangjob.common.im.msg.videointerviewtip;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 视频面试提示转成 VideoInterviewTipGen 显示的消息
 */
public class VideoInterviewTipConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMVideoInterviewTipMessage) {
            return new VideoInterviewTipMessage();
        }
        return null;
    }
}
