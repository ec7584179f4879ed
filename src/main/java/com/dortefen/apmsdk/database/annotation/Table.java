/*
 * Runtime-retained annotation on a type that carries a table name, which is an empty string unless
 * given.
 */
package com.dortefen.apmsdk.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
  String name() default "";
}
