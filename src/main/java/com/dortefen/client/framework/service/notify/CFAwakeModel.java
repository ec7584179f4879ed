/*
 * Describes one scheduled local "awaken" notification. It holds a wall-clock fire time, title,
 * body text, a URI in actionKey, a PendingIntent request code and a config key.
 * CFTimingPush.startAwaken puts the whole object into a broadcast Intent as a Serializable extra,
 * and showAwaken reads it back when the alarm fires. The constructors turn null strings into ""
 * and store the config key as its int value. The nested enums map fixed constants to string values
 * through getValue.
 */
package com.dortefen.client.framework.service.notify;

import java.io.Serializable;

public class CFAwakeModel implements Serializable {

	/**
	 * Kept fixed so that a model serialized into the alarm's Intent deserializes into the same
	 * class when the broadcast arrives.
	 */
	private static final long serialVersionUID = 7306470998071358009L;
	/**
	 * Same string as CFPushSPKey.SHARE_KEY_UNLOGIN_NOTIFY.
	 */
	public static final String SHARE_KEY_UNLOGIN_NOTIFY = "share_key_unlogin_notify";
	/**
	 * 本地推送时间,时分
	 */
	private long pushTime;
	/**
	 * sp 缓存
	 */
	private String sharedPreferencesName;
	/**
	 * action缓存key
	 */
	private String actionKey;
	/**
	 * 本地推送标题
	 */
	private String pushTitle;
	/**
	 * 本地推送文案
	 */
	private String contentText;


	/**
	 * requestCode 默认 0
	 */
	private int requestCode = 0;

	/**
	 * PendingIntent 启动方式，默认0
	 */
	private int pendIntentType = 0;

	/**
	 * Stores NotifyConfigKey.getValue(), not the enum, so this field stays a plain int.
	 */
	private int configKey;

	public CFAwakeModel() {

	}

	/**
	 * Uses NotifyConfigKey.DEFAULT as the config key.
	 */
	public CFAwakeModel(long pushTime, SPName name, String ctionKey, String contentText, String pushTitle) {
		this(pushTime, name, ctionKey, contentText, pushTitle, CFTimingPushConfig.NotifyConfigKey.DEFAULT);
	}

	/**
	 * configKey must not be null, since getValue() is called on it directly. A null actionKey
	 * becomes "", and CFTimingPush.showAwaken drops any model with an empty actionKey, so such a
	 * model never produces a notification.
	 */
	public CFAwakeModel(long pushTime, SPName name, String ctionKey, String contentText, String pushTitle, CFTimingPushConfig.NotifyConfigKey configKey) {
		this.pushTime = pushTime;
		this.sharedPreferencesName = name == null ? "" : name.getValue();
		this.actionKey = ctionKey == null ? "" : ctionKey;
		this.contentText = contentText == null ? "" : contentText;
		this.pushTitle = pushTitle == null ? "" : pushTitle;
		this.configKey = configKey.getValue();
	}

	/**
	 * getValue supplies the string stored in sharedPreferencesName. setValue changes the shared
	 * enum constant for every later caller in the process.
	 */
	public enum SPName {
		PUSH_REGISTER1("local_push_for_register1"),

		PUSH_REGISTER2("local_push_for_register2"),

		PUSH_REGISTER3("local_push_for_register3");

		private String value;

		private SPName(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Each constant wraps one string. For PUSH_SUCCESS that string is a storage key rather than a
	 * URL.
	 */
	public enum GuidePushKey {
		BANGBANG("https://static.example/guide/bangbang.html"),

		STATIC1("https://static.example/guide/static1.html"),

		STATIC2("https://static.example/guide/static2.html"),

		/**
		 * 一次成功推送后存入的标示key
		 */
		PUSH_SUCCESS("login_or_register_push_success");

		private String value;

		private GuidePushKey(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}


	public String getPushTitle() {
		return pushTitle;
	}

	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}

	public String getActionKey() {
		return actionKey;
	}

	public void setActionKey(String actionKey) {
		this.actionKey = actionKey;
	}

	public long getPushTime() {
		return pushTime;
	}

	public void setPushTime(long pushTime) {
		this.pushTime = pushTime;
	}

	public String getSharedPreferencesName() {
		return sharedPreferencesName;
	}

	public void setSharedPreferencesName(String sharedPreferencesName) {
		this.sharedPreferencesName = sharedPreferencesName;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}


	public int getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getPendIntentType() {
		return pendIntentType;
	}

	public void setPendIntentType(int pendIntentType) {
		this.pendIntentType = pendIntentType;
	}

	public int getConfigKey() {
		return configKey;
	}

	public void setConfigKey(int configKey) {
		this.configKey = configKey;
	}

	@Override
	public String toString() {
		return "CFAwakeModel{" +
				"pushTime=" + pushTime +
				", sharedPreferencesName='" + sharedPreferencesName + '\'' +
				", actionKey='" + actionKey + '\'' +
				", pushTitle='" + pushTitle + '\'' +
				", contentText='" + contentText + '\'' +
				", requestCode=" + requestCode +
				", pendIntentType=" + pendIntentType +
				", configKey=" + configKey +
				'}';
	}
}
