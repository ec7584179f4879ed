/*
 * Starts the job-publish flow. exec marks the action busy and has a JobPublishSelectorProxy load
 * data. A response with action show_job_publish_selector_action then clears the busy state. Code 0
 * pops the publish window with the returned data; any other code toasts the data's text. setParams
 * rebuilds the proxy when the action is reused, and onActionDestory releases it.
 */
package com.dortefen.bangjob.ganji.resume.action;

import android.os.Handler;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;

/**
 * Desc: 岗位发布入口，加载数据后展示发布弹框
 */
public class GanjiPublishAction extends GanjiRxAction {

    private JobPublishSelectorProxy selectorProxy;

    public GanjiPublishAction(RxActivity activity, Handler handler) {
        super(activity, handler);

        selectorProxy = new JobPublishSelectorProxy(handler, activity);
    }

    @Override
    public void exec() {
        this.setOnBusy(true);
        selectorProxy.loadData();
    }

    @Override
    public void setParams(RxActivity activity, Handler handler, Object... params) {
        super.setParams(activity, handler, params);
        // The proxy is rebuilt so it is bound to the new handler and activity, and isDestory is
        // reset so the reused action works again.
        selectorProxy = new JobPublishSelectorProxy(handler, activity);
        this.isDestory = false;
    }

    @Override
    public void onActionDestory() {
        super.onActionDestory();
        if (selectorProxy != null) {
            selectorProxy.destroy();
        }
    }

    @Override
    public void onActionResponse(ProxyEntity entity) {
        super.onActionResponse(entity);

        String action = entity.getAction();
        int code = entity.getErrorCode();
        // Responses for other actions leave the busy state untouched.
        if (action.equals("show_job_publish_selector_action")) {
            this.setOnBusy(false);
            switch (code) {
                case 0:
                    JobPublishPopWinUtils.popPublishWin(entity.getData(), activity);
                    break;
                default://显示错误信息，请求失败
                    // A failure without data clears the busy state but shows no toast.
                    if (entity.getData() != null) {
                        IMCustomToast.makeText(activity, entity.getData().toString(),
                                2).show();
                    }
                    break;
            }
        }
    }

}
