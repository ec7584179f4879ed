/*
 * Source-retained type annotation carrying an array of classes; only compile-time processing can
 * see it, not runtime reflection.
 */
package com.dortefen.wand.spi.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 服务实现注册
 * </p>
 *
 */

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Factory {
    Class<?>[] value();
}
