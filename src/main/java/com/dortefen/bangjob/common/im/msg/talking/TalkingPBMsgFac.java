/*
 * Builds the stored PBMessage for a job talking card sent by the chat friend to the current User.
 * create() stamps the current time and fills sender and receiver. It packs the server response,
 * the infoId, the job id and an initial "未点击" btntext into a LocMsgEntity that TalkingLMD later
 * parses.
 */
package com.dortefen.bangjob.common.im.msg.talking;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

public class TalkingPBMsgFac implements PBMessageFactory {

    private String fromName;
    private String respData;
    private long fromuid;
    private long infoId;
    private String jobid;

    public TalkingPBMsgFac(String fromName, long fromuid, String respData, long infoId, String jobid) {
        this.fromName = fromName;
        this.fromuid = fromuid;
        this.respData = respData;
        this.infoId = infoId;
        this.jobid = jobid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("2176d9c27dad077e3f303411d6a2ceca");
        PBMessage msg = new PBMessage();
        // The id is the current time in milliseconds, and time below is that value divided by
        // 1000: id 123456 gives time 123.
        msg.setMsgid(System.currentTimeMillis());
        msg.setFromuid(this.fromuid);
        msg.setFromname(this.fromName);
        msg.setTouid(User.getInstance().getUid());
        msg.setToname(User.getInstance().getUserName());
        msg.setTime(msg.getMsgid() / 1000);
        msg.setLocmsgdisposer(TalkingLMD.class.getName());

        LocMsgEntity locEntity = new LocMsgEntity();
        locEntity.put("fromename", this.fromName);
        locEntity.put("text", respData);
        // TalkingEvent checks this infoId for duplicates, and TalkingItemViewGen matches it when
        // saving the sent state.
        locEntity.put("infoId", infoId);
        locEntity.put("jobid", jobid);
        // A non-empty btntext makes TalkingLMD report the card as not yet sent; the send click
        // later replaces it with "".
        locEntity.put("btntext", "未点击");
        locEntity.setLocMsgDisposer(TalkingLMD.class);
        msg.setLocmsgdata(locEntity.string());

        return msg;
    }

}
