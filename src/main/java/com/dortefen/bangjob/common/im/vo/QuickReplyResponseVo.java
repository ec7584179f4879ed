package com.dortefen.bangjob.common.im.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天页快捷回复配置
 */
public class QuickReplyResponseVo implements Serializable {
    /**
     * 底部快捷问题按钮
     */
    public List<QuestionVo> toolButton;
    /**
     * 对方求职的职位名
     */
    public String userPosition;
    /**
     * 视频面试提示类型
     */
    public int feedbackType;
}
