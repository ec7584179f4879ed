/*
 * Holds the count of free resumes and applications, parsed from a JSON object, and turns the free
 * count into the HTML teaser text (newsStr) and the unread badge number of the inherited message
 * item.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.hotfix.Hack;

import org.json.JSONObject;

public class JobNewsInfoVO extends JobMessageVO {
	// {"freeresume":	15}
	private int newsNum = 0;
	public String url = "";
	public String newsStr = "";
	private int freeResume = 0;
	private int applyResume = 0;
	
	public JobNewsInfoVO() {
		this.setSubType(1);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public int getType() {
		return 0;
	}

	
	
	public int getNewsNum() {
		return newsNum;
	}

	public void setNewsNum(int newsNum) {
		this.newsNum = newsNum;
		// The field above keeps the raw value; only the unread badge and the text below use this
		// clamped copy, so -3 gives a badge of 0 and the empty-state text.
		if (newsNum < 0) {
			newsNum = 0;
		}
		this.setUnreadNumber(newsNum);
		if (newsNum <= 0) {
			newsStr = "全城简历向您开放，快来寻找合适的人才吧";
		} else if (newsNum > 99) {
			newsStr = "您可领取 &nbsp;<font color='#ff704f'> 99+ </font>&nbsp; 封价值<font color='#ff704f'> 10 </font>元的简历";
		} else {
			newsStr = "您可领取 <font color='#ff704f'> " + newsNum
					+ " </font> 封价值<font color='#ff704f'> 10 </font>元的简历";
		}
	}
	
	

	public int getFreeResume() {
		return freeResume;
	}

	public void setFreeResume(int freeResume) {
		this.freeResume = freeResume;
	}

	public void setApplyResume(int applyResume) {
		this.applyResume = applyResume;
	}

	public int getApplyResume() {
		return applyResume;
	}

	/**
	 * "freeresume" feeds both the free-resume field and the news text; without it, setNewsNum(0)
	 * still builds the empty-state text. A parse error is only printed, and the object is returned
	 * with whatever was set before it.
	 */
	public static JobNewsInfoVO parse(JSONObject value) {
		JobNewsInfoVO result = new JobNewsInfoVO();
		try {
			if (value.has("freeresume")) {
				result.setFreeResume(value.getInt("freeresume"));
				result.setNewsNum(value.getInt("freeresume"));
			}else {
				result.setNewsNum(0);
			}
			if(value.has("applyresume")){
				result.setApplyResume(value.getInt("applyresume"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
