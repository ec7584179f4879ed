/*
 * Turns SDK tip messages into UI messages, choosing between an AI card row and a plain tip row.
 * imMsgToMsg reads the tip's extra JSON. When that JSON names the AI card view type and carries a
 * viewdata object, it builds an AiHrTipMessage; in every other case, malformed JSON included, it
 * falls back to getSdkTipMessage. The plain path also logs trace events and flags tips whose text
 * or extra contains fixed phrases.
 */
package com.dortefen.bangjob.common.im.msg.nopasstip;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTipMsg;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.helper.RichText;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKTipMessageConverter extends BaseMsgToVMsgConverter {
    @Override
    protected UIMessage imMsgToMsg(IMMessage msg) {
        // Messages that are not tips yield null.
        if(msg instanceof IMTipMsg){
            IMTipMsg imTipMsg = (IMTipMsg) msg;
            try {
                // A null extra is parsed as an empty object and so takes the plain tip path.
                // Malformed extra throws and is caught below.
                JSONObject jsonObject = new JSONObject(imTipMsg.extra != null ? imTipMsg.extra : "{}");
                if (jsonObject.has("viewtype")){
                    String viewType = jsonObject.optString("viewtype");
                    if (ViewType.AICARD.name.equals(viewType)){
                        JSONObject aiCard = jsonObject.optJSONObject("viewdata");
                        // A missing or non-object viewdata also falls through to the plain tip.
                        if (aiCard != null){
                            AiHrTipMessage returnMsg = AiHrTipMessage.parse(aiCard);
                            String text;
                            if(imTipMsg.mText == null) {
                                text = "";
                            } else {
                                text = imTipMsg.mText.toString();
                            }
                            String extra = imTipMsg.extra;
                            // The AI card tip passes true as the last argument, while the plain
                            // tip passes false.
                            returnMsg.setTip(RichText.getTextContent(text, extra, true));
                            return returnMsg;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached in every non-card case, including after a JSON parse error.
            return getSdkTipMessage(imTipMsg);

        }
        return null;
    }

    private SDKTipMessage getSdkTipMessage(IMTipMsg imTipMsg) {
        SDKTipMessage message = new SDKTipMessage();
        String text;
        if (imTipMsg.mText == null) {
            text = "";
        } else {
            text = imTipMsg.mText.toString();
        }
        String extra = imTipMsg.extra;
        message.setTip(RichText.getTextContent(text, extra, false));

        String errMsg = "您的消息已发出，但被对方拒收了";
        // Checks both the text and the raw extra, since either one may hold the phrase.
        if (hasInCase(errMsg, text, extra)) {
            ZCMTrace.trace(PageInfo.get(this), "zcm_im_lahei_message_show");
        }
        String includeString = "自定义招呼语内容违规";
        // The flag is "1" when the second phrase appears and null otherwise; the show event is
        // logged for every plain tip either way.
        String errorFlag = hasInCase(includeString, text, extra) ? "1" : null;

        ZCMTrace.trace(PageInfo.get(this), "zcm_im_sdk_tip_show", errorFlag);
        return message;
    }


    /**
     * 判断字符串数组中是否有包含“includeString”的字符串
     */
    private boolean hasInCase(String includeString, String... fullStrings){
        // Returns false for an empty phrase or no candidates. Null or empty candidates are
        // skipped, and the first match returns true.
        if (!TextUtils.isEmpty(includeString) && fullStrings != null && fullStrings.length != 0){
            for (String fullString : fullStrings) {
                if (!TextUtils.isEmpty(fullString) && fullString.contains(includeString)){
                    return true;
                }
            }
        }
        return false;
    }
}
