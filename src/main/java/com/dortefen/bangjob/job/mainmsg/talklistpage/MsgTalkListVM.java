package com.dortefen.bangjob.job.mainmsg.talklistpage;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.BaseTalkItemVO;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.JobTalkVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.zpb.imchatquick.greetings.tasks.GetImWorkBenchTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.ZpbWorkBenchVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 消息tab会话列表的数据：IM 最近会话组装成列表行，按筛选条件过滤；7天内未读数；工作台卡片
 */
public class MsgTalkListVM extends ViewModel implements ChatListChangeCallback {

    private static final String TAG = "MsgTalkListVM";
    private static final long SEVEN_DAYS_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * 未读记录：最近7天内有更新的会话的未读消息总数
     */
    public static class UnReadNumRecordBean {
        private final int unReadMsgNumIn7Date;

        UnReadNumRecordBean(int unReadMsgNumIn7Date) {
            this.unReadMsgNumIn7Date = unReadMsgNumIn7Date;
        }

        public int getUnReadMsgNumIn7Date() {
            return unReadMsgNumIn7Date;
        }
    }

    private final MutableLiveData<List<BaseTalkItemVO>> talkListData = new MutableLiveData<>();
    private final MutableLiveData<UnReadNumRecordBean> unReadNumRecord = new MutableLiveData<>();
    private final MutableLiveData<ZpbWorkBenchVo> workBenchVo = new MutableLiveData<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private PageInfo pageInfo;
    private List<JobTalkVO> allTalks = new ArrayList<>();
    /** a talk that changes (a message came in) rebuilds the list from the cache the data source just updated */
    private final ChatListChangeCallback changedTalks = beans -> loadData();
    private List<TalkListFilterWidget.FilterConfigVO> filterConditions = new ArrayList<>();

    public MsgTalkListVM() {
        IMChatMgr.getInstance().registerChatListChangeCallback(this);
        IMChatMgr.getInstance().registerChangedChatListCallback(changedTalks);
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public LiveData<List<BaseTalkItemVO>> onTalkListData() {
        return talkListData;
    }

    public LiveData<UnReadNumRecordBean> onUnReadNumRecord() {
        return unReadNumRecord;
    }

    public LiveData<ZpbWorkBenchVo> getWorkBenchVoAliveData() {
        return workBenchVo;
    }

    /**
     * 首次进入：向 IM 拉取最近会话，结果经列表变化回调送回
     */
    public void reqFireLoadData() {
        IMChatMgr.getInstance().reqRecentTalks();
    }

    /**
     * 用缓存中的最近会话重建列表
     */
    public void loadData() {
        onChatListChanged(IMChatDataSource.INSTANCE.getLastChatListFromCache());
    }

    public void loadDataOnResume() {
        IMChatMgr.getInstance().reqRecentTalks();
    }

    @Override
    public void onChatListChanged(List<IMChatBean> beans) {
        final Map<String, IMChatBean> chats = new HashMap<>();
        if (beans != null) {
            for (IMChatBean bean : beans) {
                chats.put(bean.talkId(), bean);
            }
        }
        subscriptions.clear(); // the newest list wins over an older one still being assembled
        subscriptions.add(TalkAssembleHelper.onChatListChanged(beans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    List<JobWorkbenchItemVO> rows = new ArrayList<>(pair.first);
                    Collections.sort(rows, new JobMessageVoComparator());
                    List<JobTalkVO> talks = new ArrayList<>();
                    for (JobWorkbenchItemVO row : rows) {
                        IMChatBean chat = chats.get(row.talkId);
                        if (chat != null) {
                            talks.add(new JobTalkVO(chat, row));
                        }
                    }
                    allTalks = talks;
                    publish();
                }, e -> Logger.e(TAG, e.toString())));
    }

    public void setFilterConditions(List<? extends TalkListFilterWidget.FilterConfigVO> conditions) {
        filterConditions = conditions == null ? new ArrayList<>() : new ArrayList<>(conditions);
        publish();
    }

    /**
     * 助手入口已读后重算未读数
     */
    public void setAssistantUnread() {
        unReadNumRecord.setValue(new UnReadNumRecordBean(countUnreadIn7Days()));
    }

    /**
     * 拉取会话列表上方的工作台卡片，失败时卡片隐藏
     */
    public void getWorkBeach() {
        disposables.add(new GetImWorkBenchTask().exec1()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(workBenchVo::setValue, e -> workBenchVo.setValue(null)));
    }

    @MainThread
    private void publish() {
        List<BaseTalkItemVO> shown = new ArrayList<>();
        for (JobTalkVO talk : allTalks) {
            if (matches(talk)) {
                shown.add(talk);
            }
        }
        talkListData.setValue(shown);
        unReadNumRecord.setValue(new UnReadNumRecordBean(countUnreadIn7Days()));
    }

    private boolean matches(JobTalkVO talk) {
        ChatRemarkDisplay display = talk.getChat().getRemarkDisplay();
        for (TalkListFilterWidget.FilterConfigVO condition : filterConditions) {
            if (condition == TalkListFilterWidget.FilterConfigVO.EXCHANGE && !display.isExchange()
                    || condition == TalkListFilterWidget.FilterConfigVO.TO_EXCHANGE && !display.isToExchange()
                    || condition == TalkListFilterWidget.FilterConfigVO.UNREAD && talk.getUnreadNumber() <= 0) {
                return false;
            }
        }
        return true;
    }

    private int countUnreadIn7Days() {
        long since = System.currentTimeMillis() - SEVEN_DAYS_MILLIS;
        int sum = 0;
        for (JobTalkVO talk : allTalks) {
            if (talk.getRow().getTime() >= since) {
                sum += talk.getUnreadNumber();
            }
        }
        return sum;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        IMChatMgr.getInstance().unRegisterChatListChangeCallback(this);
        IMChatMgr.getInstance().unRegisterChangedChatListCallback(changedTalks);
        subscriptions.clear();
        disposables.clear();
    }
}
