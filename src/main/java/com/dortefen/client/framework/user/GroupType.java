/*
 * Source-only annotation listing user identity group ids.
 */
package com.dortefen.client.framework.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户身份类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GroupType {
    int GROUP_ID_WUBA = 1;


}
