/*
 * Handles server pushes with cmd user. A kickout push is parsed into a KickoutNotifyInfo holding
 * the reason and source type, which becomes the NotifyEntity's object for NotifyDispatchComponent
 * to deliver.
 */
package com.dortefen.bangjob.common.model.notify;

import com.bangbang.protocol.User;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dortefen.bangjob.common.model.bean.user.KickoutNotifyInfo;
import com.dortefen.bangjob.common.utils.log.Logger;

class NUser {
    private static final String mTag = "NUser.class";

    public static void dispatch(String cmd, String subCmd, ByteString protocolContent, NotifyEntity notifyEntity) {
        try {
            if ("kickout".equals(subCmd)) {
                // Category and type are set before parsing. If parseFrom throws, the entity still
                // carries category user and type kickout with a null object, and it is delivered
                // that way.
                notifyEntity.setNotifyCategory(cmd);
                notifyEntity.setNotifyType(subCmd);
                kickout(protocolContent, notifyEntity);
            }
        } catch (Exception e) {
            Logger.e(mTag, e.getMessage());
        }
    }

    private static void kickout(ByteString protocolContet, NotifyEntity notifyEntity) throws InvalidProtocolBufferException {
        User.CUserKickoutNotifyReq notifyReqPB = User.CUserKickoutNotifyReq.parseFrom(protocolContet);
        KickoutNotifyInfo notifyInfo = new KickoutNotifyInfo(notifyReqPB.getReason(), notifyReqPB.getFromSourceType());
        notifyEntity.setObject(notifyInfo);
    }
}
