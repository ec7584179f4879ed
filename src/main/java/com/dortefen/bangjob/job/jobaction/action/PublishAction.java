/*
 * Opens the job publish selector: exec marks the action busy and asks a JobPublishSelectorProxy to
 * load data. onActionResponse handles only the reply with the matching action string: it clears
 * busy, then shows the publish popup when the error code is 0, or else shows a toast with the
 * data's text if there is any. setParams and onActionDestory keep the proxy bound to the current
 * activity and handler.
 */
package com.dortefen.bangjob.job.jobaction.action;

import android.os.Handler;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.mvp.RxAction;

public class PublishAction extends RxAction {

    private JobPublishSelectorProxy selectorProxy;

    public PublishAction(RxActivity activity, Handler handler) {
        super(activity, handler);
        selectorProxy = new JobPublishSelectorProxy(handler, activity);
    }

    @Override
    public void exec() {
        setOnBusy(true);
        selectorProxy.loadData();
    }

    @Override
    public void setParams(RxActivity activity, Handler handler, Object... params) {
        super.setParams(activity, handler, params);
        // The old proxy holds the previous activity and handler, so a new one is built; isDestory
        // is reset so the reused action no longer counts as destroyed.
        selectorProxy = new JobPublishSelectorProxy(handler, activity);
        isDestory = false;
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
        int error_code = entity.getErrorCode();
        if (action.equals("show_job_publish_selector_action")) {
            setOnBusy(false);
            switch (error_code) {
                case 0:
                    JobPublishPopWinUtils.popPublishWin(entity.getData(), activity);
                    break;
                default:
                    if (entity.getData() != null)
                        IMCustomToast.makeText(activity, entity.getData().toString(), 2).show();
                    break;
            }
        }
    }

}
