package com.dortefen.bangjob.common.im.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端保存的常用语列表
 */
public class QuickMsgListVo implements Serializable {
    public List<String> msglist;
}
