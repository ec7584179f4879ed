package com.dortefen.client.framework.protoconfig.module.font;

import android.widget.TextView;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;

/**
 * 自定义字体：下载字体文件，并用字体显示文字
 */
public interface IFontManager {

    interface IFontDownloadCallback {
        void onFontDownloadCompleted(boolean isSuccess);
    }

    void fontInit(String storagePath);

    void downloadFont(FontBean fontBean, IFontDownloadCallback callback);

    void setCustomFontText(String fontKey, TextView textView, CharSequence text);
}
