/*
 * Builds an outgoing invitation PBMessage from the signed-in User to toUid. The XML body is made
 * from data, while the local data holds jsonText under "json" with InvitationLMD as disposer. The
 * two inputs should therefore describe the same invitation.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.MessageXMLUtil;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.client.hotfix.Hack;

public class InvitationPBMsgFac implements PBMessageFactory {
    /**
     * Stored as-is in the local data; InvitationLMD later hands it to InvitationMsg as its JSON
     * text.
     */
    private String jsonText;
    private long toUid;
    private String toName;
    private JobInvitationVO data;

    public InvitationPBMsgFac(String jsonText, long toUid,
                              String toName, JobInvitationVO data) {
        this.jsonText = jsonText;
        this.toUid = toUid;
        this.toName = toName;
        this.data = data;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("7903f80941c1c5976bf7b2c03f32d1a4");
        PBMessage msg = new PBMessage();
        // The ID is the current time in milliseconds and time is the same instant in whole
        // seconds, e.g. msgid 1234567 gives time 1234; both are taken anew on each create() call.
        msg.setMsgid(System.currentTimeMillis());
        msg.setTime(msg.getMsgid() / 1000);
        msg.setFromuid(User.getInstance().getUid());
        msg.setFromname(User.getInstance().getUserName());
        msg.setTouid(toUid);
        msg.setToname(toName);
        msg.setLocmsgdisposer(InvitationLMD.class.getName());
        msg.setMsgdata(MessageXMLUtil.createJobInvitationMessage(User.getInstance().getUserName(), data));
        LocMsgEntity entity = new LocMsgEntity();
        entity.setLocMsgDisposer(InvitationLMD.class);
        entity.put("json", jsonText);
        msg.setLocmsgdata(entity.string());
        return msg;
    }

}
