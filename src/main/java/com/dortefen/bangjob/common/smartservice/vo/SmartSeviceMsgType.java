/*
 * Int codes for message kinds: 1 for plain text, 2 for action.
 */
package com.dortefen.bangjob.common.smartservice.vo;

public class SmartSeviceMsgType {
    public static final int TEXT = 1;
    public static final int ACTION = 2;
}
