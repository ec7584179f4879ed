/*
 * Defines six integer scene identifiers, numbered consecutively from 10010 to 10015, each a
 * distinct constant.
 */
package com.dortefen.client.framework.protoconfig.constant;

public interface EnvReportSceneIdDefine {
    int INVITE_BTN_CLICK = 10010;
    int RESUME_SEARCH = 10011;
    int INTENT_DELIVER = 10012;
    int INTENT_INTERESTED_ME = 10013;
    int INTENT_RECOMMEND = 10014;
    int DISABLED_PEOPLE_PAGE = 10015;
}
