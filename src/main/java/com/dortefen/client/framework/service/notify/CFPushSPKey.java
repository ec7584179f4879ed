/*
 * String keys and file names for the push SharedPreferences, and the mode value CFTimingPush
 * passes when it opens the "im_push" file.
 */
package com.dortefen.client.framework.service.notify;

public class CFPushSPKey {

	/**
	 * 来自本地推送的标记
	 */
	public static final String FROM_LOCAL_PUSH= "from_local_push";

	/**
	 * im本地通知sp key
	 */
	public static final String IM_LOCAL_PUSH_SP_KEY = "im_local_push_sp_key";

	/**
	 * im本地通知点击时的action key
	 */
	public static final String IM_LOCAL_PUSH_ACTION_KEY = "im_local_push_action_key";

	/**
	 * 本地通知推送时间SPKey
	 */
	public static final String SHARE_KEY_PUSH_TIME= "key_push_time";

	/**
	 * 本地通知是否更改为默认时间的key
	 */
	public static final String SHARE_KEY_SCHEDULE_TIME= "key_schedule_time";

	/**
	 * 用户UID
	 */
	public static final String SHARE_KEY_USER_ID= "key_user_id";

	/**
	 * 用户角色
	 */
	public static final String SHARE_KEY_USER_ROLE= "key_user_role";

	/**
	 * 行业id
	 */
	public static final String INDUSTRY_ID= "industry_id";

	/**
	 * im未登录的通知
	 */
	public static final String SHARE_KEY_UNLOGIN_NOTIFY = "share_key_unlogin_notify";

	/**
	 * push设置sharePerence
	 */
	public static final String SHARE_FILE ="im_push";

	public static final String SHARE_FILE_INFO = "bangbang.shareInfo";

	/**
	 * The three mode constants hold the same value, 4, and MODE_FILE_SAVE is the one passed to
	 * getSharedPreferences in CFTimingPush.pushPreferences.
	 */
	public static final int MODE_FILE_SAVE =4;

	public static final int MODE_FILE_LOAD_INFO =4;

	public static final int MODE_FILE_LOAD =4;

}
