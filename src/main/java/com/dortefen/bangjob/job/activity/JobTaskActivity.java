/*
 * Shows a task center screen built from one GetJobTaskData response: a daily task list, a weekly
 * award track, a scrolling broadcast, three resource buttons, a balance counter and an
 * auto-advancing commodity pager. onCreate binds the views, adapters and listeners. getJobTaskData
 * then runs on every onResume, on each "task_data_refresh" bus event, on a tap of the failure view
 * and after a successful weekly award claim, and its onNext pushes each part of the response into
 * its view. The task and commodity lists belong to the activity and are shared by reference with
 * their adapters, so they are changed in place and then announced with notifyDataSetChanged. A
 * main-looper Handler advances the commodity pager every 5 seconds and is cleared on pause and
 * destroy.
 */
package com.dortefen.bangjob.job.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.custom.text.RunNumTextView;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetJobTaskData;
import com.dortefen.bangjob.common.rx.task.job.PostWeekTaskReceiveTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobTaskCommodityAdapter;
import com.dortefen.bangjob.job.adapter.JobTaskDailyAdapter;
import com.dortefen.bangjob.job.dialog.JobTaskSignInDialog;
import com.dortefen.bangjob.job.helper.CommodityViewpagerHelper;
import com.dortefen.bangjob.job.model.JobTaskCommodityVo;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.bangjob.job.model.vo.JobTaskData;
import com.dortefen.bangjob.job.model.vo.JobTaskResourcePosVo;
import com.dortefen.bangjob.job.model.vo.JobTaskWeekInfoVo;
import com.dortefen.bangjob.job.widgets.CommodityTransFormer;
import com.dortefen.bangjob.job.widgets.JobTaskWeekAward;
import com.dortefen.bangjob.job.widgets.TaskToastView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class JobTaskActivity extends RxActivity {
    private NestedScrollView mScrollView;
    private View mHeadBar;
    private Button backView;
    private IMImageView backTopView;
    private RecyclerView mRecyclerDaily;
    private SimpleDraweeView mImgTopToExchange, mImgTopToActivities, mImgTopSignin;
    private IMTextView mTxtTopYbNumTitle, mWeekFinish;
    private RunNumTextView mTxtTopYbNum;
    private LinearLayout mYuanBaoLinear;
    private JobTaskDailyAdapter mTaskListAdapter;
    /**
     * Same list instance handed to mTaskListAdapter in initData, so it must be cleared and
     * refilled in place rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<IntegralTaskData> mTaskList;
    private LoadingHelper loadingHelper;
    /**
     * Reused for every data load; it is created in onCreate before onResume first calls
     * getJobTaskData.
     */
    private GetJobTaskData mTask5;
    private PostWeekTaskReceiveTask mTask4;
    private TaskToastView carouselRolltView;
    private IMImageView mSuspendBackground;
    private JobTaskWeekAward mWeekAward;
    private ViewPager2 commodityViewpager;
    /**
     * Backing list of commodityAdapter, padded with one wrapped copy at each end when filled; see
     * getJobTaskData.
     */
    private List<JobTaskCommodityVo> mCommodityList = new ArrayList<>();
    private JobTaskCommodityAdapter commodityAdapter;
    /**
     * Posts commodityRunnable on the main thread; nulled in onDestroy after its pending callbacks
     * are removed.
     */
    private Handler commodityHandle = new Handler(Looper.getMainLooper());
    /**
     * Holds only the controller of the most recent GIF icon; each GIF icon set by
     * setResourceBtnIcon replaces it.
     */
    private DraweeController mDraweeController;
    /**
     * Page session id created in onCreate and passed to every PageRealExpCalculator call below, so
     * it must be assigned before onResume and data callbacks run.
     */
    private String session;

    /**
     * Filled from joinList entry 1 on each load; while empty, tapping the activities button does
     * nothing.
     */
    private String activityRouteUrl = "";
    /**
     * Filled from joinList entry 2; when it is null or empty at click time, onClick falls back to
     * a fixed points-mall address.
     */
    private String yuanBaoJumpUrl = "";
    /**
     * Makes the pager jump to index 1 only after the first filled commodity list, so later
     * refreshes keep the page the user is on.
     */
    private boolean isSetCurrent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_task);
        // The session is created and stored in the same statement so pageCreate and every later
        // timing call share one id.
        PageRealExpCalculator.pageCreate(session = PageDefine.task_center_list_page.createSession(this));
        // Order matters: initData builds mTaskListAdapter, which initListener then uses, so
        // initView, initData and initListener must run in this sequence.
        initView();
        initData();
        initListener();
        mTask5 = new GetJobTaskData();
        initRxListener();
        // Submits two fixed task ids each time the page is created.
        sendBossCircleTaskID();

        //悬浮背景
        startSuspendBackgroundPic();

        // Reports the page view once per creation, while data loads happen on every resume.
        ZCMTrace.trace(pageInfo(), "zcm_jfrwzx");
    }


    /**
     * 开始播放背景动画
     */
    private void startSuspendBackgroundPic() {
        mSuspendBackground.setVisibility(View.VISIBLE);
        // The cast assumes the view's background is an AnimationDrawable; any other background
        // makes it throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) mSuspendBackground.getBackground();
        animationDrawable.start();
    }

    /**
     * 停止播放背景动画
     */
    private void stopSuspendBackgroundPic() {
        mSuspendBackground.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mSuspendBackground.getBackground();
        animationDrawable.stop();
    }

    public void startCarouselRollView(List<String> list) {
        // Stopping first lets a reload restart the broadcast with the new list, since each
        // successful load calls this method again.
        carouselRolltView.stopView();
        carouselRolltView.setDate(list);
        carouselRolltView.setVisibility(View.VISIBLE);
        carouselRolltView.startView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageRealExpCalculator.pageResume(session);
        // For each task whose id is "10042" and status is "2", the task is committed only once
        // system notifications are enabled, so returning from settings completes it. On the first
        // resume the list is still empty and nothing happens.
        if (mTaskList != null && mTaskList.size() > 0) {
            for (IntegralTaskData data : mTaskList) {
                String id = data.getId();
                String status = data.getStatus();

                if ("10042".equals(id) && "2".equals(status)) {
                    if (NotifyManager.checkNotifyEnabled(mContext)) {
                        //消息通知
                        TaskManager.commitTask("10042");
                    }
                }
            }
        }
        // Reloads on every resume, so progress made in other screens shows when the user comes
        // back.
        getJobTaskData();
    }

    @SuppressLint("CheckResult")
    private void initRxListener() {
        // addSubscription ties the subscription to the activity, and toObservableOnMain delivers
        // the event on the main thread, where getJobTaskData may touch views.
        addSubscription(RxBus.getInstance().toObservableOnMain("task_data_refresh").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                getJobTaskData();
            }
        }));
    }


    private void initView() {
        mScrollView = findViewById(R.id.job_task_scroll_view);
        mHeadBar = findViewById(R.id.job_task_head_bar);
        backView = (Button) findViewById(R.id.head_bar_left_button);
        backTopView = findViewById(R.id.job_task_top_left_btn);

        mRecyclerDaily = (RecyclerView) findViewById(R.id.job_task_list_daily_task);

        mTxtTopYbNumTitle = findViewById(R.id.job_task_yb_title);
        mTxtTopYbNum = findViewById(R.id.job_task_txt_top_yb_num);
        mYuanBaoLinear = findViewById(R.id.job_task_yuan_bao_click);
        mImgTopToExchange = (SimpleDraweeView) findViewById(R.id.job_task_txt_top_to_exchange);
        mImgTopToActivities = findViewById(R.id.job_task_activities);

        mImgTopSignin = findViewById(R.id.job_task_signin);
        carouselRolltView = findViewById(R.id.job_task_carouse_roll);
        mWeekAward = findViewById(R.id.job_task_week_award);
        mWeekFinish = findViewById(R.id.job_task_week_finish_num);
        commodityViewpager = findViewById(R.id.job_task_viewpager);

        mSuspendBackground = findViewById(R.id.job_task_suspend_background);
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerDaily.setLayoutManager(layoutManager);
        // The list scrolls as part of the NestedScrollView instead of on its own, so the head bar
        // listener sees all of the scrolling.
        mRecyclerDaily.setNestedScrollingEnabled(false);
        mTaskList = new ArrayList<>();
        mTaskListAdapter = new JobTaskDailyAdapter(pageInfo(), mContext, mTaskList);
        mRecyclerDaily.setAdapter(mTaskListAdapter);
        loadingHelper = new LoadingHelper(mContext, (ViewGroup) findViewById(R.id.layout_loading), new LoadingHelper.OnViewInflateListener() {
            @Override
            public void onViewInflate(LoadingHelper loadingHelper, View inflateView, int viewResId) {
                // Only the failure layout gets a tap handler; tapping it retries the same request.
                if (viewResId == loadingHelper.getFailedLayoutId()) {
                    inflateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WmdaAgent.onViewClick(view);
                            getJobTaskData();
                        }
                    });
                }
            }
        });
        commodityAdapter = new JobTaskCommodityAdapter(pageInfo(), mContext, mCommodityList, new OnItemClickListener<JobTaskCommodityVo>() {
                    @Override
                    public void onItemClick(View view, int position, JobTaskCommodityVo jobTaskCommodityVo) {
                        // A tap opens a web page only when the item and its URL exist; otherwise
                        // it is only traced, with no commodity id.
                        if (jobTaskCommodityVo != null && jobTaskCommodityVo.commodityUrl != null) {
                            ZCMTrace.trace(pageInfo(), "zcm_task_product_image_click", String.valueOf(jobTaskCommodityVo.commodityId));
                            CommonWebViewActivity.startActivity(JobTaskActivity.this, jobTaskCommodityVo.commodityName, jobTaskCommodityVo.commodityUrl, true);
                        } else {
                            ZCMTrace.trace(pageInfo(), "zcm_task_product_image_click");
                        }
                    }
                });
        commodityViewpager.setAdapter(commodityAdapter);
        commodityViewpager.setPageTransformer(new CommodityTransFormer());
        // Keeps up to three pages on each side laid out, so the transformer can show the
        // neighbours around the centred page.
        commodityViewpager.setOffscreenPageLimit(3);
        // Swiping is off; pages move only through commodityRunnable.
        commodityViewpager.setUserInputEnabled(false);
    }


    /**
     * 播放元宝余额动画
     */
    private void initTopYbNumAnim(int availableNum) {
        // Shows the balance as text, with 0 as the second argument, and runs the counter with a
        // run count of 50. It is called on every successful load, so each refresh replays the
        // animation.
        mTxtTopYbNum.setShowNum(availableNum + "", 0);
        mTxtTopYbNum.setRunCount(50);
        mTxtTopYbNum.startRun();
        setTextViewStyles(mTxtTopYbNum);
    }

    /**
     * 渐变色设置
     */
    private void setTextViewStyles(TextView tv) {
        // The gradient runs vertically from 0 to the view's current height, with both end colours
        // the same; if the view has not been laid out yet, the height is 0.
        LinearGradient linearGradient = new LinearGradient(0f, 0f, 0f, tv.getHeight(),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(linearGradient);
        tv.invalidate();
    }


    private void initListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This listener hides the head bar within 10 dp of the top and shows it further
                // down.
                if (scrollY <= ScreenUtils.dp2px(JobTaskActivity.this, 10)) {
                    mHeadBar.setVisibility(View.GONE);
                } else {
                    mHeadBar.setVisibility(View.VISIBLE);
                }
            }
        });
        backView.setOnClickListener((v) -> {
            ZCMTrace.trace(pageInfo(), "task_page_back_btn_clk");
            onBackPressed();
        });
        backTopView.setOnClickListener((v) -> {
            ZCMTrace.trace(pageInfo(), "task_page_back_btn_clk");
            onBackPressed();
        });
        // The daily list's button routes through jumpTaskDetail with isBubble false, which chooses
        // the trace event logged there.
        mTaskListAdapter.setOnBtnClickListener((view, bean) -> jumpTaskDetail(bean,false));

        // These five views share the activity's onClick, which tells them apart by view id.
        mTxtTopYbNum.setOnClickListener(this);
        mYuanBaoLinear.setOnClickListener(this);
        mImgTopToExchange.setOnClickListener(this);
        mImgTopToActivities.setOnClickListener(this);
        mImgTopSignin.setOnClickListener(this);

        mTxtTopYbNumTitle.setOnClickListener((view) -> {
            ZCMTrace.trace(pageInfo(), "task_page_explain_btn_clk");
            CommonWebViewActivity.startActivity(JobTaskActivity.this, getResources().getString(R.string.integral_des), "https://mall.example/zcm/v4/mall/index#/qa", true);
        });
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int i = view.getId();
        // The balance number and the balance row both open the personal score screen.
        if (i == R.id.job_task_txt_top_yb_num || i == R.id.job_task_yuan_bao_click) {
            JobPersonalScoreActivity.startPersonalScoreActivity(this);
            ZCMTrace.trace(pageInfo(), "zcm_task_gold_ingot_click");
        } else if (i == R.id.job_task_txt_top_to_exchange) {
            if(TextUtils.isEmpty(yuanBaoJumpUrl)){
                yuanBaoJumpUrl = "https://points.example?bizLine=10020202&utm_source=zcmapp";
            }
            CommonWebViewActivity.startActivity(JobTaskActivity.this, getResources().getString(R.string.integral_shop), yuanBaoJumpUrl , true);
            ZCMTrace.trace(pageInfo(), "zcm_task_exchange_btn_click");
        } else if (i == R.id.job_task_activities) {
            if(!TextUtils.isEmpty(activityRouteUrl)){
                CommonWebViewActivity.startActivity(JobTaskActivity.this, "活动专区", activityRouteUrl , true);
                ZCMTrace.trace(pageInfo(), "zcm_task_activities_btn_click");
            }
        } else if (i == R.id.job_task_signin) {
            JobTaskSignInDialog.show(JobTaskActivity.this);
            ZCMTrace.trace(pageInfo(), "zcm_task_sign_btn_click");
        }
    }

    private void jumpTaskDetail(IntegralTaskData bean, boolean isBubble) {
        // Only tasks with status "2" react to a tap; for any other status nothing is opened or
        // traced. Task "1030" is also committed once it has been opened.
        if ("2".equals(bean.getStatus())) {
            TaskManager.skip(this, bean);
            if(isBubble){
                ZCMTrace.trace(pageInfo(), "zcm_task_bubble_btn_click");
            }else{
                ZCMTrace.trace(pageInfo(), "zcm_jfrw_qwcandj", bean.getId());
            }
            if("1030".equals(bean.getId())){
                TaskManager.commitTask("1030");
            }
        }
    }

    private void getJobTaskData() {
        // Every load opens a timing span that onNext closes with 0 and onError closes with 1.
        PageRealExpCalculator.dataStart(session, "task_center_list");
        // submitForObservableWithBusy wraps the shared mTask5, so each call sends the same task
        // object again.
        addSubscription(submitForObservableWithBusy(mTask5).subscribe(new SimpleSubscriber<JobTaskData>() {
            @Override
            public void onNext(JobTaskData taskData) {
                if (loadingHelper != null) {
                    loadingHelper.onSucceed();
                }
                PageRealExpCalculator.dataEnd(session, "task_center_list",0);
                // A null response still counts as success for the loading view and the timing, but
                // leaves every section unchanged.
                if (taskData == null) {
                    return;
                }
                if (taskData.taskInfo != null) {
                    List<IntegralTaskData> tasks = taskData.taskInfo.tasks;
                    // A null or empty task list keeps the previous rows instead of clearing them.
                    if (tasks != null && tasks.size() > 0) {
                        mTaskList.clear();
                        mTaskList.addAll(tasks);
                        mTaskListAdapter.notifyDataSetChanged();
                    }
                }

                //播报信息
                if (taskData.successData != null && taskData.successData.size() > 0) {
                    startCarouselRollView(taskData.successData);
                }

                //周任务详情
                if (taskData.weekInfo != null) {
                    List<JobTaskWeekInfoVo> list = taskData.weekInfo.list;
                    // Each claim callback sends that step's count to postTaskSignIn, whose success
                    // reloads the whole page.
                    mWeekAward.setStepNum(list, (vo) -> {
                        postTaskSignIn(vo);
                        ZCMTrace.trace(pageInfo(), "job_task_week_receive_click", "" + vo.count);
                    });
                    mWeekAward.setCurWeekPb(taskData.weekInfo.finishCount);
                    mWeekFinish.setText(String.format("已完成%S/%S个", taskData.weekInfo.finishCount, taskData.weekInfo.totalCount));
                }

                // Fewer than three entries leaves all three buttons and both URLs as they were.
                // Entries 0, 1 and 2 map to the sign-in, activities and exchange buttons. A null
                // entry is skipped by setResourceBtnIcon and leaves its URL unchanged.
                if (taskData.joinList != null && taskData.joinList.size() >= 3) {
                    setResourceBtnIcon(mImgTopSignin, taskData.joinList.get(0));
                    setResourceBtnIcon(mImgTopToActivities, taskData.joinList.get(1));
                    setResourceBtnIcon(mImgTopToExchange, taskData.joinList.get(2));
                    if(taskData.joinList.get(1) != null){
                        activityRouteUrl = taskData.joinList.get(1).url;
                    }
                    if(taskData.joinList.get(2) != null){
                        yuanBaoJumpUrl = taskData.joinList.get(2).url;
                    }
                }

                //元宝余额动画
                initTopYbNumAnim(taskData.availableNum);

                //显示签到信息
                if (taskData.isShowSignInfo) {
                    JobTaskSignInDialog.show(JobTaskActivity.this);
                }

                if (taskData.commodityList != null) {
                    List<JobTaskCommodityVo> commodityVos = taskData.commodityList;
                    // Example with three items A, B, C: the list becomes C, A, B, C, A, five
                    // items, and the pager starts at index 1 (A). Fewer than three items leaves
                    // the old list in place.
                    if (commodityVos != null && commodityVos.size() >= 3) {
                        // 首尾各补一项，用于循环轮播
                        mCommodityList.clear();
                        mCommodityList.add(commodityVos.get(commodityVos.size() - 1));
                        mCommodityList.addAll(commodityVos);
                        mCommodityList.add(commodityVos.get(0));
                        commodityAdapter.notifyDataSetChanged();
                        if (!isSetCurrent) {
                            commodityViewpager.setCurrentItem(1);
                            isSetCurrent = true;
                        }
                    }
                }

                // Removing before posting keeps a single pending advance, however many loads
                // finish. The first advance comes 50 ms after each load, and this also restarts
                // the loop stopped in onPause.
                commodityHandle.removeCallbacks(commodityRunnable);
                commodityHandle.postDelayed(commodityRunnable, 50);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                // A failed load leaves all sections showing their previous data and switches the
                // loading view to its failure layout.
                PageRealExpCalculator.dataEnd(session, "task_center_list",1);
                if (loadingHelper != null) {
                    loadingHelper.onFailed();
                }
            }
        }));
    }

    private void setResourceBtnIcon(SimpleDraweeView view, JobTaskResourcePosVo vo) {
        if (vo == null) {
            return;
        }
        String url = vo.icon;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // GIF addresses, matched by suffix and case-sensitively, get a controller that autoplays
        // the animation; any other address is loaded as a still image.
        if (url.endsWith(".gif")) {
            mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setAutoPlayAnimations(true)
                    .build();
            view.setController(mDraweeController);
        } else {
            view.setImageURI(Uri.parse(url));
        }
    }

    private void postTaskSignIn(JobTaskWeekInfoVo vo) {
        // The step's count is sent as a string; every claim creates a new request task.
        mTask4 = new PostWeekTaskReceiveTask(vo.count + "");
        addSubscription(submitForObservableWithBusy(mTask4).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 vo) {
                // The response body is not read; success is followed only by a full reload.
                getJobTaskData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    private void sendBossCircleTaskID() {
        TaskManager.commitTask("10040");
        TaskManager.commitTask("10038");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (carouselRolltView != null) {
            carouselRolltView.stopView();
        }
        // Pending posts are dropped before the handler is nulled, so a destroyed page does not
        // keep advancing the pager.
        if (commodityHandle != null) {
            commodityHandle.removeCallbacksAndMessages(null);
            commodityHandle = null;
        }
        stopSuspendBackgroundPic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (commodityHandle != null) {
            // Stops the pager loop while the page is hidden; onResume starts it again through the
            // reload.
            commodityHandle.removeCallbacks(commodityRunnable);
        }
    }

    private final Runnable commodityRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing, and does not reschedule itself, until the views and a non-empty
            // adapter exist.
            if (commodityViewpager == null || commodityAdapter == null
                    || commodityAdapter.getItemCount() <= 0) {
                return;
            }
            int nextItem = commodityViewpager.getCurrentItem() + 1;
            CommodityViewpagerHelper.releaseAnimator();
            // With the padded five-item list from the example above, the last index is 4. From
            // index 1 the pager moves to 2, then 3, each call passing 1000. From 3 the next index,
            // 4, hits the limit, so it returns to index 1 (A) with a value of 100 instead.
            if (nextItem >= commodityAdapter.getItemCount() - 1) {
                CommodityViewpagerHelper.setCurrentItem(commodityViewpager, 1, 100);
            } else {
                CommodityViewpagerHelper.setCurrentItem(commodityViewpager, nextItem, 1000);

            }
            // Reschedules itself, so one post from a data load keeps the pager advancing every 5
            // seconds until the callbacks are removed.
            commodityHandle.postDelayed(commodityRunnable, 5000);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the page session timing each time the page leaves the screen; onResume reopens it
        // with pageResume.
        PageRealExpCalculator.pageBreak(session);
    }
}
