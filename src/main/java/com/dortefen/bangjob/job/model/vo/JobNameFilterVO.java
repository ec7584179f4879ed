/*
 * Plain holder for one job-name filter entry; its strings start empty and type starts at 1.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobNameFilterVO {
	public String jobName = "";

	public String sCategoryName = "";
	public String tCategoryName = "";
	public String cateID = "";

	public String pinyin = "";
	public int type = 1;
	public String data = "";
}
