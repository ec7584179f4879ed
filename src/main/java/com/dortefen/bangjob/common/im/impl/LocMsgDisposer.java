package com.dortefen.bangjob.common.im.impl;

import com.dortefen.bangjob.common.model.orm.PBMessage;

/**
 * Turns a stored PBMessage's local data back into a displayable Message.
 */
public interface LocMsgDisposer {

	/**
	 * 注意 Message 并没有入库，需要手动加入入库代码
	 * @param p 从数据库读到的数据
	 * @return 处理好的消息
	 */
	public Message resolveLocMsg(PBMessage p);

}
