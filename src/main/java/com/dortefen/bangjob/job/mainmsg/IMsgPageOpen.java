package com.dortefen.bangjob.job.mainmsg;

import android.os.Bundle;

/**
 * 消息页容器：按页面编码打开其中的子页面
 */
public interface IMsgPageOpen {
    void onPageOpen(int code, Bundle arguments);
}
