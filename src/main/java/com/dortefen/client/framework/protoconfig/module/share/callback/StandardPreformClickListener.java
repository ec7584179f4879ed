package com.dortefen.client.framework.protoconfig.module.share.callback;

/**
 * 微信、QQ、复制链接三个平台的点击回调
 */
public abstract class StandardPreformClickListener implements OnPrefromClickListener {
}
