/*
 * Receives the two preview button actions: retake, and upload with a PhotoInfo.
 */
package com.dortefen.hrg.surveycamera.listener;

import com.dortefen.hrg.surveycamera.PhotoInfo;

public interface OnPreViewBtnClickListener {
    void onRetakeClick();

    void onUpLoadClick(PhotoInfo photoInfo);
}
