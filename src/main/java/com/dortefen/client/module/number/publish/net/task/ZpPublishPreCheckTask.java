/*
 * Pre-check request with a String reply. Its URL comes from PublishUrlManager code 67, and the
 * only extra parameter is the job type chosen through setPublishType.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;

public class ZpPublishPreCheckTask extends ZpPublishBaseTask<String> {


    private PublishType publishType;

    /**
     * Each constant holds the text sent as type; for example, PART_TIME sends parttime.
     */
    public enum PublishType {
        FULL_TIME("fulltime"),//全职
        PART_TIME("parttime");//兼职

        private final String type;

        PublishType(String type) {
            this.type = type;
        }
    }

    public ZpPublishPreCheckTask() {
        setUrl(PublishUrlManager.getPublishUrl(67).reqUrl);
    }

    @Override
    protected void processParams() {
        // The base parameter step runs first. Type is then added only when a PublishType was set
        // and its text is not empty.
        super.processParams();
        if (null != publishType && !TextUtils.isEmpty(publishType.type)) {
            addParam("type", publishType.type);
        }
    }

    public void setPublishType(PublishType publishType) {
        this.publishType = publishType;
    }
}
