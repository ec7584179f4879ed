package com.dortefen.bangjob.common.im.msg.location;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * IMSDK 的位置消息转成页面的位置消息
 */
public class LocationMsgConverter extends BaseMsgToVMsgConverter {

    @Override
    protected UIMessage imMsgToMsg(IMMessage imMessage) {
        if (!(imMessage instanceof IMLocationMsg)) {
            return null;
        }
        IMLocationMsg location = (IMLocationMsg) imMessage;
        LocationMessage message = new LocationMessage();
        message.setLatitude(location.mLatitude);
        message.setLongitude(location.mLongitude);
        message.setAddress(location.mAddress);
        message.setDescription("[位置]");
        return message;
    }
}
