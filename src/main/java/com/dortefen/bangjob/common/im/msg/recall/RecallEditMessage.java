package com.dortefen.bangjob.common.im.msg.recall;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 撤回后可重新编辑的消息；与原消息同一 localId，列表中替换原消息
 */
public class RecallEditMessage extends AbstractMessage {
}
