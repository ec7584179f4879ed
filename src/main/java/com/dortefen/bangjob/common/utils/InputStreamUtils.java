package com.dortefen.bangjob.common.utils;

/**
 * 与 com.dortefen.client.core.utils.InputStreamUtils 相同，本包的调用方用这个名字。
 */
public class InputStreamUtils extends com.dortefen.client.core.utils.InputStreamUtils {
}
