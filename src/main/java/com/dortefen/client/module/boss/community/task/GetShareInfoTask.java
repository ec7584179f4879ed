/*
 * Asks "news.infosharemessage" for the share information of one info item, sending only its id as
 * "infoid".
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;

public class GetShareInfoTask extends CommunityBaseTask<ShareInfo> {

    private final String infoId;

    public GetShareInfoTask(String infoId) {
        super("news.infosharemessage");
        this.infoId = infoId;
    }


    @Override
    protected void processParams() {
        addParams("infoid", infoId);
    }
}
