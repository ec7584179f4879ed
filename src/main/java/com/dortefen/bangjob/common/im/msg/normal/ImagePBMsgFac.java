/*
 * Builds an outgoing image PBMessage from the signed-in User to toUid, stamped with the current
 * time. The XML body is made from the image MD5, and the local data stores that MD5 with type
 * IMAGE and NormalLMD as disposer. NormalLMD later reads the MD5 back and starts a picture
 * download for it.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.MessageXMLUtil;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

public class ImagePBMsgFac implements PBMessageFactory {

    private String path;    // 图片路径
    private long toUid;    // 接收者Uid
    /**
     * The MD5 is the only image data carried; NormalLMD returns null for the message when it is
     * empty.
     */
    private String md5;    // 图片MD5

    public ImagePBMsgFac(long toUid, String md5) {
        this.toUid = toUid;
        this.md5 = md5;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public PBMessage create() {
        ReportHelper.report("62610b4bba4bba2babf7cf771ee9ea41");
        PBMessage msg = new PBMessage();
        msg.setMsgid(System.currentTimeMillis());
        msg.setTime(msg.getMsgid() / 1000);
        msg.setFromuid(User.getInstance().getUid());
        msg.setFromname(User.getInstance().getUserName());
        msg.setTouid(toUid);
        msg.setFromname(User.getInstance().getUserName());
        msg.setMsgdata(MessageXMLUtil.createImageMessage(User.getInstance().getUserName(), md5, 100, 100));
        // A fixed image placeholder is both the description and the local text, but NormalLMD
        // shows its own fixed text rather than this stored one.
        msg.setDescribe("[图片消息]");
        msg.setLocmsgdisposer(NormalLMD.class.getName());
        LocMsgEntity msgEntity = new LocMsgEntity();
        msgEntity.setLocMsgDisposer(NormalLMD.class);
        msgEntity.put(NormalLMD.LOC_FROM_NAME, User.getInstance().getUserName());
        msgEntity.put(NormalLMD.LOC_TEXT_MSG, "[图片消息]");
        msgEntity.put(NormalLMD.LOC_IMAGE_MD5, md5);
        msgEntity.put(NormalLMD.LOC_TYPE, NormalLMD.NormalContent.IMAGE);
        msg.setLocmsgdata(msgEntity.string());
        return msg;
    }
}
