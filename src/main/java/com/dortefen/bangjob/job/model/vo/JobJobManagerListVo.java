/*
 * Holds one row of the employer's job-management list, built from a server JSON object by the
 * static parse method and then read through getters. parse copies the core job fields with strict
 * getters and the optional ones with opt defaults. It then builds a BusinessProductDelegateVo from
 * flag keys and the nested bizstate object, tags it with the job id and attaches it to the row.
 * The grouped int constants are plain code values kept beside the fields for callers to compare
 * against.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class JobJobManagerListVo implements Serializable {
	private static final long serialVersionUID = -2774791352293353705L;

	// 招工状态
	public static final int JOB_STATE_TYPE_CLOSE = 0;
	public static final int JOB_STATE_TYPE_SHOW = 1;
	/**
	 * Values in this group are 0, 1 and 3, so 2 has no name here.
	 */
	public static final int JOB_STATE_TYPE_CHECK = 3;

	// 存储信息状态
	public static final int JOB_INFO_STATE_TYPE_DELETE = 4;	//已删除

	/**
	 * The info-state codes 4 and 5 continue past the job-state codes and do not overlap them.
	 */
	public static final int JOB_INFO_STATE_TYPE_MODEIFY = 5;	//修改中

	// 招工信息状态(查询类型)
	public static final int JOB_STATE_TYPE_ALL = -1;

	// 招工类型
	public static final int JOB_TYPE_FREE_TIME = 0;
	public static final int JOB_TYPE_FULL_TIME = 1;

	// 招工性质
	public static final int JOB_CLASS_TYPE_COMMON = 1;
	/**
	 * COMMON and GOOD are 1 and 11, while the query value JOB_CLASS_TYPE_ALL below is -1, outside
	 * both.
	 */
	public static final int JOB_CLASS_TYPE_GOOD = 11;

	// 招工性质(查询类型)
	public static final int JOB_CLASS_TYPE_ALL = -1;

	// 是否认证
	public static final int CERTIFICATION = 1;

	/**
	 * Shelf-state codes are 1 and 0, and -1 is named OTHER; parse stores a missing shelvesstate as
	 * 0, the NO_PUTAWAY value.
	 */
	public static final int JOB_SHELVESSTATE_PUTAWAYING = 1;

	public static final int JOB_SHELVESSTATE_NO_PUTAWAY = 0;

	public static final int JOB_SHELVESSTATE_OTHER = -1;

	private int unreadNum;
	/**
	 * Numeric id, separate from the string jobId; parse never sets it, so a parsed row keeps 0.
	 */
	private int id;
	private int jobClass;
	private String title;
	private int jobType;
	private int lookNum;
	private String updateTime;
	private String jobUrl;
	private String mUrl;
	private int infoState;
	private String sal;
	private String jobId;
	private int jobState;
	private int jz;
	private String jzurl;
	private int supportjz;
	private String jobArea;
	private String jobYear;

	/**
	 * Boxed, so a freshly constructed object returns null from getJobResume, while a successful
	 * parse stores totalresume or 0.
	 */
	private Integer jobResume;
	private BusinessProductDelegateVo businessProductDelegateVo;
	private int shareCount;
	private String encrypted;
	private int isRed;

	/**
	 * authstate, like currentState, shareGuide, tabstate, competitive and isShowOptionView below,
	 * is not read by parse and keeps its default until a caller sets it.
	 */
	private int authstate;

	public boolean isShowOptionView = false;
	private int currentState;
	private boolean shareGuide;

	private int tabstate;

	private int competitive;

	private int shelvesstate;




	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getUnreadNum() {
		return unreadNum;
	}

	public void setUnreadNum(int unreadNum) {
		this.unreadNum = unreadNum;
	}

	public int getJobClass() {
		return jobClass;
	}

	public void setJobClass(int jobClass) {
		this.jobClass = jobClass;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getJobUrl() {
		return jobUrl;
	}

	public void setJobUrl(String jobUrl) {
		this.jobUrl = jobUrl;
	}

	public int getInfoState() {
		return infoState;
	}

	public void setInfoState(int infoState) {
		this.infoState = infoState;
	}

	public int getLookNum() {
		return lookNum;
	}

	public void setLookNum(int lookNum) {
		this.lookNum = lookNum;
	}

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public String getSal() {
		return sal;
	}

	public void setSal(String sal) {
		this.sal = sal;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public int getJobState() {
		return jobState;
	}

	public void setJobState(int jobState) {
		this.jobState = jobState;
	}

	public int getJz() {
		return jz;
	}

	public void setJz(int jz) {
		this.jz = jz;
	}

	public String getJzurl() {
		return jzurl;
	}

	public void setJzurl(String jzurl) {
		this.jzurl = jzurl;
	}

	public int getSupportjz() {
		return supportjz;
	}

	public void setSupportjz(int supportjz) {
		this.supportjz = supportjz;
	}

	public void setJobArea(String jobArea) {
		this.jobArea = jobArea;
	}

	public String getJobArea() {
		return this.jobArea;
	}

	public void setJobYear(String jobYear) {
		this.jobYear = jobYear;
	}

	public String getJobYear() {
		return this.jobYear;
	}

	public void setJobResume(int jobResume) {
		this.jobResume = jobResume;
	}

	public Integer getJobResume() {
		return this.jobResume;
	}

	public BusinessProductDelegateVo getBusinessProductDelegateVo() {
		return businessProductDelegateVo;
	}

	public void setBusinessProductDelegateVo(BusinessProductDelegateVo _businessProductDelegateVo) {
		this.businessProductDelegateVo = _businessProductDelegateVo;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getAuthstate() {
		return authstate;
	}

	public void setAuthstate(int authstate) {
		this.authstate = authstate;
	}

	public int getTabstate() {
		return tabstate;
	}

	public void setTabstate(int tabstate) {
		this.tabstate = tabstate;
	}

	public int getCompetitive() {
		return competitive;
	}

	public void setCompetitive(int competitive) {
		this.competitive = competitive;
	}

	public int getShelvesstate() {
		return shelvesstate;
	}

	public void setShelvesstate(int shelvesstate) {
		this.shelvesstate = shelvesstate;
	}

	public int getCurrentState() {
		return currentState;
	}

	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}

	public boolean isShareGuide() {
		return shareGuide;
	}

	public void setShareGuide(boolean shareGuide) {
		this.shareGuide = shareGuide;
	}

	public String getEncrypted() {
		return encrypted;
	}

	public void setEncrypted(String encrypted) {
		this.encrypted = encrypted;
	}

	/**
	 * Returns the raw int rather than a boolean; parse stores 0 when isRed is absent, and callers
	 * compare it themselves.
	 */
	public int isRed() {
		return isRed;
	}

	public void setRed(int red) {
		isRed = red;
	}

	/**
	 * The twelve keys read with getInt or getString are required: if one is missing or of the
	 * wrong type, org.json throws, the empty catch swallows it, and the object comes back holding
	 * only the fields set before the failure and no delegate. The remaining keys use opt calls and
	 * fall back to 0 or an empty string.
	 */
	public static JobJobManagerListVo parse(JSONObject object) {
		JobJobManagerListVo vo = null;
		try {
			vo = new JobJobManagerListVo();
			vo.setInfoState(object.getInt("infostate"));
			vo.setJobClass(object.getInt("jobclass"));
			vo.setJobId(object.getString("jobid"));
			vo.setTitle(object.getString("jobtitle"));
			vo.setJobState(object.getInt("jobstate"));
			vo.setJobType(object.getInt("jobtype"));
			vo.setJobUrl(object.getString("joburl"));
			vo.setLookNum(object.getInt("looknum"));
			vo.setmUrl(object.getString("murl"));
			vo.setSal(object.getString("sal"));
			vo.setUnreadNum(object.getInt("unreadnum"));
			vo.setUpdateTime(object.getString("updatetime"));
			// From here on keys are optional: a missing jz, supportjz, totalresume or shareCount
			// becomes 0, and a missing jzurl, workplace or years becomes an empty string.
			vo.setJz(object.optInt("jz", 0));
			vo.setJzurl(object.optString("jzurl", ""));
			vo.setSupportjz(object.optInt("supportjz", 0));
			// The wire names differ from the fields: workplace fills jobArea and years fills
			// jobYear.
			vo.setJobArea(object.optString("workplace", ""));
			vo.setJobYear(object.optString("years", ""));
			vo.setJobResume(object.optInt("totalresume", 0));
			vo.setShareCount(object.optInt("shareCount",0));
			// optInt with no default yields 0 for an absent key, so a missing shelvesstate reads
			// as JOB_SHELVESSTATE_NO_PUTAWAY, not OTHER.
			vo.setShelvesstate(object.optInt("shelvesstate"));
			vo.setRed(object.optInt("isRed"));
			vo.setEncrypted(object.optString("encrypted"));

			BusinessProductDelegateVo businessProductDelegateVo = new BusinessProductDelegateVo();
			// Only positive values count as true: isCap 2 gives true, while 0, -1 or an absent key
			// gives false.
			businessProductDelegateVo.setIsCap(object.optInt("isCap") > 0);
			businessProductDelegateVo.setIsShowCap(object.optInt("isShowCap") > 0);
			// bizstate itself is optional, but once it is present each of its six keys is
			// required; a missing one throws out of the whole parse, and the row is returned
			// without its delegate.
			if (object.has("bizstate")) {
				JSONObject bs = object.getJSONObject("bizstate");
				businessProductDelegateVo.setAdvt(bs.getInt("isadvt") > 0);
				businessProductDelegateVo.setCanAdvt(bs.getInt("canadvt") > 0);
				businessProductDelegateVo.setCpc(bs.getInt("iscpc") > 0);
				businessProductDelegateVo.setCanCpc(bs.getInt("cancpc") > 0);
				businessProductDelegateVo.setTop(bs.getInt("istop") > 0);
				businessProductDelegateVo.setCanTop(bs.getInt("cantop") > 0);
			}
			// VIP status comes from JobUserInfoHelper, not from the JSON, so the same JSON parsed
			// for different users can give different canEssence values; for a non-VIP user the
			// flag is left untouched.
			if (JobUserInfoHelper.isVip()) {
				businessProductDelegateVo.setCanEssence(true);
			}
			// Copies the string jobid read above, which links the delegate to this job.
			businessProductDelegateVo.setPostId(vo.getJobId());
			vo.setBusinessProductDelegateVo(businessProductDelegateVo);
		} catch (Exception e) {
		}
		return vo;
	}

}
