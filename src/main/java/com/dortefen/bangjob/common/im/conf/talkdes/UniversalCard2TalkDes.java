package com.dortefen.bangjob.common.im.conf.talkdes;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.bangjob.common.im.interfaces.TalkDescribe;

import org.json.JSONObject;

/**
 * 最后一条是通用卡片2（universal_card2）时，会话列表显示"[职位信息]"加卡片标题；其余返回null
 */
public class UniversalCard2TalkDes implements TalkDescribe {

    private static final String TYPE = "universal_card2";

    @Override
    public String doDesc(Talk talk) {
        Message lastMessage = talk.getLastMessage();
        if (lastMessage == null) return null;
        IMMessage content = lastMessage.getMsgContent();
        if (!(content instanceof BaseIMMessage)) return null;
        JSONObject json = ((BaseIMMessage) content).getIMMessageJsonObject();
        if (json == null || !TYPE.equals(json.optString("type"))) return null;
        String title = json.optString("card_title");
        return TextUtils.isEmpty(title) ? "[职位信息]" : "[职位信息]" + title;
    }
}
