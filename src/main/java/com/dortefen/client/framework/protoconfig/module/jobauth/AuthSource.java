/*
 * Source-retained annotation whose int constants name the entry points that start authentication;
 * the values are not contiguous.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AuthSource {
    int unKnown = 0;
    int meAuth = 1;
    int jobMgrCenterAuth = 2;
    int jobInviteTopTip = 5;
    int intentRecommendTopTip = 7;
    int meCompanyAuth = 9;
    int jobDownloadValueMeals = 11;
}
