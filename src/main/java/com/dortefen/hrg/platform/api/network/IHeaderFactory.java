package com.dortefen.hrg.platform.api.network;

import java.util.Map;

/**
 * Headers added to every request; registered through ServiceProvider.
 */
public interface IHeaderFactory {
    Map<String, String> getHeaders(String url);
}
