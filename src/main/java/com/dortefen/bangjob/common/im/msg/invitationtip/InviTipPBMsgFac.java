/*
 * Creates an invitation-tip PBMessage that runs the opposite way to the other factories, from the
 * given sender to the signed-in User. It has no XML body; only the local data is filled, with the
 * sender's name, an empty text and InviTipLMD as disposer.
 */
package com.dortefen.bangjob.common.im.msg.invitationtip;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.im.msg.normal.NormalLMD;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

public class InviTipPBMsgFac implements PBMessageFactory {

    private long fromUid;
    private String fromName;

    public InviTipPBMsgFac(long fromUid, String fromName) {
        this.fromUid = fromUid;
        this.fromName = fromName;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("45503da418679b7ee9d0a578abb05288");
        PBMessage pb = new PBMessage();
        pb.setMsgid(System.currentTimeMillis());
        pb.setTime(pb.getMsgid() / 1000);
        // Sender fields come from the constructor and receiver fields from the current User, so
        // the signed-in user is the receiver.
        pb.setFromuid(fromUid);
        pb.setTouid(User.getInstance().getUid());
        pb.setFromname(fromName);
        pb.setToname(User.getInstance().getUserName());
        LocMsgEntity msgEntity = new LocMsgEntity();
        // NormalLMD's key constants are reused for the entity, though InviTipLMD ignores their
        // values.
        msgEntity.put(NormalLMD.LOC_FROM_NAME, fromName);
        msgEntity.put(NormalLMD.LOC_TEXT_MSG, "");
        msgEntity.setLocMsgDisposer(InviTipLMD.class);
        pb.setLocmsgdata(msgEntity.string());
        return pb;
    }

}
