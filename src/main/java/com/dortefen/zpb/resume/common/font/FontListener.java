/*
 * Callback for a font download: the saved file path, or failure.
 */
package com.dortefen.zpb.resume.common.font;

public interface FontListener {

    void onFontDownloadSuccess(String filePath);

    void onDownloadFontFailed();
}
