package com.dortefen.cf.view.annotation;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 把方法绑定为这些 view 的点击（或长按）回调，方法参数为被点的 View
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Event {
    int[] value();

    Class<?> type() default View.OnClickListener.class;
}
