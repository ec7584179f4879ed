/*
 * Produces a description string for a Talk object.
 */
package com.dortefen.bangjob.common.im.impl;

import com.common.gmacs.parse.talk.Talk;

public interface TalkDescrtpion {
	/**
	 * 此方法有可能有网络操作,实现时要小心
	 */
	String doDesc(Talk talk);
}
