/*
 * Integer codes for template choice: 0 none, 1 simple, 2 normal, with SAVE_DRAFT_NO_INIT set apart
 * at 101.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobCategoryType {

    /**
     * 无模板
     */
    public static final int NO_TEMPLATE = 0;

    /**
     * 使用简易模板
     */
    public static final int SIMPLE = 1;

    /**
     * 使用普通模板
     */
    public static final int NORMAL = 2;

    public static final int SAVE_DRAFT_NO_INIT = 101;

}
