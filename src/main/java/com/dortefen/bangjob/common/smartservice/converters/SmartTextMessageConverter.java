/*
 * Builds a plain text message from a stored row: MessageCreater copies the base fields, then the
 * JSON content supplies the description text.
 */
package com.dortefen.bangjob.common.smartservice.converters;

import com.dortefen.bangjob.common.model.orm.SmartServiceMsg;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartTextMessage;
import com.dortefen.bangjob.common.smartservice.vo.forconvert.TextMsgForConvert;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

public class SmartTextMessageConverter implements IConverter<SmartTextMessage> {

    @Override
    public SmartTextMessage convert(SmartServiceMsg msg) {
        if (msg == null) {
            return null;
        }
        SmartTextMessage smartTextMessage = MessageCreater.newT(SmartTextMessage.class, msg);
        TextMsgForConvert msgForConvert = GSonUtils.getDataFromJson(msg.getContent(), TextMsgForConvert.class);
        // Unparseable content leaves the description unset, and no exception is raised.
        if (msgForConvert != null) {
            smartTextMessage.setDescription(msgForConvert.text);
        }
        return smartTextMessage;
    }

}
