/*
 * Shows a paged list of AI video resumes, loaded through mTask1 and drawn by an adapter that
 * shares the fragment's mAIVideoResumeList. A load can start from lazyLoad, a pull gesture, a tap
 * on the error view, a bus event or onPageUserVisible. Each response waits for a font download and
 * then goes through loadAIVideoListResult, which clears the list on page 1, appends on later pages
 * and advances mTask1's page index when a full page arrives. A row click marks the item read
 * locally, reports it through setAIVideoUnread and opens the player with the deliver ids and page
 * numbers of the loaded items, or it starts an invite action. Bus events sent from elsewhere
 * update the suitable state or read state of matching rows in place.
 */
package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.VideoInterviewPhoneResult;
import com.dortefen.bangjob.job.adapter.JobResumeAiVideoCloseViewHolder;
import com.dortefen.bangjob.job.adapter.JobResumeAiVideoViewHolder;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.mainmsg.IPageUserVisible;
import com.dortefen.bangjob.job.mainmsg.interviewpage.InterviewAiVideoAdapter;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.task.GetVideoInterviewPhoneTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.video.task.SetAIVideoUnreadTask;
import com.dortefen.client.module.video.view.helper.AIVideoPlayerHelper;
import com.dortefen.client.module.video.vo.AIVideoListResultVo;
import com.dortefen.client.module.video.vo.AIVideoPlayerVo;
import com.dortefen.client.module.video.vo.AIVideoResumeItemVo;
import com.dortefen.client.module.video.vo.AIVideoTooltipVo;
import com.dortefen.client.module.video.vo.GetAIVideoResumeListTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IPageUserVisible so that the host can tell it when the page becomes visible, which
 * leads to a delayed check for new items.
 */
public class JobResumeAiVideoFragment extends RxActionFragment implements IPageUserVisible {

    private View mLayoutRoot;
    private IMTextView mTabLeftText;
    private IMTextView mTabRightBtn;
    private PullToRefreshListView mListView;
    private View mLayoutNoData;
    private RelativeLayout mTabTip;
    private IMImageView noDataImgTv;
    private IMTextView noDataJumpBtn;
    private View mErrorLayout;

    private InterviewAiVideoAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initData; it is only cleared and appended in place, so
     * the adapter keeps seeing the same list object.
     */
    private List<AIVideoResumeItemVo> mAIVideoResumeList = new ArrayList<>();

    /**
     * Holds the paging state shared by every load: the index starts at 1, moves forward only after
     * a full page arrives, and setOnRefresh puts it back to 1.
     */
    private GetAIVideoResumeListTask mTask1;
    private GetVideoInterviewPhoneTask mTask2;
    private SetAIVideoUnreadTask setAIVideoUnreadTask;

    /**
     * Taken from the tip bar's actionURL on a non-empty first page; if a later response has no
     * URL, the earlier value is kept.
     */
    private String mTabtipJumpURL;
    /**
     * Set only when the no-data view shows its button, so until then a click on that button does
     * nothing.
     */
    private String mNoDataJumpURL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLayoutRoot = inflater.inflate(R.layout.job_resume_ai_video,container,false);
        // The order matters: initData needs mListView from initView, and initListener needs
        // mAdapter from initData.
        initTask();
        initView();
        initData();
        initListener();
        initEvent();
        return mLayoutRoot;
    }

    @Override
    protected void lazyLoad() {
        // Loads with the current page index, which stays 1 until a full page has been appended.
        getAIVideoListResult();
    }

    private void initTask() {
        mTask1 = new GetAIVideoResumeListTask();
        mTask1.setPageIndex(1);
        // A response counts as having a next page only when exactly this many items come back, so
        // 60 items keep pull-up enabled and 59 turn it off.
        mTask1.setPageSize(60);

        mTask2 = new GetVideoInterviewPhoneTask();

        setAIVideoUnreadTask=new SetAIVideoUnreadTask();

    }

    private void initView() {
        mTabTip = mLayoutRoot.findViewById(R.id.top_view);
        mTabLeftText = mLayoutRoot.findViewById(R.id.top_view_left_tip_text);
        mTabRightBtn = mLayoutRoot.findViewById(R.id.top_view_right_btn_text);
        mListView = mLayoutRoot.findViewById(R.id.job_resume_ai_video_list);
        mLayoutNoData = mLayoutRoot.findViewById(R.id.job_resume_ai_video_layout_no_data);
        mErrorLayout = mLayoutRoot.findViewById(R.id.job_resume_ai_video_layout_error);
        noDataImgTv = mLayoutRoot.findViewById(R.id.job_resume_ai_video_no_data_img);
        noDataJumpBtn = mLayoutRoot.findViewById(R.id.job_interview_no_data_jump_btn);
    }

    private void initData() {
        mAdapter = new InterviewAiVideoAdapter(getActivity(),mAIVideoResumeList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Looks up the candidate's phone number for an interview and dials it; an empty id does
     * nothing, and an empty phone number shows a toast instead of dialing.
     */
    public void getAIVideoPhone(String interviewid) {
        if (StringUtils.isEmpty(interviewid)) {
            return;
        }

        mTask2.setInterviewid(interviewid);
        // Submitted with submitForObservableWithBusy, unlike the list load; errors are passed to
        // showErrormsg.
        addSubscription(submitForObservableWithBusy(mTask2).subscribe(new SimpleSubscriber<VideoInterviewPhoneResult>() {
            @Override
            public void onNext(VideoInterviewPhoneResult videoInterviewPhoneResult) {
                super.onNext(videoInterviewPhoneResult);

                String phone = videoInterviewPhoneResult.getPhone();
                if (!StringUtils.isEmpty(phone)) {
                    AndroidUtil.call(phone, getActivity());
                } else {
                    IMCustomToast.makeText(getIMActivity(), "求职者尚未绑定手机号", 3).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    /**
     * Sends one deliver id to the server through setAIVideoUnreadTask; callers set the row's
     * readstate to 1 themselves, and the response goes no further than the base subscriber.
     */
    public void setAIVideoUnread(String deliverId) {

        setAIVideoUnreadTask.setDeliverId(deliverId);
        addSubscription(submitForObservableWithBusy(setAIVideoUnreadTask).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 data) {

                super.onNext(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    private void initListener() {

        // Type 1 opens the video and type 3 starts an invite; any other type falls through and
        // does nothing.
        mAdapter.setOnRightOrWrongClickListener(new JobResumeAiVideoViewHolder.OnRightOrWrongClickListener() {
            @Override
            public void onRightOrWrong(AIVideoResumeItemVo AIVideoResumeItemVo, int type ,int position) {

                if( null == AIVideoResumeItemVo) {
                    return;
                }
                if (1 == type) {//看视频
                    ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_list_video_click");
                    // The read state is set locally and the list redrawn before the player opens
                    // and before the server report is sent.
                    AIVideoResumeItemVo.setReadstate(1);
                    mAdapter.notifyDataSetChanged();
                    startAIVideoPlay(AIVideoResumeItemVo, position);
                    setAIVideoUnread(AIVideoResumeItemVo.getDeliverid());//设置视频为已看
                } else if (3 == type) {//邀约面试

                    JobInviteOrderVo vo = new JobInviteOrderVo();

                    if(null != AIVideoResumeItemVo.getResumedetail() ) {
                        // The user id, resume id and numeric job id for the invite all come from
                        // resumedetail.
                        vo.setUserId(AIVideoResumeItemVo.getResumedetail().ruserid);
                        vo.setResumeId(AIVideoResumeItemVo.getResumedetail().resumeid);
                        // applypositionid must be a numeric string; otherwise the invite is
                        // skipped. A null resumedetail skips the invite
                        // entirely.
                        try {
                            vo.setAppJobId(Long.parseLong(AIVideoResumeItemVo.getResumedetail().applypositionid));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        vo.sourceType = String.valueOf(120);
                        InviteAction action = new InviteAction((RxActivity) getIMActivity(), getProxyCallbackHandler(), vo,"0");
                        execNewAction(action);
                    }
                }
            }
        });

        // A long press does the same as a type 1 click, but it traces before the null check and
        // reports the read before it opens the player.
        mAdapter.setonCloseResumeLongClickListener(new JobResumeAiVideoCloseViewHolder.OnCloseResumeClickListener() {
            @Override
            public void onLongClick(View v, AIVideoResumeItemVo item, int position) {
                ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_list_video_click");
                if( null == item) {
                    return;
                }
                item.setReadstate(1);
                mAdapter.notifyDataSetChanged();

                setAIVideoUnread(item.getDeliverid());//设置视频为已看
                startAIVideoPlay(item, position);
            }
        });

        // Pull-down starts again from page 1; pull-up loads whatever page index the last full page
        // advanced to.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<IMListView> refreshView) {
                setOnRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                getAIVideoListResult();
            }
        });

        mTabRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_msg_interview_airoom_setting_b_click");
                if (!TextUtils.isEmpty(mTabtipJumpURL)) {
                    ZPRouter.jump(getContext(), mTabtipJumpURL, RouterSourceType.AI_VIDEO_RESUME);
                }
            }
        });

        // A tap on the error view retries from page 1.
        mErrorLayout.setOnClickListener(view -> {
            setOnRefresh();
        });

        noDataJumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (!TextUtils.isEmpty(mNoDataJumpURL)) {
                    ZPRouter.jump(getContext(), mNoDataJumpURL, RouterSourceType.AI_VIDEO_RESUME);
                }
            }
        });
    }

    /**
     * Resetting to page 1 makes the next response replace the list instead of appending to it.
     */
    public void setOnRefresh() {
        mTask1.setPageIndex(1);
        getAIVideoListResult();
    }

    private void initEvent() {

        // A plain refresh request on this channel reloads from page 1.
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_ai_video_list_refresh").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                setOnRefresh();
            }
        }));

        // Copies suitablestate from the attached player object onto every row with the same
        // deliverid; an event that is not a SimpleEvent, or that has no attachment, is ignored.
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_ai_video_list_refresh_item").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    SimpleEvent simpleEvent = (SimpleEvent) event;
                    if (simpleEvent.getAttachObj() != null) {
                        AIVideoPlayerVo aiVideoPlayerVo = (AIVideoPlayerVo) simpleEvent.getAttachObj();
                        if (aiVideoPlayerVo != null && mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                            for (AIVideoResumeItemVo vo : mAdapter.getData()) {
                                if (vo.getDeliverid().equals(aiVideoPlayerVo.deliverid)) {
                                    vo.setSuitablestate(aiVideoPlayerVo.suitablestate);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }));

        // Matches rows by deliverid in the same way, but only sets their readstate to 1.
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_ai_video_list_unread_refresh").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    SimpleEvent simpleEvent = (SimpleEvent) event;
                    if (simpleEvent.getAttachObj() != null) {
                        AIVideoPlayerVo aiVideoPlayerVo = (AIVideoPlayerVo) simpleEvent.getAttachObj();
                        if (aiVideoPlayerVo != null && mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                            for (AIVideoResumeItemVo vo : mAdapter.getData()) {
                                if (vo.getDeliverid().equals(aiVideoPlayerVo.deliverid)) {
                                    vo.setReadstate(1);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }));
    }
    //简历列表
    public void getAIVideoListResult() {

        // mTask1 is assigned only in initTask, so it is null only before onCreateView has run.
        if(null == mTask1) {
            return;
        }
        addSubscription(submitForObservable(mTask1).subscribe(new SimpleSubscriber<AIVideoListResultVo>() {
            @Override
            public void onNext(final AIVideoListResultVo data) {
                super.onNext(data);
                // A null response leaves the current list and views unchanged.
                if (null == data) {
                    return;
                }
                // Drawing waits until the font named by the response has downloaded; the list is
                // loaded whether or not the download succeeds.
                Docker.getGlobalVisitor().getFontManager().downloadFont(new FontBean(data.getFontKey(), data.getFontUrl()), new IFontManager.IFontDownloadCallback() {
                    @Override
                    public void onFontDownloadCompleted(boolean downloadSuccess) {
                        loadAIVideoListResult(data);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                // On failure only the error view is shown and the page index stays as it was; a
                // retry through the error view starts again at page 1.
                mErrorLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                showErrormsg(e);
            }
        }));
    }

    /**
     * Applies one page of results. Page 1 clears the list and sets up the tip bar, and an empty
     * page 1 shows the no-data view and stops there. Otherwise the items are appended, and a full
     * page advances the index.
     */
    private void loadAIVideoListResult(AIVideoListResultVo data) {
        // Stamps each item with the index used for this request, before nextPageIndex below may
        // advance it.
        filterDataMarkPageinfo(data);
        setOnBusy(false);
        mErrorLayout.setVisibility(View.GONE);
        boolean isFirstPage = (mTask1.getPageIndex() == 1);
        boolean hasNext = false;
        if (isFirstPage) {//第一页
            mAIVideoResumeList.clear();
            boolean hasData = false;
            if (data.getList() != null && !data.getList().isEmpty()) {
                hasData = true;
            }
            // The tip bar is shown only for a non-empty first page whose tip has both content and
            // a button name.
            if (hasData && data.topTipsBar != null) {
                AIVideoTooltipVo topTipsBar = data.topTipsBar;
                if (!TextUtils.isEmpty(topTipsBar.actionURL)) {
                    mTabtipJumpURL = topTipsBar.actionURL;
                }
                if (!TextUtils.isEmpty(topTipsBar.content) && !TextUtils
                        .isEmpty(topTipsBar.buttonName)) {
                    mTabLeftText.setText(topTipsBar.content);
                    mTabRightBtn.setText(topTipsBar.buttonName);
                    mTabTip.setVisibility(View.VISIBLE);
                    ZCMTrace.trace(pageInfo(), "zcm_interview_ai_tips_show");
                } else {
                    mTabTip.setVisibility(View.GONE);
                }
            } else {
                mTabTip.setVisibility(View.GONE);
            }
            if (!hasData) {//如果第一请求到数据是空的
                // Both directions stay enabled on an empty first page, and since the index is
                // still 1, a pull-up also reloads page 1.
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                setNoDataViewShow(data);
                mAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete();
                return;
            }
        }
        //显示数据
        mListView.setVisibility(View.VISIBLE);
        mLayoutNoData.setVisibility(View.GONE);
        List<AIVideoResumeItemVo> list = data.getList();
        // 记录最新一条数据的添加时间，仅对有新数据的情况
        if (list != null && !list.isEmpty()) {
            // Runs for any non-empty page, not only the first, and records the first item of that
            // page.
            updateRedRecord(data.getList(), 0);
        }

        // Example: with page size 60, a first page of 60 items sets hasNext and the index moves
        // from 1 to 2; a page of 59 leaves the index unchanged and allows only pull-down.
        if (null != list && list.size() == mTask1.getPageSize()) {
            hasNext = true;
        }
        if (list != null) {
            mAIVideoResumeList.addAll(list);
        }
        mListView.onRefreshComplete();
        mAdapter.notifyDataSetChanged();
        if (hasNext) {
            // Advancing only after the items were stamped means the next pull-up asks for the
            // following page.
            mTask1.nextPageIndex();
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
    /**
     * Saves the item's addtime under the user preference key. If the write throws, it tries the
     * next item, and if the last item also fails, it saves an empty string. An item whose addtime
     * is zero or less ends the search without trying later items.
     */
    private void updateRedRecord(List<AIVideoResumeItemVo> data, int index) {
        if (data == null || index > data.size() - 1) {
            return;
        }
        AIVideoResumeItemVo vo = data.get(index);
        if (vo == null || vo.getAddtime() <= 0) {
            return;
        }
        try {
            String time = String.valueOf(vo.getAddtime());
            SpManager.getUserSp().setString("last_version_330", time);
        } catch (Exception e) {
            e.printStackTrace();
            if (index < data.size() - 1) {
                updateRedRecord(data, ++index);
            } else {
                SpManager.getUserSp().setString("last_version_330", "");
            }
        }
    }
    /**
     * Shows the empty state; a tip bar with a button name also shows the jump button and points it
     * at its actionURL, while a null tip bar leaves the button as it was.
     */
    public void setNoDataViewShow(AIVideoListResultVo data) {

        if(null == data) {
            return;
        }
        mListView.setVisibility(View.GONE);
        mLayoutNoData.setVisibility(View.VISIBLE);
        noDataImgTv.setVisibility(View.VISIBLE);

        if (null != data.topTipsBar) {
            if (!TextUtils.isEmpty(data.topTipsBar.buttonName)) {
                noDataJumpBtn.setText(data.topTipsBar.buttonName);
                noDataJumpBtn.setVisibility(View.VISIBLE);
                mNoDataJumpURL=data.topTipsBar.actionURL;
            } else {
                noDataJumpBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each item keeps the page it came from, and startAIVideoPlay passes that page number to the
     * player.
     */
    private void filterDataMarkPageinfo(AIVideoListResultVo data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            for (AIVideoResumeItemVo vo : data.getList()) {
                vo.pageIndex = mTask1.getPageIndex();
                vo.pageSize = mTask1.getPageSize();
            }
        }
    }

    //获取列表中未删除项的id
    public List<String> getCurrentPageDeliverIdList(AIVideoResumeItemVo item, int position) {
        List<String> deliverIdList = new ArrayList<>();
        if (item != null && mAdapter != null && !mAdapter.getData().isEmpty()) {
            List<AIVideoResumeItemVo> list = mAdapter.getData();
            for(int i = 0; i < list.size(); i++){
                AIVideoResumeItemVo vo = list.get(i);
                if (0 == vo.getDeletestate()) {
                    deliverIdList.add(vo.getDeliverid());
                }
            }

        }
        return deliverIdList;
    }

    //最后一个deleteState == 0的项所在的页
    public int getLastNoDeletePageSize() {
        int lastPageSize = 1;
        List<AIVideoResumeItemVo> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            AIVideoResumeItemVo item = list.get(i);
            if (0 == item.getDeletestate()) {
                lastPageSize = item.pageIndex;
            }
        }
        return lastPageSize;
    }
    //跳转进入ai视频页面
    private void startAIVideoPlay(AIVideoResumeItemVo Item, int position) {
        // Bundles the clicked row's id and page with the undeleted ids and the last undeleted
        // page, then hands them to AIVideoPlayerHelper with the context cast to RxActivity.
        AIVideoPlayerVo aiVideoPlayerVo = new AIVideoPlayerVo();
        aiVideoPlayerVo.deliverid = Item.getDeliverid();//deliverId
        aiVideoPlayerVo.deliverIdList = getCurrentPageDeliverIdList(Item, position);
        aiVideoPlayerVo.pageIndex = Item.pageIndex; //请求页index
        aiVideoPlayerVo.pageSize = Item.pageSize;
        aiVideoPlayerVo.lastNoDeletePageIndex = getLastNoDeletePageSize();//最后未删除项所在页
        aiVideoPlayerVo.resumeState = Item.getResumeState();//简历状态
        AIVideoPlayerHelper.startAIVideoPlayHelper(aiVideoPlayerVo, (RxActivity) getContext());
    }

    @Override
    public void onPageUserVisible() {
        if (null == this.mTask1) {
            return;
        }
        // Marks page code 330 as the current message page before checking its pending count.
        MainMsgUpdateManger.getInstance().setMsgPageCode(330);
        if (null != mListView && (MainMsgUpdateManger.getInstance().hasRecdCount(330) || mAIVideoResumeList.isEmpty())) {// 该页面刚显示，或新消息数大于0，才去请求
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The refresh runs only when clearing the count finds more than zero, so an
                    // empty list with no pending count is not refreshed by this delayed check.
                    if (MainMsgUpdateManger.getInstance().cleanRecdCountIfExist(330) > 0) {
                        mListView.setRefreshing();
                    }
                }
            }, 300);
        }
    }
}
