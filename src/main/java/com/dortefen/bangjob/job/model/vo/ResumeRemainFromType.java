/*
 * Holds three string constants that identify entry sources, each labeled by its trailing comment.
 */
package com.dortefen.bangjob.job.model.vo;

public class ResumeRemainFromType {
	
	public static final String FROM_SEARCH = "zcm_rencai_czjltc"; // 换一换
	public static final String FROM_DOWNLOAD = "zcm_guanliqiuzhizhe_czjltc";  // 下载简历组件入口
	public static final String FROM_RESUME_DETAIL = "zcm_xiangqing"; // 简历详情
	
}
