/*
 * Holds the company-mail authentication state read from a JSON body. That state is a status code
 * compared against the string constants below, the company name, the authenticated mail, a
 * message, a brand flag and the accepted mail suffixes.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobCompanyMailAuthVo implements Serializable {
	private static final long serialVersionUID = 5711489100776988284L;
	
	/**
	 * 没有提交审核吧
	 */
	public static final String STATUS_CANNOT_AUTH = "5";
	
	/**
	 * 审核中吧
	 */
	public static final String STATUS_CHECKING = "1";
	
	/**
	 * 审核通过
	 */
	public static final String STATUS_PASSED = "2";
	
	/**
	 * 未通过：兼职
	 */
	public static final String STATUS_NOT_RELATED_COMPANY_UNPASSED = "3";
	
	/**
	 * 未通过：兼职以外
	 */
	public static final String STATUS_RELATED_COMPANY_UNPASSED = "4";
	/**
	 * "status": "1",//1审核中，2审核通过，3未通过（兼职免审）4未通过（兼职以外），5没有提交审核吧
	 */
	public String status;
	public String name;
	public String authedmail;
	public String msg;
	public String brand;
	public List<String> suffixlist;
	public List<String> brandList;
	public boolean isCompanyBrand;
	
	/**
	 * Returns null for a null body. Status is read as a string, so a missing key gives "", which
	 * matches none of the status constants.
	 */
	public static JobCompanyMailAuthVo parse(JSONObject body) {
		JobCompanyMailAuthVo vo = null;
		if (body == null) {
			return vo;
		}
		vo = new JobCompanyMailAuthVo();
		vo.status = body.optString("status");
		vo.name = body.optString("name");
		vo.authedmail = body.optString("authedmail");
		vo.msg = body.optString("msg");
		vo.isCompanyBrand = body.optBoolean("isCompanyBrand");
		
		JSONArray suffixlist = body.optJSONArray("suffixlist");
		// Each array entry is an object whose suffix value is taken. Non-object entries are
		// skipped, an entry without suffix adds "", and an absent or empty array leaves suffixlist
		// null.
		if (suffixlist != null && suffixlist.length() > 0) {
			vo.suffixlist = new ArrayList<String>();
			int len = suffixlist.length();
			JSONObject obj = null;
			for (int i = 0 ; i < len ; i ++) {
				obj = suffixlist.optJSONObject(i);
				if (obj != null) {
					vo.suffixlist.add(obj.optString("suffix"));
				}
			}
		}
		
		return vo;
		
	}
}
