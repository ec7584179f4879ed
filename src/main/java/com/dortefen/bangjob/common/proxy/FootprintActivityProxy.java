/*
 * Builds the visitor footprint list from the local ClientFootprint table and hands it to the
 * activity as callback entities. The constructor registers a "remind_notify" listener with
 * NewNotify and subscribes to the RxBus "im_friendinfo_update" stream; either event reruns
 * getFootPrints, and destroy removes both. getFootPrints keeps the newest row per sender and
 * overlays cached head icons and names. It collects senders without an icon in needUploadHeadIcons
 * and starts an online-state query whose result arrives as a separate GET_STATE_ACTION entity.
 * setReadAndRefresh and deleteFootPrint change stored rows and clear the shared footprint unread
 * count, and getQQAndMomoFoot fetches a remote description.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.ProxyEntity;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.imservice.ConversationService;
import com.dortefen.bangjob.common.model.imservice.UserStateService;
import com.dortefen.bangjob.common.model.model.WebModel;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.notify.INotify;
import com.dortefen.bangjob.common.model.notify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.ClientFootprint;
import com.dortefen.bangjob.common.model.orm.ClientFootprintDao;
import com.dortefen.bangjob.common.model.orm.HeadIcon;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.HeadIconDaoAccesser;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.FootprintActivity;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import rx.Subscription;
import rx.functions.Action1;

public class FootprintActivityProxy extends RetrofitProxy{

    /**
     * Every row read by the latest getFootPrints call, newest first and including repeat senders;
     * the list sent to the activity is a separate, deduplicated one.
     */
    private List<ClientFootprint> mClientFootprintData;

    private WebModel mWebModel;

    private HeadIconDaoAccesser accesser = AccesserFactory.createAccesser(HeadIconDaoAccesser.class);

    private PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);

    /**
     * Uids whose cached head icon is missing or has an empty icon, added by getFootPrints; the
     * synchronized wrapper lets other threads read or change it while this proxy adds to it.
     */
    public Set<Long> needUploadHeadIcons = Collections.synchronizedSet(new HashSet<Long>());

    public static final String ACTION_GET_QMO_FOOTDATA = "FootprintActivityProxy.action_get_qmo_footdata";
    public static final String GET_STATE_ACTION = "GET_STATE_ACTION";

    /**
     * Reruns getFootPrints only for notify type "remind_notify"; destroy sets it to null.
     */
    protected INotify footprintHandler = new INotify() {
        @Override
        public void notify(NotifyEntity notifyEntity) {
            ReportHelper.report("ea5236a926d8377132eb2fd447dc108d");
            Logger.d("footprintHandler", notifyEntity.getNotifyType());
            if (notifyEntity.getNotifyType().equals("remind_notify")) {
                getFootPrints();
            }
        }
    };

    /**
     * Registered in the constructor under "web"/"remind_notify", and destroy removes it with the
     * same pair, so the two calls must stay in step.
     */
    private com.dortefen.bangjob.common.model.newnotify.INotify mNotify = new com.dortefen.bangjob.common.model.newnotify.INotify() {
        @Override
        public void notifyCallback(com.dortefen.bangjob.common.model.newnotify.NotifyEntity notifyEntity) {
            ReportHelper.report("6c3fd2013173b6326ca1ec711b879396");
            getFootPrints();
        }
    };

    private Subscription subscription;

    public FootprintActivityProxy(Handler proxyCallbackHandler, FootprintActivity context) {
        super(proxyCallbackHandler);
        mContext = context;

        NewNotify.getInstance().registerNotify("web", "remind_notify", mNotify);

        // Kept so destroy can unsubscribe; otherwise the bus would keep calling getFootPrints on
        // this proxy after the activity is gone.
        subscription = RxBus.getInstance().toObservable("im_friendinfo_update").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                ReportHelper.report("6156df09e951d65a15bd7b7f8b610e85");
                getFootPrints();
            }
        });
    }

    @SuppressLint("UseSparseArrays")
    public void getFootPrints() {
        ReportHelper.report("4dece2796c072a8898019ff9ae0615e5");
        // Stays empty when the DAO is unavailable, so the activity still gets an empty list from
        // the final callback.
        List<ClientFootprint> data = new ArrayList<>();
        if(mUserDaoMgr != null && mUserDaoMgr.getmClientFootprintDao() != null){
            QueryBuilder<ClientFootprint> builder = mUserDaoMgr.getmClientFootprintDao().queryBuilder();
            // Newest first, so the first row met for each sender is its latest visit: rows A@10,
            // B@8, A@5 give data [A@10, B@8].
            builder.orderDesc(ClientFootprintDao.Properties.Time);
            mClientFootprintData = builder.list();
            List<Long> uids = new ArrayList<Long>();
            List<Long> uidlist = new ArrayList<Long>();
            HashMap<Long,ClientFootprint> map = new HashMap<Long,ClientFootprint>();
            int length = mClientFootprintData.size();
            for (int i = 0; i < length; i++) {
                ClientFootprint vo = mClientFootprintData.get(i);
                // Keyed by fromuid, so later, older rows of a sender already seen are skipped.
                if (!map.containsKey(vo.getFromuid())) {
                    map.put(vo.getFromuid(), vo);
                    data.add(vo);
                    // uids and uidlist get the same senders in the same order: uids feeds the
                    // online-state query, uidlist the icon match.
                    uids.add(vo.getFromuid());
                    uidlist.add(vo.getFromuid());
                }
            }

            // The cached icons of the listed senders, by uid. The table keeps each uid as a string.
            Map<Long, HeadIcon> headIconMap = new HashMap<Long, HeadIcon>();
            // Compares every cached icon with every sender, so the cost is icons times senders; an
            // icon matches when its string uid equals the sender uid as text.
            for (HeadIcon headIcon : accesser.getHeadIconData()) {
                for (Long uid : uidlist) {
                    if (headIcon != null && uid.toString().equals(headIcon.getUid())) {
                        headIconMap.put(uid, headIcon);
                    }
                }
            }
            for (ClientFootprint vo : data) {
                HeadIcon headIcon = headIconMap != null ? headIconMap.get(vo.getFromuid()) : null;
                // Without a usable icon the sender is queued for upload and keeps its stored
                // reserve3 and showname; otherwise the icon goes into reserve3, and reserve1
                // replaces the display name only when it is not empty.
                if (headIcon == null || TextUtils.isEmpty(headIcon.getIcon())) {
                    needUploadHeadIcons.add(vo.getFromuid());
                } else {
                    vo.setReserve3(headIcon.getIcon());

                    if(!TextUtils.isEmpty(headIcon.getReserve1())){
                        vo.setShowname(headIcon.getReserve1());
                    }
                }
            }

            // Skips the network query when the table has no rows.
            if(uids.size()>0){
                // Filled inside the callback with each friend's uid and online flag; a uid listed
                // twice keeps its last flag.
                final Map<Long, Boolean> states = new HashMap<Long, Boolean>();
                UserStateService.getInstance().queryUserInfo(uids, new UserStateService.IUserQueryCallback() {

                    @Override
                    public void querySucceed(List<FriendInfo> list) {
                        ReportHelper.report("5483f514eb5ee2fc254a1c2d30c4fab0");
                        int length = list.size();
                        for (int i = 0; i < length; i++) {
                            states.put(list.get(i).getUid(), list.get(i).getIsOnline());
                        }
                        ProxyEntity entity = new ProxyEntity();
                        entity.setAction(GET_STATE_ACTION);
                        entity.setData(states);
                        callback(entity);
                    }

                    @Override
                    public void queryError(int error) {

                    }
                });
            }
        }else{
            // Even on this path the empty list is still sent below.
            Logger.e(getTag(), "getFootPrints error,mUserDaoMgr=null||&mUserDaoMgr.getmClientFootprintDao()=null!");
        }
        // The list callback goes out after the state query has only been started, so the state
        // entity may reach the activity before or after it.
        updateHeadIcons();
        ProxyEntity entity = new ProxyEntity();
        entity.setAction("GET_ALL_FANGKEZUJI_MESSAGES_RESULT");
        entity.setData(data);
        callback(entity);
    }

    private void updateHeadIcons(){
    }

    @Override
    public void destroy() {
        ReportHelper.report("bc1169b45b5f7150bf206a2e7b1b6a8e");
        super.destroy();
        footprintHandler = null;
        NewNotify.getInstance().removeNotify("web", "remind_notify", mNotify);
        subscription.unsubscribe();
    }

    public void setUnread() {
    }

    public void setReadAndRefresh(ClientFootprint vo) {
        ReportHelper.report("67ce97258da1a9d57d20b9bfcccdb357");
        // Clears the unread count of the shared footprint conversation, uid 0 of type 4, before
        // the rows are marked read.
        ConversationService.getInstance().clearUnread(0L, 4, 1);
        ClientFootprintDao clientFootprintDao = mUserDaoMgr.getmClientFootprintDao();
        // Loads every row of this sender, not just the one passed in; vo is reused as the loop
        // variable and each row is saved with unread 0.
        List<ClientFootprint> list = clientFootprintDao.queryRaw("where fromuid = ?", vo.getFromuid().toString());
        int length = list.size();
        for(int i=0;i<length;i++){
            vo = list.get(i);
            vo.setUnread(0);
            mUserDaoMgr.getmClientFootprintDao().update(vo);
        }
    }

    public void deleteFootPrint(String name) {
       ReportHelper.report("06441e1fb2ef1b89cdb91f7411a530dd");

       boolean isClearUnread = false;

       // Matches by showname, so rows of every sender stored under that display name are deleted.
       List<ClientFootprint> list = mUserDaoMgr.getmClientFootprintDao().queryRaw("where showname = ?", name);

       int length = list.size();
       for (int i = 0; i <length; i++) {
            ClientFootprint vo = list.get(i);
            if (vo.getUnread().intValue() == 1) {
               isClearUnread = true;
            }

           mUserDaoMgr.getmClientFootprintDao().delete(vo);
        }

       // The flag is only true when at least one unread row was found. Footprints share one
       // conversation, uid 0 of type 4, as in setReadAndRefresh.
       if (isClearUnread) {
           //修改未读状态
           ConversationService.getInstance().clearUnread(0L, 4, 1);
       }

       //重新刷新列表
       getFootPrints();

    }

    public void getQQAndMomoFoot() {
        ReportHelper.report("2768770cc7b0990cb8071bbbb90d00fa");

        Call<ResponseBody> call = mFreedomApi.getLoadData("https://api.jobapp.example/comm/getqmomoclick");
        // Runs asynchronously; the request method returns before any result is posted.
        call.enqueue(new OkHttpResponse("getQQAndMomoFoot") {

            @Override
            public void onResponseSuccess(String response, JSONObject json) throws Exception {
                ReportHelper.report("946b40911236a67dc7f83d75cdbca1e7");
                // respCode 0 sends the desc text from respData, and any other code sends errMsg,
                // both under ACTION_GET_QMO_FOOTDATA with the code itself.
                int code = json.optInt("respCode");
                if (code == 0) {
                    JSONObject jsonObject = json.optJSONObject("respData");
                    Object object = jsonObject.opt("desc");
                    String msg = (String) object;
                    // replaceAll removes every occurrence of the fixed word, not only the first.
                    if (!StringUtils.isNullOrEmpty(msg) && msg.contains("帮帮")) {
                        msg = msg.replaceAll("帮帮", "");
                    }
                    setResultDataAndCallback(ACTION_GET_QMO_FOOTDATA, code, msg);
                } else {
                    String msg = (String) json.opt("errMsg");
                    setResultDataAndCallback(ACTION_GET_QMO_FOOTDATA, code, msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                ReportHelper.report("3b37a7c3ee833deb93066d8ea79b1d03");
                // A transport failure is reported with code -1 and a fixed message.
                setResultDataAndCallback(ACTION_GET_QMO_FOOTDATA, -1, "网络错误");
            }
        });

    }

}
