/*
 * Class-level annotation kept at runtime, so its single int can be read by reflection while the
 * app runs.
 */
package com.dortefen.client.core.viewinjector.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
    int value();
}
