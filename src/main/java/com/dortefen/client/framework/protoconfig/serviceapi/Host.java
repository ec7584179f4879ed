/*
 * Annotation for types, kept at runtime so it can be read by reflection. It holds a required
 * published host, an optional test host defaulting to empty, and a debug flag defaulting to false.
 */
package com.dortefen.client.framework.protoconfig.serviceapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义一个接口的Host常用类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Host {
    String publish();
    String test() default "";
    boolean isDebug() default false;
}
