/*
 * Int codes for read state and sex: 0 is unread and 1 is read; 0 is male and 1 is female.
 */
package com.dortefen.zpb.resume.deliver.bean;

public class IntentConstants {
    //未读
    public static final int HAD_NO_READ = 0;
    //已读
    public static final int HAD_READ = 1;

    //男
    public static final int SEX_MAN = 0;
    //女
    public static final int SEX_WOMAN = 1;
}
