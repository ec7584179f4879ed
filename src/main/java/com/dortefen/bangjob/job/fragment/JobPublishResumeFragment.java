/*
 * Shows, after a job is published, either a list of candidates fetched for that job or a fallback
 * panel, chosen by the type in the PubInfoVo argument. setArguments stores that argument, onCreate
 * subscribes to a purchase event on the RxBus, and onCreateView binds the views and calls
 * handleView, which picks the mode and starts the candidate request. In the selectable mode, the
 * adapter's check callbacks and the select-all box keep the batch button's label and enabled state
 * in step. The batch button checks the job's review status before building and running a
 * BatchInviteRAction. A purchase event followed by onResume reruns that invite with the recharge
 * flag, and a success callback from the action closes the host activity.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetJobPassTask;
import com.dortefen.bangjob.common.rx.task.job.GetPublishResumeListTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.adapter.JobPublishBatchAdapter;
import com.dortefen.bangjob.job.jobaction.action.BatchInviteRAction;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.PubInfoVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class JobPublishResumeFragment extends RxActionFragment implements CompoundButton.OnCheckedChangeListener, JobPublishBatchAdapter.OnItemCheckListener, AdapterView.OnItemClickListener {
    /**
     * Fallback panel shown by showErrorLayout; handleView fills its title and message for every
     * type, even when the list header is used instead.
     */
    IMLinearLayout mErrorHeaderLayout;
    IMTextView errorTitleView, errorMsgView, moreBt, moreResumeBt;
    IMImageView imageView;
    IMListView mListView;
    IMRelativeLayout batchInviteLayout;
    IMCheckBox allCheckView;
    IMTextView batchInviteBt, allCheckTxt;

    //职位信息
    private PubInfoVo mPubInfoVo;
    /**
     * Created in handleView only for types 8 and 9 and stays null otherwise, which is why
     * onCheckedChanged tests it before use.
     */
    JobPublishBatchAdapter mAdapter;
    /**
     * Count of checked candidates, refreshed from the adapter after a load and in onItemCheck, and
     * shown in the batch button label.
     */
    int checkNum = 0;
    /**
     * Passed to the adapter constructor and to the resume detail screen on item click;
     * onCheckedChanged and onItemCheck use its size as the total row count.
     */
    List<JobInviteOrderVo> dataList = new ArrayList<>();
    /**
     * Set by the purchase-event subscriber and consumed by onResume, which clears it after
     * rerunning the batch invite.
     */
    boolean isBuyToInvite = false;//是否有购买行为到下一步发起邀请
    /**
     * One-shot guard: onItemCheck clears it just before calling setChecked on the select-all box,
     * so the resulting onCheckedChanged call skips allCheck; both branches of onCheckedChanged set
     * it back to true.
     */
    boolean isNeedAllCheck = true;

    /**
     * arguments must be non-null, hold a "PubInfoVo" parcelable and be set before onCreateView,
     * since handleView and the task constructors dereference mPubInfoVo without a null check.
     */
    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        mPubInfoVo = (PubInfoVo) arguments.getParcelable("PubInfoVo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvent();
    }

    /**
     * Only records that the event arrived; the invite itself waits for onResume. The subscription
     * goes through addSubscription like the task subscriptions below.
     */
    private void initEvent() {
        Subscription subscription = RxBus.getInstance().toObservableOnMain("buy_cat_coin_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        isBuyToInvite = true;
                    }
                });
        addSubscription(subscription);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view must be bound before handleView, which sets listeners and visibility on all
        // of them.
        View view = inflater.inflate(R.layout.fragment_publish_resume_layout, container, false);
        mErrorHeaderLayout = (IMLinearLayout) view.findViewById(R.id.publish_resume_header);
        errorTitleView = (IMTextView) view.findViewById(R.id.publish_resume_title);
        errorMsgView = (IMTextView) view.findViewById(R.id.publish_resume_msg);
        imageView = (IMImageView) view.findViewById(R.id.publish_resume_image);
        moreBt = (IMTextView) view.findViewById(R.id.publish_resume_bt);
        moreResumeBt = (IMTextView) view.findViewById(R.id.publish_resume_more);
        mListView = (IMListView) view.findViewById(R.id.publish_resume_list);

        batchInviteLayout = (IMRelativeLayout) view.findViewById(R.id.publish_resume_batch_layout);
        allCheckView = (IMCheckBox) view.findViewById(R.id.publish_resume_batch_check);
        allCheckTxt = (IMTextView) view.findViewById(R.id.publish_resume_batch_check_txt);
        batchInviteBt = (IMTextView) view.findViewById(R.id.publish_resume_batch_bt);

        handleView();
        return view;
    }

    /**
     * Fills the fallback panel's texts and wires the click listeners, then switches on type. Type
     * 8 shows the list with the "more" link and no batch bar. Type 9 shows the list with the batch
     * bar and registers this fragment as the adapter's check listener. Any other value shows the
     * fallback panel and requests no candidates.
     */
    private void handleView() {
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
        moreBt.setOnClickListener(this);
        moreResumeBt.setOnClickListener(this);
        allCheckView.setOnCheckedChangeListener(this);
        allCheckTxt.setOnClickListener(this);
        batchInviteBt.setOnClickListener(this);

        switch (mPubInfoVo.type) {
            case 8:
                // The header is added before mListView.setAdapter, the order ListView required for
                // header views on older Android releases.
                addListHeader();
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
            case 9:
                addListHeader();
                mAdapter = new JobPublishBatchAdapter(getContext(), dataList, true);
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
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_coin_resume_show");
                break;
            default:
                showErrorLayout();
                break;
        }
    }

    /**
     * Builds a list header with the same title and message as the fallback panel. It is added with
     * isSelectable false, so tapping it never reaches onItemClick.
     */
    void addListHeader() {
        LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_publish_resume_header, mListView, false);
        TextView titleView = (TextView) headerLayout.findViewById(R.id.publish_resume_title);
        TextView msgView = (TextView) headerLayout.findViewById(R.id.publish_resume_msg);
        if (!TextUtils.isEmpty(mPubInfoVo.title)) {
            titleView.setText(mPubInfoVo.title);
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(mPubInfoVo.msg)) {
            msgView.setText(mPubInfoVo.msg);
        } else {
            msgView.setText("");
        }
        headerLayout.findViewById(R.id.publish_resume_header_divider).setVisibility(View.VISIBLE);
        mListView.addHeaderView(headerLayout, null, false);
    }

    /**
     * Used for unknown types, for an empty candidate list and on a load error. It hides the list
     * even when a header was already added.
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
     * Asks for the job's review status before inviting. isPass 0 goes straight to
     * batchInvite(false). Values 1 and 2 show alerts whose positive button opens the main screen
     * on its management path. Value 3 shows the returned title, and any other value does nothing.
     */
    void getJobIsPass() {
        Subscription subscription = submitForObservableWithBusy(new GetJobPassTask(mPubInfoVo.jobId))
                .subscribe(new SimpleSubscriber<GetJobPassTask.JobStatusVO>() {
                    @Override
                    public void onNext(GetJobPassTask.JobStatusVO jobStatusVO) {
                        super.onNext(jobStatusVO);
                        if (jobStatusVO.isPass == 0) {
                            batchInvite(false);
                        } else if (jobStatusVO.isPass == 1) {
                            IMAlert.initializeAlert(getIMActivity(), "您的职位正在审核中", getNotPassMsg(), "管理职位", "我知道了", null, new IMAlertClickListener(true, null) {
                                @Override
                                protected void alertClick(View buttonView, int id, Object object) {
                                    super.alertClick(buttonView, id, object);
                                    // -1: positive button
                                    if (id == -1) {
                                        Intent intent = new Intent(getContext(), JobMainInterfaceActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // The target path is stored in the JobCache singleton
                                        // rather than in the intent, so it must be written before
                                        // startActivity.
                                        JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT;
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (jobStatusVO.isPass == 2) {
                            IMAlert.initializeAlert(getIMActivity(), "您的职位未通过审核", getNotPassMsg(), "修改职位", "我知道了", null, new IMAlertClickListener(true, null) {
                                @Override
                                protected void alertClick(View buttonView, int id, Object object) {
                                    super.alertClick(buttonView, id, object);
                                    // -1: positive button
                                    if (id == -1) {
                                        Intent intent = new Intent(getContext(), JobMainInterfaceActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT;
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (jobStatusVO.isPass == 3) {
                            showMsg(jobStatusVO.title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        // publish_resume_more has no break. It logs its trace and then falls through to the
        // publish_resume_bt branch, which opens the main screen on the talent path and finishes
        // the host activity.
        switch (v.getId()) {
            case R.id.publish_resume_more:
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_resume_click");
            case R.id.publish_resume_bt:
                Intent intent = new Intent(getContext(), JobMainInterfaceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
                startActivity(intent);
                getIMActivity().finish();
                break;
            case R.id.publish_resume_batch_check_txt:
                // Tapping the label toggles the checkbox through performClick, so onCheckedChanged
                // handles it exactly like a direct tap.
                allCheckView.performClick();

                break;
            case R.id.publish_resume_batch_bt:
                // The invite does not start here; it starts only inside getJobIsPass's callback,
                // once the status comes back as 0.
                getJobIsPass();
                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_coin_invite_click");
                break;
            default:
                break;
        }
    }

    /**
     * Collects the checked rows from the adapter into four parallel lists, where index i in each
     * belongs to the same candidate; two checked rows give four lists of size 2. With isrecharge
     * true the action gets an extra argument of 1; otherwise the shorter constructor is used. An
     * empty selection only shows a toast.
     */
    private void batchInvite(boolean isrecharge) {
        List<JobInviteOrderVo> vos = mAdapter.getAllCheckVO();
        if (vos.size() == 0) {
            showToast("请至少选择一个求职者", 3);
        } else {
            // 批量发起沟通邀请action
            List<String> ruids = new ArrayList<>();
            List<String> rids = new ArrayList<>();
            List<String> sids = new ArrayList<>();
            List<String> sources = new ArrayList<>();
            for (JobInviteOrderVo vo : vos) {
                ruids.add(vo.getUserId());
                rids.add(vo.getResumeId());
                sids.add(vo.getSid());
                // Each source value is turned into a String, so all four lists hold strings.
                sources.add(String.valueOf(vo.getSource()));
            }

            if (isrecharge) {
                execNewAction(new BatchInviteRAction((RxActivity) getIMActivity(), mPubInfoVo.jobId, ruids, rids, sids
                        , sources, vos, 1));
            } else {
                execNewAction(new BatchInviteRAction((RxActivity) getIMActivity(), mPubInfoVo.jobId, ruids, rids, sids
                        , sources, vos));
            }
        }
    }

    /**
     * 获取已发布的职位，匹配出来的求职者
     */
    private void getResumeList() {
        // A non-empty result is pushed into the adapter, and the checked count is read back from
        // getAllCheckVO right after setListData. If that returns three rows, the button is enabled
        // with a count of 3; if it returns none, the button shows the plain label, disabled. An
        // empty result or an error falls back to showErrorLayout.
        Subscription subscription = submitForObservableWithBusy(new GetPublishResumeListTask(mPubInfoVo.jobId))
                .subscribe(new SimpleSubscriber<List<JobInviteOrderVo>>() {
                    @Override
                    public void onNext(List<JobInviteOrderVo> jobInviteOrderVo) {
                        super.onNext(jobInviteOrderVo);
                        if (jobInviteOrderVo.size() > 0) {
                            mAdapter.setListData(jobInviteOrderVo);
                            checkNum = mAdapter.getAllCheckVO().size();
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorLayout();
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onResume() {
        // The rerun needs the button enabled, which means at least one candidate is checked. The
        // flag is cleared afterwards, so a later resume does not repeat it. If the button is
        // disabled, the flag stays set and waits for a later resume.
        super.onResume();
        if (isBuyToInvite && batchInviteBt.isEnabled()) {
            batchInvite(true);
            isBuyToInvite = false;
        }
    }

    private String getNotPassMsg() {
        return "通过审核的职位才能对求职者发起在线沟通";
    }

    @Override
    protected void onActionCallBack(final String action, Intent data) {
        super.onActionCallBack(action, data);
        switch (action) {
            case "action_batch_invite_success":
                getIMActivity().finish();
                JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
                break;
        }
    }

    /**
     * 批量选择框选择事件
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isNeedAllCheck && mAdapter != null) {
            mAdapter.allCheck(isChecked);
            batchInviteBt.setEnabled(isChecked);
            batchInviteBt.setText(isChecked ? "批量在线沟通(" + dataList.size() + "个)" : "批量在线沟通");
            isNeedAllCheck = true;
        } else {
            isNeedAllCheck = true;
        }
    }

    /**
     * 批量在线沟通，适配器选中状态改变回调
     *
     * @param checkVos
     */
    @Override
    public void onItemCheck(List<JobInviteOrderVo> checkVos) {
        // Besides updating the label, this keeps the select-all box in sync. With 5 rows,
        // unchecking one gives a count of 4 and unticks the box. Checking it again gives 5, which
        // equals the size, so the box is ticked. isNeedAllCheck is cleared first each time, so the
        // change does not loop back into allCheck.
        checkNum = checkVos.size();
        if (checkNum <= 0) {
            batchInviteBt.setText("批量在线沟通");
            batchInviteBt.setEnabled(false);
        } else {
            batchInviteBt.setEnabled(true);
            batchInviteBt.setText("批量在线沟通(" + checkNum + "个)");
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // The item comes from the parent's adapter, which for a ListView with a header is the
        // wrapping adapter and so uses header-inclusive positions, while dataList does not.
        JobInviteOrderVo currentVo = (JobInviteOrderVo) parent.getAdapter()
                .getItem(position);
        if (currentVo != null) {
            // The host activity is finished and the talent path stored before the detail screen
            // starts. The trace name then depends on type, and other types log nothing.
            getIMActivity().finish();
            JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
            // position - 1 skips the list header
            JobResumeDetailActivity.startActivityFromInviteList(getIMActivity(), "133", 8, dataList, position - 1);
            switch (mPubInfoVo.type) {
                case 8:
                    ZCMTrace.trace(pageInfo(), "bjob_publish_guide_resume_item_click");
                    break;
                case 9:
                    ZCMTrace.trace(pageInfo(), "bjob_publish_guide_coin_item_click");
                    break;
                default:
                    break;
            }
        }
    }
}
