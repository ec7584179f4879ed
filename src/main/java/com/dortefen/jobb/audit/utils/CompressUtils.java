package com.dortefen.jobb.audit.utils;

/**
 * 与 com.dortefen.client.core.utils.CompressUtils 相同，本包的调用方用这个名字。
 */
public class CompressUtils extends com.dortefen.client.core.utils.CompressUtils {
}
