/*
 * Holds one message-list row: the last Message and the other party's UserInfo, three lines of
 * display text, refer data, unread counts and a timestamp, exposed through IJobMessageVO and
 * InfoIdExposureItem. copy makes a deep copy through Java serialization, and setUnreadNumber
 * resets numForCount whenever the unread count is set to zero. The exposure overrides return fixed
 * values rather than anything taken from the row.
 */
package com.dortefen.bangjob.job.model.vo;

import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.refer.ReferBean;
import com.dortefen.bangjob.job.interfaces.IJobMessageVO;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@Deprecated
public class JobMessageVO extends InfoIdExposureItem implements IJobMessageVO {

    private int mSubtype;// 职位类型或者简历类型
    private String mRefer = null;

    public ReferBean referBean; //如果有的话，不为空

    private boolean isStickPost;// 是否是置顶职位
    private UserInfo mTalkOtherUserInfo;//last msg对应的对话对象的用户信息
    private Message mLastMsg;
    private long otherShowedLastMsgId;
    private long time;

    public String talkId;

    public String rowOneText = "";
    public String rowTwoText = "";
    public String rowThreeText = "";

    public String resumeContent;//简历卡片缓存

    /**
     * setUnreadNumber is the only method here that changes numForCount, and it only ever resets it
     * to zero.
     */
    private int unreadNumber = 0;
    public int numForCount = 0;


    public Message getLastMsg() {
        return mLastMsg;
    }

    public void setLastMsg(Message mLastMsg) {
        this.mLastMsg = mLastMsg;
    }

    public long getOtherShowedLastMsgId() {
        return otherShowedLastMsgId;
    }

    public void setOtherShowedLastMsgId(long otherShowedLastMsgId) {
        this.otherShowedLastMsgId = otherShowedLastMsgId;
    }

    @Override
    public int getSubType() {
        return mSubtype;
    }

    @Override
    public void setSubType(int inSubtype) {
        mSubtype = inSubtype;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getRefer() {
        return mRefer;
    }

    public void setRefer(String refer) {
        mRefer = refer;
    }


    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unread) {
        // A zero count resets numForCount as well; for example, setUnreadNumber(0) after
        // numForCount was 3 leaves both at 0, while any nonzero value leaves numForCount
        // unchanged.
        if (unread == 0) {
            numForCount = 0;
        }
        unreadNumber = unread;
    }

    public String getRowOneText() {
        return rowOneText;
    }

    public void setRowOneText(String text) {
        rowOneText = text;
    }

    public String getRowTwoText() {
        return rowTwoText;
    }

    public void setRowTwoText(String text) {
        rowTwoText = text;
    }

    public String getRowThreeText() {
        return rowThreeText;
    }

    public void setRowThreeText(String text) {
        rowThreeText = text;
    }

    /**
     * Writes the whole object to an in-memory ObjectOutputStream and reads it back with
     * ObjectInputStream, so the result shares no mutable references with this one, including
     * mLastMsg and mTalkOtherUserInfo. Every value reachable from the object must be serializable;
     * otherwise writeObject throws NotSerializableException, which is an IOException.
     */
    public JobMessageVO copy() throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        out.writeObject(this);

        ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bin);
        return (JobMessageVO) in.readObject();
    }

    public boolean isStickPost() {
        return isStickPost;
    }

    public void setStickPost(boolean stickPost) {
        isStickPost = stickPost;
    }

    public UserInfo getTalkOtherUserInfo() {
        return mTalkOtherUserInfo;
    }

    /**
     * Returns an empty string rather than null when no user info has been set.
     */
    public String getTalkOtherUid() {
        if (mTalkOtherUserInfo == null) {
            return "";
        }
        return mTalkOtherUserInfo.getId();
    }

    public void setTalkOtherUserInfo(UserInfo talkOtherUserInfo) {
        mTalkOtherUserInfo = talkOtherUserInfo;
    }

    /**
     * Returns this row itself; the exposure overrides that follow return constants: type 0, infoId
     * 0, and null for seriesId and resumeId.
     */
    @Override
    public Object getItemObj() {
        return this;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String seriesId() {
        return null;
    }

    @Override
    public long infoId() {
        return 0;
    }

    @Override
    public String resumeId() {
        return null;
    }

    /**
     * talkId is left out of the string, and the referenced objects print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "JobMessageVO{" +
                "subType=" + mSubtype +
                ", mRefer='" + mRefer + '\'' +
                ", referBean=" + referBean +
                ", isStickPost=" + isStickPost +
                ", mTalkOtherUserInfo=" + mTalkOtherUserInfo +
                ", mLastMsg=" + mLastMsg +
                ", otherShowedLastMsgId=" + otherShowedLastMsgId +
                ", time=" + time +
                ", rowOneText='" + rowOneText + '\'' +
                ", rowTwoText='" + rowTwoText + '\'' +
                ", rowThreeText='" + rowThreeText + '\'' +
                ", resumeContent='" + resumeContent + '\'' +
                ", unreadNumber=" + unreadNumber +
                ", numForCount=" + numForCount +
                '}';
    }
}
