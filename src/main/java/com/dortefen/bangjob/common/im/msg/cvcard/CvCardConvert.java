/*
 * Maps an incoming IM message to its display model by wrapping a ResumeCvMessage in a
 * ResumeCvUIMessage, and returns null for every other message type.
 */
package com.dortefen.bangjob.common.im.msg.cvcard;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class CvCardConvert extends BaseMsgToVMsgConverter{

    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        if (msg instanceof ResumeCvMessage) {
            return new ResumeCvUIMessage((ResumeCvMessage) msg);
        }
        return null;
    }

}
