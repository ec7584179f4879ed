/*
 * Runs the horizontal quick-question bar in the chat input area. The bar view is inflated on first
 * use and filled with the friend's questions from ExpressOperationRepository. show adds it to the
 * parent view and hide removes it. Item taps reach onItemClick, which logs traces and acts on the
 * question's action type: marking fit or unfit, sending a text, exchanging WeChat, inviting to an
 * interview, placing an encrypted call, starting an AI or video interview, or opening a router
 * URL. It can then drop the tapped question and its group and store the shorter list back.
 * notifyShowStatus reloads the questions and shows the bar only if any remain.
 */
package com.dortefen.bangjob.common.im.operation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.divider.SpacesItemDecoration;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.view.ChatViewModel;
import com.dortefen.bangjob.common.im.vo.QuestionVo;
import com.dortefen.bangjob.common.router.handlerouter.ZpCallPhoneMarkReportRouter;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager;

import java.util.Iterator;
import java.util.List;

public class ExpressOperationBarHolder implements IExpressOperationBar, OnItemClickListener<QuestionVo> {
    private final ChatPage chatPage;
    private final ViewGroup parentView;
    /**
     * The friend's current question list. The adapter is given this same reference, and
     * onItemClick shrinks it and hands it back to the repository.
     */
    private List<QuestionVo> questions;
    private PageInfo pageInfo;
    private BaseRecyclerAdapter<QuestionVo> adapter;
    /**
     * Null until getContentView first inflates the bar; every later call reuses it.
     */
    private View mContentView;
    private RecyclerView recyclerView;

    /**
     * Set only when the bar is inflated.
     */
    private Context context;
    /**
     * Last unfit value received, kept only so a repeated value does not trigger a reload.
     */
    private boolean isUnfit = false;
    /**
     * When true, items are disabled and get no click listener, so the bar can be seen but not
     * used.
     */
    private final boolean isFakeUIModel;

    /**
     * No view work happens here; the page info is captured once and reused for every trace.
     */
    public ExpressOperationBarHolder(ViewGroup contentView, ChatPage chatPage, boolean isFakeUIModel) {
        this.parentView = contentView;
        this.chatPage = chatPage;
        this.pageInfo = chatPage.getPageInfo();
        this.isFakeUIModel = isFakeUIModel;
    }

    @Override
    public void show() {
        // Adds the bar only if it is detached and has questions; adding a view that already has a
        // parent would throw.
        View view = getContentView();
        if (view != null && view.getParent() == null && !CollectionUtils.isEmpty(questions)) {
            parentView.addView(mContentView);
        }
    }

    @Override
    public void hide() {
        // Calling getContentView may inflate the bar even when it is only being hidden; removal
        // happens only if it is attached.
        View view = getContentView();
        if (view != null && view.getParent() != null) {
            parentView.removeView(view);
        }
    }


    /**
     * Inflates once and wires up the horizontal list, its adapter and the friend's questions.
     */
    View getContentView() {
        if (mContentView == null) {
            context = this.parentView.getContext();
            // Not attached here, because show decides when the bar joins the parent.
            mContentView = LayoutInflater.from(context).inflate(R.layout.im_input_opt_express_bar, parentView, false);

            recyclerView = mContentView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // 5dp spacing between items, converted to pixels for this screen.
            recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(context, 5), 0));
            adapter = new BaseRecyclerAdapter<QuestionVo>(pageInfo, context) {
                @Override
                public BaseViewHolder<QuestionVo> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                    View view = mInflater.inflate(R.layout.im_item_input_opt_express, viewGroup, false);
                    ExpressOperationViewHolder holder = new ExpressOperationViewHolder(view, ExpressOperationBarHolder.this.pageInfo);
                    if (ExpressOperationBarHolder.this.isFakeUIModel) {
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                        holder.setOnItemClickListener(ExpressOperationBarHolder.this);
                    }
                    return holder;
                }
            };
            FriendInfo friendInfo = chatPage.getFriendInfo();
            // Assumes the page already has friend info when the bar is first built.
            questions = ExpressOperationRepository.getQuestions(friendInfo.getFriendMB(), friendInfo.getRefer(), pageInfo);
            adapter.setData(questions);
            recyclerView.setAdapter(adapter);
        }
        return mContentView;
    }


    /**
     * The position is checked against the adapter's data; entity is used only for one trace id.
     */
    @Override
    public void onItemClick(View view, int position, QuestionVo entity) {
        List<QuestionVo> list = adapter.getData();
        if (list == null || list.size() <= position) {
            return;
        }

        QuestionVo question = list.get(position);
        if (question == null) {
            return;
        }

        FriendInfo friendInfo = chatPage.getFriendInfo();
        ChatViewModel viewModel = chatPage.getCurrentViewModel();
        if (viewModel == null) {
            return;
        }
        // A null action type is turned into an empty string because a switch on a null String
        // throws; the empty string then reaches the default branch.
        String actiontype = question.getActiontype();
        if (TextUtils.isEmpty(actiontype)) {
            actiontype = "";
        }
        // 快捷问题点击埋点
        ZCMTrace.trace(pageInfo, "chat_bottom_quick_click",
                "" + question.getId(), question.getName(), question.group, friendInfo.getFriendMB());
        ZCMTrace.trace(pageInfo, "zcm_chat_intention_card_click", String.valueOf(entity.getId()));
        // The early returns in the hwx and ddh branches skip both the click-hide step and the
        // final trace.
        switch (actiontype) {
            case "bjhs":  //合适
                chatPage.setUnfit(false);
                break;
            case "bjbhs": //不合适
                ZCMTrace.trace(pageInfo, "zcm_im_chat_not_suitable_click");
                chatPage.setUnfit(true);
                break;
            case "fxx": //发选项
                IMMessageMgr.sendIMTextMsg(
                        question.getMsg(),
                        friendInfo.getFriendMB(),
                        friendInfo.getRefer(),
                        friendInfo.getSource()
                );
                break;
            case "hwx":
                if (chatPage.context() == null) {
                    return;
                }
                ZCMTrace.trace(pageInfo, "zcm_im_exchange_wx_btn_click");
                chatPage.exchangeWX();
                break;
            case "yms":
                // 约面试
                JobSendInvitationActivity.start((Activity) chatPage.context(), friendInfo);
                break;
            case "ddh":
                // 电话沟通打点
                if (viewModel.getJobChatResumeVo() != null && viewModel.getJobChatResumeVo().resumeVo != null) {
                    JobResumeListItemVo resumeVo = viewModel.getJobChatResumeVo().resumeVo;
                    JobInterTipsVo interTipsVo = viewModel.mJobInterTipsVo;
                    String infoId = null;
                    String bizId = null;
                    Integer bizType = 0;
                    JobInterTipsVo.AssociatedInfo associatedInfo = interTipsVo != null ? interTipsVo.associatedInfo : null;
                    JobInterTipsVo.AssociatedResume associatedResume = interTipsVo != null ? interTipsVo.associatedResume : null;
                    if (associatedInfo != null) {
                        infoId = associatedInfo.infoId;
                    }
                    // A bizId of 0 or less leaves bizId null, while bizType is taken whenever
                    // associatedResume exists and otherwise stays 0.
                    if (associatedResume != null && associatedResume.bizId > 0) {
                        bizId = String.valueOf(associatedResume.bizId);
                    }
                    if (associatedResume != null) {
                        bizType = associatedResume.bizType;
                    }
                    // Requests an encrypted number for the resume, then reports the call through
                    // the router.
                    JobBEncryptCallForCallListManager.getEncryptNum(context, resumeVo.resumeID, infoId, bizId, bizType, "imChat");
                    ZpCallPhoneMarkReportRouter.markRouterPackage(null, null, null, resumeVo.resumeID).navigation();
                } else {
                    IMCustomToast.show(context, "网络异常，请稍后重试～");
                    return;
                }
                break;
            case "zxms": //立即面试
                if (chatPage != null && chatPage.getCurrentViewModel() != null) {
                    chatPage.getCurrentViewModel().getAIInterviewCheckData();
                }
                break;
            case "spms": //视频面试
                ZCMTrace.trace(pageInfo, "bjob_chat_fastask_video_interview_click");
                IMChatHelper.openVideoOnChatPage(chatPage, chatPage.getFriendInfo());
                break;
            // Any other action type, including the empty one, opens the question's actionURL if it
            // has one.
            default:
                if (!StringUtils.isNullOrEmpty(question.getActionURL())) {
                    ZPRouter.navigation(RouterSourceHelper.of(chatPage.context()), question.getActionURL());
                }
                break;
        }

        // With clickHide "1", the tapped item is removed and so is every remaining item in its
        // group, e.g. [A(g1), B(g1), C(g2)] with A tapped leaves [C]. An item with an empty group
        // removes only itself.
        if ("1".equals(question.getClickHide())) {
            // 满足条件下点击隐藏
            QuestionVo clickEntity = questions.remove(position);
            String group = null;
            if (clickEntity != null && !TextUtils.isEmpty(clickEntity.group)) {
                group = clickEntity.group;
                Iterator<QuestionVo> iterator = questions.iterator();
                while (iterator.hasNext()) {
                    QuestionVo vo = iterator.next();
                    if (vo != null && TextUtils.equals(vo.group, group)) {
                        iterator.remove();
                    }
                }
            }
            // Saving the list back means the next getQuestions call for this friend copies the
            // shorter list.
            ExpressOperationRepository.setOperations(chatPage.getFriendInfo().getFriendMB(), questions);
            viewModel.remarkClickId(friendInfo.getFriendMB(), question.getId(), group);
        }

        ZCMTrace.trace(pageInfo, "zcm_im_chat_ask_click", question.getName());
    }

    /**
     * Confirm dialog for exchanging WeChat: the positive button asks the chat page to exchange,
     * and the negative button only logs a trace.
     */
    private void guideExchangeWXDialog(final ChatPage chatPage) {
        if (chatPage == null || chatPage.context() == null) {
            return;
        }

        ZCMTrace.trace(pageInfo, "zcm_im_apply_exchange_wx_alert_show");
        IMAlert.Builder builder = new IMAlert.Builder(chatPage.context());
        builder.setTitle("是否与对方交换微信");
        builder.setTitleStyle(R.style.im_normal_size_16_bold_text);
        builder.setMessage("对方同意后，会将微信号发送给您");
        builder.setEditable(false);
        builder.setPositiveButton(R.string.confirm_text, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int i) {
                ZCMTrace.trace(pageInfo, "zcm_im_apply_exchange_wx_alert_define_click");
                chatPage.exchangeWX();
            }
        });
        builder.setNegativeButton(R.string.job_dialog_btn_cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int i) {
                ZCMTrace.trace(pageInfo, "zcm_im_apply_exchange_wx_alert_cancel_click");
            }
        });
        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key events with no repeat are consumed, so the back key does not close the
                // dialog.
                if (keyCode == event.KEYCODE_BACK &&
                        event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        alert.show();
    }

    @Override
    public void updateUnfitStatus(boolean isUnfit) {
        // Reloads only when the value really changes.
        if (this.isUnfit != isUnfit) {
            this.isUnfit = isUnfit;
            notifyShowStatus();
        }
    }

    /**
     * Reloads the questions from the repository, refreshes the adapter if the bar has been
     * inflated, then hides the bar when the list is empty and shows it otherwise.
     */
    @Override
    public void notifyShowStatus() {
        FriendInfo friendInfo = chatPage.getFriendInfo();
        questions = ExpressOperationRepository.getQuestions(friendInfo.getFriendMB(), friendInfo.getRefer(), pageInfo);
        if (adapter != null) {
            adapter.setData(questions);
            adapter.notifyDataSetChanged();
        }
        if (questions == null || questions.isEmpty()) {
            hide();
            return;
        }
        show();
    }

}
