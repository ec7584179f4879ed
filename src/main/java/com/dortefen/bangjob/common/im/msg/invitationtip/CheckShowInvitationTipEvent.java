/*
 * Watches messages added to a chat page and inserts a local invitation tip once the conversation
 * holds enough delivered text messages. This happens at most once per friend. The per-friend flag
 * lives in shared preferences; it is checked first and written before the tip is inserted, so
 * later additions skip the count.
 */
package com.dortefen.bangjob.common.im.msg.invitationtip;

import com.dortefen.bangjob.common.im.conf.event.BaseOnChatPageEvent;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalMessage;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;

import java.util.List;

/**
 * 通道沟通10次自动埋专用
 */
@Deprecated
public class CheckShowInvitationTipEvent extends BaseOnChatPageEvent {

    @Override
    public void onAddMessage(ChatPage page) {
        super.onAddMessage(page);
        IMLog.log("[CheckShowInvitationTipEvent.onAddMessage]");
        showInvitationTip(page);
    }

    private void showInvitationTip(final ChatPage chatPage){
        FriendInfo friendInfo = chatPage.getFriendInfo();
        String uid = friendInfo.getFriendMB();
        int source = friendInfo.getSource();

        if (checkShowInvitationTip(chatPage, uid)) {
            JobSharedPrefencesUtil.getInstance().setInvitationTip("" + uid);
            sendInvitationTip(uid, friendInfo.getRefer(), source);
        }
    }

    /**
     * Returns true as soon as the tenth NormalMessage that did not fail to send is found. Messages
     * from either side count alike, and other message classes are ignored. For example, nine sent
     * texts plus one received text give true, while ten texts with one failed give false.
     */
    private boolean checkShowInvitationTip(ChatPage chatPage, String uid) {
        //已提示过
        if(JobSharedPrefencesUtil.getInstance().isInvitationTipExist("" + uid)){
            return false;
        }

        //双方都要聊的十次以上
        int selfReplyCount = 0;
        List<UIMessage> listStr = chatPage.getMessageList();
        for (int i = 0; i < listStr.size(); i++) {
            UIMessage plainMessage = listStr.get(i);
            if(plainMessage instanceof NormalMessage){
                if(!plainMessage.isSendFail()){   //排除失败信息
                    selfReplyCount++;
                    if(selfReplyCount >= 10){
                        return true;
                    }

                }
            }
        }

        return false;
    }

    public void sendInvitationTip(String uid, String refer, int source) {
        // Friends from source 53 get no tip, yet the caller has already stored their flag, so they
        // are never counted again.
        if(source == 53) {
            return;
        }
        IMMessageMgr.insertLocalMessage(new IMInvitipMessage(), uid, refer, source, true, true,  true);
    }
}
