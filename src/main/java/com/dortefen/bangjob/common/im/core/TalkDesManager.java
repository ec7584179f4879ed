/*
 * Builds the one-line preview text for a conversation from its last message. doDesc tries, in
 * order: a rewritten text for modify messages, a sender- or receiver-specific listTitle from the
 * message extra, each registered TalkDescribe in registration order, and finally the message's
 * plain text. The describer list is filled once by the private constructor of the singleton, which
 * is created when the class loads.
 */
package com.dortefen.bangjob.common.im.core;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.conf.talkdes.UniversalCard2TalkDes;
import com.dortefen.bangjob.common.im.conf.talkdes.VideoTalkDes;
import com.dortefen.bangjob.common.im.interfaces.TalkDescribe;
import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talk描述管理
 * (是对于TalkDescribe接口的集中实现)
 *  并记得注册在init方法中
 *  (并不会每个都是数据库的内容,有直接在msg的extra的,或者是正文str 或者有json格式的)
 */

public class TalkDesManager  implements TalkDescribe{

    public static final String TAG = TalkDesManager.class.getSimpleName();

    /**
     * Created when the class loads, so init() has already run before any caller can get the
     * instance.
     */
    private static TalkDesManager instance = new TalkDesManager();

    public static TalkDesManager getInstance(){
        return instance;
    }


    /**
     * Registration order sets priority in doDesc: the first describer that returns non-empty text
     * wins.
     */
    private List<TalkDescribe> talkDescribes = new ArrayList<>();

    private TalkDesManager(){
        init();
    }

    /**
     * contains compares with equals, so a second instance counts as a duplicate only if its
     * class's equals treats them as equal.
     */
    private void register(TalkDescribe talkDescribe){
        if (!talkDescribes.contains(talkDescribe)) {
            talkDescribes.add(talkDescribe);
        }
    }


    /**
     * 注册talkDes
     */
    private void init(){
        // VideoTalkDes is registered first, so it is asked before the universal card describer.
        register(new VideoTalkDes());
        register(new UniversalCard2TalkDes()); // 通用卡片2
    }


    @Override
    public String doDesc(Talk talk) {
        // Without a last message, or without parsed content, the preview is an empty string.
        Message lastMessage = talk.getLastMessage();
        if (lastMessage == null) {
            return "";
        }
        IMMessage msgContent = lastMessage.getMsgContent();
        if (msgContent == null) {
            return "";
        }
        String s = msgContent.getPlainText();
        // A modify message returns from this branch in every case and never reaches the extra or
        // the registered describers; when its embedded message is null, the plain text is returned
        // unchanged.
        if (msgContent instanceof IMModifyMsg) {
            String oldMsgText = s;
            IMModifyMsg imModifyMsg = (IMModifyMsg) msgContent;
            if (imModifyMsg.message == null) {
                return s;
            }
            String responser = imModifyMsg.message.isSentBySelf ? "您" : "对方";

            // 解析修改消息
            if (!TextUtils.isEmpty(oldMsgText) && imModifyMsg.canReplaceName()) {
                // The span from replaceStart to replaceEnd gives the name text, and only that
                // span is swapped; other occurrences of the same text are kept.
                // canReplaceName() is checked before the substring is taken.
                String oldName = oldMsgText.substring(imModifyMsg.replaceStart, imModifyMsg.replaceEnd);
                // Example: text "Tom撤回一条消息" with replaceStart 0 and replaceEnd 3, sent by self,
                // becomes "您撤回一条消息", and the wording fix below then makes it "您撤回了一条消息".
                s = oldMsgText.substring(0, imModifyMsg.replaceStart)
                        + (TextUtils.isEmpty(responser) ? oldName : responser)
                        + oldMsgText.substring(imModifyMsg.replaceEnd);
                if (s.contains("撤回一条"))
                    s = s.replace("撤回一条", "撤回了一条");
            }
            return s;

        }

        if (!TextUtils.isEmpty(msgContent.extra)) {
            // extra 中的 listTitle 按发送方/接收方给出列表描述
            try {
                JSONObject listTitleObj = new JSONObject(msgContent.extra).optJSONObject("listTitle");
                if (listTitleObj != null) {
                    // Uses the "sender" key when this user sent the message and "receiver"
                    // otherwise; a missing key gives an empty string and falls through to the
                    // describers.
                    String des = listTitleObj.optString(msgContent.message.isSentBySelf ? "sender" : "receiver");
                    if (!TextUtils.isEmpty(des))
                        return des;
                }
            } catch (JSONException e) {
                // Malformed extra JSON is only logged, and the method goes on to the registered
                // describers.
                Logger.d(TAG,"IMMessage doDesc parse error:" + e.getMessage());
            }
        }



        // Each describer receives the whole Talk, not only the message, and the first non-empty
        // result is returned.
        if (talkDescribes != null && talkDescribes.size()>0 ){
            for (TalkDescribe talkDescribe : talkDescribes){
                String desc = talkDescribe.doDesc(talk);
                if (!TextUtils.isEmpty(desc)){
                    return desc;
                }
            }
        }
        // Falls back to the message's plain text, which may itself be null or empty.
        return s;

    }
}
