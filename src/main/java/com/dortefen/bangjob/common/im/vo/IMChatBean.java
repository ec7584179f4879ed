package com.dortefen.bangjob.common.im.vo;

import android.app.Activity;
import android.text.TextUtils;

import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.zpb.imchatquick.tasks.ContactDaysConfigManager;

/**
 * 会话列表中的一条会话
 */
public class IMChatBean {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private Talk talk;
    private String refer;
    private IMUserInfoBean userInfo;

    public IMChatBean(Talk talk) {
        setTalk(talk);
    }

    public Talk getTalk() {
        return talk;
    }

    public void setTalk(Talk talk) {
        this.talk = talk;
        Message last = talk == null ? null : talk.getLastMessage();
        if (last != null && !TextUtils.isEmpty(last.getRefer())) {
            refer = last.getRefer();
        }
    }

    public Message getLastMsg() {
        return talk == null ? null : talk.getLastMessage();
    }

    public IMUserToken getToken() {
        return new IMUserToken(getTalkOtherUid(), getSource());
    }

    public String getTalkOtherUid() {
        return talk == null ? "" : talk.mTalkOtherUserId;
    }

    public String talkId() {
        return talk == null ? "" : talk.talkId;
    }

    public String getMb() {
        return getToken().getMb();
    }

    /**
     * 打开与对方的聊天页
     */
    public void openChatAct(Activity activity) {
        FriendInfo.Builder builder = new FriendInfo.Builder();
        builder.buildUid(getTalkOtherUid())
                .buildAvatar(getImAvatar())
                .buildName(getName())
                .buildRefer(getRefer())
                .buildSource(getSource());
        IMChatHelper.openChat(activity, builder.create());
    }

    public int getSource() {
        return talk == null ? 0 : talk.mTalkOtherUserSource;
    }

    /**
     * 对方的资料：未设置时由会话中 SDK 给出的头像、昵称构造
     */
    public IMUserInfoBean getUserInfo() {
        if (userInfo == null && talk != null) {
            UserInfo sdkUser = sdkUserInfo();
            IMUserInfoBean bean = new IMUserInfoBean();
            bean.setUid(getTalkOtherUid());
            bean.setSource(getSource());
            bean.setName(getName());
            bean.setIcon(sdkUser == null ? null : sdkUser.avatar);
            userInfo = bean;
        }
        return userInfo;
    }

    public void setUserInfo(IMUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfo sdkUserInfo() {
        return talk == null ? null : talk.mTalkOtherUserInfo;
    }

    public String getName() {
        UserInfo userInfo = sdkUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.name)) {
            return userInfo.name;
        }
        return talk == null || talk.mTalkOtherName == null ? "" : talk.mTalkOtherName;
    }

    public String getImAvatar() {
        UserInfo userInfo = sdkUserInfo();
        return userInfo == null || userInfo.avatar == null ? "" : userInfo.avatar;
    }

    /**
     * 最后一条消息的文字
     */
    public String getContext() {
        Message last = getLastMsg();
        if (last == null || last.getMsgContent() == null) {
            return "";
        }
        String text = last.getMsgContent().getPlainText();
        return text == null ? "" : text;
    }

    public ChatRemarkDisplay getRemarkDisplay() {
        UserInfo userInfo = sdkUserInfo();
        return new ChatRemarkDisplay(userInfo == null ? null : userInfo.remark);
    }

    public Long getUpdateTime() {
        return talk == null ? 0L : talk.getTalkUpdateTime();
    }

    public String getUpdateTimeStr() {
        return TimeUtil.formatConversationDate(getUpdateTime());
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public boolean isTop() {
        return talk != null && talk.isStickPost();
    }

    /**
     * 没有对方id或已删除的会话
     */
    public boolean isInValidTalk() {
        return talk == null || TextUtils.isEmpty(talk.mTalkOtherUserId) || talk.isDeleted;
    }

    /**
     * 超出配置的联系天数
     */
    public boolean isOlderThanCfgDays() {
        int days = ContactDaysConfigManager.INSTANCE.getContactDays(true);
        if (days <= 0 || talk == null) {
            return false;
        }
        return System.currentTimeMillis() - talk.getTalkUpdateTime() > days * DAY_MILLIS;
    }

    /**
     * 快捷处理的会话：对方发来、还有未读
     */
    public boolean isQuickChat() {
        Message last = getLastMsg();
        return !isInValidTalk() && talk.mNoReadMsgCount > 0 && last != null && !last.isSentBySelf;
    }

    @Override
    public String toString() {
        return "IMChatBean{" + getTalkOtherUid() + "," + getSource() + "}";
    }
}
