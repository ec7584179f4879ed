/*
 * Rebuilds a NormalMessage from the JSON local data written by the PBMessage factories and
 * NormalMXA, using the LOC_* keys defined here. The LOC_TYPE code picks how the message is filled:
 * text, face, image or voice. Image and voice also ask FileDisposer to download their file by MD5.
 * Any exception while reading yields null.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.socket.FileDisposer;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

import org.json.JSONObject;

public class NormalLMD extends AbstractLocMsgDisposer<NormalMessage> {

    public NormalLMD() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public NormalMessage getMessageByLocMsg(String msg) {
        ReportHelper.report("ac0a34b47b5dc9843fa0bafc6859ec38");
        IMUtils.log("===============开始利用普通消息LMD将PBMessage换成Message======================");
        try {
            JSONObject jsonObject = new JSONObject(msg);
            NormalMessage message = new NormalMessage();

            // A missing or non-integer type throws here and ends in null; a code outside
            // NormalContent matches no case and returns a message with only its type set.
            int type = jsonObject.getInt(LOC_TYPE);
            message.setType(type);
            switch (type) {
                case NormalContent.TEXT:
                    IMUtils.log("===============普通文本消息======================");
                    // 利用文本构造
                    message.appendText(jsonObject.getString(LOC_TEXT_MSG));
                    break;


                case NormalContent.FACE:
                    IMUtils.log("===============普通表情消息======================");
                    // 表情
                    message.appendText("[表情]");
                    // The face value is the int resource that NormalMXA looked up from
                    // Config.FACE_IMAGE_RES.
                    message.setFacePath(jsonObject.getInt(LOC_FACE));
                    break;
                case NormalContent.IMAGE:
                    IMUtils.log("===============普通图片消息======================");
                    // 图片
                    String imageMD5 = jsonObject.getString(NormalLMD.LOC_IMAGE_MD5);
                    // Image and voice messages without an MD5 are dropped by returning null before
                    // any download starts.
                    if (TextUtils.isEmpty(imageMD5)) {
                        return null;
                    }
                    // The shown text is fixed here; the LOC_TEXT_MSG stored by the image and voice
                    // factories is not read.
                    message.appendText("[图片信息]");
                    message.setImageMD5(imageMD5);
                    FileDisposer.INSTANCE.downloadPicture(imageMD5);
                    break;

                case NormalContent.AUDI:
                    IMUtils.log("===============普通语音消息======================");
                    // 语音
                    String voiceMD5 = jsonObject.getString(NormalLMD.LOC_VOICE_MD5);
                    if (TextUtils.isEmpty(voiceMD5)) {
                        return null;
                    }
                    int voiceTime = jsonObject.getInt(NormalLMD.LOC_VOICE_TIME);
                    // Time is stored in milliseconds and shown as whole seconds, e.g. 3500 becomes
                    // 3" by integer division.
                    message.appendText(voiceTime / 1000 + "\"");
                    message.setVoiceMD5(voiceMD5);
                    message.setVoiceTime(voiceTime);
                    FileDisposer.INSTANCE.downloadAudio(voiceMD5);
                    break;
            }
            IMUtils.log("================成功利用普通消息LMD将PBMessage换成Message===============");
            return message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * These key strings are shared by every writer and this reader; local data already written
     * under an old key would no longer be found after a rename.
     */
    public static final String LOC_TYPE = "type";
    public static final String LOC_TEXT_MSG = "text";
    public static final String LOC_FACE = "facePath";
    public static final String LOC_VOICE_TIME = "voiceTime";
    public static final String LOC_VOICE_MD5 = "voiceMD5";
    public static final String LOC_IMAGE_MD5 = "imageMD5";
    public static final String LOC_FROM_NAME = "fromename";

    /**
     * Type codes are stored as ints in the local data, so their values must stay as they are.
     */
    public interface NormalContent {
        int TEXT = 0;
        int FACE = 1;
        int IMAGE = 2;
        int AUDI = 3;
    }
}
