/*
 * Shows, for one job, either a list of candidate resumes, optionally with batch online chat, or a
 * fallback panel that sends the user to the talent tab. The choice depends on the type in the
 * PubInfoVo handed over through setArguments. onCreateView binds the views, then handleView picks
 * the mode; in list modes the resume list is fetched, a font is downloaded, and only then is the
 * adapter filled. The batch button first asks JobDetailService for the job's review status and
 * starts a BatchInviteRAction only when it is 0. The select-all box and the item checks are kept
 * in step through isNeedAllCheck, and a coin purchase bus event makes onResume retry the batch
 * invite with the purchase flag.
 */
package com.dortefen.client.module.job.publish.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobStatusVO;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderResultVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PubInfoVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.action.BatchInviteRAction;
import com.dortefen.client.module.job.publish.listener.IJobPublishConsume;
import com.dortefen.client.module.job.publish.task.GetPublishResumeListTask;
import com.dortefen.client.module.job.publish.view.adapter.JobPublishBatchAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 发简历界面 </p>
 */
public class JobPublishResumeFragment extends RxActionFragment implements CompoundButton.OnCheckedChangeListener, JobPublishBatchAdapter.OnItemCheckListener, AdapterView.OnItemClickListener, IJobPublishConsume {

    /**
     * 错误提示
     */
    LinearLayout mErrorHeaderLayout;
    IMTextView errorTitleView;
    TextView subTitle;
    IMTextView errorMsgView;
    IMImageView imageView;
    /**
     * Shown only in the fallback panel; its click switches the main page to the talent tab and
     * finishes the activity.
     */
    IMTextView moreBt;
    /**
     * 更多简历
     */
    IMTextView moreResumeBt;

    /**
     * 列表布局
     */
    IMListView mListView;
    /**
     * Stays null when the type is neither 8 nor 9, which is why onCheckedChanged checks it before
     * use.
     */
    JobPublishBatchAdapter mAdapter;
    RelativeLayout batchInviteLayout;
    /**
     * Unchecking or checking this box applies to every item through onCheckedChanged, unless
     * onItemCheck changed it from code.
     */
    CheckBox allCheckView;
    IMTextView allCheckTxt;
    IMTextView batchInviteBt;

    /**
     * Number of checked resumes, set from the adapter in loadPublishResumeList and onItemCheck; it
     * drives the count shown on the batch button.
     */
    int checkNum = 0;

    /**
     * Passed to the adapter's constructor; its size is read as the total item count in the
     * select-all logic, and it is handed to the global data holder before opening a resume detail.
     */
    List<JobInviteOrderVo> dataList = new ArrayList<>();

    /**
     * 购买猫币成功后回到页面时是否继续批量沟通
     */
    boolean isBuyToInvite = false;
    /**
     * Read by handleView without a null check, so the "PubInfoVo" argument must be set before the
     * view is created.
     */
    private PubInfoVo mPubInfoVo;

    /**
     * 是否需要调用 需要全选监听 保证异步不乱
     */
    boolean isNeedAllCheck = true;
    /**
     * Last state from onScrollStateChanged, forwarded to the exposure calculator on every
     * onScroll.
     */
    private int mScrollState;
    /**
     * Created in handleView for every type, so onResume and onPause depend on onCreateView having
     * run.
     */
    private SingleListViewItemActiveCalculator mCalculator;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Needs a non-null bundle; the parcelable stored under "PubInfoVo" supplies the job id,
        // type, title and message for the whole screen.
        mPubInfoVo = args.getParcelable("PubInfoVo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, not in the view callbacks, so the purchase event is seen while
        // another screen is in front.
        initEvent();
    }

    private void initEvent() {
        addSubscription(
                RxBus.getInstance().toObservableOnMain("buy_cat_coin_success")
                        .subscribe(new SimpleSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                super.onNext(event);
                                // Only records the event; the actual retry waits for onResume,
                                // where the batch button's enabled state is checked.
                                isBuyToInvite = true;
                            }
                        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View mView = inflater.inflate(R.layout.cm_jobpublish_resume_layout_fragment, container, false);
        mErrorHeaderLayout = mView.findViewById(R.id.publish_resume_header);
        errorTitleView = mView.findViewById(R.id.publish_resume_title);
        subTitle = mView.findViewById(R.id.tv_sub_title);
        errorMsgView = mView.findViewById(R.id.publish_resume_msg);
        imageView = mView.findViewById(R.id.publish_resume_image);
        moreBt = mView.findViewById(R.id.publish_resume_bt);

        moreResumeBt = mView.findViewById(R.id.publish_resume_more);
        mListView = mView.findViewById(R.id.publish_resume_list);

        // 批量邀请
        batchInviteLayout = mView.findViewById(R.id.publish_resume_batch_layout);
        allCheckView = mView.findViewById(R.id.publish_resume_batch_check);
        allCheckTxt = mView.findViewById(R.id.publish_resume_batch_check_txt);
        batchInviteBt = mView.findViewById(R.id.publish_resume_batch_bt);


        // Must come after every findViewById above, since handleView writes to and sets listeners
        // on all these fields.
        handleView();

        return mView;
    }

    private void handleView() {
        // TextUtils.isEmpty covers both null and "", so a missing title or message clears any text
        // from the layout.
        if (!TextUtils.isEmpty(mPubInfoVo.title)) {
            errorTitleView.setText(mPubInfoVo.title);
        } else {
            errorTitleView.setText("");
        }
        if (!TextUtils.isEmpty(mPubInfoVo.msg)) {
            errorMsgView.setText(mPubInfoVo.msg);
        } else {
            errorMsgView.setText("");
        }

        // The fragment itself handles these clicks; onClick tells them apart by view id.
        moreBt.setOnClickListener(this);
        moreResumeBt.setOnClickListener(this);

        allCheckView.setOnCheckedChangeListener(this);
        allCheckTxt.setOnClickListener(this);
        batchInviteBt.setOnClickListener(this);
        // Type 9 is the batch mode with checkboxes (adapter flag true), type 8 a plain list with a
        // "more resumes" button; any other value shows the fallback panel and loads nothing.
        switch (mPubInfoVo.type) {
            case 9:
                addListHeader();
                mAdapter = new JobPublishBatchAdapter(getContext(), dataList, true);
                // Only batch mode registers for item checks, so onItemCheck is never called for
                // type 8.
                mAdapter.setListener(this);
                getResumeList();

                batchInviteLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);

                mListView.setOnItemClickListener(this);
                mListView.setAdapter(mAdapter);
                moreResumeBt.setVisibility(View.GONE);
                moreBt.setVisibility(View.GONE);
                mErrorHeaderLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);

                // 猫币黄金简历提示
                //可邀请简历-顶部
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_coin_resume_show");
                break;
            case 8:
                addListHeader();
                // No check listener and a hidden batch bar: type 8 rows can only be clicked
                // through to the detail screen.
                mAdapter = new JobPublishBatchAdapter(getContext(), dataList, false);
                getResumeList();

                batchInviteLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);

                mListView.setOnItemClickListener(this);
                mListView.setAdapter(mAdapter);

                moreResumeBt.setVisibility(View.VISIBLE);
                moreBt.setVisibility(View.GONE);
                mErrorHeaderLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);

                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_resume_show");
                break;
            default:
                // mAdapter is left null on this path and the list is hidden.
                showErrorLayout();
                break;
        }
        // 设置view 可见区域计视图的比例
        setItemActiveCalculator();
    }

    /**
     * Exposure tracking: when an item leaves the visible area it is put into
     * JobInfoCollectionManager; entering items are ignored. The scroll listener only stores the
     * state and forwards each scroll to the calculator.
     */
    private void setItemActiveCalculator() {
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectExitPosition(ExposureBaseItem activeItem, int position) {
                // The manager receives its exposure log config in loadPublishResumeList once the
                // list has loaded.
                JobInfoCollectionManager.getInstance().put(activeItem);

            }

            @Override
            public void onSelectEnterPosition(ExposureBaseItem activeItem, int position) {

            }
        }, mAdapter, new ListViewItemPositionGetter(mListView));

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCalculator.onScrolled(mScrollState);
            }
        });
    }

    /**
     * Repeats the title and message as the first list row, so every adapter position in the list
     * is shifted by one, which onItemClick undoes.
     */
    void addListHeader() {
        // The list is passed as parent only for layout parameters; attachToRoot false leaves
        // attaching to addHeaderView.
        LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.cm_jobpublish_resume_header_fragment, mListView, false);
        TextView errorTitleView = headerLayout.findViewById(R.id.publish_resume_title);
        TextView errorMsgView = headerLayout.findViewById(R.id.publish_resume_msg);
        if (!TextUtils.isEmpty(mPubInfoVo.title)) {
            errorTitleView.setText(mPubInfoVo.title);
        } else {
            errorTitleView.setText("");
        }
        if (!TextUtils.isEmpty(mPubInfoVo.msg)) {
            errorMsgView.setText(mPubInfoVo.msg);
        } else {
            errorMsgView.setText("");
        }
        headerLayout.findViewById(R.id.publish_resume_header_divider).setVisibility(View.VISIBLE);
        // Data null and isSelectable false, so tapping the header does not reach onItemClick.
        mListView.addHeaderView(headerLayout, null, false);
    }


    /**
     * Used for unknown types, a failed request and an empty result; it hides the list, batch bar
     * and "more resumes" button and shows the message panel with its button and image.
     */
    public void showErrorLayout() {
        batchInviteLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        moreResumeBt.setVisibility(View.GONE);

        mErrorHeaderLayout.setVisibility(View.VISIBLE);
        moreBt.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);

    }

    /**
     * Nothing happens when the service is not registered or the host is not an RxActivity. Status
     * 0 starts the batch invite, 1 and 2 show an alert, 3 shows the server title, and any other
     * value is ignored.
     */
    void getJobIsPass() {

        JobDetailService service = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);

        if (service != null) {

            if (getActivity() instanceof RxActivity) {
                addSubscription(service.getJobPassed(mPubInfoVo.jobId).subscribe(new SimpleSubscriber<JobStatusVO>() {
                    @Override
                    public void onNext(JobStatusVO jobStatusVO) {
                        super.onNext(jobStatusVO);
                        setOnBusy(false);
                        if (jobStatusVO.isPass == 0) {
                            batchInvite(false);
                        } else if (jobStatusVO.isPass == 1) {
                            IMAlert.initializeAlert(getIMActivity(), "您的职位正在审核中", getNotPassMsg(), "管理职位", "我知道了",
                                    null, new IMAlertClickListener(true, null) {
                                        @Override
                                        protected void alertClick(View view, int which, Object obj) {
                                            super.alertClick(view, which, obj);
                                            // Only a click reported with which -1 switches the
                                            // main page to the management tab; other values do
                                            // nothing here.
                                            if(which == -1) {
                                                Docker.getGlobalVisitor().changeJobMainPageTab(getActivity(), "management");
                                            }
                                        }
                                    });
                        } else if (jobStatusVO.isPass == 2) {
                            IMAlert.initializeAlert(getIMActivity(), "您的职位未通过审核", getNotPassMsg(), "修改职位", "我知道了",
                                    null, new IMAlertClickListener(true, null) {
                                        @Override
                                        protected void alertClick(View view, int which, Object obj) {
                                            super.alertClick(view, which, obj);
                                            if(which == -1) {
                                                Docker.getGlobalVisitor().changeJobMainPageTab(getActivity(), "management");
                                            }
                                        }
                                    });
                        } else if (jobStatusVO.isPass == 3) {
                            // Status 3 shows only the text the server returned in title.
                            showMsg(jobStatusVO.title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));

            }
        }
    }

    /**
     * Shared body text for both the under-review and rejected alerts.
     */
    private String getNotPassMsg() {
        return "通过审核的职位才能对求职者发起在线沟通";
    }

    /**
     * Both "more" buttons switch to the talent tab and finish the host activity; the batch button
     * starts the status check; the label next to the box toggles it.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        if (v.getId() == R.id.publish_resume_more) {
            ZCMTrace.trace(pageInfo(), "bjob_publish_guide_resume_click");
            Docker.getGlobalVisitor().changeJobMainPageTab(getActivity(), "tanlent");
            getIMActivity().finish();
        } else if (v.getId() == R.id.publish_resume_bt) {
            Docker.getGlobalVisitor().changeJobMainPageTab(getActivity(), "tanlent");
            getIMActivity().finish();
        } else if (v.getId() == R.id.publish_resume_batch_bt) {
            getJobIsPass();
            // 猫币批量沟通点击数
            ZCMTrace.trace(pageInfo(), "bjob_publish_guide_coin_invite_click");
        } else if (v.getId() == R.id.publish_resume_batch_check_txt) {
            // performClick toggles the box and fires onCheckedChanged, so tapping the label works
            // the same as tapping the box.
            allCheckView.performClick();
        }

    }


    /**
     * Builds one entry per checked resume in uids, resumeIds, sids and sources, in the same order.
     * seriesIds skips empty values, so with 3 checked items, one without a series id, seriesIds
     * has 2 entries while the others have 3.
     */
    private void batchInvite(boolean isBuy) {
        List<JobInviteOrderVo> vos = mAdapter.getAllCheckVO();
        if (vos.size() == 0) {
            showToast("请至少选择一个求职者", 3);
        } else {
            List<String> uids = new ArrayList<>();
            List<String> resumeIds = new ArrayList<>();
            List<String> sids = new ArrayList<>();
            List<String> sources = new ArrayList<>();
            List<String> seriesIds = new ArrayList<>();
            for (JobInviteOrderVo vo : vos) {
                uids.add(vo.getUserId());
                resumeIds.add(vo.getResumeId());
                sids.add(vo.getSid());
                // The numeric source is sent as a string, like the other lists.
                sources.add(String.valueOf(vo.getSource()));
                if (!TextUtils.isEmpty(vo.getSeriesId())) {
                    seriesIds.add(vo.getSeriesId());
                }
            }
            // isBuy is true only from onResume after a coin purchase event; that path passes the
            // extra argument 1 to the action.
            if (isBuy) {
                // 1 购买猫币的动作
                execNewAction(new BatchInviteRAction((RxActivity) getIMActivity(), mPubInfoVo.jobId, uids, resumeIds, sids, sources, vos, 1, seriesIds));
            } else {
                execNewAction(new BatchInviteRAction((RxActivity) getIMActivity(), mPubInfoVo.jobId, uids, resumeIds, sids, sources, vos, seriesIds));
            }
        }
    }

    /**
     * Runs the task with the busy indicator. On success it first asks the font manager to download
     * the font from the response, and only its callback fills the list. Any error shows the
     * fallback panel.
     */
    private void getResumeList() {
        addSubscription(submitForObservableWithBusy(new GetPublishResumeListTask(mPubInfoVo.jobId))
                .subscribe(new SimpleSubscriber<JobInviteOrderResultVo>() {
                    @Override
                    public void onNext(JobInviteOrderResultVo jobInviteOrderResultVo) {
                        super.onNext(jobInviteOrderResultVo);
                        Docker.getGlobalVisitor().getFontManager().downloadFont(jobInviteOrderResultVo.getFontBean(),
                                new IFontManager.IFontDownloadCallback() {
                            @Override
                            public void onFontDownloadCompleted(boolean isCompleted) {
                                // isCompleted is not checked, so the list loads whether or not the
                                // font download succeeded.
                                loadPublishResumeList(jobInviteOrderResultVo);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorLayout();
                    }
                })
        );
    }


    /**
     * A null result, a null list or an empty list all fall back to the message panel.
     */
    private void loadPublishResumeList(JobInviteOrderResultVo result) {
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // Configured before the data reaches the adapter, so items leaving the screen later
            // are logged with this setup.
            if (result.exposureLog != null) {
                // 曝光log
                JobInfoCollectionManager.getInstance().setup(result.exposureLog);
            }
            mAdapter.setListData(result.getList());
            // 获取已选中的简历
            List<JobInviteOrderVo> checkedList = mAdapter.getAllCheckVO();
            checkNum = checkedList.size();
            if (checkNum <= 0) {
                batchInviteBt.setText("批量在线沟通");
                batchInviteBt.setEnabled(false);
            } else {
                batchInviteBt.setEnabled(true);
                batchInviteBt.setText("批量在线沟通(" + checkNum + "个)");
            }
        } else {
            showErrorLayout();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes exposure tracking that onPause suspended.
        mCalculator.onResume();

        // Retries only if the purchase event arrived and at least one resume is checked (button
        // enabled); this path calls batchInvite directly without the status check. If the button
        // is disabled the flag stays set for a later resume.
        if (isBuyToInvite && batchInviteBt.isEnabled()) {
            batchInvite(true);
            isBuyToInvite = false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so items are not counted as exposed while the screen is hidden.
        mCalculator.onPause();
    }

    /**
     * 再被选中后再执行全选
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A false flag means onItemCheck changed the box from code; the select-all step is skipped
        // so the items keep their own check state, and the flag is reset for the next user tap.
        if (!isNeedAllCheck || mAdapter == null) {
            isNeedAllCheck = true;
            return;
        }
        // 调用全选
        mAdapter.allCheck(isChecked);
        // The label uses the full list size; with 5 resumes checking the box shows "批量在线沟通(5个)".
        batchInviteBt.setEnabled(isChecked);
        batchInviteBt.setText(isChecked ? "批量在线沟通(" + dataList.size() + "个)" : "批量在线沟通");
        // Resets the flag so the next change of the box is again treated as a user action.
        isNeedAllCheck = true;
    }

    /**
     * Called by the adapter with the current checked items; updates the count and button, then
     * syncs the select-all box.
     */
    @Override
    public void onItemCheck(List<JobInviteOrderVo> checkedList) {
        checkNum = checkedList.size();
        if (checkNum <= 0) {
            batchInviteBt.setText("批量在线沟通");
            batchInviteBt.setEnabled(false);
        } else {
            batchInviteBt.setEnabled(true);
            batchInviteBt.setText("批量在线沟通(" + checkNum + "个)");
            // 是否全选了 没有点击事件调用（不设置为true可以False时会调用点击）
            if (checkNum == dataList.size()) {
                if (!allCheckView.isChecked()) {
                    isNeedAllCheck = false;
                    allCheckView.setChecked(true);
                }
            } else {
                if (allCheckView.isChecked()) {
                    isNeedAllCheck = false;
                    allCheckView.setChecked(false);
                }
            }
        }
    }

    /**
     * Finishes the host, sets the main page to open the talent tab, shares dataList, and opens the
     * resume detail screen, tracing the click by type.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // The list's adapter wraps the header, so position counts it; the first resume is at
        // position 1.
        JobInviteOrderVo obj = (JobInviteOrderVo) parent.getAdapter().getItem(position);
        if (obj == null) {
            return;
        }
        getIMActivity().finish();
        JobCache.getInstance().mainAcitivtySkipPath = "tanlent";
        Docker.getGlobalVisitor().changeJobDataUtils(dataList);
        ARouter.getInstance().build("/bangjob/resume_detail_act")
                .withInt("from", 1020).withString("fromReport", "133").withInt("position", position - 1).navigation();
        switch (mPubInfoVo.type) {
            case 9:
                // 猫币黄金简历点击数
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_coin_item_click");
                break;
            case 8:
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_resume_item_click");
                break;
        }

    }

    /**
     * A successful batch invite closes the screen and leaves the main page on the talent tab, just
     * as a row click does.
     */
    @Override
    protected void onActionCallBack(String actionName, Intent data) {
        super.onActionCallBack(actionName, data);
        switch (actionName) {
            // Other action names are passed to the base class and ignored here.
            case "action_batch_invite_success":
                // 发简历成功回调
                getIMActivity().finish();
                JobCache.getInstance().mainAcitivtySkipPath = "tanlent";
                break;
            default:
                break;
        }
    }

    @Override
    public void updateConsume(String str) {
        // subTitle is bound in onCreateView, so this works only after the view has been created.
        subTitle.setText(str);
    }
}
