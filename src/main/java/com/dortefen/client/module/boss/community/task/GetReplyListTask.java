/*
 * Pages through the replies to one comment, identified by info id and comment id, via
 * "news.replylist". It starts at page 0 with 30 replies per page. The readtag taken from the
 * page-0 response is added to later requests whenever it is non-empty.
 */
package com.dortefen.client.module.boss.community.task;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.client.module.boss.community.vo.Reply;

public class GetReplyListTask extends CommunityBaseTask<ListResponse<Reply>> {

    private final String infoid;
    private final String commentId;

    public GetReplyListTask(String infoId, String commentId) {
        super("news.replylist");
        this.infoid = infoId;
        this.commentId = commentId;
        pageSize = 30;
        pageIndex = 0;
    }

    @Override
    protected void processParams() {
        addParams("infoid", infoid);
        addParams("comid", commentId);
        addParams("pageindex", getPageIndex());
        addParams("pagesize", pageSize);
        // The first request has no readtag yet, so the key is left out instead of being sent
        // empty.
        if (!TextUtils.isEmpty(readtag))
            addParams("readtag", readtag);
    }

    @Override
    protected void onDeserialized(Wrapper02 wrapper, ListResponse<Reply> replyListResponse) {
        // Captures the tag only on page 0, so later pages keep the first page's value.
        // replyListResponse is dereferenced directly, so this hook relies on a non-null
        // deserialized response.
        if (pageIndex == 0) {
            readtag = replyListResponse.readtag;
        }
    }
}
