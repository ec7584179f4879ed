/*
 * Plain holder for one pager page's title, fragment class name and icon ID; the strings default to
 * empty rather than null.
 */
package com.dortefen.bangjob.common.view.viewpager.vo;

public class ViewPagerVo {
	/**
	 * 标题
	 */
	public String title = "";

	/**
	 * fragment
	 */
	public String fragmentClassName = "";
	
	/**
	 * 图标
	 */
	public int iconID;
}
