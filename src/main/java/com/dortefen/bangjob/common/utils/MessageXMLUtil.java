/*
 * Builds chat message payloads as XML strings by plain string concatenation. Each static factory
 * opens a msg element keyed by the message id, adds the same fixed font element, appends one body
 * (text, image, voice, a bell card for a favourited listing, or a zhaopin card for a job
 * invitation), then closes the msg. Most of them route attribute text through escapeXmlAttribute.
 * The class has no fields, so calls share no state and can come in any order. The card builders
 * read fixed short keys from the caller's map and write them as attributes of a content element.
 */
package com.dortefen.bangjob.common.utils;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.client.hotfix.Hack;

import java.text.MessageFormat;
import java.util.Map;

public final class MessageXMLUtil {
    /**
     * Private constructor keeps the class from being instantiated; the branch never runs because
     * Boolean.FALSE unboxes to false, so it only leaves a reference to Hack in the constructor.
     */
    private MessageXMLUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 创建文本xml消息
     */
    public static String createTextMessage(String msguid,
                                           String message) {
        // 生成下行消息XML
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        // The message is escaped so that quotes, ampersands and angle brackets stay inside the c
        // attribute; for example He said "hi" is written as He said &quot;hi&quot;.
        tempMessage.append("<text c=\"" + escapeXmlAttribute(message) + "\"/>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建图片xml消息
     */
    public static String createImageMessage(String msguid, String picName,
                                            int width, int height) {
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        // Width and height are written as decimal text, so 640 and 480 give w="640" h="480";
        // picName goes into s as given.
        tempMessage.append("<capimg s=\"" + picName + "\" w=\""
                + String.valueOf(width) + "\" h=\"" + String.valueOf(height)
                + "\"/>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建音频xml消息
     */
    public static String createAudioMessage(String msguid, String md5,
                                            long time) {
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        // time is written as a decimal long, so 12 gives t="12"; md5 goes into s as given.
        tempMessage.append("<voice s=\"" + md5 + "\" t=\"" + String.valueOf(time) + "\"/>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建房屋收藏xml消息
     */
    public static String createHouseFootprintMessage(String msguid,
                                                     Map<String, String> data, String discount, String type) {
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        // The map value c is written twice, once as the visible text element and once inside the
        // card's content element.
        tempMessage.append("<text c=\"" + escapeXmlAttribute(data.get("c")) + "\"/>");
        // The bell element takes its type from the map entry "type", whereas the k attribute below
        // comes from the type argument.
        tempMessage.append("<bell type=\"" + data.get("type") + "\">");
        tempMessage.append("<content id=\"" + escapeXmlAttribute(data.get("id")) + "\" c=\""
                + escapeXmlAttribute(data.get("c")) + "\" n=\"" + escapeXmlAttribute(data.get("n")) + "\"");
        tempMessage.append(" p=\"" + escapeXmlAttribute(data.get("p")) + "\" a=\"" + escapeXmlAttribute(data.get("a"))
                + "\"");
        tempMessage.append(" ht=\"" + escapeXmlAttribute(data.get("ht")) + "\"");
        tempMessage.append(" t=\"" + escapeXmlAttribute(data.get("t")) + "\" l=\"" + escapeXmlAttribute(data.get("l"))
                + "\" m=\"" + escapeXmlAttribute(data.get("m")) + "\" ");
        tempMessage.append("k=\"" + type + "\" r=\"" + "0" + "\"");

        // 增加co字段
        int dis = -1;
        try {
            dis = Integer.parseInt(discount);
        } catch (Exception e) {
            Logger.trace(e.toString());
            e.printStackTrace();
        }
        // Only the single digits 0 through 9 are kept, so "7" yields co="7", while "10" or "-3"
        // yield co="-1".
        if (dis >= 0 && dis < 10) {
            tempMessage.append(" co=\"" + dis + "\"");
        } else {
            tempMessage.append(" co=\"" + "-1" + "\"");
        }
        // A non-empty u is turned into its tiny variant and prefixed with the fixed https host, so
        // /big/a.jpg becomes /tiny/a.jpg under that host; replaceAll takes regexes, but these
        // patterns hold no special characters and match literally. An empty or missing u still
        // writes u="", so the attribute is always present.
        if (!StringUtils.isNullOrEmpty(data.get("u"))) {
            String picURL = data.get("u")
                    .replaceAll("/big/", "/tiny/")
                    .replaceAll("/small/", "/tiny/");
            picURL = "https://upload.cdn.example" + picURL;
            tempMessage.append(" u=\"" + picURL + "\"");
        } else {
            tempMessage.append(" u=\"" + "" + "\"");
        }
        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建求职者职位收藏的xml消息
     */
    public static String createJobPostMessage(String msguid,
                                              Map<String, String> data, String type) {
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"" + escapeXmlAttribute(data.get("c")) + "\"/>");
        tempMessage.append("<bell type=\"" + data.get("type") + "\">");
        // Each fragment leaves its attribute value open, and whichever append comes next closes
        // it. With gs present the output reads j="X" gs="Y" d=..., and without it j="X" d=.... Any
        // new optional attribute must therefore start with \" to close the value before it.
        tempMessage.append("<content id=\"" + data.get("id") + "\" c=\""
                + escapeXmlAttribute(data.get("c")) + "\" j=\"" + data.get("j"));
        // Optional keys are tested with containsKey, so a key mapped to null still writes its
        // attribute, and escapeXmlAttribute turns that null into the text null.
        if (data.containsKey("gs")) {
            tempMessage.append("\" gs=\"" + escapeXmlAttribute(data.get("gs")));
        }
        if (data.containsKey("gz")) {
            tempMessage.append("\" gz=\"" + escapeXmlAttribute(data.get("gz")));
        }
        if (data.containsKey("gznx")) {
            tempMessage.append("\" gznx=\"" + escapeXmlAttribute(data.get("gznx")));
        }
        if (data.containsKey("city")) {
            tempMessage.append("\" city=\"" + escapeXmlAttribute(data.get("city")));
        }

        tempMessage.append("\" d=\"" + data.get("d") + "\" l=\"" + data.get("l")
                + "\"");
        tempMessage.append(" m=\"" + data.get("m") + "\" ");
        tempMessage.append("k=\"" + type + "\" r=\"" + "0" + "\"");

        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建"车"的收藏的xml消息
     */
    public static String createCarPostMessage(String msguid,
                                              Map<String, String> data, String type) {
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"" + escapeXmlAttribute(data.get("c")) + "\"/>");
        tempMessage.append("<bell type=\"" + data.get("type") + "\">");
        // i packs the three map values ic, iy and im into one slash-separated attribute; for
        // example A, B and C become i="A/B/C".
        tempMessage.append("<content id=\"" + escapeXmlAttribute(data.get("id")) + "\" c=\""
                + escapeXmlAttribute(data.get("c")) + "\" p=\"" + escapeXmlAttribute(data.get("p")) + "\" i=\""
                + data.get("ic") + "/" + data.get("iy") + "/" + data.get("im")
                + "\" l=\"" + escapeXmlAttribute(data.get("l")) + "\"");
        tempMessage.append(" m=\"" + escapeXmlAttribute(data.get("m")) + "\" ");
        tempMessage.append("k=\"" + type + "\"");
        tempMessage.append(" r=\"" + "0" + "\"");

        // Same thumbnail rewrite as in createHouseFootprintMessage: /big/ and /small/ paths map to
        // /tiny/ under the fixed host, and a blank u still writes u="".
        if (!StringUtils.isNullOrEmpty(data.get("u"))) {
            String picURL = data.get("u")
                    .replaceAll("/big/", "/tiny/")
                    .replaceAll("/small/", "/tiny/");
            picURL = "https://upload.cdn.example" + picURL;
            tempMessage.append(" u=\"" + picURL + "\"");
        } else {
            tempMessage.append(" u=\"" + "" + "\"");
        }

        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建其他类型的收藏的xml消息
     */
    public static String createOtherPostMessage(String msguid,
                                                Map<String, String> data, String type) {
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"" + escapeXmlAttribute(data.get("c")) + "\"/>");
        tempMessage.append("<bell type=\"" + data.get("type") + "\">");
        // Carries only id, c, l and m from the map plus k, r and u, which is fewer fields than the
        // house and car cards.
        tempMessage.append("<content id=\"" + escapeXmlAttribute(data.get("id")) + "\" c=\""
                + escapeXmlAttribute(data.get("c")) + "\" l=\"" + escapeXmlAttribute(data.get("l")) + "\"");
        tempMessage.append(" m=\"" + escapeXmlAttribute(data.get("m")) + "\" ");
        tempMessage.append("k=\"" + type + "\"");
        tempMessage.append(" r=\"" + "0" + "\"");

        if (!StringUtils.isNullOrEmpty(data.get("u"))) {
            String picURL = data.get("u")
                    .replaceAll("/big/", "/tiny/")
                    .replaceAll("/small/", "/tiny/");
            picURL = "https://upload.cdn.example" + picURL;
            tempMessage.append(" u=\"" + picURL + "\"");
        } else {
            tempMessage.append(" u=\"" + "" + "\"");
        }

        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * The visible text comes from a localized pattern, while the zhaopin card repeats the job
     * fields as attributes. It reads the current user's company name twice, so
     * User.getInstance().getJobUserInfo() must return non-null.
     */
    public static String createJobInvitationMessage(String msguid, JobInvitationVO data) {
        if (data == null) return "";
        // The six arguments fill MessageFormat indexes 0 to 5 of the job_invitation_msg pattern,
        // in this order: company name, job name, time, address, contact and phone.
        String messageStr = MessageFormat.format(App.getApp().getApplicationContext().getString(R.string.job_invitation_msg),
                User.getInstance().getJobUserInfo().getCompanyname(),
                data.jobName, data.time, data.address, 
                data.contact, data.phone);
        // 生成下行消息XML
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"" + msguid + "\">");
        tempMessage
                .append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"" + escapeXmlAttribute(messageStr) + "\"/>");
        tempMessage.append("<zhaopin type=\"" + data.type + "\">");
        // t carries a fixed prompt text and st a fixed 4, while the card's type comes from
        // data.type on the zhaopin element.
        tempMessage.append("<content t=\"" + "这份工作可能适合您，欢迎申请或致电~" + "\" id=\"" + data.jobId + "\"");
        // XML allows whitespace around the equals sign, so ' c =' still parses as attribute c.
        tempMessage.append(" c =\"" + escapeXmlAttribute(data.jobName) + "\" x=\"" + data.sal + "\"");
        tempMessage.append(" dis=\"" + escapeXmlAttribute(String.valueOf(data.cityName)) + "\"");
        tempMessage.append(" company=\"" + escapeXmlAttribute(User.getInstance().getJobUserInfo().getCompanyname()) + "\"");
        tempMessage.append(" fl=\"\"");
        tempMessage.append(" p=\"" + escapeXmlAttribute(String.valueOf(data.phone)) + "\"");
        tempMessage.append(" l=\"" + escapeXmlAttribute(String.valueOf(data.url)) + "\"");
        tempMessage.append(" m=\"" + escapeXmlAttribute(String.valueOf(data.mUrl)) + "\"");
        tempMessage.append(" longitude=\"" + data.lng + "\"");
        tempMessage.append(" st=\"" + "4" + "\"");
        tempMessage.append(" latitude=\"" + data.lat + "\" />");
        tempMessage.append("</zhaopin>");
        tempMessage.append("</msg>");

        return tempMessage.toString();
    }

    /**
     * Ampersands are escaped first so that the entities added by the later replacements are not
     * escaped again; in the reverse order, < would end up as &amp;lt;. Input a<"b" becomes
     * a&lt;&quot;b&quot;, and null becomes the text null through String.valueOf.
     */
    private static String escapeXmlAttribute(String value) {
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

}
