/*
 * Wire form of a job card message of type job_card_9. parseFromJson reads the card fields and the
 * tag list from a JSON object, parseToJson writes them back under the same keys, and the getters
 * feed IMPostCardConverter. getDescription supplies the fixed summary text for the card.
 */
package com.dortefen.bangjob.common.im.msg.positioncard;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMPostCardMsg extends BaseIMMessage {
	private String title;
	private String salary;
	private List<IMPostCardTagVo> tags;
	private String desc;
	private String company;
	private String bizID;
	private String sub_title;
	private String infoId; //职位id

	public IMPostCardMsg() {
		// The type passed to the base class matches the "type" value that parseToJson writes.
		super("job_card_9");
	}

	@Override
	protected void parseFromJson(JSONObject jsonObject) throws JSONException {
		// optString returns an empty string rather than null for a missing key, so absent fields
		// arrive as empty strings, which the TextUtils.isEmpty checks in the view treat as
		// missing.
		title = jsonObject.optString("title");
		salary = jsonObject.optString("salary");
		company = jsonObject.optString("company");
		bizID = jsonObject.optString("bizID");
		desc = jsonObject.optString("desc");
		sub_title = jsonObject.optString("sub_title");
		infoId = jsonObject.optString("infoId");
		JSONArray tagArray = jsonObject.optJSONArray("tags");
		// A missing or empty tags array leaves tags untouched, so it stays null on a fresh
		// message; an entry that is not an object or fails to parse is logged and skipped, so
		// three entries with one bad one give a list of two.
		if(tagArray != null && tagArray.length()>0) {
			List<IMPostCardTagVo> array = new ArrayList<>();
			int len = tagArray.length();
			for (int i = 0; i < len; i++) {
				IMPostCardTagVo tagVo = new IMPostCardTagVo();
				try {
					tagVo.parse(tagArray.getJSONObject(i));
					array.add(tagVo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			tags = array;
		}
	}

	@Override
	protected void parseToJson(JSONObject jsonObject) throws JSONException {
		jsonObject.put("title", title);
		jsonObject.put("salary", salary);
		jsonObject.put("bizID", bizID);
		jsonObject.put("company", company);
		jsonObject.put("type", "job_card_9");
		jsonObject.put("desc", desc);
		jsonObject.put("sub_title", sub_title);
		jsonObject.put("infoId", infoId);

		// Only each tag's text is written and null entries are skipped; a null or empty list
		// writes no tags key at all.
		if(tags != null && tags.size()>0) {
			JSONArray arr = new JSONArray();
			for (int i = 0; i < tags.size(); i++) {
				JSONObject jj = new JSONObject();
				IMPostCardTagVo vo = tags.get(i);
				if (vo != null) {
					String tagStr = vo.text;
					jj.put("text", tagStr);
					arr.put(jj);
				}
			}
			jsonObject.put("tags", arr);
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSalary() {
		return salary;
	}

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public List<IMPostCardTagVo> getTags() {
		return tags;
	}

	public void setTags(List<IMPostCardTagVo> tags) {
		this.tags = tags;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getBizID() {
		return bizID;
	}

	public void setBizID(String bizID) {
		this.bizID = bizID;
	}

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	@Override
	protected String getDescription() {
		return "[职位卡片信息]";
	}
}
