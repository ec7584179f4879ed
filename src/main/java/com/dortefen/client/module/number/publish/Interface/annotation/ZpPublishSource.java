/*
 * String codes "1", "2" and "3" for a publish source, kept as plain constants on a source-retained
 * annotation.
 */
package com.dortefen.client.module.number.publish.Interface.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZpPublishSource {

    String SOURCE_WB = "1";
    String SOURCE_GJ = "2";
    String SOURCE_ZCM = "3";
}
