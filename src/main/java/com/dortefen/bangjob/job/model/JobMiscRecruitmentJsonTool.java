/*
 * Turns a JSON string into a JobMiscRecruitmentCreateVO on an all-or-nothing basis. Each of the
 * six keys title, content, createtime, url, urltitle and tip must be present, or the result is
 * null. The unread count is never read from JSON.
 */
package com.dortefen.bangjob.job.model;

import com.dortefen.bangjob.job.model.vo.JobMiscRecruitmentCreateVO;
import com.dortefen.client.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobMiscRecruitmentJsonTool {

	private static final String TITLE = "title";
	private static final String CONTENT = "content";
	private static final String TIME = "createtime";
	private static final String URL = "url";
	private static final String URL_TITLE = "urltitle";
	private static final String TIP = "tip";

	/**
	 * Null or empty input returns null without any parsing.
	 */
	public static JobMiscRecruitmentCreateVO parseJson(String jsonStr) {
		JobMiscRecruitmentCreateVO vo = null;
		if (!StringUtils.isNullOrEmpty(jsonStr)) {
			vo = transferJsonStringToVO(jsonStr);
		}
		return vo;
	}

	private static JobMiscRecruitmentCreateVO transferJsonStringToVO(
			String messageContent) {
		// The VO is filled field by field but returned only after every key check passes, so a
		// partly filled object never reaches the caller.
		JobMiscRecruitmentCreateVO vo = new JobMiscRecruitmentCreateVO();

		try {
			JSONObject creatInfoJsonObj = new JSONObject(messageContent);

			if (creatInfoJsonObj.has(TITLE)) {
				vo.setTitle(creatInfoJsonObj.getString(TITLE));
			} else {
				return null;
			}

			if (creatInfoJsonObj.has(CONTENT)) {
				vo.setContent(creatInfoJsonObj.getString(CONTENT));
			} else {
				return null;
			}

			// createtime is fetched as a string and converted with Long.valueOf, so "12345"
			// becomes 12345L.
			if (creatInfoJsonObj.has(TIME)) {
				vo.setTime(Long.valueOf(creatInfoJsonObj.getString(TIME)));
			} else {
				return null;
			}

			if (creatInfoJsonObj.has(URL)) {
				vo.setUrl(creatInfoJsonObj.getString(URL));
			} else {
				return null;
			}

			if (creatInfoJsonObj.has(URL_TITLE)) {
				vo.setUrlTitle(creatInfoJsonObj.getString(URL_TITLE));
			} else {
				return null;
			}

			if (creatInfoJsonObj.has(TIP)) {
				vo.setTip(creatInfoJsonObj.getString(TIP));
			} else {
				return null;
			}

		} catch (JSONException e) {
			// Malformed JSON returns null, the same as a missing key.
			e.printStackTrace();
			return null;
		}
		return vo;
	}

}
