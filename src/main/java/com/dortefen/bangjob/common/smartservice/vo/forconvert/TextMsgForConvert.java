/*
 * Single-field wrapper that SmartRemoteQuestionData passes to GSonUtils.toJson.
 */
package com.dortefen.bangjob.common.smartservice.vo.forconvert;

public class TextMsgForConvert {

    public TextMsgForConvert(String text) {
        this.text = text;
    }

    public String text;
}
