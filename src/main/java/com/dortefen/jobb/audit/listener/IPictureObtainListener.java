/*
 * Callback for a photo-source choice, with a code for each option.
 */
package com.dortefen.jobb.audit.listener;

public interface IPictureObtainListener {
    int BOTH = 0;
    int CANERA = 1;
    int ALBUM = 2;
    int CANCEL = 3;
    /** 拍照  或 相册 */
    void onclick(int position);
}
