/*
 * Three int codes, -1, 0 and 1, mark the user's kind.
 */
package com.dortefen.bangjob.job.model;

public class JobUserType {

    public static final int NOT_ZP_USER = -1;
    public static final int ZP_USER =  0;
    public static final int ZP_USER_VIP =  1;

}
