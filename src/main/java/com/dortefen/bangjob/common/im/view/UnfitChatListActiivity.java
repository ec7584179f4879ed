/*
 * Shows the chat conversations judged unfit as a tappable list and opens a chat when a row is
 * clicked. onCreate wires the header, the RecyclerView with its JobMessageAdapter and the
 * LoadingHelper, and registers for chat-list changes. onResume and every change callback call
 * loadData, which reads recent talks from the IMChatMgr cache, filters them, maps each survivor
 * into a JobWorkbenchItemVO and replaces the adapter data on the main thread. The change callback
 * is added in onCreate and onRestart and removed in onStop, so list changes trigger reloads only
 * while the screen is started; clicking a row goes through startChat.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.TalkDesManager;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.helper.OldMethods;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.refer.ImMsgFilterHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserTokenPool;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobMessageAdapter;
import com.dortefen.bangjob.job.model.vo.JobMessageVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.UserLocalCache;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UnfitChatListActiivity extends RxActivity implements IMHeadBar.IOnBackClickListener, ChatListChangeCallback,
        OnlineNotificationHandler {

    private static final String TAG = "UnfitChatListActiivity";

    /**
     * Launches this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnfitChatListActiivity.class);
        // Starting an activity from a non-Activity context such as the Application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise the framework refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    private RecyclerView recyclerView;
    private JobMessageAdapter adapter;
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_unfit_list);
        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new JobMessageAdapter(this);
        recyclerView.setAdapter(adapter);
        // A long press is not consumed (returns false); a click opens a chat only for
        // JobWorkbenchItemVO rows, which are the only kind loadData puts in the list.
        adapter.setOnItemClickListener(new JobMessageAdapter.OnItemClickListener() {
            @Override
            public boolean onLongClick(JobMessageVO data) {
                return false;
            }

            @Override
            public void onClick(JobMessageVO data, int position) {
                if (data instanceof JobWorkbenchItemVO) {
                    startChat((JobWorkbenchItemVO) data, position);
                }
            }
        });

        loadingHelper = new LoadingHelper(this, (ViewGroup) this.findViewById(R.id.loading_container));

        // Registered here for the first start; onStop removes it and onRestart adds it back,
        // keeping registration paired with the started state.
        IMChatMgr.getInstance().registerChatListChangeCallback(this);

        ZCMTrace.trace(pageInfo(), "zcm_im_unfit_conversation_list_page_create");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from a chat, where unread
        // counts and last messages may have changed.
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        IMChatMgr.getInstance().registerChatListChangeCallback(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        IMChatMgr.getInstance().unRegisterChatListChangeCallback(this);
    }

    /**
     * Rebuilds the whole list on each emission from the cache; adapter content is replaced, not
     * merged, so repeated calls only repeat the work.
     */
    private void loadData() {
        Subscription subscription = IMChatMgr.getInstance()
                .getUnFitRecentTalksFromCache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<IMChatBean>>() {
                    @Override
                    public void onNext(List<IMChatBean> imRecentTalkList) {
                        List<JobMessageVO> unfitList = new ArrayList<>();
                        // The last registration time is the cutoff for old messages; with no
                        // JobUserInfo it is 0, so the time check drops no message with a
                        // non-negative update time.
                        long time = JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().lastRegistTime() : 0;
                        for (IMChatBean imRecentTalkBean : imRecentTalkList) {
                            Talk talk = imRecentTalkBean.getTalk();
                            // Talks whose other user fails doCheckTalkMB, or is a smart-service
                            // uid, never appear here.
                            if (!CommTools.doCheckTalkMB(talk.mTalkOtherUserId) || CommTools.isSmartServiceUid(talk.mTalkOtherUserId)) {
                                continue;
                            }

                            Message lastMessage = talk.getLastMessage();

                            // A talk is dropped when its last message predates the cutoff or
                            // ImMsgFilterHelper rejects it; a talk with no last message passes
                            // both checks. With a cutoff of 1000, a last message at 999 is skipped
                            // and one at 1000 is kept.
                            if (lastMessage != null && lastMessage.mMsgUpdateTime < time
                                    ||
                                    lastMessage != null && !ImMsgFilterHelper.shouldShowTalk(lastMessage)) {
                                //filter
                                continue;
                            }

                            Conversation conversation = new Conversation();
                            conversation.setUid(talk.mTalkOtherUserId);

                            UserInfo userInfo = talk.mTalkOtherUserInfo;
                            if (userInfo != null) {
                                conversation.setTitle(userInfo.name);//nickname
                            }
                            conversation.setContent(TalkDesManager.getInstance().doDesc(talk));
                            conversation.setTime(talk.getTalkUpdateTime());

                            conversation.setType(1);
                            conversation.setUnread((int) talk.mNoReadMsgCount);
                            // The talk source is stored as text in reserve1, e.g. source 3 becomes
                            // "3".
                            conversation.setReserve1("" + talk.mTalkOtherUserSource);
                            JobWorkbenchItemVO item = new JobWorkbenchItemVO();
                            item.setData(conversation);
                            item.source = imRecentTalkBean.getSource();
                            item.setTalkOtherUserInfo(talk.mTalkOtherUserInfo);
                            // Copies the last message's refer onto the bean so the item's refer
                            // set below uses it; an empty refer leaves the bean's existing value.
                            if (lastMessage != null && !TextUtils.isEmpty(lastMessage.getRefer())) {
                                imRecentTalkBean.setRefer(lastMessage.getRefer());
                            }
                            if (userInfo != null) {
                                // userExtension becomes the JSON "bid" as text: {"bid":12} gives
                                // "12", JSON without bid gives "0" because optInt defaults to 0,
                                // and text that fails to parse gives "". With null user info it
                                // stays unset.
                                try {
                                    item.userExtension = "" + new JSONObject(userInfo.userExtension).optInt("bid");
                                } catch (Exception e) {
                                    item.userExtension = "";
                                }
                            }
                            item.setRefer(imRecentTalkBean.getRefer());
                            item.rowOneText = imRecentTalkBean.getName();
                            item.rowTwoText = imRecentTalkBean.getContext();
                            // Rows two and three both show the bean's getContext value.
                            item.rowThreeText = imRecentTalkBean.getContext();
                            item.remarkDisplay = imRecentTalkBean.getRemarkDisplay();
                            // source 9999 is hidden when the CRM is closed
                            if (
                                    item.source == 9999
                                            && UserLocalCache.getCacheUser() != null
                                            && UserLocalCache.getCacheUser().getGroup() != null
                                            && ((JobUserInfo) UserLocalCache.getCacheUser().getGroup().getZcmInfo()).getCrmClose() == 1
                            ) {
                                continue;
                            }

                            // Only beans that IMMsgHelper.isUnfitData accepts are kept; every
                            // earlier check can only remove talks.
                            if (IMMsgHelper.isUnfitData(imRecentTalkBean)) {
                                unfitList.add(item);
                            }
                        }

                        adapter.setData(unfitList);
                        adapter.notifyDataSetChanged();
                        // An empty result shows the no-data state instead of a blank list.
                        if (unfitList.isEmpty()) {
                            loadingHelper.onNoneData();
                        } else {
                            loadingHelper.onSucceed();
                        }
                    }
                });
        // Handed to the RxActivity base class so it holds the subscription.
        addSubscription(subscription);
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onChatListChanged(List<IMChatBean> recentTalk) {
        // The callback's list is ignored; reloading from the cache applies the same filtering as
        // every other load.
        loadData();
    }

    /**
     * Opens the chat for a clicked row; position is the adapter index used to redraw that row
     * afterwards.
     */
    private void startChat(JobWorkbenchItemVO item, int position) {

        ZCMTrace.trace(pageInfo(), "zcm_im_unfitConversation_item_click");

        // Set before the null check, so even a row without data sets it.
        JobCache.getInstance().setEnterChatList(true);

        Conversation conversation = item.getData();
        if (conversation == null) {
            return;
        }

        // With unread messages the uid is recorded in TaskManager.im_uid and the mb value from
        // IMUserTokenPool is passed to commit1025; otherwise im_uid is cleared so a uid from an
        // earlier click is not kept.
        if (item.getUnreadNumber() > 0) {
            TaskManager.im_uid = String.valueOf(conversation.getUid());
            Subscription subscription = IMUserTokenPool.getMb(conversation.getUid())
                    .subscribe(s -> TaskManager.commit1025(s));
            addSubscription(subscription);
        } else {
            TaskManager.im_uid = null;
        }


        // Unread is zeroed on the in-memory conversation and through OldMethods.clearUnread, so
        // the redrawn row shows no badge and the stored count matches.
        conversation.setUnread(0);
        OldMethods.clearUnread(conversation.getUid(), 4);
        FriendInfo.Builder builder = new FriendInfo.Builder();
        builder.buildUid(conversation.getUid())
                .buildAvatar(item.icon)
                .buildName(conversation.getTitle())
                .buildUserExtend(item.userExtension)
                .buildRefer(item.getRefer())
                .buildSource(item.source);
        // FriendInfo carries the uid, avatar, title, bid text, refer and source collected in
        // loadData.
        IMChatHelper.openChat(this, builder.create());

        // Redraws only the clicked row to show the cleared unread count; a full reload follows
        // from onResume on return.
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean isShowOnlineNotification() {
        return false;
    }
}
