/*
 * Converts an incoming IMMessage into the guide card UI model: an IMGuideMsg has its fields passed
 * to a new IMGuideMessage, and any other message type yields null.
 */
package com.dortefen.bangjob.common.im.msg.guide;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

public class IMGuideMsgConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage imMessage) {
        if (imMessage instanceof IMGuideMsg) {
            IMGuideMsg msg = (IMGuideMsg) imMessage;
            return new IMGuideMessage(msg.button, msg.title, msg.desc, msg.bizID, msg.listTitle, msg.track);
        }

        return null;
    }
}
