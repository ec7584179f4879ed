/*
 * Stores the latest create and update records for each user in SpManager preferences and announces
 * changes on RxBus. Every key is built as uid + "jobMicroRecruitmentTool" + "create" or "update" +
 * a field name, so each user's data sits under its own keys. The save methods write every field,
 * then post a change event. The clear methods zero the unread count and post a read event only
 * when the count was non-zero, and the get methods rebuild a VO from the stored keys.
 */
package com.dortefen.bangjob.job.model;

import com.dortefen.bangjob.job.model.vo.JobMiscRecruitmentCreateVO;
import com.dortefen.bangjob.job.model.vo.JobMiscRecruitmentUpdateVO;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.sp.SpManager;

public class JobMicroRecruitmentSharePrefTool {

	/**
	 * Middle part of each key, which keeps create and update records apart even though they share
	 * field names.
	 */
	private static final String CREATE_PRE_IN_SP = "create";
	private static final String UPDATE_PRE_IN_SP = "update";

	private static final double MIN_SUPPORT_VERSION = 4.1d;

	// 发布微招聘的SharedPreferences的Key
	private static final String TOOL_TOKEN_PRE_IN_SP = "jobMicroRecruitmentTool";

	private static final String TITLE = "title";
	private static final String CONTENT = "content";
	private static final String TIME = "time";
	private static final String URL = "url";
	private static final String UNREAD = "unread";
	private static final String URL_TITLE = "urltitle";
	private static final String TIP = "tip";
	private static final String COMPANY = "company";

	/**
	 * Posted by saveCreateInfo; the _READ variant is posted by clearCreateInfoUnread when it
	 * zeroes a non-zero count.
	 */
	public static final String JOB_MISC_RECU_LOAD_CREATE_INFO = "job_misc_recu_load_create_info";

	public static final String JOB_MISC_RECU_LOAD_CREATE_INFO_READ = "job_misc_recu_load_create_info_read";


	/**
	 * Same pairing for update records, posted by saveUpdateInfo and clearUpdateInfoUnread.
	 */
	public static final String JOB_UPDATE_MISC_RECU = "job_workbench_have_misc_recu";
	public static final String JOB_UPDATE_MISC_RECU_READ = "job_workbench_have_misc_recu_read";

	private static String getCreateTitleToken() {
		// Example: a uid of 42 yields "42jobMicroRecruitmentToolcreatetitle". The uid is read on
		// every call, so after a user switch different keys are used.
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + TITLE;
	}

	private static String getCreateContentToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + CONTENT;
	}

	private static String getCreateTimeToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + TIME;
	}

	private static String getCreateUrlToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + URL;
	}

	private static String getCreateUnreadCountToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + UNREAD;
	}

	private static String getCreateUrlTitleToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + URL_TITLE;
	}

	private static String getCreateTipToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + TIP;
	}

	private static String getCreateCompanyToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + CREATE_PRE_IN_SP + COMPANY;
	}

	private static String getUpdateTitleToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + TITLE;
	}

	private static String getUpdateContentToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + CONTENT;
	}

	private static String getUpdateTimeToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + TIME;
	}

	private static String getUpdateTipToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + TIP;
	}

	private static String getUpdateUrlToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + URL;
	}

	private static String getUpdateUrlTitleToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + URL_TITLE;
	}

	private static String getUpdateUnreadCountToken() {
		return User.getInstance().getUid() + TOOL_TOKEN_PRE_IN_SP + UPDATE_PRE_IN_SP + UNREAD;
	}

	/**
	 * Fixed at true; no stored state is consulted.
	 */
	public static boolean isNeedMiscoRecrFunc() {
		return true;
	}

	/**
	 * Only the title key is tested. saveCreateInfo always writes it, so any successful save makes
	 * this true for the current user.
	 */
	public static boolean hasCreated() {
		return SpManager.getSP().isContainKey(getCreateTitleToken());
	}

	public static boolean hasUpdated() {
		return SpManager.getSP().isContainKey(getUpdateTitleToken());
	}

	/**
	 * 存储create信息
	 * 
	 * @param miscRecuVO
	 * @return
	 */
	public static boolean saveCreateInfo(JobMiscRecruitmentCreateVO miscRecuVO) {
		// A null VO writes nothing, posts no event and returns false.
		if (null != miscRecuVO) {
			SpManager.getSP().setString(getCreateTitleToken(), miscRecuVO.getTitle());
			SpManager.getSP().setString(getCreateContentToken(), miscRecuVO.getContent());
			// Stores the moment of saving, not a time taken from the VO, whereas saveUpdateInfo
			// stores the VO's getTime value.
			SpManager.getSP().setLong(getCreateTimeToken(), System.currentTimeMillis());
			SpManager.getSP().setString(getCreateUrlToken(), miscRecuVO.getUrl());
			SpManager.getSP().setInt(getCreateUnreadCountToken(), miscRecuVO.getUnreadNumber());
			SpManager.getSP().setString(getCreateUrlTitleToken(), miscRecuVO.getUrlTitle());
			SpManager.getSP().setString(getCreateTipToken(), miscRecuVO.getTip());

			// The change event is posted only after every field has been written.
			sendCreateInfoChangedNotify();
			return true;
		}
		return false;
	}

	private static void sendCreateInfoChangedNotify() {
		RxBus.getInstance().postEmptyEvent(JOB_MISC_RECU_LOAD_CREATE_INFO);
	}

	private static void sendCreateInfoUnreadClearNotify(){
		RxBus.getInstance().postEmptyEvent(JOB_MISC_RECU_LOAD_CREATE_INFO_READ);
	}


	/**
	 * Returns true whenever a create record exists, whether or not anything changed. With count 3
	 * it writes 0 and posts the read event; with count 0 it writes nothing and posts nothing; with
	 * no record it returns false.
	 */
	public static boolean clearCreateInfoUnread(){
		if (hasCreated()){
			if (SpManager.getSP().getInt(getCreateUnreadCountToken()) != 0){
				SpManager.getSP().setInt(getCreateUnreadCountToken(), 0);
				sendCreateInfoUnreadClearNotify();
			}
			return true;
		}

		return false;
	}

	/**
	 * 获取create信息
	 * 
	 * @return
	 */
	public static JobMiscRecruitmentCreateVO getCreateInfo() {
		// A new VO is returned even when hasCreated is false. Its fields then hold whatever
		// SpManager returns for keys that are absent.
		JobMiscRecruitmentCreateVO miscRecuVO = new JobMiscRecruitmentCreateVO();
		miscRecuVO.setTitle(SpManager.getSP().getString(getCreateTitleToken()));
		miscRecuVO.setContent(SpManager.getSP().getString(getCreateContentToken()));
		// Reads back the save moment written by saveCreateInfo.
		miscRecuVO.setTime(SpManager.getSP().getLong(getCreateTimeToken()));
		miscRecuVO.setUrl(SpManager.getSP().getString(getCreateUrlToken()));
		miscRecuVO.setUrlTitle(SpManager.getSP().getString(getCreateUrlTitleToken()));
		miscRecuVO.setUnreadNumber(SpManager.getSP().getInt(getCreateUnreadCountToken()));
		miscRecuVO.setTip(SpManager.getSP().getString(getCreateTipToken()));
		return miscRecuVO;
	}

	/**
	 * 存储update信息
	 * 
	 * @param miscRecuVO
	 * @return
	 */
	public static boolean saveUpdateInfo(JobMiscRecruitmentUpdateVO miscRecuVO) {
		// Same null rule and write-then-notify order as saveCreateInfo, but on the update keys.
		if (null != miscRecuVO) {
			SpManager.getSP().setString(getUpdateTitleToken(), miscRecuVO.getTitle());
			SpManager.getSP().setString(getUpdateContentToken(), miscRecuVO.getContent());
			// Keeps the VO's own time rather than the current clock.
			SpManager.getSP().setLong(getUpdateTimeToken(), miscRecuVO.getTime());
			SpManager.getSP().setString(getUpdateUrlToken(), miscRecuVO.getUrl());
			SpManager.getSP().setInt(getUpdateUnreadCountToken(), miscRecuVO.getUnreadNumber());
			SpManager.getSP().setString(getUpdateUrlTitleToken(), miscRecuVO.getUrlTitle());
			SpManager.getSP().setString(getUpdateTipToken(), miscRecuVO.getTip());

			sendUpdateInfoChangedNotify();
			return true;
		}
		return false;
	}

	private static void sendUpdateInfoChangedNotify() {
		RxBus.getInstance().postEmptyEvent(JOB_UPDATE_MISC_RECU);
	}

	private static void sendUpdateInfoUnreadClearNotify(){
		RxBus.getInstance().postEmptyEvent(JOB_UPDATE_MISC_RECU_READ);
	}

	/**
	 * Mirrors clearCreateInfoUnread on the update keys: true whenever an update record exists,
	 * with an event only when a non-zero count is cleared.
	 */
	public static boolean clearUpdateInfoUnread(){
		if (hasUpdated()){
			if (SpManager.getSP().getInt(getUpdateUnreadCountToken()) != 0){
				SpManager.getSP().setInt(getUpdateUnreadCountToken(), 0);
				sendUpdateInfoUnreadClearNotify();
			}
			return true;
		}

		return false;
	}

	/**
	 * 获取update信息
	 * 
	 * @return
	 */
	public static JobMiscRecruitmentUpdateVO getUpdateInfo() {
		// Always returns a new VO built from the update keys, whether or not hasUpdated is true.
		JobMiscRecruitmentUpdateVO miscRecuVO = new JobMiscRecruitmentUpdateVO();
		miscRecuVO.setTitle(SpManager.getSP().getString(getUpdateTitleToken()));
		miscRecuVO.setContent(SpManager.getSP().getString(getUpdateContentToken()));
		miscRecuVO.setTime(SpManager.getSP().getLong(getUpdateTimeToken()));
		miscRecuVO.setUrl(SpManager.getSP().getString(getUpdateUrlToken()));
		miscRecuVO.setUrlTitle(SpManager.getSP().getString(getUpdateUrlTitleToken()));
		miscRecuVO.setUnreadNumber(SpManager.getSP().getInt(getUpdateUnreadCountToken()));
		miscRecuVO.setTip(SpManager.getSP().getString(getUpdateTipToken()));
		return miscRecuVO;
	}

}
