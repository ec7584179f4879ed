/*
 * Runs user-info queries against the IM UserLogic one at a time through a FIFO queue and hands
 * each caller a list of FriendInfo. queryUserInfo enqueues a (uids, callback) pair, and doQuery
 * sends the queue head only when no query is in flight. Every completion path goes through
 * continueDoQuery, which removes the head and starts the next. The running flag and the queue are
 * shared state: a login-success event on the RxBus resumes the queue, and the clean-data
 * notification empties it. Responses are parsed into FriendInfo on an AsyncTask and delivered in
 * its onPostExecute.
 */
package com.dortefen.bangjob.common.model.imservice;

import android.os.AsyncTask;

import com.bangbang.bean.BaseCallbackEntity;
import com.bangbang.bean.user.UserInfoValue;
import com.bangbang.bean.user.UserQueryRequest;
import com.bangbang.bean.user.UserQueryResponse;
import com.bangbang.bean.user.UserQueryResults;
import com.bangbang.imview.IMLogicCallbackListener;
import com.bangbang.imview.IMLogicManager;
import com.bangbang.imview.UserLogic;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.bangjob.common.rx.view.RxBaseService;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import rx.Subscription;
import rx.functions.Action1;

public final class UserStateService extends RxBaseService implements INotify {

    /**
     * Passed to queryError when the IM call succeeds but the response object is null.
     */
    public static final int RESULT_DATA_ERROR = -1;

    private static UserStateService instance;
    private final String mTag = getClass().getSimpleName();
    /**
     * True while the queue head has been sent and its completion has not yet run continueDoQuery;
     * doQuery does nothing while it is set.
     */
    private Boolean running;
    private final UserLogic mUser;
    /**
     * Each element is an Object[] of {List<Long> uids, IUserQueryCallback}. The head stays queued
     * until its query completes.
     */
    private final Queue<Object> mQueryQueue;
    private final int mQueryType;
    private final List<Integer> mQueryFields;

    private UserStateService() {
        mUser = IMLogicManager.getInstance().mUserLogic;
        mQueryQueue = new LinkedList<>();
        mQueryType = 2;
        /**
         * 需要查询字段：2 账号，3 昵称，26 手机状态，27 状态
         */
        mQueryFields = new ArrayList<>(Arrays.asList(2, 3, 26, 27));
        running = false;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static UserStateService getInstance() {
        if (instance == null) {
            instance = new UserStateService();
        }
        return instance;
    }

    @Override
    public void startService() {
        NewNotify.getInstance().registerNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
        initSocketStateBusEvent();
    }

    /**
     * 注册socket在线和离线事件并继续执行任务
     */
    private void initSocketStateBusEvent() {
        // 订阅socket上线事件并作相应的操作
        Subscription s = RxBus.getInstance()
                .toObservableOnMain("com.dortefen.bangbang.common.login.success")
                .subscribe(new Action1<Event>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Event event) {
                        Logger.d(mTag, "状态变为在线");
                        // On reconnect, if a query is marked running, continueDoQuery discards the
                        // head without calling its callback and sends the next queued query.
                        if (running) {
                            continueDoQuery();
                        }
                    }
                });

        // 订阅socket离线
        Subscription s1 = RxBus.getInstance().toObservableOnMain("com.dortefen.bangbang.common.login.offline").subscribe(new Action1<Event>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Event event) {
                Logger.d(mTag, "状态变为离线");
            }
        });

        // 添加订阅
        addSubscription(s);
        addSubscription(s1);
    }

    @Override
    public void closeService() {
        super.closeService();
        NewNotify.getInstance().removeNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
    }

    @Override
    public void notifyCallback(NotifyEntity entity) {
        if (entity.getKey().equals("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA")) {
            // Clearing the queue and the flag lets the next queryUserInfo start at once. A
            // response to a request sent before the clear still reaches its captured callback. It
            // then calls continueDoQuery, which removes whatever is at the head at that time.
            mQueryQueue.clear();
            this.running = false;
        }
    }

    public void queryUserInfo(List<Long> uids, IUserQueryCallback receiver) {
        // Worked example: with A in flight, queryUserInfo(B) only enqueues B, because running is
        // true. When A completes, continueDoQuery polls A, sees size 1, and doQuery sends B.
        mQueryQueue.offer(new Object[]{uids, receiver});
        doQuery();
    }

    private void doQuery() {
        if (!running) {
            running = true;
            // peek, not poll, keeps the head queued so continueDoQuery can remove it after the
            // response. The listener captures data, so it uses this request's callback even if the
            // queue changes meanwhile.
            final Object[] data = (Object[]) mQueryQueue.peek();
            if (data != null) {
                UserQueryRequest userQueryRequest = new UserQueryRequest(
                        (List<Long>) data[0], mQueryFields, mQueryType, null, null);
                mUser.doUserQuery(userQueryRequest, new IMLogicCallbackListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void responseErrorCodeCallback(int errorCode) {
                        // continueDoQuery runs before queryError, so the next queued query is
                        // already sent when the caller learns of the error.
                        continueDoQuery();
                        final IUserQueryCallback request = (IUserQueryCallback) data[1];
                        if (request != null) {
                            request.queryError(errorCode);
                        }

                    }

                    @Override
                    public void responseCallback(final BaseCallbackEntity response) {
                        final IUserQueryCallback request = (IUserQueryCallback) data[1];
                        // With no callback the response is skipped entirely and only the queue
                        // advances.
                        if (request == null) {
                            continueDoQuery();
                        } else {
                            Logger.d(mTag, "查询成功");
                            final UserQueryResponse userQueryResponse = (UserQueryResponse) response;
                            if (userQueryResponse != null) {
                                new AsyncTask<UserQueryResponse, Void, List<FriendInfo>>() {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(Hack.class);
                                        }
                                    }

                                    @Override
                                    protected List<FriendInfo> doInBackground(UserQueryResponse... params) {
                                        List<UserQueryResults> resultsList = params[0].getList();
                                        List<FriendInfo> friendInfos = new ArrayList<>();
                                        // Builds one FriendInfo per result and sets its uid. Field
                                        // ids other than 2, 3, 26 and 27 are ignored, and a field
                                        // absent from the result leaves that property unset by
                                        // this loop.
                                        for (UserQueryResults result : resultsList) {
                                            List<UserInfoValue> values = result.getFieldResults();
                                            FriendInfo friendInfo = new FriendInfo();
                                            friendInfo.setUid(result.getUid());
                                            for (UserInfoValue userInfoValue : values) {
                                                switch (userInfoValue.getField()) {
                                                    case 2:
                                                        friendInfo.setAccount(userInfoValue.getInfoValue());
                                                        break;
                                                    case 3:
                                                        friendInfo.setNickName(userInfoValue.getInfoValue());
                                                        break;
                                                    case 26:
                                                        // Mobile status and status are parsed as decimal
                                                        // integers; a non-numeric value makes
                                                        // Integer.valueOf throw NumberFormatException on the
                                                        // background thread.
                                                        friendInfo.setMobileStatus(Integer.valueOf(userInfoValue.getInfoValue()));
                                                        break;
                                                    case 27:
                                                        friendInfo.setStatus(Integer.valueOf(userInfoValue.getInfoValue()));
                                                        break;
                                                }
                                            }
                                            friendInfos.add(friendInfo);
                                        }
                                        return friendInfos;
                                    }

                                    @Override
                                    protected void onPostExecute(List<FriendInfo> friendInfos) {
                                        // querySucceed runs on the main thread before the queue
                                        // advances, so the next query is sent only after the
                                        // caller has its list.
                                        request.querySucceed(friendInfos);
                                        continueDoQuery();
                                    }
                                }.execute(userQueryResponse);
                            } else {
                                request.queryError(RESULT_DATA_ERROR);
                                continueDoQuery();
                            }
                        }

                    }
                });
            } else {
                // Polling an empty LinkedList returns null, so for an empty queue this call only
                // resets running to false.
                continueDoQuery();
            }
        }
    }

    private void continueDoQuery() {
        running = false;
        // Removes the finished head. If more remain, doQuery sends the next one, so the logs below
        // then show running as true.
        mQueryQueue.poll();
        if (mQueryQueue.size() > 0) {
            doQuery();
        }
        Logger.d(mTag, "是否在线" + User.getInstance().isOnline());
        Logger.d(mTag, "队列长度：" + mQueryQueue.size());
        Logger.d(mTag, "队列状态：" + running);
    }

    /**
     * querySucceed is called from AsyncTask's onPostExecute. queryError receives either the IM
     * error code or RESULT_DATA_ERROR.
     */
    public interface IUserQueryCallback {
        void querySucceed(List<FriendInfo> resultValues);

        void queryError(int errorCode);
    }
}
