/*
 * Launch task status strings, grouped in a SOURCE-retention annotation, which is discarded after
 * compilation.
 */
package com.dortefen.bangjob.common.login.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LaunchTaskStatus {
    String DEFAULT = "default";
    String RUNNING = "running";
    String COMPLETE = "complete";
    String FAILED = "failed";
}
