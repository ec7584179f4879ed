/*
 * Turns a server push with cmd file into a FileNotifyInfo held by the shared NotifyEntity.
 * NotifyDispatchComponent.dispatch creates the entity and calls dispatch, then reads the category
 * left here to pick a listener.
 */
package com.dortefen.bangjob.common.model.notify;

import com.bangbang.protocol.File;
import com.google.protobuf.ByteString;
import com.dortefen.bangjob.common.model.bean.file.FileNotifyInfo;
import com.dortefen.bangjob.common.utils.log.Logger;

class NFile {
    private static final String mTag = "NFile.class";

    public static void dispatch(String cmd, String subCmd, ByteString protocolContent, NotifyEntity notifyEntity) {
        // Only subCmd notify is parsed. For any other subCmd, or when parseFrom fails, the entity
        // gets no category, type or object, since those setters run last.
        try {
            if ("notify".equals(subCmd)) {
                File.CFileSendContent rsp = File.CFileSendContent.parseFrom(protocolContent);
                FileNotifyInfo fileContent = new FileNotifyInfo();
                fileContent.setFileMd5(rsp.getFileMd5());
                fileContent.setFileName(rsp.getFileName());
                fileContent.setFileSize(rsp.getFileSize());
                fileContent.setFileType(rsp.getFileType());
                fileContent.setFromSourceType(rsp.getFromSourceType());
                fileContent.setFromUid(rsp.getFromUid());
                fileContent.setSendType(rsp.getSendType());
                fileContent.setTime(rsp.getTime());
                fileContent.setToUid(rsp.getToUid());
                notifyEntity.setNotifyCategory(cmd);
                notifyEntity.setNotifyType(subCmd);
                notifyEntity.setObject(fileContent);
            }
        } catch (Exception e) {
            // Failures are printed and logged, never rethrown, so the dispatcher still goes on to
            // its listener lookup.
            e.printStackTrace();
            Logger.e(mTag, e.getMessage());
        }
    }


}
