/*
 * Shows a swipeable pager of resume details, built from whichever of several intent shapes the
 * launcher used. onCreate sets up the views and the page-change listener first, then decodes the
 * intent into a list of JobResumeListItemVo that feeds the fragment adapter. List payloads come
 * from the static launchers through the shared JobDataUtil singleton, which is cleared once read.
 * Each page selection marks the item read, posts bus events so list screens can sync, records a
 * slide trace, and sends a read report once per resume id while the screen lives. On finish, the
 * current position and item are posted back over RxBus.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.zpb.resume.detail.task.ResumeSetReadNewTask;
import com.dortefen.bangjob.common.view.ZCMViewPager;
import com.dortefen.bangjob.job.adapter.ResumeDetailFragmentAdapter;
import com.dortefen.bangjob.job.dialog.JobResumeNewGuideDialog;
import com.dortefen.bangjob.job.fragment.JobResumeDetailFragment;
import com.dortefen.bangjob.job.model.vo.JobShareResumeVo;
import com.dortefen.bangjob.job.utils.JobDataUtil;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.StandardPreformClickListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.lbscheck.LBSResultData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobResumeDetailActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Used for source when the intent carries no "source" extra.
     */
    public static final int DEFAULT_SOURCE = -1;

    public static final int RESUME_FROM_OTHER = 0;//来源是其他
    public static final int RESUME_FROM_INTEREST_ME = 1;//来源是感兴趣我的

    /**
     * Matched against the "action" extra in onFragmentCallback; a fragment sending 0 makes the
     * screen close after 1.5 seconds.
     */
    public static final int ACTION_HANDLE_BACK = 0;
    private static final String TAG = "JobResumeDetailActivity";
    private IMHeadBar mHeadBar;
    private Button mShareButton;
    private ResumeDetailFragmentAdapter mFragmentAdapter;
    private ZCMViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Launch code returned by getFromWhere; it picks which branch of initIntentLogic builds the
     * page list, and stays -1 when the extra is missing or unparsable.
     */
    private int fromWhere = -1; //用于区分不同的进入来源
    /**
     * Overwritten from the intent in initIntentLogic, so it is null when the launcher omitted it;
     * it is passed into every trace call and into ListChangedObj.
     */
    private String fromReport = "-1";
    /**
     * Index of the page being shown, read by getNowUseVo; onPageSelected compares the new position
     * with it to pick the slide direction before overwriting it.
     */
    private int nowPosition = 0;
    private int source;
    private String mPlatfrom = "0|2|7";
    private RelativeLayout guideGestureLayout;
    /**
     * Ids already reported through ResumeSetReadNewTask by this screen, so swiping back to a page
     * does not report it again.
     */
    private HashSet<Long> readedIdSet = new HashSet<>();


    /**
     * Looks up the item at position in the adapter's list, marks it read locally and posts
     * "resume_list_position_update" carrying its id, fromReport and infoId. A null item or an
     * out-of-range position posts nothing. The pager's adapter must already be set, because the
     * cast result is dereferenced straight away.
     */
    private void checkReadyToSendEvent(int position) {

        List<JobResumeListItemVo> list = ((ResumeDetailFragmentAdapter) mViewPager.getAdapter()).getAllResumeVo();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            JobResumeListItemVo itemVo = list.get(i);
            if (itemVo == null) {
                continue;
            }
            if (position == i) {
                ListChangedObj listChangedObj = new ListChangedObj();
                listChangedObj.id = String.valueOf(itemVo.resumeID);
                listChangedObj.fromReport = fromReport;
                listChangedObj.infoId = itemVo.infoId;
                itemVo.isRead = true;
                SimpleEvent simpleEvent = new SimpleEvent("resume_list_position_update", listChangedObj);
                RxBus.getInstance().postEvent(simpleEvent);
                break;
            }
        }
    }

    /**
     * Shows the gesture overlay once per user. The flag is stored before the overlay appears, so
     * it is not shown again even if the screen closes early. The touch listener returns true to
     * swallow touches while the overlay is visible, and a 3000 ms delayed task hides it again.
     */
    private void checkShowGestureGuide() {
        if (mFragmentAdapter == null || mFragmentAdapter.getCount() < 0) {
            return;
        }
        boolean isShowGuide = MMKVHelper.getUserKV().getBoolean("job_resume_detail_gesture_guide_show", false);
        if (isShowGuide) {
            return;
        }
        MMKVHelper.getUserKV().putBoolean("job_resume_detail_gesture_guide_show", true);
        guideGestureLayout.setVisibility(View.VISIBLE);
        guideGestureLayout.setOnTouchListener((v, event) -> true);
        new Handler().postDelayed(() -> {
            if (guideGestureLayout != null) {
                guideGestureLayout.setVisibility(View.GONE);
            }
        }, 3000);

    }

    /**
     * Shows the new-guide dialog only when isNewUser equals 1. The flag is written only after the
     * dialog is shown, so other users are checked again on every later open.
     */
    private void checkShowGuideMask() {
        boolean showGuide = SpManager.getUserSp().getBoolean("job_resume_detail_new_guide_show", false);
        if (showGuide) {
            return;
        }
        JobUserInfo userInfo = JobUserInfo.getInstance();
        if (userInfo != null && (userInfo.isNewUser != 0 && 1 == userInfo.isNewUser)) {
            JobResumeNewGuideDialog.show(JobResumeDetailActivity.this);
            SpManager.getUserSp().setBoolean("job_resume_detail_new_guide_show", true);
        }
    }


    /**
     * Must run after initView, because it uses mViewPager and mOnPageChangeListener. The first
     * three code groups read a list from JobDataUtil, where only the first group converts invite
     * orders. Every other code builds a single item from "detail" or "invitevo".
     */
    private void initIntentLogic() {
        Intent intent = getIntent();
        source = intent.getIntExtra("source", DEFAULT_SOURCE);
        fromReport = intent.getStringExtra("fromReport");
        //这里分解进入来源
        fromWhere = getFromWhere(intent);

        List<JobResumeListItemVo> list = new ArrayList<>();
        mFragmentAdapter = new ResumeDetailFragmentAdapter(getSupportFragmentManager());
        if (fromWhere == 1011 || fromWhere == 1004 || fromWhere == 1020) {
            nowPosition = intent.getIntExtra("position", 0);
            List<JobInviteOrderVo> temp = null;
            try {
                // If data is not a List, the cast throws, the exception is caught, and temp stays
                // null, leaving the list empty.
                temp = (List<JobInviteOrderVo>) JobDataUtil.getInstance().data;
            } catch (Exception e) {
            }

            if (temp != null && temp.size() > 0) {
                // 只保留邀请项，并把位置映射到转换后的列表
                for (int i = 0, j = 0, size = temp.size(); i < size; i++) {
                    Object object = temp.get(i);
                    if (object instanceof JobInviteOrderVo) {
                        list.add(JobInviteOrderVo.changto((JobInviteOrderVo) object));
                        if (i == nowPosition) {
                            nowPosition = j;
                        }
                        j++;
                    }
                }
            }
            checkShowGuideMask();
            // Only this group asks the current fragment for its toast view, 1.5 seconds after
            // setup.
            startResumeToastView();
        } else if (fromWhere == 1005 || fromWhere == 1016 || fromWhere == 1009) {

            nowPosition = intent.getIntExtra("position", 0);
            try {
                // Null or non-List data throws inside addAll or the cast, which is caught, so the
                // list stays empty and the screen finishes below.
                list.addAll((List<JobResumeListItemVo>) JobDataUtil.getInstance().data);
            } catch (Exception e) {
            }
            checkShowGuideMask();
        } else if (fromWhere == 1008 || fromWhere == 1010 || fromWhere == 1007 || fromWhere == 1014) {

            try {
                list.addAll((List<JobResumeListItemVo>) JobDataUtil.getInstance().data);
            } catch (Exception e) {
            }
            nowPosition = intent.getIntExtra("position", 0);
            if (!list.isEmpty()) {
                // The gesture guide is offered only for this group, and only when there is at
                // least one page.
                checkShowGestureGuide();
            }
        } else {
            // "detail" is used directly when it is already a JobResumeListItemVo, otherwise it is
            // parsed as a JSON string. A JSONException leaves itemVo null and the list empty.
            Serializable serializable = intent.getSerializableExtra("detail");
            JobResumeListItemVo itemVo = null;
            if (serializable != null) {
                if (serializable instanceof JobResumeListItemVo) {
                    itemVo = (JobResumeListItemVo) serializable;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject((String) serializable);
                        itemVo = JobResumeListItemHelper.parse(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Read only when "detail" is absent; startActivityFromInvite fills this extra.
                JobInviteOrderVo vo = (JobInviteOrderVo) intent.getSerializableExtra("invitevo");
                if (vo != null) {
                    itemVo = JobInviteOrderVo.changto(vo);
                }
            }
            if (itemVo != null) {
                list.add(itemVo);
            }
        }
        // Clears the shared singleton so a later launch does not pick up this list. Every read of
        // data has to happen above this line.
        JobDataUtil.getInstance().data = null;
        JobDataUtil.getInstance().action = "";
        //至此拿到通过不同形式传递的  viewpagerlist

        if (nowPosition < 0 || nowPosition >= list.size()) {
            // A negative index or one past the end falls back to the first page. This includes the empty list,
            // where the screen finishes below anyway.
            nowPosition = 0;
        }
        // Stores the parsed launch code as an int under "from_new" in the intent handed to the
        // adapter, whether "from" arrived as a string or as an int.
        intent.putExtra("from_new", fromWhere);

        mFragmentAdapter.setResumeData(list, intent);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(nowPosition);

        // 停留在第0页时 setCurrentItem 不会回调，手动触发一次
        if (null != mOnPageChangeListener && nowPosition == 0) {
            // With nowPosition 0 the call compares 0 > 0 and gets false, so the first page always
            // records one right-slide trace on open.
            mOnPageChangeListener.onPageSelected(nowPosition);
        }


        // Marks the current item read only when there is more than one page, so single-page opens
        // post no position update.
        updateView();
        // An empty list closes the screen. onCreate still runs the create trace and the location
        // check after this method returns.
        if (list.size() < 1) {
            finish();
        }
    }

    /**
     * When "fromjs" is "1" the code arrives as a string, for example "1005" becomes 1005. A
     * missing or non-numeric string makes parseInt throw NumberFormatException, and -1 is
     * returned.
     */
    private int getFromWhere(Intent intent) {
        boolean fromJs = "1".equals(intent.getStringExtra("fromjs"));
        int fromWhere = -1;
        try {
            if (fromJs) {
                fromWhere = Integer.parseInt(intent.getStringExtra("from"));//to int
            } else {
                fromWhere = intent.getIntExtra("from", -1);
            }
        } catch (NumberFormatException ignore) {
        }
        return fromWhere;
    }

    /**
     * Wires the head bar's back handler, the share button and the page listener, and hides the
     * gesture overlay until checkShowGestureGuide decides to show it.
     */
    private void initView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.resume_detail_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setTitle(getString(R.string.job_resume_detail_title));
        mShareButton = (Button) findViewById(R.id.resume_detail_share);
        // The share button only records a click trace.
        mShareButton.setOnClickListener(v -> {
            clickShare();
        });
        mViewPager = (ZCMViewPager) findViewById(R.id.resume_detial_viewpager);
        guideGestureLayout = findViewById(R.id.guide_gesture_layout);
        guideGestureLayout.setVisibility(View.GONE);
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                JobResumeListItemVo nowVo = null;
                checkReadyToSendEvent(position);
                // The direction is computed before nowPosition is overwritten. Moving from page 2
                // to 3 gives next=true and a left-slide trace; moving from 3 to 2 gives a
                // right-slide trace.
                boolean next = position > nowPosition;
                nowPosition = position;
                nowVo = getNowUseVo();

                // Falls back to brand 1 in the trace when there is no item at the new position.
                int resumeBrand = 1;
                if (nowVo != null) {
                    resumeBrand = nowVo.resumeBrand;
                }
                if (next) {
                    ZCMTrace.trace(pageInfo(), "bjob_resumedetail_leftslide", fromReport, String.valueOf(resumeBrand));
                } else {
                    ZCMTrace.trace(pageInfo(), "bjob_resumedetail_rightslide", fromReport, String.valueOf(resumeBrand));
                }
                // Runs after nowPosition is updated, so the watched event, the read report and the
                // toast all target the newly selected page.
                updateShareState();
                currentResumeView(null);
                startResumeToastView();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Bounds-checked against the adapter count, so an empty adapter or an out-of-range index
     * yields null rather than an exception.
     */
    private JobResumeListItemVo getNowUseVo() {
        return nowPosition >= 0 && nowPosition < mFragmentAdapter.getCount() ? mFragmentAdapter.getAllResumeVo().get(nowPosition) : null;

    }

    /**
     * The current fragment is looked up when the 1.5 second delay ends, not when it is scheduled.
     * After quick swipes, the toast view starts on whichever page is current at that moment.
     */
    private void startResumeToastView() {
        new Handler().postDelayed(() -> {
            if (mFragmentAdapter == null || mFragmentAdapter.getCurrentFragment() == null
                    || !(mFragmentAdapter.getCurrentFragment() instanceof JobResumeDetailFragment)) {
                return;
            }
            ((JobResumeDetailFragment) mFragmentAdapter.getCurrentFragment()).startResumeToastView();
        }, 1500);
    }


    private void clickShare() {
        ZCMTrace.trace(pageInfo(), "bjob_rs_sharebutton_click", fromReport);
    }

    /**
     * Posts "invite_user_watched" carrying the item's ruserId for other screens on the bus.
     */
    private void notifyUserWatched(JobResumeListItemVo nowItem) {
        if (nowItem == null) {
            return;
        }
        SimpleEvent simpleEvent = new SimpleEvent("invite_user_watched", nowItem.ruserId);
        RxBus.getInstance().postEvent(simpleEvent);
    }

    private void updateView() {
        if (mFragmentAdapter.getCount() > 1) {
            checkReadyToSendEvent(nowPosition);
        }
    }

    private void updateShareState() {
        JobResumeListItemVo nowItem = getNowUseVo();
        if (nowItem != null) {
            notifyUserWatched(nowItem);
        }
    }

    /**
     * A null argument means the current page. Ids of 0 or below and ids already in readedIdSet are
     * skipped. The task's success and error are both ignored, and the id is recorded right after
     * subscribing, so a failed request is not retried when the page is revisited.
     */
    private void currentResumeView(JobResumeListItemVo vo) {
        // 为null时直接取当前页的数据
        if (vo == null) {
            vo = getNowUseVo();
        }

        if (readedIdSet == null) {
            readedIdSet = new HashSet<>();
        }
        if (vo == null || readedIdSet.contains(vo.id) || vo == null || vo.id <= 0) {
            return;
        }

        addSubscription(new ResumeSetReadNewTask(vo.id).exec1().subscribe(s -> { }, e -> { }));

        readedIdSet.add(vo.id);
    }


    /**
     * Finishes the screen when the location check result reports isFinish() as false. Errors from
     * the check are only printed, and the screen stays open.
     */
    private void lbsCheck() {
        addSubscription(LBSChecker.checkAndReport(this, Integer.valueOf(160)).subscribe((LBSResultData lbsResultData) -> {
            if (!lbsResultData.isFinish()) {
                finish();
            }
        }, Throwable::printStackTrace));
    }

    /**
     * Opens the detail with the item's own source kept as it is.
     */
    public static void startActivity(Context context, String fromReport, int from, JobResumeListItemVo jobResumeListItemVo) {
        Intent intent = new Intent(context, JobResumeDetailActivity.class);
        intent.putExtra("fromReport", fromReport);
        intent.putExtra("from", from);
        intent.putExtra("detail", jobResumeListItemVo);
        context.startActivity(intent);
    }

    /**
     * Writes source onto the caller's own item object, so the item must not be null.
     */
    public static void startActivity(Context context, String fromReport, int from, JobResumeListItemVo jobResumeListItemVo, int source, boolean isDownload) {
        Intent intent = new Intent(context, JobResumeDetailActivity.class);
        intent.putExtra("fromReport", fromReport);
        intent.putExtra("from", from);
        intent.putExtra("detail", jobResumeListItemVo);
        jobResumeListItemVo.source = source;
        intent.putExtra("isdownload", isDownload);
        context.startActivity(intent);
    }

    /**
     * With isForResult the request code is 100. That is the code this activity's onActivityResult
     * reacts to when it launches a nested detail screen itself.
     */
    public static void startActivityFromInvite(Activity activity, String fromReport, int from, JobInviteOrderVo jobinviteorderVo, boolean isForResult, boolean isDownload) {
        Intent intent = new Intent(activity, JobResumeDetailActivity.class);
        intent.putExtra("fromReport", fromReport);
        intent.putExtra("from", from);
        intent.putExtra("invitevo", jobinviteorderVo);
        intent.putExtra("isdownload", isDownload);
        if (isForResult) {
            activity.startActivityForResult(intent, 100);
        } else {
            activity.startActivity(intent);
        }

    }

    /**
     * The list travels through JobDataUtil, not the intent. It is only read when from is one of
     * the list codes in initIntentLogic, and it is cleared there either way.
     */
    public static void startActivityFromInviteList(Activity activity, String fromReport, int from, List list, int position) {
        Intent intent = new Intent(activity, JobResumeDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("fromReport", fromReport);
        intent.putExtra("position", position);
        JobDataUtil.getInstance().data = list;
        activity.startActivity(intent);
    }

    /**
     * The incoming position is always replaced by the index of the given item in the list. If the
     * item is missing, indexOf gives -1, which initIntentLogic resets to page 0. A null item, a
     * null list, an empty list or an exception from indexOf gives 0.
     */
    public static void startActivityFromInviteList(Activity activity, String fromReport, int from, List list, Object JobInviteOrderVo, int position) {
        if (JobInviteOrderVo == null || list == null) {
            position = 0;
        } else {
            try {
                if (!list.isEmpty()) {
                    position = list.indexOf(JobInviteOrderVo);
                } else {
                    position = 0;
                }
            } catch (Exception e) {
                position = 0;
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(activity, JobResumeDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("fromReport", fromReport);
        intent.putExtra("position", position);
        JobDataUtil.getInstance().data = list;
        activity.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a nested detail screen opened with request code 100 returns RESULT_OK, this screen
        // passes RESULT_OK up and closes too, so the result travels back through the chain.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackClick(View v) {
        // Only the head-bar back button records this trace; the system back key below does not.
        ZCMTrace.trace(pageInfo(), "zcm_resume_detail_page_back_btn_clk");
        boolean handleBack = handleBack();
        if (!handleBack) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen unless the current fragment consumes the back press.
        boolean handleBack = handleBack();
        if (!handleBack) {
            finish();
        }
    }

    /**
     * Returns true only when the current fragment is a BaseFragment and its onAcitvityBackPressed
     * returns true. With no adapter or no current fragment it returns false, and the caller
     * finishes.
     */
    private boolean handleBack() {
        if (mFragmentAdapter == null || mFragmentAdapter.getCurrentFragment() == null) return false;
        RxFragment currentFragment = mFragmentAdapter.getCurrentFragment();
        boolean intercepted = false;
        if (currentFragment instanceof BaseFragment) {
            intercepted = ((BaseFragment) currentFragment).onAcitvityBackPressed();
            if (intercepted) {
                LogProxy.d(TAG, "handleBack: intercept");
            }
        }
        return intercepted;
    }

    /**
     * The order matters: initView creates the pager that initIntentLogic fills, and the create
     * trace needs the list to be loaded before getNowUseVo can find an item. The location check
     * starts last and may finish the screen asynchronously.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_detial_simple);
        initView();
        initIntentLogic();
        initResumeDetailCreateTrace();
        lbsCheck();
    }

    @Override
    public void onFragmentCallback(Intent data) {
        super.onFragmentCallback(data);
        // The default of -1 keeps a callback without an "action" extra from matching
        // ACTION_HANDLE_BACK, which is 0.
        if (data.getIntExtra("action", -1) == ACTION_HANDLE_BACK) {
            // The finish is posted through the head bar view with a 1500 ms delay.
            mHeadBar.postDelayed(() -> finish(), 1500);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Traced only when there is a current item and fromReport is neither null nor empty.
     */
    private void initResumeDetailCreateTrace() {
        JobResumeListItemVo nowItem = getNowUseVo();
        if (nowItem != null && !StringUtils.isNullOrEmpty(fromReport)) {
            ZCMTrace.trace(pageInfo(), "zcm_resume_detail_page_create", fromReport, nowItem.resumeID,
                    String.valueOf(nowItem.infoId), String.valueOf(nowItem.resumeBrand));
        }

    }

    /**
     * Every close path passes through here, including the empty-list case and a failed location
     * check. The pager's current index and item are posted for the list screen, and nothing is
     * posted when there is no current item.
     */
    @Override
    public void finish() {
        //通知列表当前浏览到的位置和简历
        JobResumeListItemVo nowItem = getNowUseVo();
        if (nowItem != null) {
            PositionEvent positionEvent = new PositionEvent("resume_detial_update", mViewPager.getCurrentItem(), nowItem);
            RxBus.getInstance().postEvent(positionEvent);
        }
        super.finish();
    }

    /**
     * Asks for confirmation before sharing a protected resume. Only the positive button goes on to
     * showShareView; the negative button just records a trace and logs.
     */
    private void showShareProtectedAlert(JobShareResumeVo vo, String platform) {
        String title = getString(R.string.secret_resume_share_title);
        String negativeButtonText = getString(R.string.cancel);
        String positiveButtonText = getString(R.string.secret_resume_share_button);
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(title); //显示标题
        builder.setEditable(false);
        builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
            ZCMTrace.trace(pageInfo(), "bjob_rs_phoneprotected_cancel_click", fromReport);
            Logger.td(TAG, "negative click");
        });
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
            ZCMTrace.trace(pageInfo(), "bjob_rs_phoneprotected_share_click", fromReport);
            Logger.td(TAG, "positive click");
            showShareView(vo, platform);
        });
        IMAlert util = builder.create();
        util.show();
    }

    /**
     * Falls back to a default image when picUrl is empty. The current item is captured when the
     * sheet opens, so its traces refer to that page. The share URL is not set up front: each
     * preform click callback sets a different field (shareUrl, qqshareUrl or shareCopyLink) just
     * before its target runs. If the share module is not registered, only a log line is written.
     */
    private void showShareView(JobShareResumeVo jobShareResumeVo, String mPlatfrom) {
        final ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(jobShareResumeVo.title); //标题
        shareInfo.setText(jobShareResumeVo.desc); //描述

        shareInfo.setImageUrl(!TextUtils.isEmpty(jobShareResumeVo.picUrl) ? jobShareResumeVo.picUrl : "https://cdn.example/share/resume_default.png");
        ModuleShareService moduleShareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
        if (moduleShareService != null) {
            final JobResumeListItemVo vo = getNowUseVo();
            List<ShareOption> platforms = moduleShareService.getOptionsByStr(mPlatfrom);
            moduleShareService.openShare(getSupportFragmentManager(), shareInfo, platforms, new OnShareListener() {
                @Override
                public void onSharing(int platform) {
                    Logger.td(TAG, "onSharing: ");
                }

                @Override
                public void onCompleted(int platform) {
                    Logger.td(TAG, "onCompleted: ");
                    if (platform != 6) {
                        IMCustomToast.showSuccess(JobResumeDetailActivity.this, getResources().getText(R.string.share_completed));
                    }
                }

                @Override
                public void onCanceled(int platform) {
                    Logger.td(TAG, "onCanceled: ");
                }

                @Override
                public void onFailed(int platform, String errMsg) {
                    Logger.td(TAG, "onFailed: ");
                }
            }, new StandardPreformClickListener() {
                @Override
                public void onClickPrefromToWeixin() {
                    shareInfo.setUrl(jobShareResumeVo.shareUrl);
                    if (vo == null) {
                        ZCMTrace.trace(pageInfo(), "bjob_rs_wxshare_click", fromReport);
                    } else {
                        ZCMTrace.trace(pageInfo(), "bjob_rs_wxshare_click", fromReport, vo.resumeID, String.valueOf(vo.infoId));
                    }
                }

                @Override
                public void onClickPrefromToQQ() {
                    shareInfo.setUrl(jobShareResumeVo.qqshareUrl);
                    if (vo == null) {
                        ZCMTrace.trace(pageInfo(), "bjob_rs_qqshare_click", fromReport);
                    } else {
                        ZCMTrace.trace(pageInfo(), "bjob_rs_qqshare_click", fromReport, vo.resumeID, String.valueOf(vo.infoId));
                    }

                }

                @Override
                public void onClickPreformUrl() {
                    shareInfo.setUrl(jobShareResumeVo.shareCopyLink);
                    if (vo == null) {
                        ZCMTrace.trace(pageInfo(), "bjob_rs_urlshare_click", fromReport);
                    } else {
                        ZCMTrace.trace(pageInfo(), "bjob_rs_urlshare_click", fromReport, vo.resumeID, String.valueOf(vo.infoId));
                    }
                    // The copy-link callback shows its own success toast here, separate from
                    // onCompleted.
                    IMCustomToast.showSuccess(Docker.getGlobalContext(), "链接复制成功");
                }
            });
        } else {
            Logger.td(TAG, "ModuleShareService is null");
        }
    }

    /**
     * Returns the page index set during setup and updated on every page selection.
     */
    public int getCurPosition() {
        return nowPosition;
    }
}
