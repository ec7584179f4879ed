/*
 * Shared behavior of the message-list fragments: it inflates the subclass's layout, sends taps and
 * long presses from the JobMessageAdapter to handlers chosen by item type, and keeps the adapter's
 * list in step with deletions. onItemClick first checks getType() and then the item's runtime
 * class, and most handlers record a trace event before navigating or clearing unread state. A long
 * press on a single chat fills mItemLongClickText and mItemLongClickTextActions together, and a
 * list dialog then runs the action stored under the chosen label. Subclasses supply getLayoutId
 * and initView, and must assign messageAdapter before any click arrives, because removals and
 * refreshes go through it.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.contact.UserInfo;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.dialog.CustomListDialog;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.OldMethods;
import com.dortefen.bangjob.common.im.userinfo.IMUserTokenPool;
import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.bangjob.common.im.view.UnfitChatListActiivity;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.activity.JobBusinessEntryActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.adapter.JobMessageAdapter;
import com.dortefen.bangjob.job.model.vo.AiHrEntranceWorkBenchVo;
import com.dortefen.bangjob.job.model.vo.BossChosenWorkbenchVo;
import com.dortefen.bangjob.job.model.vo.FalseMessageWorkbenchVo;
import com.dortefen.bangjob.job.model.vo.IntentEntranceVo;
import com.dortefen.bangjob.job.model.vo.InteractiveWorkbenchVo;
import com.dortefen.bangjob.job.model.vo.JobBusinessProductVo;
import com.dortefen.bangjob.job.model.vo.JobMessageVO;
import com.dortefen.bangjob.job.model.vo.JobPersonalLetterVo;
import com.dortefen.bangjob.job.model.vo.JobUnfitMessageVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;
import com.dortefen.bangjob.job.model.vo.NewUserRetentionBannerVo;
import com.dortefen.bangjob.job.model.vo.TaskWorkbenchVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.boss.community.view.activity.CommunityHotFeedActivity;
import com.dortefen.client.module.boss.community.view.activity.CommunityInteractionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsTalkFragment extends RxLazyLoadFragment {
    public static final String TAG = "AbsTalkFragment";
    /**
     * Labels for the single-chat long-press menu; each one is also a key in
     * mItemLongClickTextActions, so changing a label changes both what is shown and which action
     * it finds.
     */
    protected static final String TEXT_CANCEL = "取消";
    protected static final String TEXT_DELETE = "删除";
    protected static final String TEXT_SET_SILENT = "免打扰";
    protected static final String TEXT_SILENT_REVERT = "取消免打扰";
    protected static final String TEXT_TOP = "置顶";
    protected static final String TEXT_TOP_REVERT = "取消置顶";

    /**
     * Not assigned here; the delete and refresh handlers below use messageAdapter without a null
     * check, so it must be set before the first click.
     */
    RecyclerView recyclerView;
    JobMessageAdapter messageAdapter;

    /**
     * Rebuilt by getChatMessageBoxData on each long press; all five entries are overwritten, so
     * they act on the most recently pressed item.
     */
    protected Map<String, Runnable> mItemLongClickTextActions = new HashMap<>();
    /**
     * Labels in display order, replaced by a fixed-size Arrays.asList list on each long press; the
     * dialog maps a tapped position back to a label through it.
     */
    protected List<String> mItemLongClickText = new ArrayList<>();

    /**
     * Connects adapter callbacks to the overridable onItemClick and onItemLongClick; the click
     * trace is sent after dispatch, and only for non-null items.
     */
    protected JobMessageAdapter.OnItemClickListener listClickHandler = new JobMessageAdapter.OnItemClickListener() {
        @Override
        public void onClick(JobMessageVO item, int index) {
            onItemClick(item, index);
            if (item != null) {
                ZCMTrace.traceDev("zcm_msg_new_chat_click", String.valueOf(item.talkId));
            }
        }

        @Override
        public boolean onLongClick(JobMessageVO item) {
            return onItemLongClick(item);
        }
    };

    /**
     * Inflates without attaching to container, as fragments require, then lets the subclass bind
     * its views.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    @Override
    protected void lazyLoad() {

    }

    /**
     * Checks run in order and the first match wins: type 0 goes to assistantItemClick before any
     * class test, and type 400 is reached only by items that matched none of the classes above it,
     * so a NewUserRetentionBannerVo with type 400 would go to liveMessageItemClick. A null item
     * matches nothing and is ignored.
     */
    protected void onItemClick(JobMessageVO item, int index) {
        if (null != item && item.getType() == 0) {
            assistantItemClick(item);
        } else if (item instanceof JobWorkbenchItemVO) {
            chatAndFootprintClick((JobWorkbenchItemVO) item, index);
        } else if (item instanceof JobBusinessProductVo) {
            bussnessItemClick((JobBusinessProductVo) item);
        } else if (item instanceof TaskWorkbenchVo) {
            taskItemClick((TaskWorkbenchVo) item);
        } else if (item instanceof IntentEntranceVo) {
            intentEntranceItemClick((IntentEntranceVo) item);
        } else if (item instanceof InteractiveWorkbenchVo) {
            interactionItemClick((InteractiveWorkbenchVo) item);
        } else if (item instanceof AiHrEntranceWorkBenchVo) {
            aiHrEntranceItemClick((AiHrEntranceWorkBenchVo) item);
        } else if (item instanceof BossChosenWorkbenchVo) {
            bossChosenItemClick((BossChosenWorkbenchVo) item);
        } else if (item instanceof JobUnfitMessageVO) {
            unfitMsgItemClick((JobUnfitMessageVO) item);
        } else if (item instanceof FalseMessageWorkbenchVo) {
            falseMessageItemClick();
        }else if(null != item && item.getType() == 400){
            liveMessageItemClick();
        } else if (item instanceof NewUserRetentionBannerVo) {
            NewUserRetentionBannerVo bannerData = (NewUserRetentionBannerVo) item;

            String bannerSource = bannerData.bannerSource;

            // The trace is sent only when the banner names a source, but the jump happens either
            // way.
            if (!TextUtils.isEmpty(bannerSource)) {
                ZCMTrace.trace(pageInfo(), "zcm_new_user_banner_click", bannerSource);
            }

            ZPRouter.jump(getActivity(), bannerData.jumpRoute, RouterSourceType.CHAT);
        }
    }

    /**
     * Returning true marks the press as consumed; only personal-letter items and type-4 workbench
     * items (single chats) get a menu.
     */
    protected boolean onItemLongClick(JobMessageVO item) {
        if (item instanceof JobPersonalLetterVo) {
            showMessageBox(getString(R.string.job_message_delete_confirm), item);
            return true;
        } else if (item instanceof JobWorkbenchItemVO && item.getType() == 4) {
            showChatMessageBox((JobWorkbenchItemVO) item);
            return true;
        } else {
            return false;
        }
    }

    /**
     * On confirm, delData is removed from the adapter's list, its row removal is animated at its
     * former position, and its stored talk is deleted; cancel only records a trace.
     */
    protected void showMessageBox(String msg, JobMessageVO delData) {
        ZCMTrace.trace(pageInfo(), "bjob_xxl_changan_click");
        IMAlert.Builder builder = new IMAlert.Builder(getActivity());
        builder.setTitle(msg);
        builder.setEditable(false);
        builder.setPositiveButton("确定", (dialog, which) -> {
            // The index must be read before removal, because indexOf cannot find the item
            // afterwards.
            int index = messageAdapter.getData().indexOf(delData);

            messageAdapter.getData().remove(delData);

            messageAdapter.notifyItemRemoved(index);

            deleteLocalData(delData);

            ZCMTrace.trace(pageInfo(), "bjob_xxl_changan_ok_click");
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            ZCMTrace.trace(pageInfo(), "bjob_xxl_changan_qx_click");
        });
        builder.create().show();
    }

    /**
     * Builds this item's menu entries first, then shows them; a label with no action, such as
     * TEXT_CANCEL, runs nothing when tapped.
     */
    protected void showChatMessageBox(JobWorkbenchItemVO data) {
        ZCMTrace.trace(pageInfo(), "bjob_xxl_changan_click");
        if (data == null || data.getTalkOtherUserInfo() == null) {
            Logger.d(TAG, "showChatMessageBox data or getTalkOtherUserInfo is null");
            return;
        }

        getChatMessageBoxData(data);

        new CustomListDialog(getIMActivity(), mItemLongClickText, (parent, view1, position, id) -> {
            String key = mItemLongClickText.get(position);

            Runnable action = mItemLongClickTextActions.get(key);

            if (action != null) {
                action.run();
            }
        }).show();
    }

    /**
     * Rebinds every action to this item and user, then picks each toggle label from the current
     * state. A pinned item whose user is silenced shows TEXT_TOP_REVERT, TEXT_SILENT_REVERT,
     * TEXT_DELETE, TEXT_CANCEL; an item that is neither shows TEXT_TOP, TEXT_SET_SILENT,
     * TEXT_DELETE, TEXT_CANCEL.
     */
    protected void getChatMessageBoxData(JobWorkbenchItemVO data) {
        UserInfo userInfo = data.getTalkOtherUserInfo();
        if (userInfo == null) {
            return;
        }

        mItemLongClickTextActions.put(TEXT_DELETE, () -> handleDeleteAction(data));
        mItemLongClickTextActions.put(TEXT_TOP, () -> handleTopAction(userInfo, true));
        mItemLongClickTextActions.put(TEXT_TOP_REVERT, () -> handleTopAction(userInfo, false));
        mItemLongClickTextActions.put(TEXT_SILENT_REVERT, () -> handleSilenceAction(userInfo, false));
        mItemLongClickTextActions.put(TEXT_SET_SILENT, () -> handleSilenceAction(userInfo, true));

        mItemLongClickText = Arrays.asList(data.isStickPost() ? TEXT_TOP_REVERT : TEXT_TOP,
                userInfo.isSilent ? TEXT_SILENT_REVERT : TEXT_SET_SILENT, TEXT_DELETE, TEXT_CANCEL);
    }

    /**
     * Same order as the confirm dialog, without the prompt: read the index, remove, notify, then
     * delete the stored talk.
     */
    protected void handleDeleteAction(JobWorkbenchItemVO itemVO) {
        List<JobMessageVO> listData = messageAdapter.getData();
        if (CollectionUtils.isEmpty(listData) || itemVO == null) {
            return;
        }
        int delIndex = listData.indexOf(itemVO);
        listData.remove(itemVO);
        messageAdapter.notifyItemRemoved(delIndex);
        deleteLocalData(itemVO);

        ZCMTrace.trace(pageInfo(), "bjob_xxl_changan_ok_click");
    }

    /**
     * Changes the pin state asynchronously by the other user's id and source; the list is not
     * re-sorted here, and the callback only logs.
     */
    private void handleTopAction(UserInfo userInfo, boolean value) {
        if (userInfo == null) {
            return;
        }
        RecentTalkManager.getInstance().setTopAsync(userInfo.getId(), userInfo.getSource(), value, handleCallback("setTop"));
    }

    private void handleSilenceAction(UserInfo userInfo, boolean value) {
        if (userInfo == null) {
            return;
        }
        RecentTalkManager.getInstance().setSilenceAsync(userInfo.getId(), userInfo.getSource(), value, handleCallback("setSilent"));
    }

    /**
     * op labels the log line, e.g. "setTop result:...".
     */
    private ClientManager.CallBack handleCallback(final String op) {
        return (s, s1) -> Logger.d(TAG, op + " result:" + s + ":::" + s1);
    }

    /**
     * Only single chats (type-4 workbench items) have a stored talk to delete. The peer's source
     * is read back from reserve1, where TalkAssembleHelper stores it as a decimal string.
     */
    public void deleteLocalData(JobMessageVO data) {
        if (data == null) {
            return;
        }

        if (data instanceof JobWorkbenchItemVO && data.getType() == 4) {
            Conversation conversation = ((JobWorkbenchItemVO) data).getData();
            IMChatMgr.getInstance().deleteTalkByFriendId(conversation.getUid(), Integer.parseInt(conversation.getReserve1()));
        }
    }

    protected void taskItemClick(TaskWorkbenchVo itemVo) {
        ZCMTrace.trace(pageInfo(), "xxljfrwrkdj");
        itemVo.setUnreadNumber(0);
        ARouter.getInstance().build("/bangjob/job_integral_task_main").navigation();
    }

    /**
     * Marks the entry as shown in memory and in the user key-value store, under a key ending in
     * today's date, so the stored flag covers only that day; the flag is set even when there is no
     * url to open.
     */
    protected void intentEntranceItemClick(IntentEntranceVo itemVo){
        ZCMTrace.trace(pageInfo(), "zcm_im_list_resume_click");
        itemVo.isShowed = true;
        String currentTime = TimeUtil.getCurrentYearMonthAndDay();
        MMKVHelper.getUserKV().encode("intent_retrance_show"+currentTime,true);
        if (!TextUtils.isEmpty(itemVo.url)){
            ZPRouter.jump(getContext(), itemVo.url, RouterSourceType.CHAT);
        }
    }

    protected void interactionItemClick(InteractiveWorkbenchVo itemvo) {
        ZCMTrace.trace(pageInfo(), "zcm_msg_talk_list_interact_b_click");
        CommunityInteractionActivity.start(getActivity());
    }

    /**
     * Empty hooks: items routed here and to assistantItemClick and falseMessageItemClick do
     * nothing unless a subclass overrides them.
     */
    protected void liveMessageItemClick(){

    }

    /**
     * Does nothing without a context or an item; otherwise clears the item's read state before
     * opening the hot-feed page with its day and category.
     */
    protected void bossChosenItemClick(BossChosenWorkbenchVo item) {
        if (getContext() == null || item == null) {
            return;
        }
        item.clearRead();
        ZCMTrace.trace(pageInfo(), "zcm_circle_chosen_entry_click");
        CommunityHotFeedActivity.start(getContext(),item.day,"1", item.cateid);
    }

    /**
     * The click flag key is prefixed with the user's uid, so each account records it separately;
     * the unread text is blanked before the page opens.
     */
    protected void aiHrEntranceItemClick(AiHrEntranceWorkBenchVo item) {
        SpManager.getSP().setBoolean(User.getInstance().getUid() + "AI_HR_ENTRANCE_IS_CLICK", true);
        item.setUnRead("");
        ARouter.getInstance().build("/bangjob/ai_hr_basic_activity").navigation(getContext());
        ZCMTrace.trace(pageInfo(), "job_msg_aihr_entry_click");
    }

    /**
     * Without a url, neither the page nor the trace happens; the first-row text becomes the page
     * title.
     */
    protected void bussnessItemClick(JobBusinessProductVo itemVo) {
        if (!TextUtils.isEmpty(itemVo.url)) {
            Intent intent = new Intent(getIMActivity(), JobBusinessEntryActivity.class);
            intent.putExtra("url", itemVo.url);
            intent.putExtra("title", itemVo.getRowOneText());
            startActivity(intent);
            ZCMTrace.trace(pageInfo(), "bjob_business_entry_click");
        }
    }

    protected void unfitMsgItemClick(JobUnfitMessageVO itemVo) {
        ZCMTrace.trace(pageInfo(), "zcm_im_conversation_unfit_click");
        UnfitChatListActiivity.start(getContext());
    }

    /**
     * Traces the tap with three flags, the unread flag being "1" when any message is unread, then
     * handles single chats (type 4) and the footprint entry (type 2). Every path that reaches the
     * end resets the unread count and redraws the row at index, including the default case; a
     * single chat without a Conversation returns early and keeps its badge.
     */
    protected void chatAndFootprintClick(JobWorkbenchItemVO itemVos, int index) {
        JobWorkbenchItemVO itemVo = itemVos;
        if (itemVo == null) {
            return;
        }
        String isInvite = itemVo.remarkDisplay.getDisplayMarkStatus();
        String isUnread = itemVo.getUnreadNumber() > 0 ? "1" : "0";
        String jobState = itemVo.remarkDisplay.getJobIdentifierState();
        ZCMTrace.trace(pageInfo(), "zcm_msg_chat_click",isUnread,isInvite,jobState);

        int itemType = itemVo.getType();
        switch (itemType) {
            // single chat
            case 4:
                JobCache.getInstance().setEnterChatList(true);
                Conversation conversation = itemVo.getData();
                if (conversation == null) {
                    return;
                }

                // With unread messages, the peer uid goes into TaskManager.im_uid and the token
                // lookup feeds commit1025 asynchronously; otherwise im_uid is cleared so no
                // earlier uid remains.
                if (itemVo.getUnreadNumber() > 0) {
                    TaskManager.im_uid = String.valueOf(conversation.getUid());
                    addSubscription(IMUserTokenPool.getMb(conversation.getUid()).subscribe(s -> {
                        TaskManager.commit1025(s);
                    }));
                } else {
                    TaskManager.im_uid = null;
                }

                // Unread is cleared both on the in-memory conversation and through OldMethods
                // before the chat opens.
                conversation.setUnread(0);
                OldMethods.clearUnread(conversation.getUid(), 4);

                // userExtension here is the bid string that TalkAssembleHelper extracted, or
                // empty.
                FriendInfo.Builder builder = new FriendInfo.Builder();
                builder.buildUid(conversation.getUid())
                        .buildAvatar(itemVo.icon)
                        .buildName(conversation.getTitle())
                        .buildUserExtend(itemVo.userExtension)
                        .buildRefer(itemVo.getRefer())
                        .buildSource(itemVo.source);
                IMChatHelper.openChat(mActivity, builder.create());


                // Asks the main activity to recheck only when the host is still active and is that
                // activity.
                if (AndroidUtil.isActive(getActivity()) && getActivity() instanceof JobMainInterfaceActivity) {
                    ((JobMainInterfaceActivity) getActivity()).checkGjPresent();
                }
                break;
            // footprint
            case 2:
                ZCMTrace.trace(pageInfo(), "bjob_message_click_footprint");
                OldMethods.clearUnread("0", 4);
                JobMainInterfaceActivity.startActivity(getContext(), MsgPageCodeHelper.getPageUri(220));

                break;
            default:
                break;
        }
        itemVo.setUnreadNumber(0);
        messageAdapter.notifyItemChanged(index);
    }

    protected void assistantItemClick(JobMessageVO item) {

    }

    protected void falseMessageItemClick(){

    }

}
