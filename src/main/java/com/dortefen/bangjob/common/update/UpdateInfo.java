/*
 * Holds one app update description, parsed from JSON and passed between components as a
 * Parcelable, for example as the "info" intent extra. parse fills an instance from the JSON and
 * discards it unless the download URL, description, md5 and target version are all non-empty.
 * writeToParcel and the Parcel constructor must handle the fields in the same order for an
 * instance to survive the trip. localApkPath is never set by parse, yet it is carried through the
 * parcel and is only filled through its setter.
 */
package com.dortefen.bangjob.common.update;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;

import org.json.JSONObject;

public class UpdateInfo implements Parcelable {

	public static final String UPDATE_APK_FILE = "autoupdate";
	public static final String TAG = "AppUpdateInfo";

	private long grayConfigId;
	private String md5;
	private String downloadUrl;
	private String description;
	private String targetVersion;
	private boolean forceUpdate;
	/**
	 * Stays null unless setLocalApkPath is called; it is still written first into every parcel.
	 */
	private String localApkPath = null;

	public UpdateInfo() {
	}


	/**
	 * Reads in exactly the order writeToParcel writes: path, force flag, md5, URL, description,
	 * version, id. Changing the order on one side only would shift every later value into the
	 * wrong field.
	 */
	protected UpdateInfo(Parcel in) {
		localApkPath = in.readString();
		// The boolean travels as one byte; any non-zero byte reads back as true.
		forceUpdate = in.readByte() != 0;
		md5 = in.readString();
		downloadUrl = in.readString();
		description = in.readString();
		targetVersion = in.readString();
		grayConfigId = in.readLong();
	}

	public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
		@Override
		public UpdateInfo createFromParcel(Parcel in) {
			return new UpdateInfo(in);
		}

		@Override
		public UpdateInfo[] newArray(int size) {
			return new UpdateInfo[size];
		}
	};

	/**
	 * Returns null for null input or when any required string is empty. optString yields "" for an
	 * absent key, so JSON without "md5" fails the emptiness check below and gives null.
	 */
	public static UpdateInfo parse(JSONObject jsonObject) {
		UpdateInfo modal = null;
		if (jsonObject != null) {
			try {
				modal = new UpdateInfo();
				modal.setGrayConfigId(jsonObject.optLong("grayConfigId", 0L));
				modal.setForceUpdate(jsonObject.optBoolean("forceUpdate", false));
				modal.setMd5(jsonObject.optString("md5"));
				modal.setDownloadUrl(jsonObject.optString("downloadUrl"));
				modal.setTargetVersion(jsonObject.optString("targetVersion"));
				modal.setDescription(jsonObject.optString("description"));
				// grayConfigId and forceUpdate are not checked because optLong and optBoolean
				// already give them defaults of 0 and false.
				if (
						TextUtils.isEmpty(modal.getDownloadUrl())
						|| TextUtils.isEmpty(modal.getDescription())
						|| TextUtils.isEmpty(modal.getMd5())
						|| TextUtils.isEmpty(modal.getTargetVersion())
				){
					LogProxy.d(TAG, "updateinfo's url,desc,md5,targetversion maybe is empty~!");
					modal = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return modal;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(localApkPath);
		dest.writeByte((byte) (forceUpdate ? 1 : 0));
		dest.writeString(md5);
		dest.writeString(downloadUrl);
		dest.writeString(description);
		dest.writeString(targetVersion);
		dest.writeLong(grayConfigId);
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public long getGrayConfigId() {
		return grayConfigId;
	}

	public String getLocalApkPath() {
		return localApkPath;
	}

	public String getMd5() {
		return md5;
	}

	public String getTargetVersion() {
		return targetVersion;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setGrayConfigId(long grayConfigId) {
		this.grayConfigId = grayConfigId;
	}

	public void setLocalApkPath(String localApkPath) {
		this.localApkPath = localApkPath;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setTargetVersion(String targetVersion) {
		this.targetVersion = targetVersion;
	}
}
