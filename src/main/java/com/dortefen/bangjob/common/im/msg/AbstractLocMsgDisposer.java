/*
 * Turns a stored PBMessage row back into a Message. resolveLocMsg passes the row's locmsgdata
 * string to the subclass's getMessageByLocMsg to build a typed message. It then uses assigning to
 * copy the sender, recipient, ids, time and raw msgdata from the row onto that message.
 */
package com.dortefen.bangjob.common.im.msg;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.LocMsgDisposer;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

public abstract class AbstractLocMsgDisposer<MSG extends Message> implements LocMsgDisposer {

    public AbstractLocMsgDisposer() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Message resolveLocMsg(PBMessage p) {
        ReportHelper.report("503800755a914cdcca69cbe4b68dfa37");
        Message msg = null;
        // A null row, an empty locmsgdata string or a null result from the subclass all yield
        // null, so callers must handle null.
        if (p == null) {
            return null;
        }

        String locMsg = p.getLocmsgdata();
        if (TextUtils.isEmpty(locMsg)) {
            return null;
        }

        final MSG tempMSG = getMessageByLocMsg(locMsg);
        if (tempMSG == null) {
            return null;
        } else msg = tempMSG;
        // Base fields are copied only onto AbstractMessage instances; any other Message type comes
        // back with only what the subclass set.
        if (msg instanceof AbstractMessage) {
            assigning((AbstractMessage) msg, p);
        }
        return msg;
    }

    /**
     * 赋与基本值
     */
    public void assigning(AbstractMessage desMsg, PBMessage oriMsg) {
        ReportHelper.report("e42957636ad957c6fb1ebf0a8f705caf");
        // Unlike resolveLocMsg, which returns null, this method throws on null arguments.
        if (desMsg == null || oriMsg == null) {
            throw new NullPointerException("[IMUtils.assigning] desMsg 和 oriMsg 不能为空");
        }

        desMsg.setFromuid(oriMsg.getFromuid());
        desMsg.setMsgid(oriMsg.getMsgid());

        // The row stores seconds. A missing or zero time falls back to the current time in
        // milliseconds; otherwise it is scaled, e.g. a stored 5 becomes 5000 ms.
        Long time = oriMsg.getTime();
        if (time == null || time == 0) {
            time = System.currentTimeMillis();
        } else {
            time *= 1000; // 转成毫秒
        }
        desMsg.setTime(time);
        desMsg.setToname(oriMsg.getToname());
        desMsg.setTouid(oriMsg.getTouid());
        desMsg.setFromname(oriMsg.getFromname());

        desMsg.setMsgdata(oriMsg.getMsgdata());
    }

    /**
     * 需要自行创建 MSG
     */
    public abstract MSG getMessageByLocMsg(String locMsg);

}
