package com.dortefen.bangjob.ganji.publish.vo;

/**
 * 赶集职位名称联想项
 */
public class GanjiJobNameFilterVO {
	public String jobName = "";

	public String sCategoryName = "";
	public String tCategoryName = "";
	public String cateID = "";

	public String pinyin = "";
	public int type = 1;
	public String data = "";
}
