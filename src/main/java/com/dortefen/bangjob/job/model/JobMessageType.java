/*
 * Defines int codes for message categories. Type codes run 0 to 6, then 9 to 13, with ROB_TALENT
 * at 103, and no two type codes share a value.
 */
package com.dortefen.bangjob.job.model;

public class JobMessageType {

    public static final int ASSISTANT = 0;
    /**
     * The SUBTYPE_ values overlap the type codes (0 and 1 match ASSISTANT and SYSTEM_MESSAGE), so
     * value alone cannot tell a subtype from a type.
     */
    public static final int SUBTYPE_TALENTED_PERSON = 0;
    public static final int SUBTYPE_PRIVILEGE = 1;

    public static final int SYSTEM_MESSAGE = 1;

    public static final int ZUJI = 2;

    public static final int ZHINENG_TUIJIAN = 3;

    public static final int CHAT = 4;

    public static final int INTERVIEW = 5;

    public static final int ZP_MESSAGE = 6;

    public static final int CIRCLE = 9;
    public static final int PERSONAL_LETTER = 10;
    public static final int BUSINESS_PRODUCT = 11;
    public static final int TOP_VIEW = 12;

    public static final int TASK_TYPE = 13;

    public static final int ROB_TALENT = 103;
}
