/*
 * Builds a new persisted footprint message addressed to the current user. The constructor keeps
 * the sender and the visit details. create() stamps the id and time from the clock, puts every
 * detail into a LocMsgEntity under the keys FootprintLMD reads, and records FootprintLMD as the
 * disposer so the stored record decodes back into a FootprintMessage.
 */
package com.dortefen.bangjob.common.im.msg.footprint;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

public class FootprintPBMsgFac implements PBMessageFactory {
    private String fromName;
    private long fromUid;
    private String visitorPath;
    private String visitorFrom;
    private String searchkey;
    private String filterParams;
    private String url;
    private String data;
    private String postId;

    public FootprintPBMsgFac(String name, long uid, String visitorPath, String visitorFrom, String searchkey, String filterParams, String url, String data, String postId) {
        this.fromName = name;
        this.fromUid = uid;
        this.visitorPath = visitorPath;
        this.visitorFrom = visitorFrom;
        this.searchkey = searchkey;
        this.filterParams = filterParams;
        this.url = url;
        this.data = data;
        this.postId = postId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("6eea749963608eaf86eaebf63c534a9a");
        PBMessage rfmMessage = new PBMessage();
        // The millisecond clock becomes the id, and the time set below is the same instant in
        // seconds, for example an id of 1500123 gives a time of 1500.
        rfmMessage.setMsgid(System.currentTimeMillis());
        // The recipient is whoever is signed in when create() runs, read from the User singleton.
        rfmMessage.setTouid(User.getInstance().getUid());
        rfmMessage.setToname(User.getInstance().getUserName());
        rfmMessage.setTime(rfmMessage.getMsgid() / 1000);
        rfmMessage.setFromuid(fromUid);
        rfmMessage.setFromname(fromName);
        rfmMessage.setLocmsgdisposer(FootprintLMD.class.getName());
        LocMsgEntity locMsgEntity = new LocMsgEntity();
        locMsgEntity.put("fromname", fromName);
        locMsgEntity.put("visitorPath", visitorPath);
        locMsgEntity.put("visitorFrom", visitorFrom);
        locMsgEntity.put("searchkey", searchkey);
        locMsgEntity.put("filterParams", filterParams);
        locMsgEntity.put("url", url);
        locMsgEntity.put("data", data);
        locMsgEntity.put("postId", postId);
        // A non-empty btntext makes FootprintLMD set isSend to false, so every new record starts
        // as not sent.
        locMsgEntity.put("btntext", "未点击");
        // The disposer goes into the payload as well as onto the record's disposer name above, the
        // same way ErrorPBMsgFac does it.
        locMsgEntity.setLocMsgDisposer(FootprintLMD.class);
        rfmMessage.setLocmsgdata(locMsgEntity.string());
        return rfmMessage;
    }
}
