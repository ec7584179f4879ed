/*
 * Integer audit status codes; the values are not contiguous, so compare against these constants.
 */
package com.dortefen.jobb.audit.vo;

public class AuditStatus {

    public static final int LOSE_EFFICACY = 19;
    public static final int AUDITING = 3;
    public static final int PASS = 4;
    public static final int REJECT = 5;
    public static final int REFUSE = 7;

}
