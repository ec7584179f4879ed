/*
 * Holds one row of the competitive-jobs list as deserialized from JSON, mostly plain getters and
 * setters. Two pieces of logic stand out. Tags arrive as a JSON array string and getTagList turns
 * that string into tag objects on every call. hasTags looks at a separate string array instead.
 * toString dumps every field, including several that have no accessor.
 */
package com.dortefen.bangjob.job.compatetiveanalysis.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.CompetitiveListItemTagVo;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetitiveListItemVo {
	private String title;
	/**
	 * Raw JSON array text such as [{"showTxt":"A"}]; getTagList parses this string, not the
	 * tagList field.
	 */
	private String tags;
	/**
	 * Stored by setTagList and printed by toString, but getTagList builds its result from tags
	 * instead of returning this field.
	 */
	private List<CompetitiveListItemTagVo> tagList;
	private int jobtype;
	private int browsecnt;
	private int delivercnt;
	private String deliveraterank;
	private String browserank;
	private String suggestion;
	/**
	 * Maps the JSON key "guideaction" explicitly; the accessors below use the spelling
	 * getGuideacition and setGuideacition.
	 */
	@SerializedName("guideaction")
	private CompetitiveListItemActionVo guideaction;
	/**
	 * Only this array decides hasTags; it is independent of the tags string.
	 */
	private String[] tagArr;
	private long jobid;
	private int itemType;

	private int jobstate;
	private int jobclass;
	private int authtype;
	private int infostate;

	private int iszhimian;
	private int shelvesstate;
	private int authstate;
	private int istop;
	/**
	 * Starts as an empty list, so getIconList is non-null until something assigns null.
	 */
	private ArrayList<String> iconList = new ArrayList<>();
	private JobJobManagerListVo.JobStateInfo jobstateinfo;

	public JobJobManagerListVo.GanjiAttr ganJiAttr;

	public long getJobid() {
		return jobid;
	}

	public void setJobid(long jobid) {
		this.jobid = jobid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Builds a new list on each call. Every array element must be an object, and only non-empty
	 * showTxt values become tags. For example, [{"showTxt":"A"},{"showTxt":""},{}] yields the
	 * single tag "A". Empty tags text gives an empty list.
	 */
	public List<CompetitiveListItemTagVo> getTagList() {
		List<CompetitiveListItemTagVo> list = new ArrayList<>();
		if (TextUtils.isEmpty(tags)) {
			return list;
		}
		try {
			JSONArray jsonArray = new JSONArray(tags);
			if (jsonArray.length() > 0) {
				for (int index = 0; index < jsonArray.length(); index++) {
					JSONObject object = jsonArray.getJSONObject(index);
					if (object != null) {
						// With a null fallback, a missing key yields null, which the emptiness
						// check below drops just like an empty string.
						String text = object
								.optString("showTxt", null);
						if (!TextUtils.isEmpty(text)) {
							CompetitiveListItemTagVo tagVo = new CompetitiveListItemTagVo();
							tagVo.showTxt = text;
							list.add(tagVo);
						}
					}
				}
			}
		} catch (JSONException e) {
			// Malformed JSON or a non-object element stops parsing there; tags added before the
			// failure are still returned.
			e.printStackTrace();
		}
		return list;
	}

	public void setTagList(List<CompetitiveListItemTagVo> tagList) {
		this.tagList = tagList;
	}

	public int getJobtype() {
		return jobtype;
	}

	public void setJobtype(int jobtype) {
		this.jobtype = jobtype;
	}

	public int getBrowsecnt() {
		return browsecnt;
	}

	public void setBrowsecnt(int browsecnt) {
		this.browsecnt = browsecnt;
	}

	public int getDelivercnt() {
		return delivercnt;
	}

	public void setDelivercnt(int delivercnt) {
		this.delivercnt = delivercnt;
	}

	public String getDeliveraterank() {
		return deliveraterank;
	}

	public void setDeliveraterank(String deliveraterank) {
		this.deliveraterank = deliveraterank;
	}

	public String getBrowserank() {
		return browserank;
	}

	public void setBrowserank(String browserank) {
		this.browserank = browserank;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public CompetitiveListItemActionVo getGuideacition() {
		return guideaction;
	}

	public void setGuideacition(CompetitiveListItemActionVo guideacition) {
		this.guideaction = guideacition;
	}

	/**
	 * True only for a non-null array with at least one entry; a null or zero-length tagArr gives
	 * false.
	 */
	public boolean hasTags() {
		if (tagArr != null && tagArr.length > 0) {
			return true;
		}
		return false;
	}

	public int getJobstate() {
		return jobstate;
	}

	public void setJobstate(int jobstate) {
		this.jobstate = jobstate;
	}

	public int getJobclass() {
		return jobclass;
	}

	public void setJobclass(int jobclass) {
		this.jobclass = jobclass;
	}

	public int getAuthtype() {
		return authtype;
	}

	public void setAuthtype(int authtype) {
		this.authtype = authtype;
	}

	public int getInfostate() {
		return infostate;
	}

	public void setInfostate(int infostate) {
		this.infostate = infostate;
	}

	public int getIszhimian() {
		return iszhimian;
	}

	public void setIszhimian(int iszhimian) {
		this.iszhimian = iszhimian;
	}

	public int getShelvesstate() {
		return shelvesstate;
	}

	public void setShelvesstate(int shelvesstate) {
		this.shelvesstate = shelvesstate;
	}

	public JobJobManagerListVo.JobStateInfo getJobstateinfo() {
		return jobstateinfo;
	}

	public void setJobstateinfo(JobJobManagerListVo.JobStateInfo jobstateinfo) {
		this.jobstateinfo = jobstateinfo;
	}

	public ArrayList<String> getIconList() {
		return iconList;
	}

	public void setIconList(ArrayList<String> iconList) {
		this.iconList = iconList;
	}

	@Override
	public String toString() {
		// Includes itemType, authstate, istop and ganJiAttr, which are otherwise reachable only
		// through deserialization or the public ganJiAttr field.
		return "CompetitiveListItemVo{" +
				"title='" + title + '\'' +
				", tags='" + tags + '\'' +
				", tagList=" + tagList +
				", jobtype=" + jobtype +
				", browsecnt=" + browsecnt +
				", delivercnt=" + delivercnt +
				", deliveraterank='" + deliveraterank + '\'' +
				", browserank='" + browserank + '\'' +
				", suggestion='" + suggestion + '\'' +
				", guideaction=" + guideaction +
				", tagArr=" + Arrays.toString(tagArr) +
				", jobid=" + jobid +
				", itemType=" + itemType +
				", jobstate=" + jobstate +
				", jobclass=" + jobclass +
				", authtype=" + authtype +
				", infostate=" + infostate +
				", iszhimian=" + iszhimian +
				", shelvesstate=" + shelvesstate +
				", authstate=" + authstate +
				", istop=" + istop +
				", iconList=" + iconList +
				", jobstateinfo=" + jobstateinfo +
				", ganJiAttr=" + ganJiAttr +
				'}';
	}
}
