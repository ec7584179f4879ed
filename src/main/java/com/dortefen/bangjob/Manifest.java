/*
 * Holds the custom Android permission names as string constants, so code can check or request them
 * without repeating the literals.
 */
package com.dortefen.bangjob;

public final class Manifest { 
    public static final class permission { 
        /**
         * This name and its value follow a different pattern from the four constants below, which
         * share a package-based prefix.
         */
        public static final java.lang.String bangjob="getui.permission.GetuiService.com.wuba.bangjob";
        public static final java.lang.String MIPUSH_RECEIVE="com.dortefen.bangjob.permission.MIPUSH_RECEIVE";
        public static final java.lang.String PROCESS_PUSH_MSG="com.dortefen.bangjob.permission.PROCESS_PUSH_MSG";
        public static final java.lang.String PUSH_PROVIDER="com.dortefen.bangjob.permission.PUSH_PROVIDER";
        public static final java.lang.String PUSH_WRITE_PROVIDER="com.dortefen.bangjob.permission.PUSH_WRITE_PROVIDER";
    } 
}
