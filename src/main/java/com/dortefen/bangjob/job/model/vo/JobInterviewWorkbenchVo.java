/*
 * Represents a resume-delivery message of the service workbench as a JobMessageVO of type 5 whose
 * time is the update field. It can be built from a JSON object with parse or from an XML string
 * with parseXml. Both fill the same candidate fields: name, sex, age, experience, job, hometown,
 * resume url, invite flag, job and resume ids, and update time. They treat bad input differently:
 * parse keeps a partly filled object when a value fails to read, while parseXml turns any error
 * into a null result.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 服务工作台-简历投递
 */
public class JobInterviewWorkbenchVo extends JobMessageVO implements Serializable {

    //姓名
    public String name;
    //性别
    public int sex;
    //工作经验
    public String exp;
    //工作地点
    public String cjob;
    //归属地
    public String hometown;
    //简历地址
    public String resumeurl;
    //是否被邀请过
    public int isinvite;
    public long jid;
    public long update;
    public long rid;
    //职位名称
    public String jname;
    public int age;

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Reports update as the message time; it is 0 when the source had no update key or tag.
     */
    @Override
    public long getTime() {
        return update;
    }

    /**
     * Returns null for a null or empty JSON object. Otherwise each present key is copied in order.
     * If a read throws, for example sex given as "male", the fields before it are kept, the rest
     * keep their defaults, and the partly filled object is returned.
     */
    public static JobInterviewWorkbenchVo parse(JSONObject vo) {
        JobInterviewWorkbenchVo data = new JobInterviewWorkbenchVo();
        try {
            if (vo == null) {
                data = null;
            } else {
                if (vo.length() == 0) {
                    data = null;
                } else {
                    if (vo.has("name")) {
                        data.name = vo.getString("name");
                    }
                    if (vo.has("sex")) {
                        data.sex = vo.getInt("sex");
                    }
                    if (vo.has("age")) {
                        data.age = vo.getInt("age");
                    }
                    if (vo.has("exp")) {
                        data.exp = vo.getString("exp");
                    }
                    if (vo.has("cjob")) {
                        data.cjob = vo.getString("cjob");
                    }
                    if (vo.has("hometown")) {
                        data.hometown = vo.getString("hometown");
                    }
                    if (vo.has("resumeurl")) {
                        data.resumeurl = vo.getString("resumeurl");
                    }
                    if (vo.has("jid")) {
                        data.jid = vo.getLong("jid");
                    }
                    if (vo.has("update")) {
                        data.update = vo.getLong("update");
                    }
                    if (vo.has("jname")) {
                        data.jname = vo.getString("jname");
                    }
                    if (vo.has("isinvite")) {
                        data.isinvite = vo.getInt("isinvite");
                    }
                    if (vo.has("rid")) {
                        data.rid = vo.getLong("rid");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns null for a null or empty string and for any parse or number error, so a caller gets
     * null rather than a partial object when anything fails.
     */
    public static JobInterviewWorkbenchVo parseXml(String msgXMLStr) {
        JobInterviewWorkbenchVo data = null;
        if (TextUtils.isEmpty(msgXMLStr)) {
            return data;
        }
        try {
            XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = pullFactory.newPullParser();
            InputStream in = new ByteArrayInputStream(msgXMLStr.getBytes());
            pullParser.setInput(in, "utf-8");
            data = new JobInterviewWorkbenchVo();
            int type = pullParser.getEventType();
            // Walks every event until the end of the document. Only start tags are acted on, and
            // they are matched by name at any depth, so a repeated tag overwrites the earlier
            // value. For <msg><sex>1</sex><jid>42</jid></msg> the result has sex 1, jid 42 and
            // every other field at its default.
            while (type != XmlPullParser.END_DOCUMENT) {
                String tagName = null;
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = pullParser.getName();
                        if ("name".equals(tagName)) {
                            data.name = pullParser.nextText();
                        }
                        if ("sex".equals(tagName)) {
                            // Numeric tags go through Integer.parseInt or Long.parseLong, so text
                            // such as "" or "x" throws NumberFormatException and the whole result
                            // becomes null.
                            data.sex = Integer.parseInt(pullParser.nextText());
                        }
                        if ("age".equals(tagName)) {
                            data.age = Integer.parseInt(pullParser.nextText());
                        }
                        if ("exp".equals(tagName)) {
                            data.exp = pullParser.nextText();
                        }
                        if ("cjob".equals(tagName)) {
                            data.cjob = pullParser.nextText();
                        }
                        if ("hometown".equals(tagName)) {
                            data.hometown = pullParser.nextText();
                        }
                        if ("resumeurl".equals(tagName)) {
                            data.resumeurl = pullParser.nextText();
                        }
                        if ("jid".equals(tagName)) {
                            data.jid = Long.parseLong(pullParser.nextText());
                        }
                        if ("isinvite".equals(tagName)) {
                            data.isinvite = Integer.parseInt(pullParser.nextText());
                        }
                        if ("update".equals(tagName)) {
                            data.update = Long.parseLong(pullParser.nextText());
                        }
                        if ("jname".equals(tagName)) {
                            data.jname = pullParser.nextText();
                        }
                        if ("rid".equals(tagName)) {
                            data.rid = Long.parseLong(pullParser.nextText());
                        }
                        break;
                }
                type = pullParser.next();
            }
        } catch (Exception e) {
            data = null;
            e.printStackTrace();
        }
        return data;
    }
}
