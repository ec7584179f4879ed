/*
 * Parses one interview question from JSON into an id, a type and the question text. Absent keys
 * keep 0 or an empty string, and a read error stops parsing but still returns the object.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobInterviewQuestionVo implements Serializable{
	
	
	public long id = 0;
	public String question = "";
	public int type = 0;
	
	public static JobInterviewQuestionVo parse(JSONObject vo){
		JobInterviewQuestionVo data = new JobInterviewQuestionVo();
		try{
			if(vo.has("id")){
				data.id = vo.getLong("id");
			}
			if(vo.has("type")){
				data.type = vo.getInt("type");
			}
			if(vo.has("question")){
				data.question = vo.getString("question");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
