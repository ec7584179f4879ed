/*
 * Gathers live-related messages from two local greenDAO tables, the message-flow table and the
 * assistant push table, into one list for display. getLiveData reads both on the disk-IO executor,
 * converts each row to LiveMsgflowVo, merges and sorts them newest first, and posts the result or
 * an empty notice to the callback on the main thread. Both reads keep only rows whose Reserve1
 * marks them as live data and whose time is after the user's lastRegistTime. deleteLiveData
 * removes message-flow rows off the main thread, while setLivePushMsgRead marks live push rows
 * read on the calling thread.
 */
package com.dortefen.bangjob.job.live.source;

import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.JobAssistant;
import com.dortefen.bangjob.common.model.orm.JobAssistantDao;
import com.dortefen.bangjob.common.model.orm.JobMessageFlow;
import com.dortefen.bangjob.common.model.orm.JobMessageFlowDao;
import com.dortefen.bangjob.job.model.vo.LiveMsgflowVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.util.AppExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LiveMsgRepository implements ILiveMsgSource {
    private static String TAG = "LiveMsgRepository";
    private List<LiveMsgflowVo> cacheLiveMsgList = new ArrayList<>();
    /**
     * Supplies the disk-IO executor for database work and the main-thread executor for callbacks.
     */
    private AppExecutors mAppExecutors;

    public LiveMsgRepository() {
        mAppExecutors = new AppExecutors();
    }

    @Override
    public void getLiveData(final ILoadLiveMsgCallback callback) {
        // A fresh list for each load so repeated calls don't accumulate old entries.
        cacheLiveMsgList = new ArrayList<>();
        // Captured in a local so the background task fills the list created for this call even if
        // another call replaces the field before it finishes.
        final List<LiveMsgflowVo> liveMsgList = cacheLiveMsgList;
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                final List<LiveMsgflowVo> liveOperationMsgList = getLiveOperationData();
                List<LiveMsgflowVo> livePushMsgList = getLivePushData();
                // Either source is null when the DAO manager or its DAO is missing; a null or
                // empty source is skipped.
                if (liveOperationMsgList != null && liveOperationMsgList.size() > 0) {
                    liveMsgList.addAll(liveOperationMsgList);
                }
                if (livePushMsgList != null && livePushMsgList.size() > 0) {
                    liveMsgList.addAll(livePushMsgList);
                }
                // Sorts newest first: the comparator compares t1 to t0, so timestamps 100, 300,
                // 200 end up as 300, 200, 100. Push rows were limited by id, not time, so this is
                // the only time ordering the merged list gets.
                Collections.sort(liveMsgList, new Comparator<LiveMsgflowVo>() {
                    @Override
                    public int compare(LiveMsgflowVo t0, LiveMsgflowVo t1) {
                        return t1.getMsgTimestamp().compareTo(t0.getMsgTimestamp());
                    }
                });
                // The callback always runs on the main thread; an empty merged list, including
                // when both sources were null, is reported through OnDataNotAvailable with code 0.
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (liveMsgList.size() > 0)
                            callback.OnLiveMsgLoaded(liveMsgList);
                        else
                            callback.OnDataNotAvailable(0, "there is no live message data");
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(loadTask);
    }

    @Override
    public void deleteLiveData(final Long msgId) {
        // Runs on the disk-IO executor and returns at once, so the delete finishes some time after
        // this call; the caller gets no completion signal.
        Runnable deleteTask = new Runnable() {
            @Override
            public void run() {
                QueryBuilder<JobMessageFlow> queryBuilder = IMUserDaoMgr.getInstance().getmJobMessageFlowDao().queryBuilder();
                // Only the message-flow table is searched, so push messages from the assistant
                // table are not removed by this method; no matching rows means nothing is deleted.
                List<JobMessageFlow> jobMessageFlowList = queryBuilder.where(JobMessageFlowDao.Properties.MsgId.eq(msgId)).build().list();
                if (jobMessageFlowList != null && jobMessageFlowList.size() > 0) {
                    Logger.d(TAG, "delete liveMsgflowVo");
                    // All matches are deleted in one transaction.
                    IMUserDaoMgr.getInstance().getmJobMessageFlowDao().deleteInTx(jobMessageFlowList);
                }
            }
        };
        mAppExecutors.diskIO().execute(deleteTask);
    }

    private List<LiveMsgflowVo> getLiveOperationData() {
        if (IMUserDaoMgr.getInstance() == null || IMUserDaoMgr.getInstance().getmJobMessageFlowDao() == null)
            return null;
        // Without user info the cutoff is 0, so every live row with a positive timestamp
        // qualifies.
        long lastRegistTime = JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().lastRegistTime() : 0;
        QueryBuilder<JobMessageFlow> queryBuilder = IMUserDaoMgr.getInstance().getmJobMessageFlowDao().queryBuilder();
        // The separate where calls and the conditions inside the second are all ANDed: timestamp
        // after the cutoff, Reserve1 equal to the live data type, and timestamp not null. No order
        // or limit is applied here.
        List<JobMessageFlow> jobMessageFlowList = queryBuilder.where(JobMessageFlowDao.Properties.MsgTimestamp.gt(lastRegistTime))
                .where(JobMessageFlowDao.Properties.Reserve1.eq(JobLiveMsgType.JOB_LIVE_DATA_TYPY),
                        JobMessageFlowDao.Properties.MsgTimestamp.isNotNull())
                .build().list();
        Logger.d(TAG, "get db live msg data :" + jobMessageFlowList.toString());
        List<LiveMsgflowVo> liveMsgflowVoList = new ArrayList<>();
        for (JobMessageFlow jobMessageFlow : jobMessageFlowList) {
            // Each row maps to exactly one value object, so the result has as many entries as
            // matched rows.
            LiveMsgflowVo msgflowVo = LiveMsgflowVo.parseLiveOperationMsgFlow(jobMessageFlow);
            liveMsgflowVoList.add(msgflowVo);
        }

        return liveMsgflowVoList;
    }

    private List<LiveMsgflowVo> getLivePushData() {
        if (IMUserDaoMgr.getInstance() == null || IMUserDaoMgr.getInstance().getJobAssistantDao() == null)
            return null;
        long lastRegistTime = JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().lastRegistTime() : 0;
        // Same filter as the operation query, on the Time column, but capped at the 200 rows with
        // the highest Id; for example with 250 matches the 50 lowest ids are dropped before the
        // timestamp sort in getLiveData.
        List<JobAssistant> jobAssistantList = IMUserDaoMgr.getInstance().getJobAssistantDao().queryBuilder()
                .where(JobAssistantDao.Properties.Time.gt(lastRegistTime))
                .where(JobAssistantDao.Properties.Reserve1.eq(JobLiveMsgType.JOB_LIVE_DATA_TYPY),
                        JobAssistantDao.Properties.Time.isNotNull())
                .orderDesc(JobAssistantDao.Properties.Id).limit(200)
                .list();
        List<LiveMsgflowVo> liveMsgflowVoList = new ArrayList<>();
        for (JobAssistant jobAssistant : jobAssistantList) {
            LiveMsgflowVo msgflowVo = LiveMsgflowVo.parseLivePushMsgFlow(jobAssistant);
            liveMsgflowVoList.add(msgflowVo);
        }
        return liveMsgflowVoList;
    }

    @Override
    public void setLivePushMsgRead() {
        // Runs on the caller's thread, unlike the load and delete; any database exception is
        // printed and swallowed, so rows updated before the failure stay marked read.
        try {
            if (IMUserDaoMgr.getInstance() == null || IMUserDaoMgr.getInstance().getJobAssistantDao() == null)
                return;
            JobAssistantDao assistantDao = IMUserDaoMgr.getInstance().getJobAssistantDao();
            QueryBuilder<JobAssistant> jobAssistantQueryBuilder = assistantDao.queryBuilder();
            // Unlike the loads, there is no lastRegistTime cutoff, so every unread live row is
            // marked, whatever its time.
            jobAssistantQueryBuilder.where(JobAssistantDao.Properties.Unread.eq(1), JobAssistantDao.Properties.Reserve1.eq(JobLiveMsgType.JOB_LIVE_DATA_TYPY));
            List<JobAssistant> lsUnRead = jobAssistantQueryBuilder.list();
            for (int i = 0; i < lsUnRead.size(); i++) {
                JobAssistant jobAssistant = lsUnRead.get(i);
                // Rows are updated one at a time, not in a single transaction.
                jobAssistant.setUnread(0);
                assistantDao.update(jobAssistant);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
