/*
 * Reads the JSON refer string that IM messages carry, turns it into a ReferBean, and uses it to
 * answer questions about a chat: whether it is in the ZCM_SCENE_BOSS_CIRCLE scene, which info id
 * it points to, and what session info to send. ReferJsonParser does all the parsing, and the other
 * methods call parser and take the second element of its Pair. fetchImRefer and fetchSession load
 * a contact's history through IMMsgHelper as an Observable and walk it from the last message back,
 * stopping at the first usable refer. When no message has one, fetchImRefer emits an empty string,
 * while fetchSession emits a session built only from the contact id and source.
 */
package com.dortefen.bangjob.common.im.refer;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class IMReferHelper {

	/**
	 * Compared with InvitationBean.getScene() by exact, case-sensitive equals, so a null or
	 * differently cased scene gives false.
	 */
	public static final String ZCM_SCENE_BOSS_CIRCLE = "zcm_bosscircle";

	public static boolean isBossCommunity(ReferBean referBean) {
		if (referBean == null || referBean.getInvitation() == null)
			return false;
		return ZCM_SCENE_BOSS_CIRCLE.equals(referBean.getInvitation().getScene());
	}

	/**
	 * Any JSON failure is printed as a stack trace and leaves referBean null, so a malformed refer
	 * counts as not being in this scene instead of throwing.
	 */
	public static boolean isBossCommunity(String refer) {
		if (TextUtils.isEmpty(refer))
			return false;
		ReferBean referBean = null;
		try {
			referBean = ReferJsonParser.parser(refer).second;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isBossCommunity(referBean);
	}

	/**
	 * 获取引用信息中的信息id，没有id时取url中的infoid参数
	 */
	public static String getReferInfoId(String refer) {
		// Every exception is caught below, including parse errors on a null or non-JSON refer, so
		// callers only ever get an id string or null.
		try {
			ReferBean referBean = ReferJsonParser.parser(refer).second;
			if (referBean == null)
				return null;
			ReferBean.InvitationBean invitation = referBean.getInvitation();
			if (invitation == null)
				return null;
			String infoId = invitation.getId();
			if (!TextUtils.isEmpty(infoId))
				return infoId;
			String uri = invitation.getUrl();
			// For an empty id and a url whose query is infoid=42&x=1 the result is "42"; a url
			// without that parameter makes getQueryParameter return null.
			if (!TextUtils.isEmpty(uri)) {
				return Uri.parse(uri).getQueryParameter("infoid");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Observable<String> fetchImRefer(String uid, int source) {
		return IMMsgHelper.getHistoryMessages(uid, source)
			.map(uiMessages -> {
				// An empty list skips the loop and emits "" rather than null; getOriMsg() must be
				// non-null for every message, or the map throws and the Observable ends with an
				// error.
				int count = uiMessages.size();
				// 从最新一条消息往前找第一个非空的refer
				for(int i = count - 1; i >= 0; i--) {
					UIMessage message = uiMessages.get(i);
					String refer = message.getOriMsg().getRefer();
					if(!TextUtils.isEmpty(refer)) {
						return refer;
					}
				}
				return "";
			});
	}

	public static Observable<String> fetchSession(String uid, int source) {
		return IMMsgHelper.getHistoryMessages(uid, source)
			.map(uiMessages -> {
				int count = uiMessages.size();
				for (int i = count - 1; i >= 0; i--) {
					UIMessage message = uiMessages.get(i);
					String referInMessage = message.getOriMsg().getRefer();
					if (!TextUtils.isEmpty(referInMessage)) {
						try {
							// The result is discarded and the call only acts as a validity check:
							// getSessionFromRefer swallows JSONException itself, so this line is
							// what makes an unparseable refer jump to the empty catch and move the
							// loop to the next older message.
							ReferJsonParser.parser(referInMessage);
							String sessionInfo = JsonUtils.toJson(getSessionFromRefer(referInMessage, uid, source));
							if (!TextUtils.isEmpty(sessionInfo))
								return sessionInfo;
						} catch (Exception e) {
						}
					}
				}
				// The empty string tells the next map that no usable refer was found, and that map
				// replaces it with a default session.
				return "";
			}).map(sessionInfo -> {
				if (TextUtils.isEmpty(sessionInfo)) {
					// 历史消息中没有refer，构建基础会话信息
					return JsonUtils.toJson(IMReferHelper.buildSessionInfo(uid, source));
				}
				return sessionInfo;
			});
	}

	/**
	 * Returns null only for an empty refer; if parsing throws, the new ImComSessionInfoVo is
	 * returned with no chat id, source or sender source set, because those setters come after the
	 * parse.
	 */
	public static ImComSessionInfoVo getSessionFromRefer(String refer, String uid, int source) {
		if (TextUtils.isEmpty(refer))
			return null;
		ImComSessionInfoVo sessionInfoVo = new ImComSessionInfoVo();
		try {
			ReferBean referBeans = ReferJsonParser.parser(refer).second;
			// parser always returns a non-null bean, so only the invitation needs a null check;
			// without an invitation key the session keeps its default invitation.
			if (referBeans.getInvitation() != null) {
				sessionInfoVo.setInvitation(referBeans.getInvitation());
			}
			sessionInfoVo.setToChatId(uid);
			sessionInfoVo.setToSource(source);
			// Sender source is the fixed value 2 here and in buildSessionInfo, so both paths of
			// fetchSession produce the same shape.
			sessionInfoVo.setSenderSource(2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sessionInfoVo;
	}

	/**
	 * Fallback for fetchSession when no history message carries a refer: contact id, contact
	 * source and the same sender source as getSessionFromRefer, with no invitation.
	 */
	public static ImComSessionInfoVo buildSessionInfo(String uid, int source) {
		ImComSessionInfoVo sessionInfoVo = new ImComSessionInfoVo();
		sessionInfoVo.setToChatId(uid);
		sessionInfoVo.setToSource(source);
		sessionInfoVo.setSenderSource(2);
		return sessionInfoVo;
	}

	public static class ReferJsonParser {
		/**
		 * inputJson 未解析引用信息json串
		 * return Pair<是否没有zcm_ext扩展信息, ReferBean>
		 */
		public static Pair<Boolean, ReferBean> parser(String inputJson) throws JSONException {
			ReferBean bean = new ReferBean();
			JSONObject jsonObject;
			// Invalid JSON, or an "invitation" value that is not an object, throws JSONException
			// to the caller; only zcm_ext problems are absorbed below.
			jsonObject = new JSONObject(inputJson);
			// When the key is missing, zcm stays null, and setZcm(null) below replaces ReferBean's
			// "" default, so getZcm can return null.
			String zcm = null;
			if (jsonObject.has("zcm"))
				zcm = jsonObject.getString("zcm");

			JSONObject jsonObjectInvitation = null;
			if (jsonObject.has("invitation")) {
				jsonObjectInvitation = jsonObject.getJSONObject("invitation");
			}

			ReferBean.InvitationBean invitationBean = null;
			if (jsonObjectInvitation != null) {
				invitationBean = parserInvitation(jsonObjectInvitation);
			}

			// 没有zcm_ext默认true
			boolean zcmNull = true;
			Map<String, String> map = null;
			JSONObject jsonObjectZCMExt = null;
			// If zcm_ext exists but is not an object, getJSONObject throws before zcmNull is
			// cleared, so the pair reports true and the ext map stays empty, the same as a missing
			// key.
			try {
				if (jsonObject.has("zcm_ext")) {
					jsonObjectZCMExt = jsonObject.getJSONObject("zcm_ext");
					// 成功取到zcm_ext为false
					zcmNull = false;
				}

				if (jsonObjectZCMExt != null) {
					map = parserZCMExtMap(jsonObjectZCMExt);
				}
			} catch (Exception e) {
				map = null;
				Logger.e("TAG", "parser zcm_ext error-->" + (jsonObjectZCMExt != null ?
					jsonObjectZCMExt.toString() : e.toString()));
			}

			// For {"zcm_ext":{"a":"1","b":2}} the pair is (false, bean) with extras {a=1, b=2}; a
			// missing or bad zcm_ext leaves map null, which addZcmExts ignores.
			bean.addZcmExts(map);

			if (invitationBean != null) {
				bean.setInvitation(invitationBean);
			}
			bean.setZcm(zcm);
			return Pair.create(zcmNull, bean);
		}

		/**
		 * Each value is read with getString, so numbers and booleans are stored as their text;
		 * keys go into an unordered HashMap.
		 */
		private static Map<String, String> parserZCMExtMap(JSONObject jsonObject) throws JSONException {
			if (jsonObject == null)
				return null;
			Iterator<String> keys = jsonObject.keys();
			Map<String, String> map = new HashMap<>();
			while (keys.hasNext()) {
				String key = keys.next();
				String value = jsonObject.getString(key);
				map.put(key, value);
			}
			return map;
		}

		/**
		 * Only keys present in the JSON overwrite the bean's "" defaults; cate_extra goes through
		 * setCate_extra, which also parses it into a CateExtra, and flow_source is not read here.
		 */
		public static ReferBean.InvitationBean parserInvitation(JSONObject jsonObject) throws JSONException {
			if (jsonObject == null)
				return null;
			ReferBean.InvitationBean bean = new ReferBean.InvitationBean();
			if (jsonObject.has("id")) {
				String id = jsonObject.getString("id");
				bean.setId(id);
			}

			if (jsonObject.has("title")) {
				String title = jsonObject.getString("title");
				bean.setTitle(title);
			}

			if (jsonObject.has("url")) {
				String url = jsonObject.getString("url");
				bean.setUrl(url);
			}

			if (jsonObject.has("rootcateid")) {
				String rootcateid = jsonObject.getString("rootcateid");
				bean.setRootcateid(rootcateid);
			}

			if (jsonObject.has("cateid")) {
				String cateid = jsonObject.getString("cateid");
				bean.setCateid(cateid);
			}

			if (jsonObject.has("cate_extra")) {
				String cate_extra = jsonObject.getString("cate_extra");
				bean.setCate_extra(cate_extra);
			}

			if (jsonObject.has("role")) {
				String role = jsonObject.getString("role");
				bean.setRole(role);
			}

			if (jsonObject.has("scene")) {
				String scene = jsonObject.getString("scene");
				bean.setScene(scene);
			}

			if (jsonObject.has("cityid")) {
				String cityid = jsonObject.getString("cityid");
				bean.setCityid(cityid);
			}
			return bean;
		}

		/**
		 * Returns null when none of the four keys is present; the bean is created on the first key
		 * found, so a single key gives an object with the other fields left at "".
		 */
		private static ReferBean.InvitationBean.FlowSourceBean parserFlowSource(JSONObject jsonObject) throws JSONException {
			ReferBean.InvitationBean.FlowSourceBean flowSourceBean = null;
			if (jsonObject.has("channel_id")) {
				flowSourceBean = new ReferBean.InvitationBean.FlowSourceBean();
				String channel_id = jsonObject.getString("channel_id");
				flowSourceBean.setChannel_id(channel_id);
			}

			if (jsonObject.has("product_id")) {
				if (flowSourceBean == null) {
					flowSourceBean = new ReferBean.InvitationBean.FlowSourceBean();
				}

				String product_id = jsonObject.getString("product_id");
				flowSourceBean.setProduct_id(product_id);
			}

			if (jsonObject.has("IMEI")) {
				if (flowSourceBean == null) {
					flowSourceBean = new ReferBean.InvitationBean.FlowSourceBean();
				}
				String IMEI = jsonObject.getString("IMEI");
				flowSourceBean.setIMEI(IMEI);
			}

			if (jsonObject.has("IMEI_extend")) {
				if (flowSourceBean == null) {
					flowSourceBean = new ReferBean.InvitationBean.FlowSourceBean();
				}
				String IMEI_extend = jsonObject.getString("IMEI_extend");
				flowSourceBean.setIMEI_extend(IMEI_extend);
			}
			return flowSourceBean;
		}
	}
}
