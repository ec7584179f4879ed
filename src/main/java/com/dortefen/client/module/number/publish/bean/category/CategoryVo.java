/*
 * One selectable category that pairs its key with display text.
 */
package com.dortefen.client.module.number.publish.bean.category;

public class CategoryVo {
    /**
     * 分类key
     */
    public String cateId;
    /**
     * 分类文案
     */
    public String cateName;
}
