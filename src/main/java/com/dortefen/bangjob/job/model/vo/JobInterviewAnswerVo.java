/*
 * Parses one interview answer from JSON, taking the answer text from the content key. isselect is
 * never set by parse and stays 0, and a null argument yields an empty answer because the resulting
 * exception is caught.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobInterviewAnswerVo implements Serializable{
	
	public long questionid = 0;
	public String answer = "";
	public int isselect = 0;

	public static JobInterviewAnswerVo parse(JSONObject vo) {
		JobInterviewAnswerVo data = new JobInterviewAnswerVo();
		try {
			if (vo.has("questionid")) {
				data.questionid = vo.getLong("questionid");
			}
			if (vo.has("content")) {
				data.answer = vo.getString("content");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
