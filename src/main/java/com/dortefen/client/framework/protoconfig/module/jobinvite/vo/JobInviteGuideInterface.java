/*
 * Base type for guide list items, carrying a source type and an index that starts at 1 unless set.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite.vo;

public class JobInviteGuideInterface {
    /**
     * 来源标识
     */
    public int sourceType;

    /**
     * 在当前来源中位置索引 默认值1
     */
    public int index = 1;
}
