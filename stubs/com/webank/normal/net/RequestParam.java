// Stand-in for the WeBank face-verification SDK's marker for file fields sent as multipart.
package com.webank.normal.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequestParam {
    ParamType value();

    enum ParamType {
        IMAGE, VIDEO
    }
}
