/*
 * Read-only accessors for a user's profile, contact and resume data used by an IM invite,
 * including a phone protection flag and the resume creation time.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite.vo;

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
