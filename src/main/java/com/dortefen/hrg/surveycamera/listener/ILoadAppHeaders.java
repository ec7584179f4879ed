/*
 * Supplies a map of string header names to values through onLoadHeaders.
 */
package com.dortefen.hrg.surveycamera.listener;

import java.util.Map;

public interface ILoadAppHeaders {
    Map<String, String> onLoadHeaders();
}
