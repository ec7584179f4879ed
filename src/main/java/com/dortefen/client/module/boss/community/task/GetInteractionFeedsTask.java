/*
 * Requests the aggregated message feed from "msg.aggregatemsg", starting at page index 0 with 20
 * items per page, and leaves response mapping to the base task.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.module.boss.community.vo.InteractionListMsg;

public class GetInteractionFeedsTask extends CommunityBaseTask<InteractionListMsg> {

    public GetInteractionFeedsTask() {
        super("msg.aggregatemsg");
        pageIndex = 0;
    }

    @Override
    protected void processParams() {
        addParams("pageindex", pageIndex);
        addParams("pagesize", 20);
    }
}
