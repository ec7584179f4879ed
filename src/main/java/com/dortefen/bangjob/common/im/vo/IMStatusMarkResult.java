package com.dortefen.bangjob.common.im.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天对象标记（合适/不合适等）结果
 */
public class IMStatusMarkResult implements Serializable {
    /**
     * 状态是否已更新
     */
    public boolean updateFlag;
    public String msg;
    /**
     * 标记不合适后可选的原因
     */
    public List<String> reasonList;
}
