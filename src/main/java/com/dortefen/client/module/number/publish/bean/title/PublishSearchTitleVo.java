/*
 * Holds a title search result: a gray flag, a tip text, an exact-match recommendation and the
 * matched title items.
 */
package com.dortefen.client.module.number.publish.bean.title;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布数据实体类 - 输入框搜索组件
 */
public class PublishSearchTitleVo implements Serializable {
    public Boolean inGray;
    public String tips;
    public PublishTitleItemVo exactMatchRecommendTitle;
    public List<PublishTitleItemVo> list = new ArrayList<>();

}
