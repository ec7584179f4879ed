package com.dortefen.bangjob.common.im.reply;

import com.dortefen.client.framework.base.adapter.OnItemClickListener;

/**
 * 常用语管理页：条目点击，并告知当前是否为排序（编辑）模式
 */
public interface ReplyManagerListener extends OnItemClickListener<String> {

    boolean isEditModel();
}
