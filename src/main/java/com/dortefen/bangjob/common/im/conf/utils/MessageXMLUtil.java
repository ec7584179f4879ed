/*
 * Builds the XML bodies of outgoing chat messages as plain strings. Each builder writes a msg
 * element whose n attribute is the given name, then a fixed font element and a text element. The
 * card builders also add a bell or zhaopin element whose content element carries the card's fields
 * as attributes. Field values come from the caller's map under short keys or from a
 * JobInvitationVO, and each passes through escapeXml before it is placed inside double quotes.
 * Nothing is stored between calls; each call returns a new string.
 */
package com.dortefen.bangjob.common.im.conf.utils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.client.hotfix.Hack;

import java.text.MessageFormat;
import java.util.Map;

/**
 * 创建消息xml
 */
public final class MessageXMLUtil {
    private MessageXMLUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Escapes the five XML special characters so values can sit inside double-quoted attributes.
     * For example a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. All other characters pass through
     * unchanged.
     */
    private static String escapeXml(Object value) {
        // String.valueOf on an Object turns null into the four letters null. A missing map entry
        // is therefore written as null rather than failing, and this holds for every params.get
        // call below.
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * For example ("u1", "a<b") yields a msg with n="u1", the fixed font element, and a text
     * element whose c attribute is a&lt;b.
     */
    public static String createTextMessage(String name, String text) {
        ReportHelper.report("6f8f688d6f01062b7523e7ef1914c6dd");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"").append(escapeXml(text)).append("\"/>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * Width and height are ints, so they are written without escaping; only the name and image URL
     * need it. The body is a capimg element with s, w and h attributes.
     */
    public static String createImageMessage(String name, String imageUrl, int width, int height) {
        ReportHelper.report("e1e0b4f268ba91b555a758f04193414f");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<capimg s=\"").append(escapeXml(imageUrl)).append("\" w=\"").append(String.valueOf(width)).append("\" h=\"").append(String.valueOf(height)).append("\"/>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * The duration is written as the plain decimal text of the long it receives, with no unit
     * conversion.
     */
    public static String createAudioMessage(String name, String voiceUrl, long duration) {
        ReportHelper.report("a51d2f4fc8f63a5d5ec6bf42e98153de");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<voice s=\"").append(escapeXml(voiceUrl)).append("\" t=\"").append(String.valueOf(duration)).append("\"/>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 房源足迹
     *
     * @param name        名称
     * @param params      消息属性
     * @param distanceStr 距离
     * @param kValue      k
     * @return 房源足迹消息xml
     */
    public static String createHouseFootprintMessage(String name, Map<String, String> params, String distanceStr, String kValue) {
        ReportHelper.report("36b0bfb443f64ac5d1db44e05eced6b2");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        // params c is written twice: once as the visible text and again as the c attribute of
        // content.
        tempMessage.append("<text c=\"").append(escapeXml(params.get("c"))).append("\"/>");
        tempMessage.append("<bell type=\"").append(escapeXml(params.get("type"))).append("\">");
        tempMessage.append("<content id=\"").append(escapeXml(params.get("id")))
                .append("\" c=\"").append(escapeXml(params.get("c"))).append("\" n=\"").append(escapeXml(params.get("n")))
                .append("\" p=\"").append(escapeXml(params.get("p"))).append("\" a=\"").append(escapeXml(params.get("a")))
                .append("\" ht=\"").append(escapeXml(params.get("ht"))).append("\"")
                .append(" t=\"").append(escapeXml(params.get("t"))).append("\" l=\"").append(escapeXml(params.get("l")))
                .append("\" m=\"").append(escapeXml(params.get("m"))).append("\" ")
                .append("k=\"").append(escapeXml(kValue)).append("\" r=\"0\"");

        // co defaults to -1. A null or non-numeric distanceStr makes parseInt throw; the exception
        // is logged and -1 is kept.
        int distance = -1;
        try {
            distance = Integer.parseInt(distanceStr);
        } catch (Exception e) {
            Logger.trace(e.toString());
            e.printStackTrace();
        }

        // Only single-digit distances 0 to 9 are written as given; for example "3" gives co="3",
        // while "12" or "-2" give co="-1".
        if (distance >= 0 && distance < 10) {
            tempMessage.append(" co=\"").append(distance).append("\"");
        } else {
            tempMessage.append(" co=\"-1\"");
        }

        // When u is present, each /big/ or /small/ segment becomes /tiny/; replaceAll takes a
        // regex, but these patterns have no special characters, so they match literally. The fixed
        // host is then prefixed directly, so a value without a leading slash is joined onto it as
        // is. For example /p/big/1.jpg becomes the host followed by /p/tiny/1.jpg. A null or empty
        // u gives u="".
        if (!StringUtils.isNullOrEmpty(params.get("u"))) {
            String picURL = params.get("u").replaceAll("/big/", "/tiny/").replaceAll("/small/", "/tiny/");
            picURL = "https://upload.cdn.example" + picURL;
            tempMessage.append(" u=\"").append(escapeXml(picURL)).append("\"");
        } else {
            tempMessage.append(" u=\"\"");
        }
        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 职位足迹
     *
     * @param name   名称
     * @param params 消息属性
     * @param kValue k
     * @return 职位足迹消息xml
     */
    public static String createJobPostMessage(String name, Map<String, String> params, String kValue) {
        ReportHelper.report("09198b8140d0170d7a24d5c943d3a47b");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"").append(escapeXml(params.get("c"))).append("\"/>");
        tempMessage.append("<bell type=\"").append(escapeXml(params.get("type"))).append("\">");
        // The job card writes the map's id under the tid attribute. From here each append starts
        // with the closing quote of the previous attribute, and the d append below closes
        // whichever value is still open. New attributes must follow the same pattern or the
        // element comes out unbalanced.
        tempMessage.append("<content tid=\"").append(escapeXml(params.get("id")))
                .append("\" c=\"").append(escapeXml(params.get("c"))).append("\" j=\"").append(escapeXml(params.get("j")));

        // The four optional attributes are added only when their key exists in the map. Because
        // containsKey is checked rather than the value, a key mapped to null still writes the text
        // null.
        if (params.containsKey("gs")) {
            tempMessage.append("\" gs=\"").append(escapeXml(params.get("gs")));
        }
        if (params.containsKey("gz")) {
            tempMessage.append("\" gz=\"").append(escapeXml(params.get("gz")));
        }
        if (params.containsKey("gznx")) {
            tempMessage.append("\" gznx=\"").append(escapeXml(params.get("gznx")));
        }
        if (params.containsKey("city")) {
            tempMessage.append("\" city=\"").append(escapeXml(params.get("city")));
        }
        // Closes the last open attribute, writes d, l, m, k and a fixed r of 0, and self-closes
        // content.
        tempMessage.append("\" d=\"").append(escapeXml(params.get("d"))).append("\" l=\"").append(escapeXml(params.get("l"))).append("\"")
                .append(" m=\"").append(escapeXml(params.get("m"))).append("\" ").append("k=\"").append(escapeXml(kValue)).append("\" r=\"0\"")
                .append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 车源足迹
     *
     * @param name   名称
     * @param params 消息属性
     * @param kValue k
     * @return 车源足迹消息xml
     */
    public static String createCarPostMessage(String name, Map<String, String> params, String kValue) {
        ReportHelper.report("4cd4f77e37646f3e1aaf597c9c05a92c");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"").append(escapeXml(params.get("c"))).append("\"/>");
        tempMessage.append("<bell type=\"").append(escapeXml(params.get("type"))).append("\">");
        // The car card packs three map values, ic, iy and im, into one i attribute joined by
        // slashes, each escaped separately. For example A, 2 and 3 give i="A/2/3", and a missing
        // part shows up as null.
        tempMessage.append("<content id=\"").append(escapeXml(params.get("id")))
                .append("\" c=\"").append(escapeXml(params.get("c"))).append("\" p=\"").append(escapeXml(params.get("p")))
                .append("\" i=\"").append(escapeXml(params.get("ic"))).append("/").append(escapeXml(params.get("iy"))).append("/").append(escapeXml(params.get("im")))
                .append("\" l=\"").append(escapeXml(params.get("l"))).append("\"")
                .append(" m=\"").append(escapeXml(params.get("m"))).append("\" ")
                .append("k=\"").append(escapeXml(kValue)).append("\"")
                .append(" r=\"0\"");
        // Same picture rewrite as the house card: /big/ and /small/ become /tiny/ and the host is
        // prefixed. An empty or missing u gives u="".
        if (!StringUtils.isNullOrEmpty(params.get("u"))) {
            String picURL = params.get("u").replaceAll("/big/", "/tiny/").replaceAll("/small/", "/tiny/");
            picURL = "https://upload.cdn.example" + picURL;
            tempMessage.append(" u=\"").append(escapeXml(picURL)).append("\"");
        } else {
            tempMessage.append(" u=\"\"");
        }
        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建其他足迹xml
     *
     * @param name   名称
     * @param params 消息属性
     * @param kValue k
     * @return 其他足迹消息xml
     */
    public static String createOtherPostMessage(String name, Map<String, String> params, String kValue) {
        ReportHelper.report("a12d0588f2c3b901eeb156e7ed072c74");
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"").append(escapeXml(params.get("c"))).append("\"/>");
        tempMessage.append("<bell type=\"").append(escapeXml(params.get("type"))).append("\">");
        // The generic card keeps only id, c, l, m, k, a fixed r of 0 and the picture attribute.
        tempMessage.append("<content id=\"").append(escapeXml(params.get("id")))
                .append("\" c=\"").append(escapeXml(params.get("c")))
                .append("\" l=\"").append(escapeXml(params.get("l"))).append("\"")
                .append(" m=\"").append(escapeXml(params.get("m"))).append("\" ")
                .append("k=\"").append(escapeXml(kValue)).append("\"")
                .append(" r=\"0\"");

        // Same picture handling as the house and car cards.
        if (!StringUtils.isNullOrEmpty(params.get("u"))) {
            String picURL = params.get("u").replaceAll("/big/", "/tiny/").replaceAll("/small/", "/tiny/");
            picURL = "https://upload.cdn.example" + picURL;
            tempMessage.append(" u=\"").append(escapeXml(picURL)).append("\"");
        } else {
            tempMessage.append(" u=\"\"");
        }
        tempMessage.append("/>");
        tempMessage.append("</bell>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }

    /**
     * 创建职位邀请xml
     *
     * @param params 邀请信息
     * @return 职位邀请消息xml，params为空时返回空串
     */
    public static String createJobInvitationMessage(String name, JobInvitationVO params) {
        ReportHelper.report("68f75c5bba9ec5f630a89a577c4b9d13");
        // A null invitation returns an empty string and builds no XML; name is ignored in that
        // case.
        if (params == null) return "";
        // The visible text comes from a string resource filled by MessageFormat. The current
        // user's company name is argument 0, and the job name, time, address, contact and phone
        // are arguments 1 to 5. Which of them appear depends on the resource text.
        String msg = MessageFormat.format(App.getApp().getApplicationContext().getString(R.string.job_invitation_msg), User.getInstance().getJobUserInfo().getCompanyname(), params.jobName, params.time, params.address, params.contact, params.phone);
        StringBuilder tempMessage = new StringBuilder();
        tempMessage.append("<msg n=\"").append(escapeXml(name)).append("\">");
        tempMessage.append("<font n=\"宋体\" s=\"12\" b=\"0\" i=\"0\" ul=\"0\" c=\"#000000\"/>");
        tempMessage.append("<text c=\"").append(escapeXml(msg)).append("\"/>");

        // The zhaopin element's type comes from the invitation, and its content repeats the job id
        // under both id and tid.
        tempMessage.append("<zhaopin type=\"").append(escapeXml(params.type)).append("\">");
        tempMessage.append("<content t=\"这份工作可能适合您，欢迎申请或致电~\" id=\"").append(escapeXml(params.jobId)).append("\"");
        tempMessage.append(" tid=\"").append(escapeXml(params.jobId)).append("\"");
        tempMessage.append(" date=\"").append(escapeXml(params.time)).append("\"");
        // from, fl and st are written as fixed values, not taken from the invitation.
        tempMessage.append(" from=\"").append("zcm").append("\"");
        tempMessage.append(" contact=\"").append(escapeXml(params.contact)).append("\"");
        tempMessage.append(" c =\"").append(escapeXml(params.jobName)).append("\" x=\"").append(escapeXml(params.sal)).append("\"");
        tempMessage.append(" city=\"").append(escapeXml(params.cityName)).append("\"");
        tempMessage.append(" dis=\"").append(escapeXml(params.address)).append("\"");
        // The company name is read again from the current user, not from the invitation, so it
        // matches argument 0 of the text above.
        tempMessage.append(" company=\"").append(escapeXml(User.getInstance().getJobUserInfo().getCompanyname())).append("\"");
        tempMessage.append(" fl=\"\"");
        tempMessage.append(" p=\"").append(escapeXml(params.phone)).append("\"");
        tempMessage.append(" l=\"").append(escapeXml(params.url)).append("\"");
        tempMessage.append(" m=\"").append(escapeXml(params.mUrl)).append("\"");
        tempMessage.append(" longitude=\"").append(escapeXml(params.lng)).append("\"");
        tempMessage.append(" st=\"").append("4").append("\"");
        // latitude is the last attribute, and this append also self-closes content before zhaopin
        // and msg are closed.
        tempMessage.append(" latitude=\"").append(escapeXml(params.lat)).append("\" />");
        tempMessage.append("</zhaopin>");
        tempMessage.append("</msg>");
        return tempMessage.toString();
    }
}
