/*
 * Adds nothing to WXCallBack; all behaviour comes from that superclass.
 */
package com.dortefen.client.module.share.wxapi;

import com.dortefen.client.share.platform.wx.WXCallBack;

public class WXEntryActivity extends WXCallBack {
}
