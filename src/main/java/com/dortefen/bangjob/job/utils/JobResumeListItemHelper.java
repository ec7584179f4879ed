/*
 * Turns one resume-list JSON object into a JobResumeListItemVo, and builds the time caption shown
 * for such an item. parse copies keys onto the value object one at a time. Most keys are read only
 * when present, so an absent key leaves the object's own default; a few are always read with an
 * explicit fallback. Later steps can overwrite earlier ones: non-empty cardmaps values replace
 * experience and educational, and infoId replaces infoid. getTimeTxt then reads linkType,
 * sortDate, applyJob, consumeTxt and defaultTxt from a parsed object to choose and format its
 * text.
 */
package com.dortefen.bangjob.job.utils;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ResumeTagVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobResumeListItemHelper implements Serializable{

	/**
	 * Any exception thrown partway is logged and the partly filled object is still returned, so
	 * this method never returns null but may return an object with fields unset. A null json
	 * throws on the first has call and yields an empty object.
	 */
	public static JobResumeListItemVo parse(JSONObject json){
		JobResumeListItemVo resumeListItemVo  = new JobResumeListItemVo();
		try {
			// Guarded reads like this keep the value object's default when the key is absent.
			// Unguarded calls such as linkType and buttonTxt always overwrite the field, using
			// their fallback when the key is missing.
			if (json.has("resumeid")) {
				resumeListItemVo.resumeID = json.optString("resumeid");
			}
			resumeListItemVo.linkType = json.optInt("linkType", 0);
			resumeListItemVo.buttonTxt = json.optString("buttonTxt", "");
			if (json.has("name")) {
				resumeListItemVo.name = json.optString("name");
			}
			if (json.has("nameurl")) {
				resumeListItemVo.nameurl = json.optString("nameurl", "");
			}
			if (json.has("business")) {
				resumeListItemVo.district = json.optString("business");
			}
			// Only the exact value 1 maps to 男. Values 0 and 2, and non-numeric values (which
			// optInt turns into 0), all map to 女. sexStr below is stored separately and is not
			// checked against this.
			if (json.has("sex"))
				resumeListItemVo.sex = (json.optInt("sex") == 1) ? "男" : "女";
			if (json.has("sexStr")) {
				resumeListItemVo.sexStr = json.optString("sexStr");
			}
			if (json.has("age"))
				resumeListItemVo.age = json.optInt("age");
			if (json.has("ageStr")) {
				resumeListItemVo.ageStr = json.optString("ageStr");
			}
			if (json.has("experience"))
				resumeListItemVo.experience = json.optString("experience");
			if (json.has("currentposition"))
				resumeListItemVo.currentJob = json.optString("currentposition");
			if (json.has("applypositionid")) {
				resumeListItemVo.applypositionid = json.optString("applypositionid");
			}
			// Always assigned, so buryJson is "" rather than the field default when the key is
			// missing.
			resumeListItemVo.buryJson = json.optString("buryJson", "");

			if (json.has("applyposition"))
				resumeListItemVo.applyJob = json.optString("applyposition");
			if (json.has("updatedate"))
				resumeListItemVo.updateDate = json.optString("updatedate");
			if (json.has("senddate"))
				resumeListItemVo.sendDate = json.optString("senddate");
			if (json.has("phone"))
				resumeListItemVo.phone = json.optString("phone");
			if (json.has("educational")) {
				resumeListItemVo.educational = json.optString("educational");
			}
			if (json.has("url")) {
				resumeListItemVo.url = json.optString("url");
			}

			resumeListItemVo.detailNewUrl = json.optString("detailNewUrl", "");

			if (json.has("type")) {
				resumeListItemVo.type = json.optInt("type");
			}

			// sortid is stored as sortDate, which getTimeTxt formats as the item's date for link
			// types 1 to 3.
			if (json.has("sortid")) {
				resumeListItemVo.sortDate = json.optLong("sortid");
			}

			// ruserid takes precedence, and userid is used only when ruserid is absent; with
			// neither key, ruserId keeps its default.
			if (json.has("ruserid")) {
				resumeListItemVo.ruserId = json.optString("ruserid");
			}else if(json.has("userid")){
				resumeListItemVo.ruserId = json.optString("userid");
			}
			if (json.has("evaluation")) {
				resumeListItemVo.evaluation = json.optString("evaluation");
			}

			// optBoolean accepts a JSON boolean or the strings "true"/"false". Any other value,
			// such as the number 1, gives false.
			if (json.has("isfree")) {
				resumeListItemVo.isGive = json.optBoolean("isfree");
			}

			if (json.has("isread")) {
				resumeListItemVo.isRead = json.optBoolean("isread");
			}

			if (json.has("isdel")) {
				resumeListItemVo.isClose = json.optBoolean("isdel");
			}
			if (json.has("id")) {
				resumeListItemVo.id = json.optLong("id");
			}
			// Only a value that optInt reads as 1 counts as invited; every other value, including
			// a non-numeric one, gives false.
			if (json.has("isInvited")) {
				resumeListItemVo.isInvited = json.optInt("isInvited") == 1;
			}

			if (json.has("status")) {
				resumeListItemVo.status = json.optInt("status");
			}
			
			if (json.has("distance")) {
				resumeListItemVo.distance = json.optString("distance");
			}
			
			// Both spellings are accepted. When both are present, infoId is read second and
			// overwrites infoid.
			if (json.has("infoid")) {
				resumeListItemVo.infoId = json.optLong("infoid");
			}
			
			if (json.has("infoId")) {
				resumeListItemVo.infoId = json.optLong("infoId");
			}
			
			if (json.has("robtime")) {
				resumeListItemVo.robtime = json.optLong("robtime");
			}
			
			// Without applyjobid, the id falls back to applypositionid read as a long. For
			// example, {"applypositionid":"123"} gives applyjobid 123 alongside the string "123"
			// stored earlier. A non-numeric applypositionid gives 0.
			if(json.has("applyjobid")){
				resumeListItemVo.applyjobid = json.optLong("applyjobid", 0L);
			}else{
				resumeListItemVo.applyjobid = json.optLong("applypositionid");
			}

			if(json.has("sid")){
				resumeListItemVo.sid = json.optString("sid");
			}
			
			if(json.has("salary")){
				resumeListItemVo.salary = json.optString("salary");
			}

			if(json.has("usericon")){
				resumeListItemVo.portraitUrl = json.optString("usericon");
			}
			// pic fills portraitUrl only when it is still empty after the usericon step. For
			// example, usericon "" with pic "a.png" gives "a.png".
			if(json.has("pic") && TextUtils.isEmpty(resumeListItemVo.portraitUrl)) {
				resumeListItemVo.portraitUrl = json.optString("pic");
			}
			if(json.has("phoneProtected")){
				resumeListItemVo.protectphone = json.optInt("phoneProtected");
			}
			// Always assigned; 0 when servertime is missing.
			resumeListItemVo.serverTime = json.optLong("servertime", 0);
			if(json.has("addtime")){
				resumeListItemVo.createTime = json.optLong("addtime", 0);
			}
			if(json.has("icon")) {
				resumeListItemVo.icon = json.optString("icon");
			}

			if(json.has("source")) {
				// -1 results only when source is present but not numeric; when source is absent,
				// the field default stays.
				resumeListItemVo.source = json.optInt("source", -1);
			}

			if(json.has("recReason")) {
				resumeListItemVo.recReason = json.optString("recReason");
			}

			if(json.has("targetCateid")) {
				resumeListItemVo.targetCateid = json.optInt("targetCateid");
			}

			if(json.has("targetLoalid")) {
				resumeListItemVo.targetLoalid = json.optInt("targetLoalid");
			}

			if(json.has("salaryId")) {
				resumeListItemVo.salaryId = json.optInt("salaryId");
			}
			if(json.has("consumestate")){
				resumeListItemVo.consumeState = json.optInt("consumestate", 0);
			}
			resumeListItemVo.consumeTxt =  json.optString("consumeTxt", "");
			resumeListItemVo.defaultTxt =  json.optString("defaultTxt", "");
			resumeListItemVo.seriesId =  json.optString("seriesId", "");
			// Always overwritten, with 0 when feedbacktype is missing.
			resumeListItemVo.feedbacktype = json.optInt("feedbacktype");

			// 解析cardmaps字段
			JSONObject cardmaps = json.optJSONObject("cardmaps");
			// Only non-empty cardmaps values override the top-level experience and educational
			// read earlier. When cardmaps is missing or not an object, lastWorks, lastEducation
			// and cityName are left untouched.
			if(cardmaps != null) {
				String experience = cardmaps.optString("experience", "");
				if(!TextUtils.isEmpty(experience)) {
					resumeListItemVo.experience = experience;
				}
				String cityName = cardmaps.optString("cityName", "");
				if(!TextUtils.isEmpty(cityName)) {
					resumeListItemVo.cityName = cityName;
				}
				String educational = cardmaps.optString("educational", "");
				if(!TextUtils.isEmpty(educational)) {
					resumeListItemVo.educational = educational;
				}
				// WorkInfo and EducationInfo each receive the whole cardmaps object, not a nested
				// entry.
				resumeListItemVo.lastWorks = JobResumeListItemVo.WorkInfo.parser(cardmaps);
				resumeListItemVo.lastEducation = JobResumeListItemVo.EducationInfo.parser(cardmaps);
			}

			resumeListItemVo.activeLabel = json.optString("activeLabel");
			resumeListItemVo.activeUpdate = json.optString("activeUpdate");
			resumeListItemVo.isUserAuthName = json.optInt("isUserAuthName");
			resumeListItemVo.ganjiShow = json.optInt("ganjiShow");
			resumeListItemVo.resumeBrand = json.optInt("resumeBrand", 0);
			resumeListItemVo.slotId = json.optString("slotId","");
			resumeListItemVo.targetCateName = json.optString("targetCateName","");
			resumeListItemVo.brandPic = json.optString("brandPic","");
			resumeListItemVo.isShowDownload = json.optBoolean("isShowDownload",false);
			JSONArray advArray = json.optJSONArray("advantages");
			// advantages is replaced only when the array exists. The three list fields below, by
			// contrast, are always given a fresh list.
			if(advArray!=null){
				resumeListItemVo.advantages = JobResumeListItemVo.SkillTab.parser(advArray);
			}
			resumeListItemVo.unDeal = json.optBoolean("unDeal");
			// advantageList, recommendMsgList and resumeTagList become empty lists when their key
			// is missing or the array is empty, so after a full run they are never null.
			List<String> advantageList = new ArrayList<>();
			JSONArray advantageListarray = json.optJSONArray("advantageList");
			if(advantageListarray!=null && advantageListarray.length() > 0){
				for (int i = 0; i < advantageListarray.length(); i++) {
					advantageList.add(advantageListarray.optString(i));
				}
			}
			resumeListItemVo.advantageList = advantageList;
			List<JobResumeListItemVo.RecommendMsg> recommendMsgList = new ArrayList<>();
			JSONArray recommendMsgListarray = json.optJSONArray("recommendMsgList");
			if(recommendMsgListarray!=null && recommendMsgListarray.length() > 0){
				for (int i = 0; i < recommendMsgListarray.length(); i++) {
					// getJSONObject throws when an entry is not an object. That ends parse through
					// the outer catch, leaving recommendMsgList, resumeTagList and showTags
					// unassigned.
					JSONObject item = recommendMsgListarray.getJSONObject(i);
					JobResumeListItemVo.RecommendMsg recommendMsg = new JobResumeListItemVo.RecommendMsg();
					recommendMsg.name = item.optString("name");
					recommendMsg.textColor = item.optString("textColor");
					recommendMsg.bgStartColor = item.optString("bgStartColor");
					recommendMsg.bgEndColor = item.optString("bgEndColor");
					recommendMsgList.add(recommendMsg);
				}
			}
			resumeListItemVo.recommendMsgList = recommendMsgList;
			List<String> resumeTagList = new ArrayList<>();
			JSONArray arrayTag = json.optJSONArray("resumeTagList");
			if(arrayTag != null && arrayTag.length() > 0) {
				for(int i = 0; i < arrayTag.length(); i ++) {
					resumeTagList.add(arrayTag.optString(i));
				}
			}
			resumeListItemVo.resumeTagList = resumeTagList;
			//标签
			resumeListItemVo.showTags = JsonUtils.getListFromJson(json.optString("showTags",""),ResumeTagVo.class);
		} catch (Exception e) {
            Logger.td("JobResumeListItemHelper parse failed", e.toString());
		}

		return resumeListItemVo;
	}

	/**
	 * Returns "" for a null item and for any linkType outside 0 to 3. Type 0 returns defaultTxt
	 * exactly as parsed. Types 1 to 3 begin with sortDate formatted by
	 * TimeUtil.formatConversationDate; for example, linkType 2 with applyJob "Cook" gives "<date>
	 * 投递 Cook".
	 */
	public static String getTimeTxt(JobResumeListItemVo itemVo) {
		String txt = "";
		if (itemVo == null) {
			return txt;
		}
		switch (itemVo.linkType) {
			case 0:
				txt = itemVo.defaultTxt;
				break;
			case 1:
				txt = String.format("%s 下载", TimeUtil.formatConversationDate(itemVo.sortDate));
				break;
			case 2:
				txt = String.format("%s 投递 %s", TimeUtil.formatConversationDate(itemVo.sortDate), itemVo.applyJob);
				break;
			case 3:
				// The date and consumeTxt are joined with no separator, so any spacing has to come
				// from consumeTxt itself.
				txt = String.format("%s%s", TimeUtil.formatConversationDate(itemVo.sortDate), itemVo.consumeTxt);
				break;
		}
		return txt;
	}
}
