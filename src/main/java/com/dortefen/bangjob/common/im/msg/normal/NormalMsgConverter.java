/*
 * Turns messages from the IM library into the app's display message objects. Text, image and audio
 * become NormalTextMessage, NormalImageMessage and NormalAudioMessage with type codes 0, 2 and 3,
 * and a modify message is wrapped as a RecallEditMessage. imMsgToMsg picks the converter by
 * runtime class and returns null for any other kind. Each converter sets the short description
 * text, and the audio converter may also start downloading the voice file.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.dortefen.bangjob.common.im.conf.base.BaseMsgToVMsgConverter;
import com.dortefen.bangjob.common.im.helper.RichText;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.recall.RecallEditMessage;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.utils.download.FileDevice;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalMsgConverter extends BaseMsgToVMsgConverter {

	@Override
	protected UIMessage imMsgToMsg(IMMessage imMessage) {
		IMLog.log("[MsgToVMsgConverterManager]mPrivateNormalMsgConverter normalMessage");
		if (imMessage instanceof IMTextMsg) {
			return convertTextMessage((IMTextMsg) imMessage);
		} else if (imMessage instanceof IMImageMsg) {
			return convertImageMessage((IMImageMsg) imMessage);
		} else if (imMessage instanceof IMAudioMsg) {
			return convertAudioMessage((IMAudioMsg) imMessage);
		} else if (imMessage instanceof IMModifyMsg) {
			return convertModifyMessage((IMModifyMsg) imMessage);
		}
		return null;
	}

	private static NormalTextMessage convertTextMessage(IMTextMsg imMessage) {
		NormalTextMessage normalMessage = new NormalTextMessage();

		String content = "";
		String autoAckTags = "";
		normalMessage.setType(0);
		if (!TextUtils.isEmpty(imMessage.extra)) {
			//下面代码主要是为AI HR添加不同的标记
			String extra = imMessage.extra;
			// If the extra is malformed, the stack trace is printed and the auto-reply prefix, AI
			// label and sender stay unset, but the text is still built below from the raw message.
			try {
				JSONObject jsonObject = new JSONObject(extra);
				if (jsonObject.has("zcmclient")) {
					JSONObject zcmClientJson = jsonObject.optJSONObject("zcmclient");
					// The auto-reply prefix is added only when a zcmclient object is present and
					// its isaihrautoack flag is true.
					if (zcmClientJson != null && zcmClientJson.has("isaihrautoack") && zcmClientJson.optBoolean("isaihrautoack")) {//为AI HR自动回复打标记
						autoAckTags = "【自动回复】";
					}
				}
				JSONObject topTag = jsonObject.optJSONObject("topTag");
				String sendFrom = jsonObject.optString("sendfrom");
				if (topTag != null) {
					// NormalTextItemViewGen.bindView uses these two values, showing the label only
					// when sendfrom is "aichat" and this text is non-empty.
					normalMessage.setAiIdentification(topTag.optString("text"));
				}

				if (!TextUtils.isEmpty(sendFrom)) {
					normalMessage.setSendFrom(sendFrom);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A null message body gives just the prefix, or an empty string when there is no prefix.
		content = autoAckTags + (imMessage.mMsg != null ? imMessage.mMsg.toString() : "");

		normalMessage.setText(RichText.getTextContent(content, imMessage.extra, false));
		// The description comes from the IM message's own plain text, so it does not include the
		// auto-reply prefix.
		normalMessage.setDescription(imMessage.getPlainText());

		IMLog.log("[MsgToVMsgConverterManager]mPrivateNormalMsgConverter normalMessage : " + normalMessage);

		return normalMessage;
	}

	private static NormalImageMessage convertImageMessage(IMImageMsg imMessage) {
		NormalImageMessage normalMessage = new NormalImageMessage();
		normalMessage.setType(2);

		String updateUrl = imMessage.getNetworkPath();
		String localUrl = imMessage.getLocalPath();
		// The network path is preferred, and the local path is used only when the network path is
		// null or empty.
		normalMessage.setImageUrl(TextUtils.isEmpty(updateUrl) ? localUrl: updateUrl);

		float imageWidth = imMessage.getWidth();
		float imageHeight = imMessage.getHeight();

		// Width and height are kept only when both are positive; otherwise both are set to -1 to
		// mark the size as unknown. Fractional sizes are truncated, so 120.7 becomes 120.
		if (imageWidth > 0 && imageHeight > 0) {
			try {
				normalMessage.setImageWidth((int) imageWidth);
				normalMessage.setImageHeight((int) imageHeight);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				normalMessage.setImageWidth(-1);
				normalMessage.setImageHeight(-1);
			}
		} else {
			normalMessage.setImageWidth(-1);
			normalMessage.setImageHeight(-1);
		}
		normalMessage.setDescription("[图片信息]");

		IMLog.log("[MsgToVMsgConverterManager]mPrivateNormalMsgConverter normalMessage : " + normalMessage);
		return normalMessage;
	}

	private static NormalAudioMessage convertAudioMessage(IMAudioMsg imMessage) {
		NormalAudioMessage normalMessage = new NormalAudioMessage();
		normalMessage.setType(3);

		normalMessage.setVoiceUrl(imMessage.mUrl);
		normalMessage.setVoiceLocalPath(imMessage.mLocalUrl);
		normalMessage.setVoiceTime((int)imMessage.mDuration);
		// The description is the duration followed by a double-quote mark.
		normalMessage.setDescription(imMessage.mDuration + "\"");
		IMLog.log("[MsgToVMsgConverterManager]mPrivateNormalMsgConverter normalMessage : " + normalMessage);

		//本地没有语音文件时自动下载
		if(TextUtils.isEmpty(imMessage.mLocalUrl) && !TextUtils.isEmpty(imMessage.mUrl) && imMessage.mUrl.startsWith("http")){
			// A download starts only when there is no local path, the URL begins with "http"
			// (which also covers https), and FileDevice does not already report the file. The
			// message is returned without waiting for the download.
			if(!FileDevice.exists(imMessage.mUrl)){
				FileDevice.startDownload(imMessage.mUrl);
			}
		}

		return normalMessage;
	}

	private static RecallEditMessage convertModifyMessage(IMModifyMsg imMessage) {
		RecallEditMessage modifyMessage = new RecallEditMessage();
		modifyMessage.setIMModifyMsg(imMessage);
		return modifyMessage;
	}

}
