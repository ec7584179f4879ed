/*
 * Remembers, per user, which values have been marked, in one preference string where each mark
 * appends "$" plus the value, and answers whether a value is still unmarked.
 */
package com.dortefen.bangjob.job.helper;

import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

public class JobListSignHelper {
    private final static String sufix = "$";

    /**
     * Matching is by whole value against one per-user string of "$"-joined values.
     */
    public static boolean jobListSignShow(String value) {
        // Example: stored "$a$b" becomes "$a$b$", which contains "$b$", so "b" returns false while
        // "c" returns true.
        return !((SpManager.getSP("user.job").getString(UserHelper.getUid() + "key_job_list_business_seo_new", "") + sufix).contains(sufix + value + sufix));
    }

    public static void jobListSign(String value) {
        // Appends without a duplicate check, so marking a value twice stores it twice.
        String oldValue = SpManager.getSP("user.job").getString(UserHelper.getUid() + "key_job_list_business_seo_new", "") + sufix + value;
        SpManager.getSP("user.job").setString(UserHelper.getUid() + "key_job_list_business_seo_new", oldValue);
    }
}
