package com.dortefen.bangjob.common.im.msg.downloadtip;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 电话沟通提示转成 TipDownloadViewGen 显示的消息
 */
public class DownTipMessageConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof IMDownTipMessage) {
            DownTipMessage message = new DownTipMessage();
            message.setTip(((IMDownTipMessage) msg).getTip());
            message.setVo(((IMDownTipMessage) msg).getVo());
            return message;
        }
        return null;
    }
}
