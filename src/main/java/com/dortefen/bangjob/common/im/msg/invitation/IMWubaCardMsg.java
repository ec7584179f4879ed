/*
 * Chat message of type wuba_card whose payload is an XML string. parseFromJson restores that
 * string from the xml_data key. parseToJson writes it back under the same key and, when the XML
 * parses, adds a json_data string with the card's job or interview details. getDescription derives
 * a one-line summary from the XML and keeps it in mDescription. Both parsers walk the XML with a
 * pull parser and, when parsing throws, return a default result instead of passing the exception
 * on.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.hrg.utils.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

//xml格式的卡片消息
public class IMWubaCardMsg extends BaseIMMessage {
    public static final String TAG = IMWubaCardMsg.class.getSimpleName();

    private String mDescription;
    /**
     * Raw card XML; it stays null when the no-argument constructor is used and the parsed JSON has
     * no xml_data key.
     */
    private String xmlData;

    public IMWubaCardMsg(String xmlData) {
        //指定由父类填写的属性
        super("wuba_card");
        this.xmlData = xmlData;
    }

    public IMWubaCardMsg() {
        //指定由父类填写的属性
        super("wuba_card");
    }

    public String getXmlData() {
        return xmlData;
    }

    public void setXmlData(String xmlData) {
        this.xmlData = xmlData;
    }

    @Override
    protected void parseFromJson(JSONObject json) throws JSONException {
        //从jsontext里解析xml_data字段到成员变量xmlData里
        if (json.has("xml_data"))
            xmlData = json.getString("xml_data");
    }

    @Override
    protected void parseToJson(JSONObject json) throws JSONException {
        // xml_data is always written, while json_data is added only when the XML parser produced a
        // result, so a null or unparsable xmlData leaves json_data out.
        json.put("xml_data", xmlData);

        String jsonData = parseJsonDataFromWubaCardMsgXml(xmlData);

        if (!TextUtils.isEmpty(jsonData)) {
            json.put("json_data", jsonData);
        }
    }

    @Override
    protected String getDescription() {
        // The summary is computed on the first call only. parseTextFromWubaCardMsgXml never
        // returns an empty string, so later calls reuse the cached text.
        if (TextUtils.isEmpty(mDescription))
            mDescription = parseTextFromWubaCardMsgXml(xmlData);

        return mDescription;
    }

    /**
     * Scans start tags for the one that decides the card kind: an <interview> tag means an
     * interview invitation, and a <zhaopin> tag with cardsource="radar" means a radar card. Empty
     * input, a parse error, or neither tag gives the resume-invitation text.
     */
    public static String parseTextFromWubaCardMsgXml(String xmlData) {
        if (TextUtils.isEmpty(xmlData))
            return "已向对方发起投递简历邀请";

        ByteArrayInputStream in = null;
        boolean isInterview=false,isRadar=false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            in = new ByteArrayInputStream(xmlData.getBytes());
            parser.setInput(in, "utf-8");
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if ("interview".equals(tag)) {
                            isInterview = true;
                        }
                        if ("zhaopin".equals(tag)){
                            String cardSource = parser.getAttributeValue("", "cardsource");
                            // Any other cardsource value, or a missing one, leaves isRadar false
                            // and scanning goes on.
                            if (!StringUtils.isEmpty(cardSource) && cardSource.equals("radar"))
                                isRadar = true;
                        }
                        break;
                }
                // Stops at the first deciding tag, so later tags are never read. For example,
                // <zhaopin cardsource="radar"><interview/></zhaopin> yields the radar text.
                if (isInterview||isRadar){
                    break;
                }
                type = parser.next();
            }
        } catch (Exception e) {
            // Any failure, including a malformed document, falls back to the resume-invitation
            // text; the finally block still closes the stream.
            Logger.d(TAG, e.getMessage());
            return  "已向对方发起投递简历邀请";
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                Logger.d(TAG, e.getMessage());
            }
        }
        if (isInterview)
            return  "已向对方发起面试邀请";
        if (isRadar)
            return  "人才雷达-当前沟通的职位";

        return  "已向对方发起投递简历邀请";
    }

    /**
     * Builds the json_data string that parseToJson stores. Unlike the summary parser, it reads
     * every start tag to the end of the document, and each <content> tag overwrites the collected
     * attributes, so the last one wins. Returns null for empty input or on any parse or JSON
     * error.
     */
    public static String parseJsonDataFromWubaCardMsgXml(String xmlData) {
        if (TextUtils.isEmpty(xmlData))
            return null;

        boolean isInterview = false;
        ByteArrayInputStream inputStream = null;
        try {
            XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = pullFactory.newPullParser();
            inputStream = new ByteArrayInputStream(xmlData.getBytes());
            pullParser.setInput(inputStream, "utf-8");
            int eventType = pullParser.getEventType();
            String jobId = null; // 职位id
            String cardname = null; //职位名称
            String cardsalary = null; //薪资
            String time = null; //面试时间
            String welfare = null; //职位福利
            String company = null; //工作公司
            String address = null; //工作地址
            String phoneNum = null; //联系手机号
            String jobUrl = null;
            String longitude = null;
            String latitude = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = null;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        nodeName = pullParser.getName();
                        // Which attributes are read depends on whether an <interview> tag came
                        // earlier in the document: after one, time, coordinates and catename are
                        // read; before it, fl and c. Example: <content/> followed by <interview/>
                        // reads the job-card attributes, yet the output is still typed interview,
                        // because isInterview is only checked after the loop.
                        if ("content".equals(nodeName)) {
                            // getAttributeValue returns null for an absent attribute, and
                            // JSONObject.put drops a null value. A missing attribute therefore
                            // ends up as a missing key in card_content, not a null entry.
                            jobId = pullParser.getAttributeValue(null, "id");
                            cardsalary = pullParser.getAttributeValue(null, "x");
                            company = pullParser.getAttributeValue(null, "company");
                            address = pullParser.getAttributeValue(null, "dis");
                            phoneNum = pullParser.getAttributeValue(null, "p");
                            jobUrl = pullParser.getAttributeValue(null, "joburl");

                            if (isInterview) {
                                time = pullParser.getAttributeValue(null, "time");
                                longitude = pullParser.getAttributeValue(null, "longitude");
                                latitude = pullParser.getAttributeValue(null, "latitude");
                                cardname = pullParser.getAttributeValue(null, "catename");
                            } else {
                                welfare = pullParser.getAttributeValue(null, "fl");
                                cardname = pullParser.getAttributeValue(null, "c");
                            }
                        } else if ("interview".equals(nodeName)) {
                            isInterview = true;
                        }
                        break;
                    default:
                        break;
                }

                eventType = pullParser.next();
            }

            // Result shape: {"card_sub_type":"jobinfo" or "interview","card_content":{...}}. The
            // two branches share the job id, name, salary, company, address, phone and URL keys.
            JSONObject json_data = new JSONObject();

            if (!isInterview) {
                json_data.put("card_sub_type", "jobinfo");
                JSONObject card_obj = new JSONObject();
                card_obj.put("jobid", jobId);
                card_obj.put("jobname", cardname);
                card_obj.put("jobsalary", cardsalary);
                card_obj.put("jobwelfare", welfare);
                card_obj.put("companyname", company);
                card_obj.put("companyaddress", address);
                card_obj.put("jobcontactphone", phoneNum);
                card_obj.put("joburl", jobUrl);

                json_data.put("card_content", card_obj);
            } else {
                json_data.put("card_sub_type", "interview");
                JSONObject card_obj = new JSONObject();
                card_obj.put("jobid", jobId);
                card_obj.put("jobname", cardname);
                card_obj.put("jobsalary", cardsalary);
                card_obj.put("interviewtime", time);
                card_obj.put("companyname", company);
                card_obj.put("companyaddress", address);
                card_obj.put("jobcontactphone", phoneNum);
                card_obj.put("joburl", jobUrl);
                card_obj.put("longitude", longitude);
                card_obj.put("latitude", latitude);

                json_data.put("card_content", card_obj);
            }

            return json_data.toString();
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
            return null;
        }
    }
}
