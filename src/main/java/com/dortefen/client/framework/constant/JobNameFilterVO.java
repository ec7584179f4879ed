/*
 * Serializable entry for one job-name filter: names, category id, pinyin, and a type with its data
 * string, defaulting to empty strings and type 1.
 */
package com.dortefen.client.framework.constant;

import java.io.Serializable;

public class JobNameFilterVO implements Serializable{

	public String jobName = "";
	
	public String sCategoryName = "";
	
	public String tCategoryName = "";
	
	public String cateID = "";
	
	public String pinyin = "";

	public int type = 1;//类型  1：以前的搜索，0:零售版任务列表

	public String data = "";  //零售版点击之后返回的数据
	
}
