/*
 * Maps an IMUnknownMessage to an UnknownUIMessage carrying the text to show. It uses the message
 * description, except for the zp_phone_card type, which gets its own fixed tip; any other message
 * type yields null.
 */
package com.dortefen.bangjob.common.im.msg.error;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.utils.IMLog;

public class UnknownMessageConverter extends BaseMsgToVMsgConverter {


    @Override
    protected UIMessage imMsgToMsg(IMMessage m) {

        if (m instanceof IMUnknownMessage) {
            IMLog.log("不支持的类型: " + m.getShowType());
            IMUnknownMessage unMsg = (IMUnknownMessage) m;
            // getDescription already falls back to the placeholder when no custom tip was parsed.
            String tip = unMsg.getDescription();
            //用户通过交换电话聊天时，若不登录电脑版，将无法查看对方发送的卡片信息
            if (TextUtils.equals(unMsg.type, "zp_phone_card")) {
                tip = "暂不支持查看[交换电话卡片]，请登录电脑版招聘平台查看完整信息";
            }
            return new UnknownUIMessage(tip);
        }
        return null;
    }
}
