package com.dortefen.client.share.platform.url;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.zpb.platform.api.toast.ZPToast;

/**
 * 复制链接：把网页分享的地址放入剪贴板
 */
public class UrlCallBack {

    public static void share(Context context, ShareInfo info) {
        if (context == null || !(info instanceof WebInfo)) {
            return;
        }
        String url = ((WebInfo) info).getActionUrl();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || url == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
        ZPToast.showToast("链接已复制");
    }
}
