/*
 * Holds int codes for interview states: 0 to 3 are contiguous, and the collected state jumps to
 * 11.
 */
package com.dortefen.bangjob.job.model;

public class JobInterviewType {

	public static final int TYPE_INTERVIEW_NOT_DATE = 0;
	public static final int TYPE_INTERVIEW_HAVE_DATE = 1;
	public static final int TYPE_INTERVIEW_COMPLAIN_DATE = 2;
	public static final int TYPE_INTERVIEW_FAIL_DATE = 3;
	public static final int TYPE_INTERVIEW_HAVA_COLLECTED = 11;
	
}
