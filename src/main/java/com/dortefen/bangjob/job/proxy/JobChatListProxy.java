/*
 * Loads up to 30 conversations of type 1 from the local greenDAO store, newest first, and sends
 * them to the proxy's handler under JOB_GET_MESSAGES_COMPLETE. The load runs in an AsyncTask.
 * After the list is sent, the same background pass asks UserStateService for the online state of
 * each conversation's uid. If that answer still belongs to the latest list, the same list is sent
 * again with online flags set. A listener therefore gets up to two callbacks per load, first
 * without online state and then with it, and each NOTIFY_CONVERSATION_UPDATE notification restarts
 * the whole load.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.imservice.UserStateService;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.model.orm.ConversationDao;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobConversation;
import com.dortefen.client.hotfix.Hack;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class JobChatListProxy extends BaseProxy implements INotify {

    public static final String JOB_GET_MESSAGES_COMPLETE = "job_get_messages_complete";
    /**
     * Caps both the query and the copy loop at 30 rows; there is no paging past this first page
     * here.
     */
    private static final int PAGE_NUM = 30;
    private ConversationDao mConversationDao;
    /**
     * Most recently loaded list, written from the background thread; checkUserStatus reads it, and
     * the status callback compares against it by reference to drop stale answers.
     */
    private ArrayList<JobConversation> chatList;

    public JobChatListProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        // If this leaves the DAO null, the background step in getMessages skips everything and no
        // callback is sent.
        mConversationDao = mUserDaoMgr.getConversationDao();
        // Registration is made per instance so that notifyCallback can reload the list whenever a
        // conversation update is broadcast.
        NewNotify.getInstance().registerNotify("NOTIFY_CONVERSATION_UPDATE", this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Starts the first load and behaves the same as getMessages.
     */
    public final void initData() {
        ReportHelper.report("bcab70409d5f38276b4abe1ba587f864");
        getMessages();
    }

    public void getMessages() {
        ReportHelper.report("fc6a1b2db5431eefbaf5308156c00021");
        // Each call starts a new task, so overlapping loads can finish in any order; the identity
        // check in checkUserStatus keeps only the latest list's status result.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                ReportHelper.report("5d53aa2b6192578655160a17d60c6cda");
                if (mConversationDao != null) {
                    ArrayList<JobConversation> resultList = new
                            ArrayList<>();
                    QueryBuilder<Conversation> qb = mConversationDao.queryBuilder();
                    // Only conversations whose Type is 1 are shown; sorting by Time descending
                    // together with the limit keeps the 30 newest.
                    qb.where(ConversationDao.Properties.Type.eq(1));
                    qb.limit(PAGE_NUM);
                    qb.orderDesc(ConversationDao.Properties.Time);
                    List<Conversation> list = qb.list();
                    int length;
                    // Bounds the copy loop so that at most PAGE_NUM rows are converted, even if
                    // the store returns more.
                    if (list.size() > PAGE_NUM) {
                        length = PAGE_NUM;
                    } else {
                        length = list.size();
                    }
                    for (int i = 0; i < length; i++) {
                        Conversation vo = list.get(i);
                        JobConversation jobCon = new JobConversation();
                        jobCon.setId(vo.getId());
                        jobCon.setUid(vo.getUid());
                        jobCon.setType(vo.getType());
                        jobCon.setUnread(vo.getUnread());
                        jobCon.setTitle(vo.getTitle());
                        jobCon.setTime(vo.getTime());
                        jobCon.setContent(vo.getContent());
                        jobCon.setInfo(vo.getInfo());
                        String titleStr = jobCon.getTitle();
                        // A title starting with the visitor prefix '访客' is cut to its first six
                        // characters, so '访客12345678' becomes '访客1234'; other titles pass
                        // unchanged.
                        if (titleStr.indexOf("访客") == 0) {
                            String tempName = titleStr;
                            if (tempName.length() > 6) {
                                tempName = tempName.substring(0, 6);
                            }
                            titleStr = tempName;
                            jobCon.setTitle(titleStr);
                        }
                        resultList.add(jobCon);
                    }
                    ProxyEntity entity = new ProxyEntity();
                    entity.setAction(JOB_GET_MESSAGES_COMPLETE);
                    entity.setData(resultList);
                    // First callback, without online state, so the list can be shown before the
                    // status query returns.
                    callback(entity);
                    // Stored after the callback so that checkUserStatus picks up this exact list
                    // object.
                    chatList = resultList;
                    checkUserStatus();
                }

                return null;
            }
        };
        task.execute();
    }

    /**
     * Runs on the AsyncTask worker thread. Collects each conversation's uid in list order and
     * queries their state; a null or empty list sends no query and no second callback.
     */
    private void checkUserStatus() {
        ReportHelper.report("ceb649e9b19b2bf611056b3076c30b9b");
        ArrayList<Long> uids = new ArrayList<>();
        // Snapshot of the list this query belongs to, compared by reference when the result
        // arrives.
        final ArrayList<JobConversation> currentList = chatList;
        if (chatList != null && chatList.size() != 0) {
            for (int i = 0; i < chatList.size(); i++) {
                JobConversation data = chatList.get(i);
                uids.add(data.getUid());
            }
            if (uids.size() > 0) {
                UserStateService.getInstance().queryUserInfo(uids, new UserStateService.IUserQueryCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void querySucceed(List<FriendInfo> list) {
                        ReportHelper.report("e8ca247c59c046a644dc0b970e8e7dd4");
                        // A newer list was loaded meanwhile; its own query reports it, so this
                        // stale result must not send the older list again.
                        if (currentList != chatList) {
                            return;
                        }
                        if (list != null) {
                            // For each returned friend, marks the first conversation with an equal
                            // uid as online (1) or offline (0); conversations with no matching
                            // friend keep their previous value.
                            for (int i = 0; i < list.size(); i++) {
                                for (JobConversation data : currentList) {
                                    FriendInfo friend = list.get(i);
                                    if (data.getUid().equals(friend.getUid())) {
                                        data.setOnline(friend.getIsOnline() ? 1 : 0);
                                        break;
                                    }
                                }

                            }
                        }
                        ProxyEntity entity = new ProxyEntity();
                        entity.setAction(JOB_GET_MESSAGES_COMPLETE);
                        entity.setData(currentList);
                        // Second callback with the same action, now carrying online flags.
                        callback(entity);
                    }

                    @Override
                    public void queryError(int error) {
                        ReportHelper.report("5aec5e9691f2dad208dba6064fd683a0");
                        // On failure nothing is sent, so the listener keeps the list from the
                        // first callback.
                        Logger.d(getTag(), "获取在线列表失败" + error);
                    }

                });
            }
        }
    }

    @Override
    public void notifyCallback(NotifyEntity entity) {
        // Any notification delivered here reloads the full list; the entity's content is not read.
        ReportHelper.report("0af3da670b6a86c99c5de7d1701c6db7");
        getMessages();
    }
}
