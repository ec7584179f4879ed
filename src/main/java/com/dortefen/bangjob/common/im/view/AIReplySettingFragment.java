/*
 * Drives a settings screen for automatic replies (type 1) or automatic questions (any other type)
 * for a single job posting. onActivityCreated reads the arguments, builds the list with its header
 * and footer, wires the listeners, creates one fetch task and one save task, then loads the
 * settings. getAIReplyInfo stores the server result in mAiReplyInfoVo, mJobState, mInfoId and
 * mList, and picks one of three states: no job, feature not started, or full settings. The switch,
 * the quick-start button and both returning activities all save through mTask2 or refetch through
 * mTask, so the screen is redrawn from the server each time.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.AIReplyInfoVo;
import com.dortefen.bangjob.common.im.vo.AIReplyVo;
import com.dortefen.bangjob.common.im.vo.AIResultInfoVo;
import com.dortefen.bangjob.common.im.vo.ValidJob;
import com.dortefen.bangjob.job.activity.JobSelectValidjobActivity;
import com.dortefen.bangjob.job.task.GetAIReplyInfoTask;
import com.dortefen.bangjob.job.task.SaveAIReplyInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class AIReplySettingFragment extends RxFragment {

    private LoadingHelper loadingHelper;

    private ListView mListView;
    private View mLayoutDefault;
    private IMButton mBtnDefault;

    private IMTextView mTxtEditTitle;
    private IMTextView mTxtEdit;
    private IMTextView mTxtState;
    private IMTextView mTxtStateDsc;
    private IMImageView mImgIcon;
    private IMImageView mImgSwitch;
    private IMTextView mTxtJob;

    private View mLayoutNoJob;
    private IMTextView mTxtTips;

    /**
     * Built over mList itself, so clearing or filling mList and then calling notifyDataSetChanged
     * is how rows change.
     */
    private AIReplyAdapter mAdapter;
    private ArrayList<AIReplyVo> mList;

    private AIReplyInfoVo mAiReplyInfoVo;

    /**
     * Fetch task, created once in onActivityCreated; after a job is picked, its info id is changed
     * in place instead of a new task being built.
     */
    private GetAIReplyInfoTask mTask;

    /**
     * Save task shared by saveAIJobState and saveAIState; it holds the values added through
     * addValue for each request.
     */
    private SaveAIReplyInfoTask mTask2;

    private int mType;

    private int SELECT_VALID_JOB_REQUEXT = 1049;

    private int AI_REPLY_SETTING_EDIT_REQUEXT = 1057;

    /**
     * Mirror of the per-job on/off flag for the current type: 0 means off, any other value means
     * on; it is read by onClick and by the edit gate.
     */
    private int mJobState;

    /**
     * Stays -1 only when no arguments exist; a bundle without "infoid" makes getLong return 0. The
     * value is replaced by the server's info id after each full load.
     */
    private long mInfoId = -1L;

    /**
     * Passes the job id and screen type through arguments so they survive fragment re-creation;
     * onActivityCreated reads them back under the same keys.
     */
    public static AIReplySettingFragment newInstance(long infoId, int type) {

        AIReplySettingFragment fragment = new AIReplySettingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("infoid", infoId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInfoId = bundle.getLong("infoid");
            // A missing "type" key falls back to 1, the reply screen.
            mType = bundle.getInt("type", 1);
        }

        if (mType == 1) {
            ZCMTrace.trace("job_aihr_zdhf_page_show");
        } else {
            ZCMTrace.trace("job_aihr_zdwx_page_show");
        }

        // Order matters: initData needs mListView from initView (onCreateView has already run) and
        // sets up the header views that initListener attaches listeners to; mType must be read
        // first because the header title and footer tips depend on it.
        initData();
        initListener();

        // The tasks are created before the first fetch because getAIReplyInfo submits mTask.
        mTask = new GetAIReplyInfoTask(mInfoId, mType);
        mTask2 = new SaveAIReplyInfoTask(mType, mInfoId);

        getAIReplyInfo();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ai_reply_setting, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        mListView = view.findViewById(R.id.ai_reply_setting_lv_reply);
        mLayoutDefault = view.findViewById(R.id.ai_reply_setting_layout_default);
        mBtnDefault = view.findViewById(R.id.ai_reply_setting_btn_default);

        mLayoutNoJob = view.findViewById(R.id.ai_reply_setting_layout_no_job);

        ViewGroup viewGroup = view.findViewById(R.id.layout_loading);
        // When the helper inflates its failed layout, a tap on it retries the fetch, so a load
        // error can be recovered without leaving the screen.
        loadingHelper = new LoadingHelper(getActivity(), viewGroup, new LoadingHelper.OnViewInflateListener() {
            @Override
            public void onViewInflate(LoadingHelper helper, View view, int layoutId) {
                if (layoutId == helper.getFailedLayoutId()) {
                    view.setOnClickListener(view1 -> getAIReplyInfo());
                }
            }
        });
    }

    private void initFooterView(View view) {

        mTxtTips = view.findViewById(R.id.ai_reply_setting_txt_tips);
    }

    private void initHeaderView(View view) {

        mTxtEditTitle = view.findViewById(R.id.ai_reply_setting_txt_edit_title);
        mTxtEdit = view.findViewById(R.id.ai_reply_setting_txt_edit);
        mTxtState = view.findViewById(R.id.ai_reply_setting_txt_state);
        mTxtStateDsc = view.findViewById(R.id.ai_reply_setting_txt_state_dsc);
        mImgIcon = view.findViewById(R.id.ai_reply_setting_img_icon);
        mImgSwitch = view.findViewById(R.id.ai_reply_setting_img_switch);
        mTxtJob = view.findViewById(R.id.ai_reply_setting_txt_job);
    }

    /**
     * Inflates the header (state, switch, edit entry, job name) and the footer (tips), adds them
     * to the list, binds their views, then attaches the adapter. The reply type hides the tips
     * footer for good; the ask type shows or hides it per load.
     */
    private void initData() {

        View headerView = getLayoutInflater().inflate(R.layout.header_ai_reply_setting, null);
        View footerView = getLayoutInflater().inflate(R.layout.footer_ai_reply_setting, null);
        mListView.addHeaderView(headerView);
        mListView.addFooterView(footerView);

        initHeaderView(headerView);
        initFooterView(footerView);

        if (mType == 1) {
            mTxtEditTitle.setText("回复内容");
            mTxtTips.setVisibility(View.GONE);
        } else {
            mTxtEditTitle.setText("询问内容");
        }

        mList = new ArrayList<>();
        mAdapter = new AIReplyAdapter(getContext(), mList, mType);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {

        mBtnDefault.setOnClickListener(this);
        mTxtEdit.setOnClickListener(this);
        mImgSwitch.setOnClickListener(this);
        mTxtJob.setOnClickListener(view1 -> selectValidJob());
    }

    /**
     * jobState is the requested new state, which onClick computes as the opposite of mJobState.
     * Example: mJobState 0, tap the switch, 1 is sent as "jobreplystate"; on code 0 mJobState
     * flips to 1, matching what was sent. The flag is also written into mAiReplyInfoVo so the edit
     * screen gets the current value.
     */
    private void saveAIJobState(final int jobState) {

        if (mType == 1) {
            mTask2.addValue("jobreplystate", jobState);
        } else {
            mTask2.addValue("jobaskstate", jobState);
        }
        // Sets the current id on each save, because mInfoId can change after a load picks up the
        // server's id.
        mTask2.setInfoId(mInfoId);

        addSubscription(submitForObservableWithBusy(mTask2)
                .subscribe(new SimpleSubscriber<AIResultInfoVo>() {
                    @Override
                    public void onNext(AIResultInfoVo result) {

                        // The local state flips only when result.code is 0. The code also changes
                        // the argument passed to the toast.
                        if (result.code == 0) {
                            if (mJobState == 0) {
                                mJobState = 1;
                            } else {
                                mJobState = 0;
                            }

                            if (mType == 1) {
                                mAiReplyInfoVo.setJobreplystate(mJobState);
                            } else if (mType == 2) {
                                mAiReplyInfoVo.setJobaskstate(mJobState);
                            }

                            updateViewFormState(mJobState);
                        }

                        if (result.code == 0) {
                            IMCustomToast.makeText(getContext(), result.msg, 1).show();
                        } else {
                            IMCustomToast.makeText(getContext(), result.msg, 2).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure mJobState and the views stay as they were, so the switch
                        // still shows the old state.
                        showErrormsg(e);
                    }

                }));
    }

    /**
     * Quick start for a job whose feature is off: it sends replystate or askstate as 1. On success
     * it reloads rather than updating locally, because the full settings view is only filled by
     * getAIReplyInfo.
     */
    private void saveAIState() {
        if (mType == 1) {
            mTask2.addValue("replystate", 1);
            ZCMTrace.trace("job_aihr_zdhf_quick_start");
        } else {
            mTask2.addValue("askstate", 1);
            ZCMTrace.trace("job_aihr_zdwx_quick_start");
        }

        addSubscription(submitForObservableWithBusy(mTask2)
                .subscribe(new SimpleSubscriber<AIResultInfoVo>() {
                    @Override
                    public void onNext(AIResultInfoVo result) {

                        if (result.code == 0) {
                            getAIReplyInfo();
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
     * Public and reused as the single refresh path after the first load, a retry, quick start, job
     * selection and a return from editing.
     */
    public void getAIReplyInfo() {

        addSubscription(submitForObservableWithBusy(mTask)
                .subscribe(new SimpleSubscriber<AIReplyInfoVo>() {
                    @Override
                    public void onNext(AIReplyInfoVo result) {

                        if (loadingHelper != null) {
                            loadingHelper.onSucceed();
                        }

                        mAiReplyInfoVo = result;
                        long infoId = result.getInfoid();
                        String title = result.getTitle();
                        // An id of 0 or an empty title counts as no job: the no-job layout is
                        // shown and nothing else is updated, so the list and state keep their
                        // previous contents.
                        if (infoId == 0 || StringUtils.isEmpty(title)) {
                            mLayoutNoJob.setVisibility(View.VISIBLE);
                            return;
                        }

                        mLayoutNoJob.setVisibility(View.GONE);
                        // Adopts the server's id so later job selection passes the id that is
                        // actually shown.
                        mInfoId = infoId;

                        // A feature state of 0 shows the default layout with the quick-start
                        // button and stops before the list and switch are filled; type 1 checks
                        // replystate, type 2 checks askstate.
                        if (mType == 1) {
                            if (result.getReplystate() == 0) {
                                mLayoutDefault.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                mLayoutDefault.setVisibility(View.GONE);
                            }
                        } else if (mType == 2) {
                            if (result.getAskstate() == 0) {
                                mLayoutDefault.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                mLayoutDefault.setVisibility(View.GONE);
                            }
                        }

                        List<AIReplyVo> list = result.getList();
                        // An empty or null list clears the previous items.
                        mList.clear();
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();

                        if (mType == 1) {
                            mJobState = result.getJobreplystate();
                        } else {
                            // Ask screen only: the tips footer is shown while there are fewer than
                            // three items. Example: two items show it, three hide it.
                            if (mList.size() >= 3) {
                                mTxtTips.setVisibility(View.GONE);
                            } else {
                                mTxtTips.setVisibility(View.VISIBLE);
                            }
                            mJobState = result.getJobaskstate();
                        }

                        // Runs after the list is refilled so that the enable flag reaches the new
                        // items.
                        updateViewFormState(mJobState);

                        title = result.getTitle();
                        if (!StringUtils.isEmpty(title)) {
                            mTxtJob.setText(title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        if (loadingHelper != null) {
                            loadingHelper.onFailed();
                        }
                    }
                }));
    }

    /**
     * Any non-zero jobState is treated as on. It sets the switch, the state label and its
     * description, the icon, the edit entry's selection and text colour, and the tips enabled
     * state, then pushes the state to each list item and refreshes the adapter.
     */
    private void updateViewFormState(int jobState) {

        String txtState;
        String txtStateDsc;
        boolean isSelect;

        if (jobState == 0) {
            txtState = "关闭中";
            if (mType == 1) {
                txtStateDsc = "该职位自动回复已关闭，开启后会根据你的职位信息或你设置的回复语自动回复求职者";
            } else {
                txtStateDsc = "该职位自动询问已关闭，开启后可以主动帮你询问求职者工作经验，教育经历和你添加的自定义问题";
            }
            isSelect = false;
        } else {
            txtState = "开启中";
            if (mType == 1) {
                txtStateDsc = "该职位自动回复已开启，会根据你的职位信息自动回复求职者，你也可以自主设置回复语";
            } else {
                txtStateDsc = "该职位自动询问已开启，可以主动帮你询问求职者工作经验，教育经历，你也可以添加自定义问题";
            }
            isSelect = true;
        }

        mImgSwitch.setSelected(isSelect);
        mTxtState.setText(txtState);
        mTxtStateDsc.setText(txtStateDsc);

        mImgIcon.setEnabled(isSelect);
        mTxtEdit.setSelected(isSelect);
        if (jobState == 0) {
            mTxtEdit.setTextColor(Color.parseColor("#9FA4B0"));
        } else {
            mTxtEdit.setTextColor(Color.parseColor("#111111"));
        }
        mTxtTips.setEnabled(isSelect);
        // Items carry the raw state value, so the adapter can grey out rows while the feature is
        // off.
        for (AIReplyVo item : mList) {
            item.setEnable(jobState);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the three views registered with this in initListener; the job name view has its own
     * lambda.
     */
    @Override
    public void onClick(View view) {

        WmdaAgent.onViewClick(view);

        super.onClick(view);

        int id = view.getId();
        if (id == R.id.ai_reply_setting_txt_edit) {
            // Editing is blocked while the per-job state is off; only a toast is shown.
            if (mJobState == 0) {
                int duration = 3;
                IMCustomToast.makeText(getApp(), "需要开启该职位的自动回复功能才可使用哦", duration).show();
            } else {
                if (mType == 1) {
                    ZCMTrace.trace("job_aihr_zdhf_setting_btn_click");
                } else {
                    ZCMTrace.trace("job_aihr_zdwx_setting_btn_click");
                }

                // Needs a loaded result, since the edit screen receives mAiReplyInfoVo; before the
                // first successful load the tap does nothing.
                if (mAiReplyInfoVo != null) {

                    String title = "";
                    if (mType == 1) {
                        title = "自动回复";
                    } else if (mType == 2) {
                        title = "自动询问";
                    }

                    // Its result comes back through onActivityResult under
                    // AI_REPLY_SETTING_EDIT_REQUEXT, which triggers a reload.
                    AIReplySettingEditActivity.startActivityForResult(getActivity(), mAiReplyInfoVo, mType, title, AI_REPLY_SETTING_EDIT_REQUEXT);
                }
            }
        } else if (id == R.id.ai_reply_setting_img_switch) {
            // Ignored until data has loaded. The requested state is the opposite of mJobState, and
            // the trace event names the direction being asked for, not the outcome.
            if (mAiReplyInfoVo != null) {
                int jobState;
                if (mJobState == 0) {
                    jobState = 1;
                } else {
                    jobState = 0;
                }
                if (mType == 1) {
                    if (jobState == 0) {
                        ZCMTrace.trace("job_aihr_zdhf_position_switch_close");
                    } else {
                        ZCMTrace.trace("job_aihr_zdhf_position_switch_open");
                    }
                } else {
                    if (jobState == 0) {
                        ZCMTrace.trace("job_aihr_zdwx_position_switch_close");
                    } else {
                        ZCMTrace.trace("job_aihr_zdwx_position_switch_open");
                    }
                }
                saveAIJobState(jobState);
            }
        } else if (id == R.id.ai_reply_setting_btn_default) {
            saveAIState();
        }
    }

    private void selectValidJob() {
        if (mType == 1) {
            ZCMTrace.trace("job_aihr_zdhf_position_select_click");
        } else {
            ZCMTrace.trace("job_aihr_zdwx_position_select_click");
        }

        // Started from the fragment so the result returns to this fragment's onActivityResult; the
        // current mInfoId is passed along with the request code.
        JobSelectValidjobActivity.startActivityForResult(AIReplySettingFragment.this, mInfoId, SELECT_VALID_JOB_REQUEXT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing for either request.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == SELECT_VALID_JOB_REQUEXT) {
            if (data != null) {
                // The extra is read as a plain Object and checked with instanceof, so a missing or
                // different payload is skipped without a cast error.
                Object mValidJob = data.getParcelableExtra("result_job_info_data");

                if (mValidJob instanceof ValidJob) {

                    ValidJob validJob = (ValidJob) mValidJob;
                    // Only a positive id repoints both tasks; mInfoId itself is updated by the
                    // reload that follows.
                    if (validJob.getInfoid() > 0) {

                        mTask.setInfoid(validJob.getInfoid());
                        mTask2.setInfoId(validJob.getInfoid());
                        getAIReplyInfo();
                    }
                }
            }
        } else if (requestCode == AI_REPLY_SETTING_EDIT_REQUEXT) {
            // The edit screen may have changed the items or the state, so the whole view is
            // refetched.
            getAIReplyInfo();
        }
    }
}
