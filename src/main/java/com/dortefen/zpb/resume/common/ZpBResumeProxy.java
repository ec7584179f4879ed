/*
 * Callback contract for showing either a plain toast or a failure toast with a message.
 */
package com.dortefen.zpb.resume.common;

import android.content.Context;

public interface ZpBResumeProxy {
    void showCommonToast(Context context, String msg);


    void showFailedToast(Context context, String msg);
}
