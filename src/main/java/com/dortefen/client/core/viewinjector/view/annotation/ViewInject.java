/*
 * Field annotation kept at runtime, holding an int value and a parentId that is 0 when omitted.
 */
package com.dortefen.client.core.viewinjector.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int parentId() default 0;

    int value();
}
