/*
 * Wraps a stored conversation as a workbench message item. Setting the conversation derives the
 * item's type code and time from it. While a conversation is set, the unread count is read from
 * it; otherwise the parent's count is used.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.common.model.orm.Conversation;

public class JobWorkbenchItemVO extends JobMessageVO {
    private int type;
    public String imAvatar;

    @Override
    public int getType() {
        return type;
    }

    private Conversation data;
    public String icon;

    public String userExtension;
    public ChatRemarkDisplay remarkDisplay;

    public Conversation getData() {
        return data;
    }

    public void setData(Conversation data) {
        this.data = data;
        if (data != null) {
            // Map the conversation type onto the workbench item type
            int type = data.getType();
            // Conversation type 4 becomes item type 2 and type 1 becomes 4. Any other conversation
            // type keeps the earlier item type, which starts at 0.
            switch (type) {
                case 4:
                    this.type = 2;
                    break;
                case 1:
                    this.type = 4;
                    break;
            }
            // A stored time of zero or less is replaced with the current clock time, so the item
            // always gets a positive time.
            if (data.getTime() <= 0) {
                setTime(System.currentTimeMillis());
            } else {
                setTime(data.getTime());
            }
        }
    }

    @Override
    public int getUnreadNumber() {
        int unread = super.getUnreadNumber();
        if (data != null) {
            unread = data.getUnread().intValue();
        }
        return unread;
    }

    private IMUserInfoBean userInfo;

    public IMUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IMUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int online = -1;

    public int source;
}
