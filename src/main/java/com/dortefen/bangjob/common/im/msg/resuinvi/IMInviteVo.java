package com.dortefen.bangjob.common.im.msg.resuinvi;

/**
 * Read-only accessors; implementations supply every value.
 */
public interface IMInviteVo {
	String getUserId();

	int getPhoneProtected();

	int getType();

	String getUserName();

	int getUserAge();

	String getUserSex();

	String getApplyJob();

	String getSalary();

	String getWorkExperience();

	String getPhone();

	String getUrl();

	String getResumeId();

	String getUserIcon();

	long getResumeCreateTime();
}
