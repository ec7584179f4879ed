/*
 * Plain holder for a recruitment-update message: title, tip, link title, content and URL are each
 * set and read through their own accessor, and getType always reports 0.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobMiscRecruitmentUpdateVO extends JobMessageVO {
	
	private String mTitle;
	private String mTip;
	private String mUrlTitle;
	private String mContent;
	private String mUrl;
	
	public void setTitle(String title) {
		this.mTitle = title;
	}
	
	public void setTip(String tip) {
		this.mTip = tip;
	}
	
	public void setUrlTitle(String urlTitle) {
		this.mUrlTitle = urlTitle;
	}
	
	public void setContent(String content) {
		this.mContent = content;
	}
	
	public void setUrl(String url) {
		this.mUrl = url;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	public String getTip() {
		return mTip;
	}
	
	public String getUrlTitle() {
		return mUrlTitle;
	}
	
	public String getContent() {
		return mContent;
	}
	
	public String getUrl() {
		return mUrl;
	}
	
	/**
	 * Fixed at 0, the same code JobMessageBusinessVO assigns to an unrecognised type string.
	 */
	@Override
	public int getType() {
		return 0;
	}

}
