/*
 * Pairs a pre-invite check result code with its detail data. The int constants list the codes that
 * decide which step or dialog follows.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobInviteBeforeCheckCodeVo implements Serializable{
    
    public static final int CODE_ON_NEXT = 1;
    public static final int CODE_NOT_RESOURCE = 2;
    public static final int CODE_SELECT_CONSUME_TYPE = 3;
    public static final int CODE_NOT_OK_JOB= 4;
    public static final int CODE_SELECT_JOB = 5;
    
    public static final int CODE_COMMON_ALERT = 6;//公共弹窗
    public static final int CODE_JOB_NO_PASS = 7;
    public static final int CODE_JOB_NO_RESOURCE_FOR_STRONGMAN = 8;
    public static final int CODE_JOB_BUSINESS_PROMOTE = 9;//推广弹窗
    public static final int CODE_INVITE_SUCCESS = 10;//标记已邀3次弹窗
    public static final int NO_SHOW_JOB = 11;//无已通职位
    public static final int CODE_NOT_RESOURCE_UNAUTH_NEW_USER = 16;//没有简历，也没有导入权限的新用户
    
    // 没简历时的选择资源
    public static final int CODE_SELECT_RESOURCE = 13;
    
    /**
     * Holds one of the constants above. NO_SHOW_JOB and CODE_SELECT_RESOURCE belong to the same
     * value set despite their names.
     */
    public int code;
    
    public JobInviteBeforeCheckVo data;
}
