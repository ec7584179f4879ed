/*
 * Source-retained annotation that only declares two integer codes for IM user sources; it has no
 * elements.
 */
package com.dortefen.bangjob.common.im.conf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IMUserSourceType {
    /**
     * 58通用
     */
    int WUBA = 2;
    /**
     * 赢餐
     */
    int YINGCAN = 53;
}
