/*
 * Groups the constants shared across the process: string keys, integer type and result codes, and
 * the experience and education type names.
 */
package com.dortefen.jobb.audit.config;

/**
 * SelectorWithMapKey里面存储的是整个process的一些变量或者key等常量
 *
 * */
public interface SelectorWithMapKey {

    String EXTRA_AREA               = "vo";

    int CITY_NOT_MODIFY_TYPE    = 0;

    String IS_NEW_USER_GUIDE = "IS_NEW_USER_GUIDE";

    String EXTRA_AUTO_SAVE      = "EXTRA_AUTO_SAVE";

    /**
     * Result codes 199, 299 and 399 are distinct values.
     */
    int RESULT_CITY           = 199;

    int RESULT_DISTRICT       = 299;

    int RESULT_MODIFY_MAP     = 399;
    String TYPE_EXPERIENCE    = "experience";
    String TYPE_EDUCATION     = "education";
}
