/*
 * Plain holder for a list of JobJobManagerListVo rows together with tab state, a competitive
 * value, tips, a pull-up message and several bs strings; all of them are read and written through
 * accessors with no parsing or checks.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

import java.util.ArrayList;

public class JobJobManagerVo {
	private int competitive;
	/**
	 * Starts as an empty list, but setArr stores whatever reference it is given, including null,
	 * and getArr returns that same list, so callers share and can modify it.
	 */
	private ArrayList<JobJobManagerListVo> arr = new ArrayList<JobJobManagerListVo>();
	public int getTabstate() {
		return tabstate;
	}

	public void setTabstate(int tabstate) {
		this.tabstate = tabstate;
	}

	private int tabstate;

	public int getCompetitive() {
		return competitive;
	}
	public void setCompetitive(int competitive) {
		this.competitive = competitive;
	}
	public void setArr(ArrayList<JobJobManagerListVo> arr) {
		this.arr = arr;
	}
	public ArrayList<JobJobManagerListVo> getArr() {
		return arr;
	}

	private String pullUpMsg;
	private int bsType;
	private String bsUrl;
	private String bsPageTitle;
	/**
	 * tipsState and tipsMessage are separate fields, and nothing here ties one to the other.
	 */
	private int tipsState;
	private String tipsMessage;
	private String bsSource;

	public String getPullUpMsg() {
		return pullUpMsg;
	}

	public void setPullUpMsg(String pullUpMsg) {
		this.pullUpMsg = pullUpMsg;
	}

	public int getBsType() {
		return bsType;
	}

	public void setBsType(int bsType) {
		this.bsType = bsType;
	}

	public String getBsUrl() {
		return bsUrl;
	}

	public void setBsUrl(String bsUrl) {
		this.bsUrl = bsUrl;
	}

	public String getBsPageTitle() {
		return bsPageTitle;
	}

	public void setBsPageTitle(String bsPageTitle) {
		this.bsPageTitle = bsPageTitle;
	}

	public void setTipsState(int tipsState) {
		this.tipsState = tipsState;
	}

	public int getTipsState() {
		return tipsState;
	}

	public void setTipsMessage(String tipsMessage) {
		this.tipsMessage = tipsMessage;
	}

	public String getTipsMessage() {
		return tipsMessage;
	}

	public String getBsSource() {
		return bsSource;
	}

	public void setBsSource(String bsSource) {
		this.bsSource = bsSource;
	}
}
