/*
 * Reports a file upload result, a URL or an error message, each paired with the file.
 */
package com.dortefen.hrg.surveycamera.listener;

import java.io.File;

public interface OnUploadListener {
    void onSuccess(String url, File file);

    void onError(String msg, File file);
}
