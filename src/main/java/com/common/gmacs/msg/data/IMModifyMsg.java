package com.common.gmacs.msg.data;

import android.text.SpannableStringBuilder;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改（撤回）消息。text中[replaceStart, replaceEnd)是可替换为"您"/"对方"的操作者名字，
 * replacedMessageText是被撤回消息的原文
 */
public class IMModifyMsg extends IMMessage {
    public String mText;
    public int replaceStart;
    public int replaceEnd;
    public String replacedMessageText;
    /**
     * 展示用的文本，由界面层填写
     */
    public SpannableStringBuilder spannableString;

    public IMModifyMsg() {
        super("modify");
    }

    /**
     * 名字区间在文本范围内时才可替换
     */
    public boolean canReplaceName() {
        int length = mText == null ? 0 : mText.length();
        return replaceStart >= 0 && replaceStart < replaceEnd && replaceEnd <= length;
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            mText = jsonObject.optString("text");
            replaceStart = jsonObject.optInt("replace_start", -1);
            replaceEnd = jsonObject.optInt("replace_end", -1);
            replacedMessageText = jsonObject.optString("replaced_msg");
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("text", mText == null ? "" : mText);
            jsonObject.put("replace_start", replaceStart);
            jsonObject.put("replace_end", replaceEnd);
            jsonObject.put("replaced_msg", replacedMessageText == null ? "" : replacedMessageText);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String getPlainText() {
        return mText == null ? "" : mText;
    }
}
