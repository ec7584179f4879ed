/*
 * Builds an outgoing voice PBMessage from the signed-in User to toUid, stamped with the current
 * time. The XML body carries the voice MD5 and length, and the local data repeats them under
 * NormalLMD's keys with type AUDI. NormalLMD later rebuilds a voice message from that data and
 * fetches the file by its MD5.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.MessageXMLUtil;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

public class AudioPBMsgFac implements PBMessageFactory {

    private String path;    // 语音存储路径
    private long toUid;    // 接受者UID
    private String md5;    // 语音的MD5
    /**
     * Written as LOC_VOICE_TIME; NormalLMD shows it in whole seconds, e.g. 3500 becomes 3".
     */
    private int audioTime;    // 语音时间: 单位ms

    public AudioPBMsgFac(long toUid, String md5,
                         int audioTime) {
        this.toUid = toUid;
        this.md5 = md5;
        this.audioTime = audioTime;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("8a3c9195aeca92693b25f3e082721f65");
        PBMessage pb = new PBMessage();
        pb.setMsgid(System.currentTimeMillis());
        pb.setTime(pb.getMsgid() / 1000);
        pb.setFromuid(User.getInstance().getUid());
        pb.setFromname(User.getInstance().getUserName());
        pb.setTouid(toUid);
        pb.setFromname(User.getInstance().getUserName());
        pb.setMsgdata(MessageXMLUtil.createAudioMessage(User.getInstance().getUserName(), md5, audioTime));
        // The same fixed voice placeholder serves as the message's description and as its local
        // text.
        pb.setDescribe("[语音消息]");
        pb.setLocmsgdisposer(NormalLMD.class.getName());
        LocMsgEntity msgEntity = new LocMsgEntity();
        msgEntity.setLocMsgDisposer(NormalLMD.class);
        msgEntity.put(NormalLMD.LOC_FROM_NAME, User.getInstance().getUserName());
        msgEntity.put(NormalLMD.LOC_TEXT_MSG, "[语音消息]");
        msgEntity.put(NormalLMD.LOC_VOICE_TIME, audioTime);
        // An empty MD5 makes NormalLMD return null for this message, so md5 must be non-empty
        // here.
        msgEntity.put(NormalLMD.LOC_VOICE_MD5, md5);
        msgEntity.put(NormalLMD.LOC_TYPE, NormalLMD.NormalContent.AUDI);
        pb.setLocmsgdata(msgEntity.string());
        return pb;
    }
}
