/*
 * Groups integer constants for the job publish source; MSG is the only one defined.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobPublishFrom {
    public static final int MSG = 100;
}
