/*
 * Turns a received IMPostCardMsg into the IMPostCardMessage that the chat list renders, copying
 * all eight card fields across one to one.
 */
package com.dortefen.bangjob.common.im.msg.positioncard;

import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

import java.util.List;

public class IMPostCardConverter extends BaseMsgToVMsgConverter {


    /**
     * Returns null for anything that is not an IMPostCardMsg, null included. The parsed sub_title
     * becomes the subTitle field, and values pass through unchanged, so empty strings from parsing
     * stay empty.
     */
    @Override
    protected UIMessage imMsgToMsg(IMMessage imMessage) {
        UIMessage result = null;
        if (imMessage instanceof IMPostCardMsg) {
            IMPostCardMsg postCardMsg = (IMPostCardMsg) imMessage;
            String title = postCardMsg.getTitle();
            String salary = postCardMsg.getSalary();
            String bizID = postCardMsg.getBizID();
            List<IMPostCardTagVo> tags = postCardMsg.getTags();
            String company = postCardMsg.getCompany();
            String desc = postCardMsg.getDesc();
            String sub_title = postCardMsg.getSub_title();
            String infoId = postCardMsg.getInfoId();

            IMPostCardMessage voiceMessage = new IMPostCardMessage(title,salary,bizID,tags,company,desc,sub_title,infoId);
            result = voiceMessage;
        }
        return result;
    }

}
