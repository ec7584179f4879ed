/*
 * Keeps a shared record of recent requests for the whole process. Each instance holds one
 * request's uuid, cmd, url, params and response. commit adds the instance to a static bounded
 * queue, and getData reads a copy of it. Both static methods synchronize on the class.
 */
package com.dortefen.client.framework.rx.retrofit.secure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 保存最新的20个接口请求记录
 */
public class EncrptyHttpInfoModel {
    public String uuid;
    public String cmd;
    public String requestUrl;
    public String params;
    public String responseResult;
    private static Queue<EncrptyHttpInfoModel> httpInfoModelQueue;

    public void commit(){
        addEncrptyHttpInfoModel(this);
    }

    public static synchronized void addEncrptyHttpInfoModel(EncrptyHttpInfoModel model){
        if (httpInfoModelQueue == null){
            httpInfoModelQueue = new LinkedList<>();
        }
        // When 20 entries are already queued, the oldest is removed before the new one is added,
        // so at most 20 remain. For example, the 21st commit evicts the first.
        if (httpInfoModelQueue.size() >= 20){
            httpInfoModelQueue.poll();
            httpInfoModelQueue.offer(model);
        }else{
            httpInfoModelQueue.offer(model);
        }
    }

    /**
     * Returns null rather than an empty list when nothing has been committed. The list is a new
     * copy, but its items are the same objects as in the queue.
     */
    public static synchronized ArrayList<EncrptyHttpInfoModel> getData(){
        ArrayList<EncrptyHttpInfoModel> list = null;
        if (httpInfoModelQueue != null && httpInfoModelQueue.size() > 0){
            list = new ArrayList<>();
            for (EncrptyHttpInfoModel item : httpInfoModelQueue) {
                list.add(item);
            }
        }
        return list;
    }
}
