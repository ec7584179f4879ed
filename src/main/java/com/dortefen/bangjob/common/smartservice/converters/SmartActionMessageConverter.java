/*
 * Builds an action message from a stored row whose content is JSON holding a message text and a
 * comma-separated list of actions. The base fields come from MessageCreater, and the styled text
 * comes from SmartActionText.
 */
package com.dortefen.bangjob.common.smartservice.converters;

import com.dortefen.bangjob.common.model.orm.SmartServiceMsg;
import com.dortefen.bangjob.common.smartservice.utils.SmartActionText;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartActionMessage;
import com.dortefen.bangjob.common.smartservice.vo.forconvert.ActionMsgForConvert;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

import java.util.Arrays;
import java.util.List;

public class SmartActionMessageConverter implements IConverter<SmartActionMessage> {

    private final String TAG = "#";

    @Override
    public SmartActionMessage convert(SmartServiceMsg msg) {
        if (msg == null) {
            return null;
        }
        SmartActionMessage smartTextMessage = MessageCreater.newT(SmartActionMessage.class, msg);
        // Forces type 2 whatever the row says, matching the key under which ConverterFactory
        // registers this converter.
        smartTextMessage.setType(2);

        // If the content does not parse, only the base fields and type are filled in.
        ActionMsgForConvert dataFromJson = GSonUtils.getDataFromJson(msg.getContent(), ActionMsgForConvert.class);

        Logger.d("smartservice", "action数据库内容：" +GSonUtils.toJson(msg));

        if (dataFromJson != null) {
            // Styled text is built only when both the action list and the message are non-empty;
            // otherwise only the plain msg is set.
            if (!StringUtils.isNullOrEmpty(dataFromJson.actrions) && !StringUtils.isNullOrEmpty(dataFromJson.msg)) {
                // For example, "a,b" becomes ["a","b"]; there is no trimming, so "a, b" keeps the
                // leading space in " b".
                List<String> split = Arrays.asList(dataFromJson.actrions.split(","));
                smartTextMessage.setText(SmartActionText.getBuilder(dataFromJson.msg, split));
            }
            smartTextMessage.setMsg(dataFromJson.msg);
        }

        return smartTextMessage;
    }


}
