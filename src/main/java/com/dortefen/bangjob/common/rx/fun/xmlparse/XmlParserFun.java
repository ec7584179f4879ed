/*
 * RxJava `Func1` narrowed to take a `String` input and return `T`, used as a typed mapping step.
 */
package com.dortefen.bangjob.common.rx.fun.xmlparse;

import rx.functions.Func1;

public interface XmlParserFun<T> extends Func1<String, T> {
}
