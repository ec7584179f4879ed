package com.dortefen.bangjob.common.im.view.task;

import com.dortefen.bangjob.common.im.vo.IMQuickHandleVideoUnReadNum;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

/**
 * @description: 快速入口未读视频数获取task
 */
public class IMQuickHandleVideoNumTask extends DemotionNewBaseEncryptTask<IMQuickHandleVideoUnReadNum> {

    /**
     * Requests the unread quick-entry video count from /aiinter/unreadvideocount; daysFilter is
     * sent as given and processParams adds nothing.
     */
    public IMQuickHandleVideoNumTask(boolean daysFilter) {
        super("/aiinter/unreadvideocount");
        addParams("daysFilter", daysFilter);

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 24;
    }

    @Override
    protected void processParams() {

    }
}
