/*
 * Collects a job invitation from XML start tags into the parent LocMsgEntity. A "zhaopin" tag
 * creates a JobInvitationVO and parks it in the entity under KEY_INVITATION_VO. A later "content"
 * tag fetches that object, copies its attributes in, names InvitationLMD as the disposer and
 * stores the object as JSON under "json", the key InvitationLMD reads back. Order matters: a
 * "content" tag seen before any "zhaopin" tag is ignored.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractMXA;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.client.hotfix.Hack;

import org.xmlpull.v1.XmlPullParser;

public class InvitationMXA extends AbstractMXA {
    private final static String KEY_INVITATION_VO = "key_invitation_vo";

    public InvitationMXA() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onStartTag(LocMsgEntity parent, String name, XmlPullParser parser) {
        ReportHelper.report("4d945fcb934465a6ccfdf851868304d7");
        // The tag name is read from the parser itself, not from the name argument.
        String tagName = parser.getName();
        if ("zhaopin".equals(tagName)) {
            //处理面试邀请信息
            JobInvitationVO invitationRobotMsg = new JobInvitationVO();
            String type = parser.getAttributeValue("", "type");
            // The type keeps the object's default when the attribute is absent or empty; a
            // non-numeric value makes parseInt throw NumberFormatException out of this method.
            if (!TextUtils.isEmpty(type)) {
                invitationRobotMsg.type = Integer.parseInt(type);
            }
            parent.put(KEY_INVITATION_VO, invitationRobotMsg);
        } else if ("content".equals(tagName)) {
            Object obj = parent.get(KEY_INVITATION_VO);
            if (obj != null) {
                JobInvitationVO invitationRobotMsg = (JobInvitationVO) obj;
                // Short attribute names map onto fields, e.g. tid to jobId, c to jobName, x to sal
                // and p to phone; an absent attribute leaves its field null.
                invitationRobotMsg.jobId = parser.getAttributeValue("", "tid");
                invitationRobotMsg.jobName = parser.getAttributeValue("", "c");
                invitationRobotMsg.sal = parser.getAttributeValue("", "x");
                invitationRobotMsg.cityName = parser.getAttributeValue("", "city");
                invitationRobotMsg.address = parser.getAttributeValue("", "dis");
                invitationRobotMsg.contact = parser.getAttributeValue("", "contact");
                invitationRobotMsg.time = parser.getAttributeValue("", "date");
                invitationRobotMsg.phone = parser.getAttributeValue("", "p");
                invitationRobotMsg.url = parser.getAttributeValue("", "l");
                invitationRobotMsg.mUrl = parser.getAttributeValue("", "m");
                invitationRobotMsg.lng = parser.getAttributeValue("", "longitude");
                invitationRobotMsg.lat = parser.getAttributeValue("", "latitude");

                //设置LMD(本地信息生成器)
                parent.setLocMsgDisposer(InvitationLMD.class);
                //put邀请信息的json
                parent.put("json", JsonUtils.makeDataToJson(invitationRobotMsg));
            }

        }
    }
}
