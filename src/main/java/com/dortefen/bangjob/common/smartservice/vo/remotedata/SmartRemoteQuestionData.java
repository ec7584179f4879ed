/*
 * Remote question data that always reports the TEXT type code. Its content is built from the
 * inherited msg field.
 */
package com.dortefen.bangjob.common.smartservice.vo.remotedata;

import com.dortefen.bangjob.common.smartservice.vo.SmartSeviceMsgType;
import com.dortefen.bangjob.common.smartservice.vo.forconvert.TextMsgForConvert;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

public class SmartRemoteQuestionData extends BaseSmartRemoteData {

    @Override
    public int getType() {
        return SmartSeviceMsgType.TEXT;
    }


    @Override
    public String generateContent() {
        // Wraps msg so the serialized string carries it under the field name text rather than as a
        // bare string.
        TextMsgForConvert convertVo = new TextMsgForConvert(msg);
        return GSonUtils.toJson(convertVo);
    }
}
