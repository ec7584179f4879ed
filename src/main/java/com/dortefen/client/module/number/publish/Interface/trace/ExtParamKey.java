/*
 * String keys for the extra parameters attached to trace events in job publishing: page, button,
 * category levels, alert ids, paging position, and AI and gray flags.
 */
package com.dortefen.client.module.number.publish.Interface.trace;

public interface ExtParamKey {

    /**
     * Keys mix styles, such as camelCase "pageKey", snake_case "category_id" and lower-case
     * "infoid", so use each string exactly as it stands.
     */
    String PAGE_KEY = "pageKey";

    String LOCATION_TYPE = "button_type";

    String KEY_CONTENT = "content";

    String BUTTON_TYPE = "button_type";

    String KEY_INFO_ID = "infoid";

    String KEY_MODULE_ID = "key_module_id";

    String KEY_CATEID_PARENT = "cateid1";

    String KEY_CATEID_SUB = "cateid2";

    String KEY_CATEGORY_NAME = "category_name";

    String KEY_CATEGORY_ID = "category_id";

    String KEY_CATEGORY_LEVEL = "category_level";

    String KEY_PARENT_NAME = "parent_name";

    String KEY_PARENT_CATEGORY_ID = "parent_category_id";

    String KEY_IS_NEW_CATEGORY = "is_new_category";

    String KEY_ALERT_UNIQ_ID = "alertUniqId";

    String KEY_HAVE_TEMP = "haveTemp";

    String KEY_TOAST = "toast";

    String KEY_LOG_PARAM = "logParam";

    String CATE4_ID = "cate4Id";

    String CATE4_NAME = "cate4name";

    /**
     * ALERT_UNIQID and KEY_ALERT_UNIQ_ID are different strings: "contentPolicyAlertUniqId" and
     * "alertUniqId".
     */
    String ALERT_UNIQID = "contentPolicyAlertUniqId";

    String KEY_PAGE_TIME = "pageTime";

    String KEY_PAGE = "page";

    String KEY_POSITION = "position";

    String KEY_EX1 = "ex1";

    String KEY_TYPE="type";

    String KEY_ITEM = "item";

    String KEY_LNG_LAT_UPDATE_TAG = "lngLatUpdateTag";

    String AI_FLAG = "aiFlag";

    String GRAY_TYPE = "grayType";

    String CATE_ID = "cateId";

    String TAG_TYPE = "tagtype";
}
