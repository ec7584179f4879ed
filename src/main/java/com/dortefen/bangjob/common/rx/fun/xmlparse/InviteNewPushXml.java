package com.dortefen.bangjob.common.rx.fun.xmlparse;

import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 解析抢人才推送的xml，解析失败返回null
 */
public class InviteNewPushXml implements XmlParserFun<JobRobTalentVO> {

    @Override
    public JobRobTalentVO call(String response) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new ByteArrayInputStream(response.getBytes("utf-8")), "utf-8");
            JobRobTalentVO vo = new JobRobTalentVO();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("userid".equals(name)) {
                        vo.userid = parser.nextText();
                    } else if ("name".equals(name)) {
                        vo.name = parser.nextText();
                    } else if ("resumeid".equals(name)) {
                        vo.resumeId = Long.parseLong(parser.nextText());
                    } else if ("sex".equals(name)) {
                        vo.sex = "1".equals(parser.nextText()) ? "男" : "女";
                    } else if ("experience".equals(name)) {
                        vo.experience = optionalText(parser);
                    } else if ("applyposition".equals(name)) {
                        vo.applyJob = parser.nextText();
                    } else if ("educational".equals(name)) {
                        vo.educational = optionalText(parser);
                    } else if ("business".equals(name)) {
                        vo.business = parser.nextText();
                    } else if ("sortid".equals(name)) {
                        vo.sortid = Long.parseLong(parser.nextText());
                    } else if ("distance".equals(name)) {
                        vo.distance = parser.nextText();
                    } else if ("status".equals(name)) {
                        vo.status = Integer.parseInt(parser.nextText());
                    }
                }
                event = parser.next();
            }
            return vo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 可选字段，内容不是纯文本时忽略
     */
    private static String optionalText(XmlPullParser parser) throws Exception {
        try {
            return parser.nextText();
        } catch (XmlPullParserException e) {
            return null;
        }
    }
}
