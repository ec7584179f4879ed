/*
 * Source-retained type annotation carrying one string value, visible only to compile-time
 * processing, never to reflection.
 */
package com.dortefen.wand.spi.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Name {
    String value();
}
