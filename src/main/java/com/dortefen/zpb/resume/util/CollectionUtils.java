package com.dortefen.zpb.resume.util;

/**
 * 集合判空，同 ArrayUtils。
 */
public class CollectionUtils extends ArrayUtils {
}
