package com.dortefen.zpb.imchatquick.widgets;

/**
 * 与 com.dortefen.client.module.number.publish.util.StatusBarUtil 相同，本包的调用方用这个名字。
 */
public class StatusBarUtil extends com.dortefen.client.module.number.publish.util.StatusBarUtil {
}
