/*
 * Bridges the ClientRecommend table and the UI. It loads rows newest first and reports them
 * through the inherited callback, then asks UserStateService for the senders' online states and
 * reports those in a second callback. A NewNotify push keyed
 * NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE reloads the list, while deleteItemData and setIsRead
 * change single rows without sending any callback.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.imservice.UserStateService;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.ClientRecommend;
import com.dortefen.bangjob.common.model.orm.ClientRecommendDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * db和业务层的中介
 */
public class ClientRecommendProxy extends BaseProxy implements INotify {

    public static final String ACTION_GET_LIST_DATA = "ClientRecommendProxy.action_get_list_data";
    public static final String ACTION_GET_STATE_DATA = "ClientRecommendProxy.action_get_state_data";
    /**
     * Set only by the two-argument constructor. Every data method uses it, so they need a proxy
     * built with a Context.
     */
    private ClientRecommendDao mClientRecommendDao;

    public ClientRecommendProxy(Handler callbackHandler) {
        super(callbackHandler);
    }

    public ClientRecommendProxy(Handler callbackHandler, Context ctx) {
        super(callbackHandler, ctx);
        // Registration happens here, so a proxy made with only a Handler never reacts to pushes.
        NewNotify.getInstance().registerNotify("NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE", this);
        this.mClientRecommendDao = mUserDaoMgr.getmClientRecommendDao();
    }

    public void deleteItemData(ClientRecommend item) {
        ReportHelper.report("b554e4b5d5b43a7a99bef94aa2cf4529");
        mClientRecommendDao.delete(item);
    }

    public void setIsRead(ClientRecommend item) {
        ReportHelper.report("8cede621baee4951351b61ec223a5da7");
        // Clears the unread mark on the object first, so the update writes 0 to the row.
        item.setUnread(0);
        mClientRecommendDao.update(item);
    }

    public void getListData() {
        ReportHelper.report("27b67d52fe5f1bde32d9b8307f9bc1ee");
        QueryBuilder<ClientRecommend> queryBuilder = mClientRecommendDao.queryBuilder();
        // Newest rows come first because the query sorts by Time descending.
        queryBuilder.orderDesc(ClientRecommendDao.Properties.Time);
        List<ClientRecommend> clientRecommendList = queryBuilder.list();
        ProxyEntity activityProxyEntity = new ProxyEntity();
        activityProxyEntity.setAction(ACTION_GET_LIST_DATA);
        activityProxyEntity.setData(clientRecommendList);
        activityProxyEntity.setErrorCode(0);
        // The list goes out before the state query starts, so the UI can show rows while online
        // states are still unknown.
        callback(activityProxyEntity);
        List<Long> uidList = new ArrayList<Long>();
        for (int i = 0, sizeList = clientRecommendList.size(); i < sizeList; i++) {
            uidList.add(clientRecommendList.get(i).getFromuid());
        }
        // No rows means no state query and no second callback.
        if (uidList.size() > 0) {
            final Map<Long, Boolean> states = new HashMap<Long, Boolean>();
            UserStateService.getInstance().queryUserInfo(uidList,
                    new UserStateService.IUserQueryCallback() {
                        @Override
                        public void querySucceed(List<FriendInfo> friendInfoList) {
                            ReportHelper.report("b406ac272cd07cbb22884182ba1f7eec");
                            for (int i = 0, sizeList = friendInfoList.size(); i < sizeList; i++) {
                                // The map is keyed by the uids the service returns. Rows from uids
                                // 5, 5 and 9 put 5 into uidList twice, yet the map holds at most
                                // one entry per uid, here two.
                                states.put(friendInfoList.get(i).getUid(), friendInfoList.get(i).getIsOnline());
                            }
                            ProxyEntity activityProxyEntity = new ProxyEntity();
                            activityProxyEntity.setAction(ACTION_GET_STATE_DATA);
                            activityProxyEntity.setData(states);
                            ClientRecommendProxy.this.callback(activityProxyEntity);
                        }

                        @Override
                        public void queryError(int code) {
                        }
                    });
        }
    }

    /**
     * Reloading re-runs getListData, so both callbacks fire again for each matching push.
     */
    @Override
    public void notifyCallback(NotifyEntity notifyEntity) {
        ReportHelper.report("d8d80a8ed96321e811a5af3d0cca621d");
        // Only a notify keyed NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE triggers a reload. Other keys are ignored.
        if ("NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE".equals(notifyEntity.getKey())) {
            getListData();
        }
    }
}
