package com.dortefen.bangjob.common.im.interfaces;

import com.common.gmacs.parse.talk.Talk;

/**
 * 会话列表里一条会话的描述；不是本描述处理的会话返回空
 */
public interface TalkDescribe {

    String doDesc(Talk talk);
}
