/*
 * Rebuilds an invitation tip for display: whatever the local data holds, getMessageByLocMsg
 * returns a fresh, empty InviTipMessage, so nothing InviTipPBMsgFac stores is read back here.
 */
package com.dortefen.bangjob.common.im.msg.invitationtip;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

public class InviTipLMD extends AbstractLocMsgDisposer<InviTipMessage> {
    public InviTipLMD() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public InviTipMessage getMessageByLocMsg(String msg) {
        ReportHelper.report("7c6f51a3522c619f807af6cf6e9d0bee");
        return new InviTipMessage();
    }
}
