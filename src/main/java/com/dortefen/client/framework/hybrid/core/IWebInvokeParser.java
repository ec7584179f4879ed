package com.dortefen.client.framework.hybrid.core;

/**
 * Parses the json of one web invocation and carries it out.
 */
public interface IWebInvokeParser<T> {

    T parse(String json);

    boolean invoke(WebContext context, T data);
}
