package com.dortefen.bangjob.common.im.msg.video;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMCallMsg;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.helper.IMUtils;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 音视频通话记录转成 VideoMessage；接通过的带上通话时长，其余返回 null
 */
public class VideoMsgConverter extends BaseMsgToVMsgConverter {

    /**
     * 通话最终状态：3 为已接通
     */
    private static final int STATE_CONNECTED = 3;

    @Override
    protected UIMessage imMsgToMsg(IMMessage imMessage) {
        if (!(imMessage instanceof IMCallMsg)) {
            return null;
        }
        IMCallMsg callMsg = (IMCallMsg) imMessage;
        String tip = callMsg.getPlainText();
        if (callMsg.finalState == STATE_CONNECTED) {
            tip = tip + " 通话时长 " + IMUtils.getCallDuration(callMsg.durationInSeconds);
        }
        VideoMessage message = new VideoMessage();
        message.setTip(tip);
        message.setDescription(tip);
        return message;
    }
}
