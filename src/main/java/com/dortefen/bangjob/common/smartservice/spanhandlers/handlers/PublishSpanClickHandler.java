/*
 * Handles the publish action in two steps. handler marks the activity busy and has
 * JobPublishSelectorProxy load data. The proxy reports back through mProxyCallbackHandler, which
 * passes ProxyEntity payloads to onResponse. onResponse clears the busy state and shows the
 * result.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers.handlers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;

public class PublishSpanClickHandler implements ISpanClickHandler {

    /**
     * Set by handler for onResponse to use; a later click replaces it, so a reply is shown on the
     * latest activity.
     */
    private BaseActivity mContext;

    @SuppressLint("HandlerLeak")
    private final Handler mProxyCallbackHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only ProxyEntity payloads go on to onResponse; other messages are ignored.
            if (msg.obj instanceof ProxyEntity) {
                ProxyEntity entity = (ProxyEntity) msg.obj;
                onResponse(entity);
            }
        }

    };

    @Override
    public void handler(BaseActivity context) {
        if (context != null) {
            mContext = context;
            // 发布
            mContext.setOnBusy(true);
            JobPublishSelectorProxy selectorProxy = new JobPublishSelectorProxy(mProxyCallbackHandler, context);
            selectorProxy.loadData();
        }
    }

    public void onResponse(ProxyEntity entity) {
        if (mContext != null) {
            mContext.setOnBusy(false);

            // A nonzero error code shows the data's text as an alert when data is present. On
            // success, only the show_job_publish_selector_action reply opens the selector window,
            // using the reply data.
            if (entity.getErrorCode() != 0) {
                if (entity.getData() != null) {
                    Crouton.makeText(mContext, entity.getData().toString(), Style.ALERT).show();
                }
            } else if (entity.getAction().equals("show_job_publish_selector_action")) {
                JobPublishPopWinUtils.popPublishWin(entity.getData(), mContext);
            }
        }
    }

}
