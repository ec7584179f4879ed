package com.dortefen.bangjob.job.mainmsg.talklistpage.item;

import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;

/**
 * 单聊会话行：会话本身和由它组装的列表数据
 */
public class JobTalkVO extends BaseTalkItemVO {

    private final IMChatBean chat;
    private final JobWorkbenchItemVO row;

    public JobTalkVO(IMChatBean chat, JobWorkbenchItemVO row) {
        this.chat = chat;
        this.row = row;
    }

    public IMChatBean getChat() {
        return chat;
    }

    public JobWorkbenchItemVO getRow() {
        return row;
    }

    @Override
    public Type talkType() {
        return Type.TALK;
    }

    @Override
    public int getUnreadNumber() {
        return row.getUnreadNumber();
    }

    public void setUnreadNumber(int unread) {
        row.setUnreadNumber(unread);
        Conversation conversation = row.getData();
        if (conversation != null) {
            conversation.setUnread(unread);
        }
    }

    @Override
    public String resumeId() {
        return chat.getTalkOtherUid();
    }
}
