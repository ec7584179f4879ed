/*
 * Creates a smart message of a given class and copies the common row fields into it: sender,
 * receiver, time, id and type.
 */
package com.dortefen.bangjob.common.smartservice.converters;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.SmartServiceMsg;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartBaseMessage;

public class MessageCreater {

    @SuppressWarnings("unchecked")
    public static <T extends SmartBaseMessage> T newT(Class<T> claz, SmartServiceMsg msg) {
        if (msg == null) {
            return null;
        }
        T t = null;
        try {
            t = claz.newInstance();
            t.setTouid(msg.getTouid());
            t.setFromuid(msg.getFromuid());
            t.setTime(msg.getTime());
            t.setMsgid(msg.getId());
            t.setType(msg.getType());
            // A message addressed to the logged-in user's uid counts as received; any other
            // receiver marks it as sent by this user.
            if (t.getTouid().equals("" + User.getInstance().getUid())) {
                t.setSelfSendMsg(false);
            } else {
                t.setSelfSendMsg(true);
            }
        } catch (Exception e) {

        }
        return t;
    }


}
