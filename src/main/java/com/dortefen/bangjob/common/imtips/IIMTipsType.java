package com.dortefen.bangjob.common.imtips;

import com.dortefen.bangbang.uicomponents.IMTextView;

public interface IIMTipsType {
	
	/**
	 * return the TextView which in the TipsView
	 */
	IMTextView getTextView();
	
	/**
	 * set the tips text
	 * @param tipsString
	 */
	void setText(String tipsString);
	
	/**
	 * set the tips text
	 * @param resid
	 */
	void setText(int resid);
	
	/**
	 * set the image source of tips view
	 * @param srcString
	 */
	void setImageSrc(String srcString);
	
	/**
	 * set the image of tips view
	 * @param res
	 */
	void setImage(int res);
	
	/**
	 * show tips view
	 * @param b
	 */
	void show(boolean b);

	
}
