/*
 * Loads pages of job posts for a chat session through GetImJobListTask, thirty per page, and
 * passes each page to the proxy callback. The next page index is kept in the proxy. Callers set
 * the session, reset the index if they need to, and call getPostListNew again for each further
 * page.
 */
package com.dortefen.bangjob.common.proxy;

import android.os.Handler;

import com.dortefen.bangjob.common.im.userinfo.GetImJobListTask;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;

import java.util.ArrayList;

public class ChatPostlistProxy extends RetrofitProxy {
    public static final String QUERY_POST_LIST_DATA_SUCCEED = "QUERY_POST_LIST_DATA_SUCCEED";
    public static final String QUERY_POST_LIST_DATA_FAILED = "QUERY_POST_LIST_DATA_FAILED";

    /**
     * One-based number of the next page to request; it advances only after a page loads.
     */
    private int pageIndex = 1;
    private String sessionInfo;

    public ChatPostlistProxy(Handler handler) {
        super(handler);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setSessionInfo(String sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void getPostListNew() {
        final ProxyEntity entity = new ProxyEntity();
        new GetImJobListTask(pageIndex, 30, sessionInfo).exeForObservable().subscribe(new SimpleSubscriber<ArrayList<PostInfo>>() {
            @Override
            public void onNext(ArrayList<PostInfo> postInfos) {
                // The index advances here and not before the request, so a failed load asks for
                // the same page on the next call; for example, after pages 1 and 2 succeed the
                // index is 3.
                pageIndex += 1;
                entity.setAction(QUERY_POST_LIST_DATA_SUCCEED);
                entity.setData(postInfos);
                callback(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                entity.setAction(QUERY_POST_LIST_DATA_FAILED);
                callback(entity);
            }
        });
    }

}
