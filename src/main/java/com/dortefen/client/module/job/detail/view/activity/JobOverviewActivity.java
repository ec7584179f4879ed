/*
 * Shows one job's overview screen and lets the user act on it. onCreate reads the job id and list
 * item from the intent, wires listeners and the resume list adapter, then starts several
 * independent requests: overview, live entrance, business promotion and, on bus events, bidding
 * info. A successful overview response is stored in jobOverviewVo first and only then rendered by
 * setView and setData. Those methods fill the header, platform badges, shelf cards, effect
 * statistics and the bottom panel, and may load the recommended resume list. Shelf, status and
 * edit actions go through ShelfViewModel LiveData, JobDetailService or tasks, and most successful
 * outcomes call getOverviewTask again so the whole page redraws from fresh data. Static tj/slot
 * source strings are shared process-wide across instances.
 */
package com.dortefen.client.module.job.detail.view.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobUpGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobposter.JobPosterRouter;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.JobInviteListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.detail.JobDetailFunctionManager;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.databinding.CmJobdetailOverviewActivityBinding;
import com.dortefen.client.module.job.detail.helper.JobShelfOffHelper;
import com.dortefen.client.module.job.detail.helper.ShelfViewModel;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.client.module.job.detail.task.GetJobOverviewTask;
import com.dortefen.client.module.job.detail.task.GetJobResumeListTask;
import com.dortefen.client.module.job.detail.task.GetPrecisePointTask;
import com.dortefen.client.module.job.detail.task.JobAddGuangTask;
import com.dortefen.client.module.job.detail.task.JobDetailGuideTask;
import com.dortefen.client.module.job.detail.task.JobDownShelfSuperTask;
import com.dortefen.client.module.job.detail.task.LoadLiveEntranceTask;
import com.dortefen.client.module.job.detail.view.adapter.JobRecommendListAdapter;
import com.dortefen.client.module.job.detail.view.dialog.JobDetailFlowDialog;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;
import com.dortefen.client.module.job.detail.vo.BusinessPromoteOverviewVo;
import com.dortefen.client.module.job.detail.vo.JobDetailGuideVo;
import com.dortefen.client.module.job.detail.vo.JobEffectVo;
import com.dortefen.client.module.job.detail.vo.JobOverviewVo;
import com.dortefen.client.module.job.detail.vo.JobPrecisePointVo;
import com.dortefen.client.module.job.detail.vo.JobResumeListVo;
import com.dortefen.client.module.job.detail.vo.JobShelfDataVo;
import com.dortefen.client.module.job.detail.vo.LiveEntranceVo;
import com.dortefen.client.module.job.detail.vo.OverviewJobDataVo;
import com.dortefen.client.module.job.detail.vo.PositionOverviewVo;
import com.dortefen.client.module.job.detail.vo.SpeedData;
import com.dortefen.client.module.job.detail.vo.YesterCommunicateVo;
import com.dortefen.client.module.job.detail.vo.YesterDeliverVo;
import com.dortefen.client.module.job.detail.vo.YesterScanVo;
import com.dortefen.jobb.position.share.PositionShareEnter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 职位概览
 */
public class JobOverviewActivity extends BaseJobStatusActivity<CmJobdetailOverviewActivityBinding> implements IMHeadBar.IOnRightBtnClickListener
        , JobDetailBottomPanel.BottomClickListener {

    /**
     * Adapter bound to dataList; because the adapter holds that same list instance, in-place
     * changes plus notifyDataSetChanged are enough to redraw rows.
     */
    private JobRecommendListAdapter adapter;
    /**
     * Created once in initAdapter and never reassigned; setResumeListData clears and refills it.
     * Item clicks, invite clicks and invite-success callbacks index into it by position, and it is
     * handed whole to the resume detail screen.
     */
    private ArrayList<JobResumeListItemVo> dataList;
    /**
     * Request code for the authentication list opened by goAuthentication; onActivityResult
     * refreshes the overview when this code returns with non-null data.
     */
    private static final int REQUEST_AUTH_CODE = 257;

    /**
     * Set in setData when editing is unavailable and the wuba state is not 0; while true, both
     * platform preview taps show toastMsg (or do nothing if it is empty) instead of opening a
     * detail page.
     */
    private boolean isIntercept;

    private String url;
    private String toastMsg;
    /**
     * Taken from the "jobId" extra, then overridden by the serialized list item's id when one is
     * passed; every request method returns early when it is empty.
     */
    private String jobId;
    /**
     * Replaced in getIntentData by the "modify_source" extra, which is null when absent, so the
     * empty default does not survive; it is passed to GetJobOverviewTask.
     */
    private String sourceName = "";

    /**
     * Latest non-null overview response; null until the first successful load. Click handlers,
     * change58PlatformStatus and activeBtmTips read this field rather than a parameter, which is
     * why getOverviewTask assigns it before rendering.
     */
    private PositionOverviewVo jobOverviewVo;
    /**
     * Job list item passed by the caller; when null, setData hides the bottom panel and skips the
     * promotion tip, edit check and bad-address tip.
     */
    private JobJobManagerListVo mItemVo;

    /**
     * The three isClick flags start true, meaning the matching effect row is collapsed; each tap
     * flips the flag and expands or collapses the row.
     */
    private boolean isClickScan = true;
    private boolean isClickDeliver = true;
    private boolean isClickCommunicate = true;
    /**
     * Ten-second auto-hide timer for the promotion tip, cancelled and cleared by
     * hideBtmTipsAction.
     */
    private CountDownTimer mDownTimer;
    private int clickPosition = -1;
    private IMAlert dialog;
    /**
     * Action state from yesterday's scan data; stays -1 until effect data arrives with a non-empty
     * action message, and decides what the scan action button does and which traces fire.
     */
    private int scanBtnState = -1;
    /**
     * Registered lazily on the first invite click so it is created at most once, and unregistered
     * in onDestroy.
     */
    private CatCoinStatusReceiver mBroadCastReceiver;
    private IMAlert jobAnalyzeTipDialog;
    private BusinessPromoteOverviewVo mBusinessPromoteVo;
    /**
     * Becomes true only when the business promotion response selects the new layout;
     * setJobEffectData then keeps the special area hidden.
     */
    private boolean isNewStyle;
    private ShelfViewModel shelfViewModel;
    /**
     * Slide-in and slide-back animators for the exposure image, replaced on each
     * startTranslateAnimation and cancelled in onDestroy.
     */
    private ObjectAnimator animatorIn;
    private ObjectAnimator animatorOut;

    /**
     * Creates the shelf ViewModel on first use so onObserveVM and shelf actions share one
     * instance.
     */
    private ShelfViewModel getVM() {
        if (shelfViewModel == null) {
            shelfViewModel = ViewModelHelper.getVM(this, ShelfViewModel.class);
        }
        return shelfViewModel;
    }

    /**
     * Order matters here: getIntentData must set jobId before any request, and initAdapter must
     * create dataList before the overview response can load and fill the resume list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZCMTrace.trace(pageInfo(), "zcmpositionopt_overview_show");

        // Injects router-annotated fields before the intent is read.
        ARouter.getInstance().inject(this);
        getIntentData();
        initListener();
        initAdapter();
        getOverviewTask();
        initViewFont();
        initInviteSuccessUpdate();
        initUpdateCpcEvent();
        loadLiveEntranceTask();
        loadBusinessPromoteData();

        onObserveVM();
    }

    /**
     * Reacts to shelf results from the ViewModel. A true on-shelf result reloads the overview. For
     * off-shelf results, code 0 reloads, -3 opens a web page named in the result, and -4 and -5
     * are passed to JobShelfOffHelper for reporting.
     */
    private void onObserveVM() {
        getVM().getShelfLiveData().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                getOverviewTask();
            }
        });

        getVM().getOffShelfLiveData().observe(this, wrapper -> {
            if (wrapper != null) {
                if (wrapper.resultcode == 0) {
                    getOverviewTask();
                } else if (-3 == wrapper.resultcode) {
                    if (wrapper.result != null) {
                        try {
                            // Parses the result's string form as JSON; a missing "url" key yields
                            // an empty string through optString, so no page opens.
                            String redirectUrl = new JSONObject(wrapper.result.toString()).optString("url");
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                // Request code 12002 ties this page to onActivityResult, which
                                // reloads the overview and posts a job list refresh when it
                                // returns.
                                CommonWebViewActivity.startActivity(this, "", redirectUrl, null, 12002, 0, false, false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (-4 == wrapper.resultcode) {
                    JobShelfOffHelper.downShelfUrlReport(wrapper, pageInfo(), this);
                } else if (-5 == wrapper.resultcode) {
                    JobShelfOffHelper.downShelfLimitReport(wrapper, this);
                }
            }
        });
    }

    /**
     * Requests promotion data for business type "Z". Only a response with resultcode 0, isNewStyle
     * "1" and a guide template switches to the new layout. Parse failures are caught and printed,
     * leaving the default layout.
     */
    private void loadBusinessPromoteData() {
        String[] businessType = {"Z"};
        addSubscription(new BusinessPromoteTask(businessType, "0", jobId).exeForObservable()
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode == 0) {
                            try {
                                mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper02.result.toString(), BusinessPromoteOverviewVo.class);
                                if (mBusinessPromoteVo != null
                                        && !TextUtils.isEmpty(mBusinessPromoteVo.isNewStyle)
                                        && "1".equals(mBusinessPromoteVo.isNewStyle)
                                        && mBusinessPromoteVo.bottomContainer != null
                                        && mBusinessPromoteVo.bottomContainer.guideStrategyTemplate != null) {
                                    // Sets the new style flag before hiding views so a later
                                    // setJobEffectData keeps the special area hidden too.
                                    isNewStyle = true;
                                    binding.layoutBusinessArea.setVisibility(View.VISIBLE);
                                    ZCMTrace.trace(pageInfo(), "zcm_zwgailan_tuijiantiao_show", "" + mBusinessPromoteVo.bottomContainer.bsType);
                                    binding.layoutBusinessAreaTitle.setText(mBusinessPromoteVo.bottomContainer.guideStrategyTemplate.subtitle);
                                    binding.layoutBusinessAreaButton.setText(mBusinessPromoteVo.bottomContainer.guideStrategyTemplate.buttonName);
                                    binding.layoutBusinessAreaButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            WmdaAgent.onViewClick(view);
                                            // Jumps to the URL carried by the template, tagged
                                            // with the job management source type.
                                            ZPRouter.jump(mContext, mBusinessPromoteVo.bottomContainer.guideStrategyTemplate.buttonJumpUrl, RouterSourceType.JOB_MANAGMENT);
                                            ZCMTrace.trace(pageInfo(), "zcm_zwgailan_tuijiantiao_click", "" + mBusinessPromoteVo.bottomContainer.bsType);
                                        }
                                    });
                                    // Hides the yesterday action rows, special area and exposure
                                    // image. This response can arrive after the overview has been
                                    // rendered, so hiding here overrides visibility that
                                    // setJobEffectData set earlier.
                                    binding.jobOverviewYesterScanStateContainer.setVisibility(View.GONE);
                                    binding.jobOverviewYesterDeliverStateContainer.setVisibility(View.GONE);
                                    binding.jobOverviewYesterCommunicateStateContainer.setVisibility(View.GONE);
                                    binding.layoutSpecialArea.setVisibility(View.GONE);
                                    binding.jobOverviewExposureImg.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    /**
     * Reads the launch intent. Example: extras jobId "A" plus a list item whose id is "B" leave
     * jobId as "B", because the item wins.
     */
    private void getIntentData() {
        jobId = getIntent().getStringExtra("jobId");
        mItemVo = (JobJobManagerListVo) getIntent().getSerializableExtra("get_vo");

        sourceName = getIntent().getStringExtra("modify_source");

        if (null != mItemVo) {
            jobId = mItemVo.getJobId();
        }
    }

    /**
     * Configures the head bar with an empty right text and a sign-in image, which initHeaderShare
     * later turns into the share icon, and routes every tappable area to its handler.
     */
    private void initListener() {
        binding.jobOverviewHeadBar.enableDefaultBackEvent(this);
        binding.jobOverviewHeadBar.setRightButtonText("");
        binding.jobOverviewHeadBar.showSignInImageView(true);
        binding.jobOverviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Guards against a negative position before indexing dataList.
                if (position < 0) {
                    return;
                } else {
                    clickPosition = position;
                    //设置为已读
                    dataList.get(clickPosition).isRead = true;
                    Docker.getGlobalVisitor().openJobResumeDetailActivity(JobOverviewActivity.this, clickPosition, dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.jobOverviewWubaContainer.setOnClickListener(v -> {
            startJobDetailActivity(v);
        });
        binding.jobOverviewGanjiContainer.setOnClickListener(v -> {
            startGanjiDetailActivity(v);
        });
        binding.jobOverviewMoreListBtn.setOnClickListener(v -> {
            clickMoreList(v);
        });
        binding.jobOverviewYesterScanPrecentSwitchImg.setOnClickListener(v -> {
            clickScanImg(v);
        });
        binding.jobOverviewYesterDeliverPrecentSwitchImg.setOnClickListener(v -> {
            clickDeliverImg(v);
        });
        binding.jobOverviewYesterCommunicatePrecentSwitchImg.setOnClickListener(v -> {
            clickCommunicateImg(v);
        });
        binding.jobOverviewYesterScanStateBtn.setOnClickListener(v -> {
            clickScanStateBtn(v);
        });
        binding.jobOverviewExposureImg.setOnClickListener(v -> {
            clickExposureView(v);
        });

    }

    /**
     * Builds the list and adapter. The adapter's click listener handles the invite button on each
     * row and finds the row index in the button's tag.
     */
    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new JobRecommendListAdapter(this, dataList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                try {
                    ZCMTrace.trace(pageInfo(), "zcmpositionopt_invite_click");
                    //设置点击的item位置
                    clickPosition = Integer.valueOf(view.getTag().toString());
                    JobResumeListItemVo item = dataList.get(clickPosition);
                    Docker.getGlobalVisitor().handleInviteResume(JobOverviewActivity.this, clickPosition, item, 127);
                    // Registers the invite status receiver only once, however many invite taps
                    // follow.
                    if (mBroadCastReceiver == null) {
                        //注册广播
                        mBroadCastReceiver = new CatCoinStatusReceiver();
                        LocalBroadcastManager.getInstance(JobOverviewActivity.this).registerReceiver(mBroadCastReceiver, createCatCoinStatusFilter());
                    }
                    // Traces the invite only for rows not yet invited.
                    if (item != null && !item.isInvited) {
                        ZCMTrace.trace(pageInfo(), "bjob_zxgt_positionDetail_click", item.resumeID, item.applyjobid + "", item.ruserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.jobOverviewListView.setAdapter(adapter);
    }

    private void initViewFont() {

    }

    /**
     * Listens on the main thread for the "job_detail_update_cpc" bus event and answers each one by
     * fetching bidding info; the subscription is held through addSubscription.
     */
    private void initUpdateCpcEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("job_detail_update_cpc").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                getPrecisePointTask();
                super.onNext(event);
            }
        }));
    }

    /**
     * 获取竞价信息
     */
    private void getPrecisePointTask() {
        // Without a job id there is nothing to query, so no dialog appears.
        if (StringUtils.isEmpty(jobId)) {
            return;
        }

        addSubscription(submitForObservable(new GetPrecisePointTask(jobId))
                .subscribe(new SimpleSubscriber<JobPrecisePointVo>() {
                    @Override
                    public void onNext(JobPrecisePointVo resultData) {
                        ZCMTrace.trace(pageInfo(), "zcm_job_detail_cpc_pay_show");
                        // The show trace fires on every response, but the update dialog needs
                        // non-null data.
                        if (resultData != null) {
                            Docker.getGlobalVisitor().showUpdateCpcDialog(
                                    JobOverviewActivity.this,
                                    resultData.title,
                                    resultData.text,
                                    resultData.buttonText
                            );
                        }
                        super.onNext(resultData);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    /**
     * Central refresh used by retries, shelf and status changes and activity results. It sets the
     * busy state, then on success stores and renders the overview and either loads the resume list
     * or shows the empty state. On failure it swaps in the error view with a retry.
     */
    private void getOverviewTask() {
        if (TextUtils.isEmpty(jobId)) {
            return;
        }
        setOnBusy(true);
        addSubscription(submitForObservable(new GetJobOverviewTask(jobId, sourceName))
                .subscribe(new SimpleSubscriber<PositionOverviewVo>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        setOnBusy(false);
                        showOverviewInfoErrorView();
                    }

                    @Override
                    public void onNext(PositionOverviewVo positionOverviewVo) {
                        super.onNext(positionOverviewVo);
                        setOnBusy(false);
                        if (positionOverviewVo == null) {
                            return;
                        }
                        // Assigned before setView and setData because methods they call read the
                        // field, not the argument.
                        jobOverviewVo = positionOverviewVo;
                        setView(positionOverviewVo);
                        setData(positionOverviewVo);
                        // Only when recommendations are enabled is the list requested; that task
                        // clears the busy state itself when it finishes.
                        if (positionOverviewVo.getJobdata() != null && JobOverviewVo.RECOMMENDS_YES == positionOverviewVo.getJobdata().getRecommends()) {
                            getJobRecommendListTask();
                        } else {
                            binding.jobOverviewListContainer.setVisibility(View.GONE);
                            binding.jobOverviewListNoDataContainer.setVisibility(View.VISIBLE);
                            setOnBusy(false);
                        }
                        showJobReviewAction(positionOverviewVo);
                        // Records the response's tj source statically, which also clears any slot
                        // source.
                        setsTjFrom(positionOverviewVo.tjfrom);
                    }
                })
        );
    }

    /**
     * 岗位质检 跳转H5
     *
     * @param positionOverviewVo 响应信息
     */
    private void showJobReviewAction(PositionOverviewVo positionOverviewVo) {
        if (null != positionOverviewVo && positionOverviewVo.isReviewActionEnable()) {
            // A ViewStub has a parent only until it is inflated, so this inflates once; later
            // refreshes find the already inflated button by id.
            if (binding.btnReviewAction.getParent() != null) {
                binding.btnReviewAction.inflate();
            }
            IMTextView btnReviewAction = findViewById(R.id.tv_job_review_action);
            if (null != btnReviewAction && !TextUtils.isEmpty(positionOverviewVo.getReviewdata().actiontitle)) {
                btnReviewAction.setText(positionOverviewVo.getReviewdata().actiontitle);
            }
            btnReviewAction.setOnClickListener(view -> {
                ZPRouter.jump(this, positionOverviewVo.getReviewdata().actionurl);
                ZCMTrace.trace(pageInfo(), "zcm_positionopt_report_click");
            });
            if (binding.jobOverviewBottomPannel != null) {
                binding.jobOverviewBottomPannel.setVisibility(View.GONE);
            }

            if (binding.llBottomTip != null) {
                binding.llBottomTip.setVisibility(View.GONE);
            }
            if (binding.llBottomTipLeft != null) {
                binding.llBottomTipLeft.setVisibility(View.GONE);
            }

            ZCMTrace.trace(pageInfo(), "zcm_positionopt_report_show");
        }
    }

    /**
     * Builds a countdown of second*1000+70 ms with one-second ticks; for 10 it runs 10070 ms. On
     * finish it hides the promotion tip only if it is still visible.
     */
    private CountDownTimer getDownTimer(int second) {
        return new CountDownTimer(second * 1000 + 70, 1000) {

            public void onTick(long millisUntilFinished) {
                Logger.dn("lzq", String.valueOf(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                Logger.dn("lzq", "onFinish");
                if (binding.llBottomTip != null && binding.llBottomTip.getVisibility() == View.VISIBLE) {
                    hideBtmTipsAction();
                }
            }
        };
    }

    /**
     * Replaces content and bottom panel with the empty-data view; its tip click retries the full
     * overview load.
     */
    private void showOverviewInfoErrorView() {
        if (binding.jobOverviewScrollView != null) {
            binding.jobOverviewScrollView.setVisibility(View.GONE);
        }
        if (binding.jobOverviewBottomPannel != null) {
            binding.jobOverviewBottomPannel.setVisibility(View.GONE);
        }
        if (binding.jobNoDataRoot != null) {
            binding.jobNoDataRoot.setVisibility(View.VISIBLE);
            binding.jobNoDataRoot.setTipsClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    getOverviewTask();
                }
            });
        }
    }

    /**
     * Loads recommended resumes through the busy-showing submit and observes on the main thread.
     * On error the list is hidden and the no-data text is shown. On success the font is downloaded
     * first so rows render with it.
     */
    private void getJobRecommendListTask() {
        if (TextUtils.isEmpty(jobId)) {
            return;
        }
        addSubscription(submitForObservableWithBusy(new GetJobResumeListTask(jobId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobResumeListVo>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        binding.jobOverviewScrollView.scrollTo(0, 0);
                        binding.tvOverviewListNoDataText.setText(getString(R.string.cm_jobdetail_list_no_data_title));
                        binding.jobOverviewListNoDataContainer.setVisibility(View.VISIBLE);
                        binding.jobOverviewListContainer.setVisibility(View.GONE);
                        showErrormsg(error);
                        setOnBusy(false);
                    }

                    @Override
                    public void onNext(JobResumeListVo resultData) {
                        super.onNext(resultData);
                        Docker.getGlobalVisitor().getFontManager().downloadFont(resultData.fontBean, new IFontManager.IFontDownloadCallback() {
                            @Override
                            public void onFontDownloadCompleted(boolean isSuccess) {
                                loadJobResumeList(resultData);
                            }
                        });
                    }
                })
        );
    }

    /**
     * 加载字体设置
     *
     * @param resultData
     */
    private void loadJobResumeList(JobResumeListVo resultData) {
        if (resultData != null && resultData.listItemVoList != null) {
            List<JobResumeListItemVo> listItemVoList = resultData.listItemVoList;
            binding.jobOverviewListContainer.setVisibility(View.VISIBLE);
            binding.jobOverviewListNoDataContainer.setVisibility(View.GONE);
            if (listItemVoList != null) {
                if (listItemVoList.size() == 0) {
                    binding.tvOverviewListNoDataText.setText(getString(R.string.cm_jobdetail_list_no_data_get_title));
                    binding.jobOverviewListNoDataContainer.setVisibility(View.VISIBLE);
                    binding.jobOverviewListContainer.setVisibility(View.GONE);
                }
                setResumeListData(listItemVoList);
            }

            // Scrolls to the top after the content height changes.
            binding.jobOverviewScrollView.scrollTo(0, 0);
            setResumeTips(resultData);

        }
        setOnBusy(false);
    }

    /**
     * 注册点击邀约成功后本地广播事件
     */
    private void initInviteSuccessUpdate() {
        Docker.getGlobalVisitor().refreshRecommendList(true, new JobInviteListener() {
            @Override
            public void jobInviteSuccess(int position, JobResumeListItemVo vo) {
                ZCMTrace.trace(pageInfo(), "zcmpositionopt_invite_success_tip_show");
                if (vo == null) {
                    return;
                }
                dataList.get(position).isInvited = vo.isInvited;
                dataList.get(position).phone = vo.phone;
                dataList.get(position).protectphone = vo.protectphone;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens sharing only when a job id and overview exist and the wuba state is neither 0 nor 7;
     * those two states are the ones initHeaderShare shows with the disabled share icon.
     */
    @Override
    public void onRightBtnClick(View view) {
        if (!TextUtils.isEmpty(jobId) && jobOverviewVo != null) {
            if (jobOverviewVo.getJobdata().getJobwubastate() == 0 || jobOverviewVo.getJobdata().getJobwubastate() == 7) {
                return;
            }
            ZCMTrace.trace(pageInfo(), "zcmpositionopt_share_click");
            PositionShareEnter.startPositionShare(this, jobId, true);
        }
    }

    /**
     * Opens the wuba job detail. Repeat taps are dropped, the edit block shows its toast first,
     * and wuba states 4 and 7 (the no-verify and violation states in setView) open nothing.
     */
    private void startJobDetailActivity(View view) {
        if (AndroidUtil.isFastClick()) {
            return;
        }

        if (isIntercept) {
            if (TextUtils.isEmpty(toastMsg)) {
                return;
            }
            IMCustomToast.show(view.getContext(), toastMsg);
            return;
        }

        ZCMTrace.trace(pageInfo(), "zcmpositionopt_wbpreview_click");
        if (jobOverviewVo == null || 4 == jobOverviewVo.getJobdata().getJobwubastate() || 7 == jobOverviewVo.getJobdata().getJobwubastate()) {
            return;
        }
        JobPositionDetailActivity.openJobDetail(this, jobId, mItemVo);
    }

    /**
     * Same gating as the wuba preview, but opens the ganji detail with request code 12003, whose
     * result reloads the overview and job list.
     */
    private void startGanjiDetailActivity(View view) {
        if (AndroidUtil.isFastClick()) {
            return;
        }

        if (isIntercept) {
            if (TextUtils.isEmpty(toastMsg)) {
                return;
            }
            IMCustomToast.show(view.getContext(), toastMsg);
            return;
        }

        ZCMTrace.trace(pageInfo(), "zcmpositionopt_gjpreview_click");
        if (jobOverviewVo == null || 4 == jobOverviewVo.getJobdata().getJobwubastate() || 7 == jobOverviewVo.getJobdata().getJobwubastate()) {
            return;
        }
        GanjiPositionDetailActivity.openGanjibDetail(this, jobId, mItemVo, 12003);

    }

    private void clickMoreList(View v) {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_resumerec_checkmore_click");
        JobDetailFunctionManager.openTalent(this);
    }

    /**
     * Toggles yesterday's scan breakdown. Expanding shows the content, swaps the right-side count
     * for the left count container and traces whichever action guide matches scanBtnState;
     * collapsing reverses the swap.
     */
    private void clickScanImg(View v) {
        if (isClickScan) {
            isClickScan = false;
            setEffectViewState(binding.jobOverviewYesterScanContentContainer, true, binding.jobOverviewYesterScanPrecentSwitchImg);
            changeScannerCountPosition(binding.jobOverviewYesterRightContainer, binding.jobOverviewYesterCountCotainer);
            if (YesterScanVo.STATE_GO_UP == scanBtnState) {
                ZCMTrace.trace(pageInfo(), "zcmpositionopt_guidetoimprove_show");
            } else if (YesterScanVo.STATE_JOB_SHARE == scanBtnState) {
                ZCMTrace.trace(pageInfo(), "zcmpositionopt_guidetoshare_show");
            } else if (YesterScanVo.STATE_UP_GANJI == scanBtnState) {
                ZCMTrace.trace(pageInfo(), "zcmpositionopt_pullontogj_button_show");
            }
        } else {
            isClickScan = true;
            setEffectViewState(binding.jobOverviewYesterScanContentContainer, false, binding.jobOverviewYesterScanPrecentSwitchImg);
            changeScannerCountPosition(binding.jobOverviewYesterCountCotainer, binding.jobOverviewYesterRightContainer);
        }
    }

    /**
     * Toggles yesterday's deliver breakdown. Expanding hides the main and left counts and shows
     * the right-side ones, and collapsing passes the same four views in swapped pairs.
     */
    private void clickDeliverImg(View v) {
        if (isClickDeliver) {
            isClickDeliver = false;
            setEffectViewState(binding.jobOverviewYesterDeliverContentContainer, true, binding.jobOverviewYesterDeliverPrecentSwitchImg);
            changeDeliverPosition(
                    binding.jobOverviewYesterDeliverCount,
                    binding.jobOverviewYesterDeliverLeftCount,
                    binding.jobOverviewYesterDeliverPeopleRight,
                    binding.jobOverviewYesterDeliverRightCount
            );
            if (1 == scanBtnState) {
                ZCMTrace.trace(pageInfo(), "zcmpositionopt_texttoinvite_show");
            } else if (2 == scanBtnState) {
                ZCMTrace.trace(pageInfo(), "zcmpositionopt_texttodownload_show");
            }
        } else {
            isClickDeliver = true;
            setEffectViewState(binding.jobOverviewYesterDeliverContentContainer, false, binding.jobOverviewYesterDeliverPrecentSwitchImg);
            changeDeliverPosition(
                    binding.jobOverviewYesterDeliverPeopleRight,
                    binding.jobOverviewYesterDeliverRightCount,
                    binding.jobOverviewYesterDeliverCount,
                    binding.jobOverviewYesterDeliverLeftCount
            );
        }
    }

    /**
     * Toggles yesterday's communicate breakdown with the same swap scheme as the deliver row, but
     * with no traces.
     */
    private void clickCommunicateImg(View v) {

        if (isClickCommunicate) {
            isClickCommunicate = false;
            setEffectViewState(binding.jobOverviewYesterCommunicateContentContainer, true, binding.jobOverviewYesterCommunicatePrecentSwitchImg);
            changeCommunicatePosition(
                    binding.jobOverviewYesterCommunicateCount,
                    binding.jobOverviewYesterCommunicateLeftCount,
                    binding.jobOverviewYesterCommunicatePeopleRight,
                    binding.jobOverviewYesterCommunicateRightCount
            );
        } else {
            isClickCommunicate = true;
            setEffectViewState(binding.jobOverviewYesterCommunicateContentContainer, false, binding.jobOverviewYesterCommunicatePrecentSwitchImg);
            changeCommunicatePosition(
                    binding.jobOverviewYesterCommunicatePeopleRight,
                    binding.jobOverviewYesterCommunicateRightCount,
                    binding.jobOverviewYesterCommunicateCount,
                    binding.jobOverviewYesterCommunicateLeftCount
            );
        }
    }

    /**
     * Hides the first pair and shows the second; callers reverse the pairs to undo the change.
     */
    private void changeDeliverPosition(View view1, View view2, View view3, View view4) {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.VISIBLE);
    }

    private void changeCommunicatePosition(View view1, View view2, View view3, View view4) {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the breakdown content and flips the arrow icon; the open trace fires only
     * when expanding.
     */
    private void setEffectViewState(View view, boolean isVisible, ImageView stateImg) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
            stateImg.setImageResource(R.drawable.job_retract_icon);
            ZCMTrace.trace(pageInfo(), "zcmpositionopt_effectanalysis_open_click");
        } else {
            view.setVisibility(View.GONE);
            stateImg.setImageResource(R.drawable.job_spread_icon);
        }
    }

    private void changeScannerCountPosition(View view1, View view2) {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on yesterday's scan action state: optimization opens a fixed H5 page, share opens the
     * poster template for the job, and the ganji state asks the global visitor to list the job
     * there. Any other state does nothing.
     */
    void clickScanStateBtn(View v) {
        /**
         * 职位优化
         */
        if (YesterScanVo.STATE_GO_UP == scanBtnState) {
            ZCMTrace.trace(pageInfo(), "zcmpositionopt_guidetoimprove_click");
            ZPRouter.jump(this, "https://h5-cdn.example/git/hrg-fe/zcm/zcm-recruitanalyse/index.html");
        } else if (YesterScanVo.STATE_JOB_SHARE == scanBtnState) {
            ZCMTrace.trace(pageInfo(), "zcmpositionopt_guidetoshare_click");
            if (TextUtils.isEmpty(jobId)) {
                return;
            }
            openShare(jobId);
        } else if (YesterScanVo.STATE_UP_GANJI == scanBtnState) {
            ZCMTrace.trace(pageInfo(), "zcmpositionopt_pullontogj_button_click");
            Docker.getGlobalVisitor().upGanjiJob(this, jobId, new JobUpGanjiListener() {
                @Override
                public void jobUpGanjiSuccess(Wrapper02 wrapper) {
                    // On success the button is disabled and relabeled, the job list is told to
                    // refresh, and the cached overview's ganji state is updated in place rather
                    // than reloaded.
                    ZCMTrace.trace(pageInfo(), "zcmpositionopt_pulltogj_success_tip_show");
                    binding.jobOverviewYesterScanStateBtn.setText("已上架");
                    binding.jobOverviewYesterScanStateBtn.setEnabled(false);
                    sendRefreshJobListEvent(mItemVo);
                    jobOverviewVo.getJobdata().setJobgjstate(1);
                    jobOverviewVo.getJobdata().setJobgjstatestr("招聘中");
                    changeGJPlatformStatus();
                }

                @Override
                public void jobUpGanjiFailed() {
                    ZCMTrace.trace(pageInfo(), "zcmpositionopt_pulltogj_failuretoretry_show");
                }
            }, getString(R.string.cm_jobdetail_up_gj_job_error_msg));
        }
    }

    /**
     * Posts "job_list_refresh" on the bus with the given item; activity results post it with null.
     */
    private void sendRefreshJobListEvent(JobJobManagerListVo itemVo) {
        SimpleEvent simpleEvent = new SimpleEvent<>("job_list_refresh", itemVo);
        RxBus.getInstance().postEvent(simpleEvent);
    }

    /**
     * Tapping the exposure image opens the poster template for the job, as long as a job id
     * exists.
     */
    private void clickExposureView(View v) {
        ZCMTrace.trace(pageInfo(), "job_infomation_exposure_click");
        if (TextUtils.isEmpty(jobId)) {
            return;
        }
        openShare(jobId);
    }

    /**
     * Renders a fresh overview. It starts the exposure and guide requests, then fills the header,
     * platform and shelf area, review message, effect data and expiry notice. The bottom panel and
     * its tips are configured only when a list item was passed in.
     */
    private void setData(PositionOverviewVo positionOverviewVo) {
        getJobAddGuangTask(jobId);
        getDetailGuideTask(jobId);
        setJobHeaderData(positionOverviewVo);
        setTwoPlatFromData(positionOverviewVo);
        setJobNoVerifyData(positionOverviewVo);
        setJobEffectData(positionOverviewVo);
        setExpireData(positionOverviewVo);
        if (mItemVo != null) {
            // Mirrors the response's job class flag into the item as 1 or 0 before the panel reads
            // the item.
            mItemVo.setJobClass(positionOverviewVo.getJobdata().isJobclass() ? 1 : 0);
            binding.jobOverviewBottomPannel.setDataVo(this, positionOverviewVo.getJobdata().isdel == 1, positionOverviewVo.getJobdata().getJobwubastate(), mItemVo);

            if (!TextUtils.isEmpty(positionOverviewVo.getBsGrayBtnText())) {
                binding.jobOverviewBottomPannel.setRightText(positionOverviewVo.getBsGrayBtnText());
            }
            binding.jobOverviewBottomPannel.setVisibility(View.VISIBLE);
            if (binding.jobOverviewBottomPannel.getVisibility() == View.VISIBLE) {
                // Registering this activity routes the panel's edit, recover and spread taps to
                // the callbacks below.
                binding.jobOverviewBottomPannel.setBottomClickListener(this);

                ZCMTrace.trace(pageInfo(), "zcmpositionopt_buss_show", "1", positionOverviewVo.getBsGraySrouce());

            }
            // The promotion tip appears only once per user flag, only when the response asks for
            // it, and only for wuba states other than 0, 3, 4, 6 and 7. Example: state 1
            // qualifies, state 4 does not.
            if (positionOverviewVo.promotioninfo != null && positionOverviewVo.promotioninfo.isIsshow() && !SpManager.getUserSp().getBoolean(JobSharedKey.JOB_OVERVIEW_PROMOTION_IS_SHOWN, false)
                    && positionOverviewVo.getJobdata() != null
                    && positionOverviewVo.getJobdata().getJobwubastate() != 3
                    && positionOverviewVo.getJobdata().getJobwubastate() != 4
                    && positionOverviewVo.getJobdata().getJobwubastate() != 6
                    && positionOverviewVo.getJobdata().getJobwubastate() != 0
                    && positionOverviewVo.getJobdata().getJobwubastate() != 7) {
                activeBtmTips();
            }
            if (positionOverviewVo.editjob != null) {
                if (!positionOverviewVo.editjob.isEditavailable()) {
                    binding.jobOverviewBottomPannel.setEditavailable(positionOverviewVo.editjob.isEditavailable(), positionOverviewVo.editjob.getToastMsg());
                    // Example: editing unavailable with wuba state 2 sets isIntercept true; the
                    // same with state 0 sets it false.
                    isIntercept = (!(positionOverviewVo.getJobdata().getJobwubastate() == 0) && !positionOverviewVo.editjob.isEditavailable()) ? true : false;
                    toastMsg = positionOverviewVo.editjob.getToastMsg();
                }
            }
            initBadAddressTip(positionOverviewVo);
        } else {
            binding.jobOverviewBottomPannel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the promotion tip with the server text, starts its ten-second auto-hide and lets a tap
     * close it. Both close paths go through hideBtmTipsAction, which records the tip as shown.
     */
    private void activeBtmTips() {
        binding.llBottomTip.setVisibility(View.VISIBLE);
        TextView txtContent = binding.llBottomTip.findViewById(R.id.tv_tip_content);
        if (txtContent != null && !TextUtils.isEmpty(jobOverviewVo.promotioninfo.getText())) {
            txtContent.setText(jobOverviewVo.promotioninfo.getText());
        }
        mDownTimer = getDownTimer(10);
        binding.llBottomTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideBtmTipsAction();
                ZCMTrace.trace(pageInfo(), "job_aihr_overview_promotion_tips_close_click");
            }
        });
        mDownTimer.start();
        ZCMTrace.trace(pageInfo(), "job_aihr_overview_promotion_tips_show");
    }

    /**
     * Hides the tip, saves the shown flag and stops the timer. onSpreadClick also calls this, so
     * tapping spread saves the flag even if the tip never appeared.
     */
    private void hideBtmTipsAction() {
        if (binding.llBottomTip != null) {
            binding.llBottomTip.setVisibility(View.GONE);
            SpManager.getUserSp().setBoolean(JobSharedKey.JOB_OVERVIEW_PROMOTION_IS_SHOWN, true);
        }
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
    }

    /**
     * 设置职位过期显示介绍
     *
     * @param positionOverviewVo
     */
    private void setExpireData(PositionOverviewVo positionOverviewVo) {
        if (positionOverviewVo.getIsexpire() == 1) {
            binding.jobExpireContainer.setVisibility(View.VISIBLE);
            ZCMTrace.trace(pageInfo(), "zcm_survey_expire_show");
            binding.jobExpireBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (mItemVo != null) {
                        openJobEdit(mItemVo);
                        ZCMTrace.trace(pageInfo(), "zcm_survey_expire_click");
                    }
                }
            });
        } else {
            binding.jobExpireContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Wuba states 4 and 7 replace the effect and exposure sections with the no-verify area, each
     * with its own title; any other state shows the effect and exposure sections.
     */
    private void setView(PositionOverviewVo positionOverviewVo) {
        binding.jobOverviewJobDataContainer.setVisibility(View.VISIBLE);
        if (4 == positionOverviewVo.getJobdata().getJobwubastate()) {
            showNoVerifyArea();
            binding.tvNoVerifyTitle.setText(getString(R.string.cm_jobdetail_no_verify_title));
        } else if (7 == positionOverviewVo.getJobdata().getJobwubastate()) {
            showNoVerifyArea();
            binding.tvNoVerifyTitle.setText(getString(R.string.cm_jobdetail_str_title_violation));
        } else {
            binding.jobOverviewNoVerifyContainer.setVisibility(View.GONE);
            binding.jobOverviewEffectContainer.setVisibility(View.VISIBLE);
            binding.jobOverviewAddContainer.setVisibility(View.VISIBLE);
        }
        initHeaderShare(positionOverviewVo);
        initBrandIcon(positionOverviewVo);
    }

    /**
     * 初始化58/赶集icon图标
     *
     * @param positionOverviewVo
     */
    private void initBrandIcon(PositionOverviewVo positionOverviewVo) {
        if (positionOverviewVo == null || positionOverviewVo.getJobdata() == null || positionOverviewVo.getJobdata().getIconList().isEmpty()) {
            return;
        }
        ArrayList<String> iconList = positionOverviewVo.getJobdata().getIconList();
        for (int i = 0; i < iconList.size(); i++) {
            String url = iconList.get(i);
            if (!StringUtils.isNotEmpty(url)) {
                continue;
            }
            if (0 == i) {
                binding.jobOverviewWubaImg.setImageURI(Uri.parse(url));
            } else if (1 == i) {
                binding.jobOverviewGanjiImg.setImageURI(Uri.parse(url));
            }
        }
    }

    /**
     * Shows the bad-address tip when the response has a bad address and the dismissal flag in
     * SpManager.getSP() is not set; closing it sets that flag, so it stays hidden on later visits.
     */
    private void initBadAddressTip(PositionOverviewVo vo) {
        if (!TextUtils.isEmpty(vo.getBadaddress())) {
            if (SpManager.getSP().getBoolean("key_joboverview_error_address_tip_shown", false)) {
                binding.llBottomTipLeft.setVisibility(View.GONE);
            } else {
                binding.llBottomTipLeft.findViewById(R.id.tv_left_tip_content);
                binding.llBottomTipLeft.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "bjob_job_overview_badaddress_tip_show");
                binding.llBottomTipLeft.findViewById(R.id.iv_address_tip_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        binding.llBottomTipLeft.setVisibility(View.GONE);
                        SpManager.getSP().setBoolean("key_joboverview_error_address_tip_shown", true);
                        ZCMTrace.trace(pageInfo(), "bjob_job_overview_badaddress_tip_close");
                    }
                });
            }
        } else {
            binding.llBottomTipLeft.setVisibility(View.GONE);
        }
    }

    private void showNoVerifyArea() {
        binding.jobOverviewNoVerifyContainer.setVisibility(View.VISIBLE);
        binding.jobOverviewEffectContainer.setVisibility(View.GONE);
        binding.jobOverviewAddContainer.setVisibility(View.GONE);
    }

    private void initHeaderShare(PositionOverviewVo positionOverviewVo) {
        int drawable = R.drawable.share_tip;
        if (positionOverviewVo.getJobdata().getJobwubastate() == 0 || positionOverviewVo.getJobdata().getJobwubastate() == 7) {
            drawable = R.drawable.cm_jobdetail_icon_share_disable;
        }
        binding.jobOverviewHeadBar.setSignInImageView("res://com.dortefen.bangjob/" + drawable);
        binding.jobOverviewHeadBar.setSignInViewOnClickListener(this);
    }

    /**
     * 设置头布局职位属性信息
     */
    private void setJobHeaderData(PositionOverviewVo positionOverviewVo) {
        if (positionOverviewVo == null) {
            return;
        }
        if (!StringUtils.isEmpty(positionOverviewVo.getJobdata().getJobname())) {
            binding.jobOverviewJobName.setText(positionOverviewVo.getJobdata().getJobname());
            binding.jobOverviewJobName.setVisibility(View.VISIBLE);
        } else {
            binding.jobOverviewJobName.setVisibility(View.GONE);
        }

        if (positionOverviewVo.getJobdata().isJzSwitchOpen()) {
            binding.jobOverviewParttimeFlag.setVisibility(View.VISIBLE);
        } else {
            binding.jobOverviewParttimeFlag.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(positionOverviewVo.getJobdata().getSalary())) {
            binding.jobOverviewSalary.setText(positionOverviewVo.getJobdata().getSalary());
            binding.jobOverviewSalary.setVisibility(View.VISIBLE);
        } else {
            binding.jobOverviewSalary.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(positionOverviewVo.getJobdata().getJobcate())) {
            binding.jobOverviewCate.setText(positionOverviewVo.getJobdata().getJobcate());
            binding.jobOverviewCate.setVisibility(View.VISIBLE);
        } else {
            binding.jobOverviewCate.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(positionOverviewVo.getJobdata().getJobaddress())) {
            binding.jobOverviewAddress.setText(positionOverviewVo.getJobdata().getJobaddress());
            binding.jobOverviewAddress.setVisibility(View.VISIBLE);
        } else {
            binding.jobOverviewAddress.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(positionOverviewVo.getJobdata().getUpdatetime())) {
            binding.jobOverviewUpdateTime.setText(positionOverviewVo.getJobdata().getUpdatetime());
            binding.jobOverviewUpdateTime.setVisibility(View.VISIBLE);
        } else {
            binding.jobOverviewUpdateTime.setVisibility(View.GONE);
        }
    }

    /**
     * 58|赶集 头部两个数据
     *
     * @param positionOverviewVo
     */
    private void setTwoPlatFromData(PositionOverviewVo positionOverviewVo) {
        if (positionOverviewVo == null) {
            binding.jobDetailShelf.setVisibility(View.GONE);
            return;
        }
        change58PlatformStatus();
        changeGJPlatformStatus();

        OverviewJobDataVo dataVo = positionOverviewVo.getJobdata();

        // Clearing first keeps repeated refreshes from stacking duplicate cards.
        binding.jobDetailShelf.removeAllViews();
        if (dataVo != null) {

            boolean isShownSuperCard = false;

            if (!StringUtils.isEmpty(dataVo.jobsuperstatedesc)
                    && !StringUtils.isEmpty(dataVo.jobsuperbutdesc)) {
                View shelfItem = LayoutInflater.from(this).inflate(R.layout.cm_jobdetail_shelf_item, binding.jobDetailShelf, false);
                binding.jobDetailShelf.addView(shelfItem);
                JobShelfDataVo shelfData = new JobShelfDataVo();
                shelfData.jobstatedesc = dataVo.jobsuperstatedesc;
                shelfData.jobshelfdesc = dataVo.jobsuperbutdesc;
                shelfData.jobsuperpopdesc = dataVo.jobsuperpopdesc;
                ShelfItemHolder holder = new ShelfItemHolder(shelfItem);
                // Marks the holder as the super-top variant so its button opens the stop-super
                // confirmation instead of a shelf action.
                holder.type = ShelfItemHolder.TYPE_VIEW_SUPER;
                holder.onBind(shelfData, 0);
                ZCMTrace.trace(pageInfo(), "zcm_position_survey_offshelf_sueprcard_show");
                isShownSuperCard = true;
            }
            if (null != dataVo && null != dataVo.shelfUpList && dataVo.shelfUpList.size() > 0) {
                if (isShownSuperCard) {
                    addSeperator();
                }
                addShelfItem(dataVo.shelfUpList);
                binding.jobDetailShelf.setVisibility(View.VISIBLE);
            }
        } else {
            binding.jobDetailShelf.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a 0.5 dp full-width divider line in a fixed light color.
     */
    private void addSeperator() {
        View seperator = new View(this);
        seperator.setBackgroundColor(Color.parseColor("#FFECEEF0"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 0.5f));
        binding.jobDetailShelf.addView(seperator, params);
    }

    /**
     * Inflates one card per shelf entry, with a separator before every card except the first.
     */
    private void addShelfItem(List<JobShelfDataVo> shelfList) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        for (int i = 0; i < shelfList.size(); i++) {
            JobShelfDataVo item = shelfList.get(i);
            if (i > 0) {
                addSeperator();
            }
            View view = layoutInflater.inflate(R.layout.cm_jobdetail_shelf_item, binding.jobDetailShelf, false);
            binding.jobDetailShelf.addView(view);
            ShelfItemHolder holder = new ShelfItemHolder(view);
            holder.onBind(item, 0);
            ZCMTrace.trace(pageInfo(), "zcm_position_survey_onshelf_separate_platform_show");
        }
    }

    /**
     * 上架管理提供到页面显示
     */
    private class ShelfItemHolder extends BaseViewHolder<JobShelfDataVo> {
        private static final int TYPE_VIEW_UP_DOWN = 0;
        private static final int TYPE_VIEW_SUPER = 1;
        private TextView txtDesc;
        private Button btnShelf;
        private int type = TYPE_VIEW_UP_DOWN;

        public ShelfItemHolder(View itemView) {
            super(itemView);
            txtDesc = (TextView) itemView.findViewById(R.id.txtDesc);
            btnShelf = (Button) itemView.findViewById(R.id.btnShelf);
        }

        @Override
        public void onBind(JobShelfDataVo vo, int position) {
            txtDesc.setText(vo.jobstatedesc);
            btnShelf.setText(vo.jobshelfdesc);
            btnShelf.setOnClickListener(v -> {
                if (type == TYPE_VIEW_SUPER) {
                    showGanjiDownShelf(vo.jobsuperpopdesc);
                } else {
                    click(vo);
                }
            });
        }

        /**
         * Accounts with authtype below 1 must have authstate 1. Example: authtype 0 with authstate
         * 0 shows the auth prompt; authtype 0 with authstate 1 proceeds; authtype 1 always
         * proceeds.
         */
        private void click(JobShelfDataVo vo) {
            if (jobOverviewVo.authtype < 1) {
                if (jobOverviewVo.authstate != 1) {
                    initializeAlert(JobOverviewActivity.this, "认证后才可上下架职位", getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 3);
                    return;
                }
            }
            doUpOrDownShelr(vo);
        }
    }

    /**
     * 上架或者下架
     *
     * @param data
     */
    private void doUpOrDownShelr(JobShelfDataVo data) {
        if ("1".equals(data.jobshelfstate) && "1".equals(data.platformId)) {
            JobJobManagerListVo wubaPlatform = new JobJobManagerListVo();
            wubaPlatform.setJobId(jobId);
            getVM().wubaShelf(this, wubaPlatform, 4);
        } else if ("3".equals(data.jobshelfstate) && "1".equals(data.platformId)) {
            gotoOffShelf(jobId, data.jobshelfstate, "");
        } else if ("2".equals(data.jobshelfstate) && "2".equals(data.platformId)) {
            wubaUpShelf(data.jobshelfstate);
        } else if ("4".equals(data.jobshelfstate) && "2".equals(data.platformId)) {
            gotoOffShelf(jobId, data.jobshelfstate, "");
        }
    }

    /**
     * Builds a one-off alert whose positive button always leads to authentication. An empty
     * negative text suppresses the negative button. The back key dismisses it, and the listener
     * returns false so the event still propagates.
     */
    private void initializeAlert(Context mContext, String content, String posText, String negText, final int upDown) {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(content);
        builder.setPositiveButton(posText, (di, i) -> goAuthentication());
        if (TextUtils.isEmpty(negText)) {
            builder.setIsShowNegativeButton(8);
        } else {
            builder.setNegativeButton(negText, (di, i) -> {
            });
        }
        IMAlert d = builder.create();
        d.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialog.dismiss();
            }
            return false;
        });
        d.show();
    }

    /**
     * Opens the auth list with REQUEST_AUTH_CODE so the result comes back to onActivityResult.
     */
    private void goAuthentication() {
        RouterPacketHelper.openAuthList(0, REQUEST_AUTH_CODE).jump(this);
    }

    /**
     * 上架或者下架
     *
     * @param state 上架或者下架
     */
    private void wubaUpShelf(String state) {
        ZCMTrace.trace(pageInfo(), "zcm_position_survey_onshelf_separate_platform_click");
        JobDetailService jobService = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);
        if (jobService != null) {
            jobService.upShelf(this, jobId, 4, state)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            showErrormsg(error);
                        }

                        @Override
                        public void onNext(Boolean wrapper02) {
                            super.onNext(wrapper02);
                            if (wrapper02 != null && wrapper02) {
                                RxBus.getInstance().postEmptyEvent("job_put_qulity_shelve_on");
                                RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_up_shelve_on", "zcm_up_shelve_on"));
                                //刷新页面
                                getOverviewTask();
                            }
                        }
                    });
        }
    }

    /**
     * 下架
     *
     * @param jobWubaID 职位id
     */
    private void gotoOffShelf(String jobWubaID, String type, String state) {
        JobDetailService jobService = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);
        if (jobService != null) {
            addSubscription(
                    jobService.offShelf(this, jobWubaID, type, state)
                            .subscribe(new SimpleSubscriber<Wrapper02>() {
                                @Override
                                public void onError(Throwable error) {
                                    super.onError(error);
                                    showErrormsg(error);
                                }

                                @Override
                                public void onNext(Wrapper02 wrapper02) {
                                    super.onNext(wrapper02);
                                    if (wrapper02 != null && wrapper02.resultcode == 0) {
                                        getOverviewTask();
                                    }
                                }
                            }));
        }
    }

    /**
     * 停止超级置顶提示框
     */
    private void showGanjiDownShelf(String wPosState) {
        ZCMTrace.trace(pageInfo(), "zcm_position_survey_offshelf_sueprcard_click");
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(wPosState);
        builder.setPositiveButton("停止超级置顶", (di, i) -> doGanjDownSuper());
        builder.setNegativeButton("我再想想", (di, i) -> {
        });
        IMAlert d = builder.create();
        d.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialog.dismiss();
            }
            return false;
        });
        d.show();
    }

    /**
     * A true result reloads the page; false or null shows a failure toast.
     */
    private void doGanjDownSuper() {
        new JobDownShelfSuperTask(jobId).exeForObservable()
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        showErrormsg(error);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (null != aBoolean && aBoolean) {
                            getOverviewTask();
                        } else {
                            IMCustomToast.showFail(JobOverviewActivity.this, "下架失败请稍后重试");
                        }
                    }
                });
    }

    /**
     * Colors the wuba and ganji badges by state: -1 or 1 blue, 0 gray, 7 gray with darker text,
     * anything else yellow. Example: wuba state 2 gets yellow. An empty wuba status hides its
     * badge as INVISIBLE and keeps the space; an empty ganji status removes its badge, container
     * and divider entirely.
     */
    private void change58PlatformStatus() {
        if (-1 == jobOverviewVo.getJobdata().getJobwubastate() || 1 == jobOverviewVo.getJobdata().getJobwubastate()) {
            binding.jobOverviewWubaJobStatus.setBackgroundResource(R.drawable.job_select_item_bule_bg);
            binding.jobOverviewWubaJobStatus.setTextColor(Color.parseColor("#3D7EFF"));
        } else if (jobOverviewVo.getJobdata().getJobwubastate() == 0) {
            binding.jobOverviewWubaJobStatus.setBackgroundResource(R.drawable.job_select_item_gray_bg);
            binding.jobOverviewWubaJobStatus.setTextColor(getResources().getColor(R.color.jobb_font_d3_color));
        } else if (7 == jobOverviewVo.getJobdata().getJobwubastate()) {
            binding.jobOverviewWubaJobStatus.setBackgroundResource(R.drawable.job_select_item_gray_bg);
            binding.jobOverviewWubaJobStatus.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));

        } else {
            binding.jobOverviewWubaJobStatus.setBackgroundResource(R.drawable.job_select_item_yellow_bg);
            binding.jobOverviewWubaJobStatus.setTextColor(getResources().getColor(R.color.jobb_primary_color));
        }

        if (-1 == jobOverviewVo.getJobdata().getJobgjstate() || 1 == jobOverviewVo.getJobdata().getJobgjstate()) {
            binding.jobOverviewWubaGanjiStatus.setBackgroundResource(R.drawable.job_select_item_bule_bg);
            binding.jobOverviewWubaGanjiStatus.setTextColor(Color.parseColor("#3D7EFF"));
        } else if (jobOverviewVo.getJobdata().getJobgjstate() == 0) {
            binding.jobOverviewWubaGanjiStatus.setBackgroundResource(R.drawable.job_select_item_gray_bg);
            binding.jobOverviewWubaGanjiStatus.setTextColor(getResources().getColor(R.color.jobb_font_d3_color));
        } else if (7 == jobOverviewVo.getJobdata().getJobgjstate()) {
            binding.jobOverviewWubaGanjiStatus.setBackgroundResource(R.drawable.job_select_item_gray_bg);
            binding.jobOverviewWubaGanjiStatus.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
        } else {
            binding.jobOverviewWubaGanjiStatus.setBackgroundResource(R.drawable.job_select_item_yellow_bg);
            binding.jobOverviewWubaGanjiStatus.setTextColor(getResources().getColor(R.color.jobb_primary_color));
        }

        if (StringUtils.isEmpty(jobOverviewVo.getJobdata().getJobwubastatestr())) {
            binding.jobOverviewWubaJobStatus.setVisibility(View.INVISIBLE);
            binding.jobOverviewWubaContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.jobOverviewWubaJobStatus.setVisibility(View.VISIBLE);
            binding.jobOverviewWubaContainer.setVisibility(View.VISIBLE);
            binding.jobOverviewWubaJobStatus.setText(jobOverviewVo.getJobdata().getJobwubastatestr());
        }

        if (StringUtils.isEmpty(jobOverviewVo.getJobdata().getJobgjstatestr())) {
            binding.jobOverviewWubaGanjiStatus.setVisibility(View.GONE);
            binding.jobOverviewGanjiContainer.setVisibility(View.GONE);
            binding.jobOverviewContainerSplit.setVisibility(View.GONE);
        } else {
            binding.jobOverviewWubaGanjiStatus.setVisibility(View.VISIBLE);
            binding.jobOverviewGanjiContainer.setVisibility(View.VISIBLE);
            binding.jobOverviewContainerSplit.setVisibility(View.VISIBLE);
            binding.jobOverviewWubaGanjiStatus.setText(jobOverviewVo.getJobdata().getJobgjstatestr());
        }
    }

    private void changeGJPlatformStatus() {
    }

    private void openJobEdit(JobJobManagerListVo vo) {
    }

    /**
     * A returning auth screen reloads only if it sent data and the activity is still active. Codes
     * 12000, 12002 and 12003 always reload the overview and ask the job list to refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(String.format("onactivityresult:%s", requestCode));
        if (requestCode == REQUEST_AUTH_CODE) {
            if (data != null && AndroidUtil.isActive(this)) {
                getOverviewTask();
            }
        } else if (requestCode == 12000 || requestCode == 12002 || requestCode == 12003) {
            getOverviewTask();
            //刷新职位列表
            sendRefreshJobListEvent(null);
        }
    }

    /**
     * 设置未核实数据
     *
     * @param positionOverviewVo
     */
    private void setJobNoVerifyData(PositionOverviewVo positionOverviewVo) {
        if (positionOverviewVo != null
                && positionOverviewVo.getReviewdata() != null
                && !StringUtils.isEmpty(positionOverviewVo.getReviewdata().reviewmsg)) {
            binding.compProfileExpandDesView.setText(positionOverviewVo.getReviewdata().reviewmsg);
        }
    }

    /**
     * 设置效果数据
     *
     * @param positionOverviewVo
     */
    private void setJobEffectData(final PositionOverviewVo positionOverviewVo) {
        if (positionOverviewVo != null
                && positionOverviewVo.getEffectdata() != null
                && positionOverviewVo.getEffectdata().getYesterscan() != null
                && positionOverviewVo.getEffectdata().getYesterdeliver() != null
                && positionOverviewVo.getEffectdata().yesCommunicate != null) {
            binding.jobOverviewEffectTotalScan.setText("浏览 " + positionOverviewVo.getEffectdata().getTotalscan());
            binding.jobOverviewEffectTotalDeliver.setText("投递 " + positionOverviewVo.getEffectdata().getTotaldiliver());
            binding.jobOverviewEffectTotalCommunicate.setText("沟通 " + positionOverviewVo.getEffectdata().totalCommunicate);

            final YesterScanVo yesterScanVo = positionOverviewVo.getEffectdata().getYesterscan();
            binding.jobOverviewYesterScanCount.setText(yesterScanVo.count + "");
            binding.jobOverviewYesterRightScanCount.setText(yesterScanVo.count + "");
            binding.jobOverviewYesterScanPrecent.setText(yesterScanVo.getPercentStr());
            binding.jobOverviewYesterScanWuba.setText(yesterScanVo.wubascan + "");
            binding.jobOverviewYesterScanGanji.setText(yesterScanVo.ganjiscan + "");
            if (!StringUtils.isEmpty(yesterScanVo.actionmsg)) {
                binding.jobOverviewYesterScanStateTitle.setText(yesterScanVo.actionmsg);
                // scanBtnState changes only when an action message exists, and a positive action
                // state shows the highlighted action button.
                scanBtnState = yesterScanVo.actionbtnstate;
                if (yesterScanVo.actionbtnstate > 0) {
                    binding.jobOverviewYesterScanStateBtn.setVisibility(View.VISIBLE);
                    binding.jobOverviewYesterScanStateContainer.setBackgroundColor(getResources().getColor(R.color.cm_jobdetail_color_fff1ee));
                    binding.jobOverviewYesterScanStateTitle.setTextColor(getResources().getColor(R.color.jobb_primary_color));
                } else {
                    binding.jobOverviewYesterScanStateBtn.setVisibility(View.GONE);
                    binding.jobOverviewYesterScanStateContainer.setBackgroundColor(getResources().getColor(R.color.jobb_bg_color));
                    binding.jobOverviewYesterScanStateTitle.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
                }
            }
            if (!StringUtils.isEmpty(yesterScanVo.actionbtn)) {
                binding.jobOverviewYesterScanStateBtn.setText(yesterScanVo.actionbtn);
            }

            // The breakdown toggles appear only for ganji identities and are reset to the
            // collapsed icon on every render.
            if (positionOverviewVo.isGanjiIdentity) {
                binding.jobOverviewYesterScanPrecentSwitchImg.setVisibility(View.VISIBLE);
                binding.jobOverviewYesterScanPrecentSwitchImg.setImageResource(R.drawable.job_spread_icon);
            } else {
                binding.jobOverviewYesterScanPrecentSwitchImg.setVisibility(View.GONE);
            }
            setPrecentView(
                    yesterScanVo.risestate,
                    binding.jobOverviewYesterScanPrecentImg,
                    binding.jobOverviewYesterScanPrecent,
                    binding.jobOverviewYesterScanPrecentHint);

            final YesterCommunicateVo yesterCommunicateVo = positionOverviewVo.getEffectdata().yesCommunicate;
            binding.jobOverviewYesterCommunicateCount.setText(yesterCommunicateVo.count + "");
            binding.jobOverviewYesterCommunicatePeopleRight.setText(yesterCommunicateVo.count + "");
            binding.jobOverviewYesterCommunicatePrecent.setText(yesterCommunicateVo.getPrecentStr());
            binding.jobOverviewYesterCommunicateWuba.setText(yesterCommunicateVo.wubaCommunicate + "");
            binding.jobOverviewYesterCommunicateGanji.setText(yesterCommunicateVo.ganjiCommunicate + "");
            if (!StringUtils.isEmpty(yesterCommunicateVo.actionmsg)) {
                // Unlike the scan and deliver rows, the communicate action row is hidden when its
                // message is empty.
                binding.jobOverviewYesterCommunicateStateContainer.setVisibility(View.VISIBLE);
                binding.jobOverviewYesterCommunicateStateTitle.setText(yesterCommunicateVo.actionmsg);
                if (yesterCommunicateVo.actionbtnstate > 0) {
                    binding.jobOverviewYesterCommunicateStateContainer.setBackgroundColor(getResources().getColor(R.color.cm_jobdetail_color_fff1ee));
                    binding.jobOverviewYesterCommunicateStateTitle.setTextColor(getResources().getColor(R.color.jobb_primary_color));
                } else {
                    binding.jobOverviewYesterCommunicateStateContainer.setBackgroundColor(getResources().getColor(R.color.jobb_bg_color));
                    binding.jobOverviewYesterCommunicateStateTitle.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
                }
            } else {
                binding.jobOverviewYesterCommunicateStateContainer.setVisibility(View.GONE);
            }

            if (positionOverviewVo.isGanjiIdentity) {
                binding.jobOverviewYesterCommunicatePrecentSwitchImg.setVisibility(View.VISIBLE);
                binding.jobOverviewYesterCommunicatePrecentSwitchImg.setImageResource(R.drawable.job_spread_icon);
            } else {
                binding.jobOverviewYesterCommunicatePrecentSwitchImg.setVisibility(View.GONE);
            }
            binding.jobOverviewYesterCommunicatePrecentHint.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
            setPrecentView(
                    yesterCommunicateVo.risestate,
                    binding.jobOverviewYesterCommunicatePrecentImg,
                    binding.jobOverviewYesterCommunicatePrecent,
                    binding.jobOverviewYesterCommunicatePrecentHint);

            YesterDeliverVo yesterDeliverVo = positionOverviewVo.getEffectdata().getYesterdeliver();
            binding.jobOverviewYesterDeliverCount.setText(yesterDeliverVo.count + "");
            binding.jobOverviewYesterDeliverPeopleRight.setText(yesterDeliverVo.count + "");
            binding.jobOverviewYesterDeliverPrecent.setText(yesterDeliverVo.getPercentStr());
            binding.jobOverviewYesterDeliverWuba.setText(yesterDeliverVo.wubadeliver + "");
            binding.jobOverviewYesterDeliverGanji.setText(yesterDeliverVo.ganjideliver + "");
            if (!StringUtils.isEmpty(yesterDeliverVo.actionmsg)) {
                binding.jobOverviewYesterDeliverStateTitle.setText(yesterDeliverVo.actionmsg);
                if (yesterDeliverVo.actionbtnstate > 0) {
                    binding.jobOverviewYesterDeliverStateContainer.setBackgroundColor(getResources().getColor(R.color.cm_jobdetail_color_fff1ee));
                    binding.jobOverviewYesterDeliverStateTitle.setTextColor(getResources().getColor(R.color.jobb_primary_color));
                } else {
                    binding.jobOverviewYesterDeliverStateContainer.setBackgroundColor(getResources().getColor(R.color.jobb_bg_color));
                    binding.jobOverviewYesterDeliverStateTitle.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
                }
            }
            if (positionOverviewVo.isGanjiIdentity) {
                binding.jobOverviewYesterDeliverPrecentSwitchImg.setVisibility(View.VISIBLE);
                binding.jobOverviewYesterDeliverPrecentSwitchImg.setImageResource(R.drawable.job_spread_icon);
            } else {
                binding.jobOverviewYesterDeliverPrecentSwitchImg.setVisibility(View.GONE);
            }
            binding.jobOverviewYesterDeliverPrecentHint.setTextColor(getResources().getColor(R.color.jobb_font_d2_color));
            setPrecentView(
                    yesterDeliverVo.risestate,
                    binding.jobOverviewYesterDeliverPrecentImg,
                    binding.jobOverviewYesterDeliverPrecent,
                    binding.jobOverviewYesterDeliverPrecentHint);

            final SpeedData speedData = positionOverviewVo.getSpeeddata();
            // Speed info needs non-empty speeddays; without it the text and trailing icon are
            // cleared. With it, tapping the text shows the explanation alert.
            if (speedData == null || TextUtils.isEmpty(speedData.speeddays)) {
                binding.txtSpeed.setText(null);
                binding.txtSpeed.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                ZCMTrace.trace(pageInfo(), "job_positiondetail_speedaccelerate_title_show");
                binding.txtSpeed.setText(speedData.infotext);
                binding.txtSpeed.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.cm_jobdetail_icon_qa, 0);
                binding.txtSpeed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZCMTrace.trace(pageInfo(), "job_positiondetail_speedaccelerate_mark_click");
                        showSpecialAreaAlert(speedData);
                    }
                });
            }
            // The special area stays hidden without a URL, for wuba state 4 or an expired job, and
            // under the new business style.
            if (speedData == null || TextUtils.isEmpty(speedData.highzoneurl)) {
                binding.layoutSpecialArea.setVisibility(View.GONE);
            } else if (4 == positionOverviewVo.getJobdata().getJobwubastate() || positionOverviewVo.getIsexpire() == 1) {
                binding.layoutSpecialArea.setVisibility(View.GONE);
            } else {
                binding.layoutSpecialArea.setVisibility(!isNewStyle ? View.VISIBLE : View.GONE);
                binding.layoutSpecialArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZCMTrace.trace(pageInfo(), "position_analyze_pushzhuanqu_btn_clk");
                        if (!TextUtils.isEmpty(speedData.highzoneurl)) {
                            CommonWebViewActivity.startActivity(JobOverviewActivity.this, speedData.highzoneurl);
                        }
                    }
                });
            }

            binding.jobOverviewQuestionMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (null != positionOverviewVo && null != positionOverviewVo.getEffectdata()) {
                        if (!TextUtils.isEmpty(positionOverviewVo.getEffectdata().tips)) {
                            // Turns literal backslash-n sequences from the server into real line
                            // breaks; "a\\nb" becomes two lines.
                            String tips = positionOverviewVo.getEffectdata().tips.replace("\\n", "\n");
                            jobAnalyzeTipsDialog(tips);
                        }
                    }
                }
            });
        }
    }

    /**
     * The alert is created on first use with that call's dialog text and reused afterwards; it is
     * not shown once the activity is finishing.
     */
    private void showSpecialAreaAlert(SpeedData speedData) {
        if (null == dialog) {
            dialog = new IMAlert.Builder(this)
                    .setEditable(false)
                    .setTitle(speedData.dialogtext)
                    .setPositiveButton("我知道了", new IMAlert.IOnClickListener() {
                        @Override
                        public void onClick(View view, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 设置上下浮动UI显示
     *
     * @param state
     */
    private void setPrecentView(int state, ImageView upDownImg, TextView precent, TextView hint) {
        if (JobEffectVo.RISE_UP == state) {
            upDownImg.setImageResource(R.drawable.job_up_icon);
            precent.setTextColor(getResources().getColor(R.color.jobb_primary_color));
            hint.setTextColor(getResources().getColor(R.color.jobb_primary_color));
        } else if (JobEffectVo.RISE_DOWN == state) {
            upDownImg.setImageResource(R.drawable.job_down_icon);
            precent.setTextColor(getResources().getColor(R.color.jobb_primary_color));
            hint.setTextColor(getResources().getColor(R.color.jobb_primary_color));
        }
    }

    /**
     * 设置推荐列表底部状态显示
     *
     * @param dataList
     */
    private void setResumeListData(List<JobResumeListItemVo> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 设置底部 提示语刷新
     */
    private void setResumeTips(JobResumeListVo guideVo) {
        if (guideVo == null || StringUtils.isEmpty(guideVo.pullUpMsg)) {
            binding.jobOverviewTipsView.setVisibility(View.GONE);
        } else {
            binding.jobOverviewTipsView.setVisibility(View.VISIBLE);
            binding.jobOverviewTipsContentTv.setText(Html.fromHtml(guideVo.pullUpMsg));
            ZCMTrace.trace(pageInfo(), "job_position_survey_pull_show");
        }
    }

    /**
     * Opens the guide flow dialog when the response says to show it.
     */
    private void getDetailGuideTask(String jobId) {
        if (TextUtils.isEmpty(jobId)) {
            return;
        }

        addSubscription(submitForObservable(new JobDetailGuideTask(jobId))
                .subscribe(new SimpleSubscriber<JobDetailGuideVo>() {
                    @Override
                    public void onNext(JobDetailGuideVo vo) {
                        if (vo.isShow()) {
                            JobDetailFlowDialog.show(JobOverviewActivity.this, vo);
                        }
                        super.onNext(vo);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    /**
     * 展示浮动标或者获取不到数据均不展示
     */
    public void loadLiveEntranceTask() {
        addSubscription(submitForObservable(new LoadLiveEntranceTask("3"))
                .subscribe(new SimpleSubscriber<LiveEntranceVo>() {
                    @Override
                    public void onNext(LiveEntranceVo vo) {
                        super.onNext(vo);
                        Logger.d("loadLiveEntranceTask", "live entrance vo:" + vo.toString());
                        if (vo.getShowLive() == 1) {
                            ZCMTrace.trace(pageInfo(), "zcm_live_positon_details_live_show");
                            binding.jobDetailLiveLl.setVisibility(View.VISIBLE);
                            // Builds a "res" scheme URI whose path is the drawable id, which
                            // Fresco loads as a local resource.
                            Uri uri = new Uri.Builder()
                                    .scheme("res")
                                    .path(String.valueOf(R.drawable.job_detail_live_icon))
                                    .build();
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setUri(uri)
                                    .setAutoPlayAnimations(true)
                                    .build();
                            binding.sdvShowEnterLeft.setController(controller);

                            binding.jobDetailLiveBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WmdaAgent.onViewClick(v);
                                    ZCMTrace.trace(pageInfo(), "zcm_live_positon_details_live_click");
                                    Docker.getGlobalVisitor().getLiveManager().toPusherActivity(JobOverviewActivity.this, 0L);
                                }
                            });
                            if (vo.getShowLiveGift() == 1) {
                                binding.jobDetailLiveGiftIv.setVisibility(View.VISIBLE);
                                if (!StringUtils.isEmpty(vo.getGiftStrategy())) {
                                    ZCMTrace.trace(pageInfo(), "zcm_live_operation_gift_show", vo.getGiftStrategy(), "zwxq");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        binding.jobDetailLiveLl.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Any successful response starts the exposure image animation, whatever it contains.
     */
    private void getJobAddGuangTask(String jobId) {
        if (TextUtils.isEmpty(jobId)) {
            return;
        }

        addSubscription(submitForObservable(new JobAddGuangTask(jobId))
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        startTranslateAnimation();
                        super.onNext(wrapper02);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }


    /**
     * Posting to the image waits until it is laid out so getWidth is real. The image slides left
     * by its own width in 300 ms, then slides back after a delay. Example: width 120 px from
     * translation 0 moves to -120 and returns to 0 eight seconds later.
     */
    public void startTranslateAnimation() {
        ZCMTrace.trace(pageInfo(), "job_infomation_exposure_show");
        binding.jobOverviewExposureImg.post(new Runnable() {
            @Override
            public void run() {
                float fromX = binding.jobOverviewExposureImg.getTranslationX();
                animatorIn = ObjectAnimator.ofFloat(binding.jobOverviewExposureImg, "translationX", fromX, -binding.jobOverviewExposureImg.getWidth());
                animatorIn.setDuration(300);
                animatorIn.start();

                animatorOut = ObjectAnimator.ofFloat(binding.jobOverviewExposureImg, "translationX", -binding.jobOverviewExposureImg.getWidth(), fromX);
                animatorOut.setDuration(300);
                animatorIn.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatorIn.cancel();
                        animatorIn.clone();
                        binding.jobOverviewExposureImg.clearAnimation();
                        // The return slide waits 8 * 1000 = 8000 ms after the slide-in ends.
                        animatorOut.setStartDelay(8 * 1000);
                        animatorOut.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                animatorOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatorOut.cancel();
                        animatorOut.clone();
                        binding.jobOverviewExposureImg.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }
        });

    }

    public void openShare(String jobId) {
        APIFactory.api(JobPosterRouter.class).startPostTemplate(jobId);
    }

    /**
     * Handles status callbacks from the base class. Status 9 marks the item's job state 1 and 10
     * marks it 0, and both notify the job list before reloading. Statuses 11 and 12 only reload,
     * and any other status is ignored.
     */
    @Override
    void onJobStatusChange(int status) {
        if (status == 9) {
            mItemVo.setJobState(1);
            sendRefreshJobListEvent(mItemVo);
            getOverviewTask();
        } else if (status == 12 || status == 11) {
            getOverviewTask();
        } else if (status == 10) {
            mItemVo.setJobState(0);
            sendRefreshJobListEvent(mItemVo);
            getOverviewTask();
        }
    }

    @Override
    public void onEditClick() {
        ZCMTrace.trace(this.pageInfo(), "zcmpositionopt_edit_click", "1");
    }

    @Override
    public void onRecoverClick() {
        ZCMTrace.trace(this.pageInfo(), "zcmpositionopt_recover_click", "1");
    }

    /**
     * Traces the spread tap with the gray source when an overview exists, and closes the promotion
     * tip.
     */
    @Override
    public void onSpreadClick() {
        ZCMTrace.trace(this.pageInfo(), "zcmpositionopt_buss_click", "1",jobOverviewVo!=null ? jobOverviewVo.getBsGraySrouce() : "");
        hideBtmTipsAction();
    }

    /**
     * Unregisters the invite listener and receiver, then cancels both animators and drops their
     * listeners so a pending end callback cannot start the return slide after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Docker.getGlobalVisitor().refreshRecommendList(false, null);

        if (mBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadCastReceiver);
            mBroadCastReceiver = null;
        }
        if (animatorIn != null) {
            animatorIn.cancel();
            animatorIn.removeAllListeners();
        }
        if (animatorOut != null) {
            animatorOut.cancel();
            animatorOut.removeAllListeners();
        }
    }

    /**
     * Traces the invite outcome reported by broadcast: code 1 is the no-coin alert shown, code 2
     * the recharge click; other codes and intents without the extra are ignored.
     */
    class CatCoinStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("job_invite_status_code")) {
                final int statusCode = intent.getIntExtra("job_invite_status_code", -1);
                if (statusCode == 1) {
                    ZCMTrace.trace(pageInfo(), "zcmpositionopt_invite_nocoin_alert_show");
                } else if (statusCode == 2) {
                    ZCMTrace.trace(pageInfo(), "zcmpositionopt_invite_nocoin_recharge_click");
                }

            }
        }
    }

    /**
     * Matches only the "job_invite_status_change" action sent through LocalBroadcastManager.
     */
    private IntentFilter createCatCoinStatusFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("job_invite_status_change");
        return intentFilter;
    }

    /**
     * Static, so shared by every instance in the process; each setter clears the other value,
     * leaving at most one non-empty. Example: setsTjFrom("x") leaves tj "x" and slot "".
     */
    private static String sTjFrom = "";
    private static String sSlotfrom = "";

    public static void setsTjFrom(String tjFrom) {
        sTjFrom = tjFrom;
        sSlotfrom = "";
    }

    public static void setsSlotfrom(String slotfrom) {
        sSlotfrom = slotfrom;
        sTjFrom = "";
    }

    public static void clearModifySource() {
        sTjFrom = "";
        sSlotfrom = "";
    }

    public static String getsTjFrom() {
        return sTjFrom;
    }

    public static String getsSlotfrom() {
        return sSlotfrom;
    }

    /**
     * Skips empty messages. A builder is made on every call, but the dialog is created only from
     * the first one and reused. The back key dismisses it and consumes the event, and it is shown
     * only if not already showing.
     */
    private void jobAnalyzeTipsDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setMessage(message);
        builder.setPositiveButton("我知道了", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {

            }
        });
        if (null == jobAnalyzeTipDialog) {
            jobAnalyzeTipDialog = builder.create();
            jobAnalyzeTipDialog.setCanceledOnTouchOutside(true);
            jobAnalyzeTipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        if (!jobAnalyzeTipDialog.isShowing()) {
            jobAnalyzeTipDialog.show();
        }
    }
}
