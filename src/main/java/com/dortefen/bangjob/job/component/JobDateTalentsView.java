/*
 * Shows a pull-to-refresh list of candidate entries, with a job filter, a select-all control, a
 * batch grab button and a radar overlay that is shown at most once per day. Requests go through
 * JobDateTalentProxy, whose results come back as ProxyEntity messages on proxyCallbackHandler and
 * are routed by onResponse. onResponse handles four actions: list loads, single grabs (pushData),
 * batch grabs (pushBatchData) and publish-selector results. The main shared state is mArrayList
 * (the visible, possibly filtered list), mArrayTempList (the full list), needRobArray (the current
 * selection) and leftnum and totalnum (the quota the server sends). The constructors run initView,
 * initListener and initData in that order. initData depends on spUtil, which is set inside
 * initView through shouldShowRaderAnimation.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.filtercomponent.IFilterDataChangeListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterComponentDescriptor;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyPayActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobRobbedTalentsActivity;
import com.dortefen.bangjob.job.activity.JobTalentsAnimaActivity;
import com.dortefen.bangjob.job.adapter.JobTalentFragmentTalentAdapter;
import com.dortefen.bangjob.job.fragment.JobTalentFragment;
import com.dortefen.bangjob.job.interfaces.OnViewListener;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.proxy.JobDateTalentProxy;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Registered as the click listener for the top button, the select-all row and the empty-data
 * layout, and as the data-change listener of the filter component.
 */
public class JobDateTalentsView extends IMRelativeLayout implements View.OnClickListener, IFilterDataChangeListener {
    /**
     * Tag passed with the pay-page intent in recommendMycatCoinDialog to
     * onViewListener.viewStartActivityForResult.
     */
    public static final String ACTION_CATPAY = "action_catpay";
    /**
     * Tag passed with the resume-detail intent in AdapterClickListener to
     * onViewListener.viewStartActivityForResult.
     */
    public static final String ACTION_RESUME = "action_resume";
    private Context mContext;
    private IMFilterComponent mFilterComponent;
    private PullToRefreshListView mListView;
    private JobDateTalentProxy mJobDateTalentProxy;
    /**
     * Backing list of the adapter, which receives this reference at construction. It is cleared
     * and refilled in place so the adapter keeps seeing the same object. Its contents follow the
     * current job filter.
     */
    private ArrayList<JobDateTalentVO> mArrayList = new ArrayList<>();
    /**
     * Unfiltered copy of the last list load, used to rebuild mArrayList when the filter changes.
     * It holds the same element objects as mArrayList, so flag or phone changes made through one
     * list show through the other.
     */
    private ArrayList<JobDateTalentVO> mArrayTempList = new ArrayList<>();
    /**
     * Selected entries of mArrayList, in list order, rebuilt from scratch by every checkSelected
     * call. It stays null until the first checkSelected.
     */
    private ArrayList<JobDateTalentVO> needRobArray;
    private JobTalentFragmentTalentAdapter mJobDateTalentAdapter;
    private JobRobTalentVO talentVO;
    private IMFilterComponentDescriptor mFilterDescriptor;
    private JobPublishSelectorProxy selectorProxy = null;
    /**
     * True while no job filter is active. List responses are applied only while it is true, and
     * pull-to-refresh is enabled only then.
     */
    private boolean mBFilter = true;
    /**
     * Daily total reported by the server and quoted in the over-quota alert. setRobTalentVo can
     * seed it before any response arrives.
     */
    private int totalnum = 0;
    /**
     * Remaining grabs reported by the server. getSmallerNum uses it to cap selection, and it
     * decides whether the top button and select-all are enabled.
     */
    private int leftnum = 0;
    /**
     * Comma-joined ruserids of the last batch request, built newest-first by prepending.
     * pushBatchData uses it to drop the requested entries from both lists.
     */
    public String mBatchStr = "";
    private IMRelativeLayout mTopLayout;
    private IMLinearLayout mCheckall;
    private IMImageView mCheckallIcon;
    private IMTextView mTopLabel;
    private IMButton mTopButton;
    private IMLinearLayout noDataLayout;
    private IMView viewDivider;
    /**
     * Row last tapped in the adapter. pushData acts on a success only when it is set, and
     * resumeClickCallBack and catpayClickCallBack reuse it.
     */
    private JobDateTalentVO voCurrent;
    /**
     * 0 means data is shown. 1 means the list is empty. 2 means initData found a stored job count
     * of zero.
     */
    public int currentViewState = 0;
    private boolean inited = false;
    private IMRelativeLayout mRadarLayout;
    private JobRadarView radar_device_view;
    private boolean waveFlag = false;
    private IMTextView radarLayoutText;
    private Handler mWaveHandler;
    private AdapterClickListener mAdapterClickListener;
    private SharedPreferencesUtil spUtil;
    /**
     * Grab button of the last single-grab tap. doGrabAnimation reads its on-screen position.
     */
    private View lastClickGrabView;
    private OnViewListener onViewListener;
    private JobTalentFragment jobTalentFragment;
    /**
     * Set to 1 when a single grab fails for lack of coins and to 2 when a batch grab does, so
     * catpayClickCallBack knows which request to repeat. It is not reset afterwards.
     */
    private int catcode = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so proxy
     * results are handled on that thread. Messages whose obj is not a ProxyEntity are dropped.
     */
    private Handler proxyCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Drops stray or empty messages, and any message that arrives before init has set
            // mContext.
            if (mContext == null || msg == null || msg.obj == null) {
                return;
            }
            if (msg.obj instanceof ProxyEntity) {
                ProxyEntity entity = (ProxyEntity) msg.obj;
                onResponse(entity);
            }
        }
    };

    /**
     * Told by setViewState whether the list currently has data (state 0) or not (states 1 and 2).
     */
    private OnHasDataChangeListener onHasDataChangeListener;

    /**
     * Each of the three constructors delegates to init, so inflation and the first load happen
     * whichever inflation path is used.
     */
    public JobDateTalentsView(Context context) {
        super(context);
        init(context);
    }

    public JobDateTalentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobDateTalentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
    }

    /**
     * The order matters: initListener needs the views found by initView, and initData reads
     * spUtil, which initView assigns.
     */
    private void init(Context context) {
        mContext = context;
        if (mContext != null) {
            initView();
            initListener();
            initData();
        }
    }

    /**
     * Logs a show event on every attach to a window, not only the first.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.trace("bjob_batchrobtab_show");
    }

    /**
     * Inflates the layout with this view as its root. That is why the radar views can then be
     * looked up with this view's own findViewById.
     */
    private void initView() {
        if (null != mContext) {
            View mLayoutRoot = View.inflate(getContext(), R.layout.talent_fragment_date_tanlent_list, this);
            mListView = (PullToRefreshListView) mLayoutRoot.findViewById(R.id.date_tanlent_list);
            mAdapterClickListener = new AdapterClickListener();
            // The adapter gets the live mArrayList reference. Later in-place edits need only
            // notifyDataSetChanged to show up.
            mJobDateTalentAdapter = new JobTalentFragmentTalentAdapter(mContext, mArrayList, mAdapterClickListener, false);
            mListView.setAdapter(mJobDateTalentAdapter);
            mFilterComponent = (IMFilterComponent) mLayoutRoot.findViewById(R.id.date_tanlent_filter);
            mTopLayout = (IMRelativeLayout) mLayoutRoot.findViewById(R.id.date_tanlent_layout);
            mCheckall = (IMLinearLayout) mLayoutRoot.findViewById(R.id.date_tanlent_checkall);
            mCheckallIcon = (IMImageView) mLayoutRoot.findViewById(R.id.date_tanlent_checkall_icon);
            mTopLabel = (IMTextView) mLayoutRoot.findViewById(R.id.date_tanlent_layer_label);
            mTopButton = (IMButton) mLayoutRoot.findViewById(R.id.date_tanlent_btn);
            noDataLayout = (IMLinearLayout) mLayoutRoot.findViewById(R.id.job_talent_fragment_no_data_layout);
            viewDivider = (IMView) mLayoutRoot.findViewById(R.id.ui_listview_divider);
            mRadarLayout = (IMRelativeLayout) findViewById(R.id.job_date_radar_device_view_layout);
            radarLayoutText = (IMTextView) findViewById(R.id.date_radar_device_view_label_down);
            radar_device_view = (JobRadarView) findViewById(R.id.date_radar_device_view);
            // Clearing the will-not-draw flag makes the framework call this view's onDraw for the
            // radar.
            radar_device_view.setWillNotDraw(false);
            // Called last because it needs mRadarLayout, and because it is where spUtil is created
            // for initData.
            shouldShowRaderAnimation();
        }
    }

    private void initListener() {
        // Only the pull-down-from-top gesture triggers RefreshListener. onFilterDataChange
        // switches this off while a filter is active.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new RefreshListener());
        mTopButton.setOnClickListener(this);
        mCheckall.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
    }

    /**
     * Reads the stored job count for the current user, with "0" as the default. parseInt throws if
     * a non-numeric value was stored. Only a positive count makes it re-run onControlView.
     */
    public void parentFragmentResume() {
        int infoaccount = Integer.parseInt(spUtil.getString("job_publish_a_number_of_jobs" + User.getInstance().getUid(), "0"));
        if (infoaccount > 0) {
            onControlView();
        }
    }

    /**
     * A stored job count of zero shows the empty layout in state 2 before anything loads. Then it
     * builds the proxy around proxyCallbackHandler, wires the filter with this view as listener,
     * captures the location and starts the first list load.
     */
    private void initData() {
        int infoaccount = Integer.parseInt(spUtil.getString("job_publish_a_number_of_jobs" + User.getInstance().getUid(), "0"));
        if (infoaccount == 0) {
            setViewState(2);
        }
        mJobDateTalentProxy = new JobDateTalentProxy(proxyCallbackHandler, mContext);
        // The filter options come from the proxy. onControlView later refreshes them through
        // getPositions and updateFilterItemData.
        mFilterDescriptor = new IMFilterComponentDescriptor<>(mJobDateTalentProxy.getFilterData());
        mFilterComponent.initializeData(mFilterDescriptor, this);
        mFilterComponent.notifyDataChanged();
        // The location is captured once, as text. Every later reload (pull, empty-layout tap,
        // refresh dialog, loadTalentsData) sends these same strings.
        latitude = Double.toString(IMLocaltionService.getInstance().getmLatitude());
        longitude = Double.toString(IMLocaltionService.getInstance().getmLongtitude());
        // The answer comes back through the handler with the "action_get_new_date_talentslist"
        // action.
        mJobDateTalentProxy.getNewDateTalentsList(false, "", longitude, latitude);
    }

    /**
     * Does nothing before initData has created the proxy.
     */
    public void loadTalentsData() {
        if (null != mJobDateTalentProxy) {
            mJobDateTalentProxy.getNewDateTalentsList(false, "", longitude, latitude);
        }
    }

    /**
     * Only the first non-null value is kept. totalnum is seeded with 90 only if no server value
     * has set it yet, and later responses overwrite it.
     */
    public void setRobTalentVo(JobRobTalentVO value) {
        if ((talentVO == null) && (value != null)) {
            talentVO = value;
            if (totalnum == 0) {
                totalnum = 90;
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden views keep their layout space while
     * noDataLayout is shown.
     */
    private void setNormalLayoutVisible(boolean visible) {
        if (visible) {
            mTopLayout.setVisibility(VISIBLE);
            mFilterComponent.setVisibility(VISIBLE);
            mListView.setVisibility(VISIBLE);
            viewDivider.setVisibility(VISIBLE);
        } else {
            mTopLayout.setVisibility(INVISIBLE);
            mFilterComponent.setVisibility(INVISIBLE);
            mListView.setVisibility(INVISIBLE);
            viewDivider.setVisibility(INVISIBLE);
        }
    }

    /**
     * Clears the loading indicator first, then branches on the action string. Every proxy result
     * ends the busy state, including the grab results handled in pushData and pushBatchData.
     */
    public final void onResponse(ProxyEntity entity) {
        final String action = entity.getAction();
        int code = entity.getErrorCode();
        setOnBusy(false);
        if (entity.getAction().equals("jobdatetalentproxy.action_push_date_talents_data")) {
            pushData(entity);
        } else if (entity.getAction().equals("jobdatetalentproxy.action_push_batch_date_talents_data")) {
            pushBatchData(entity);
        } else if (action.equals("action_get_new_date_talentslist")) {
            // Schedules the radar overlay to hide 500 ms after each list response, whether it
            // succeeded or failed.
            showWave(500);
            if (code == 0) {
                Logger.trace("bjob_jobseekerdata_success");
                // While a job filter is active (mBFilter false), a successful load is dropped and
                // both lists stay as they were.
                if (mBFilter) {
                    HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
                    // The data map carries the counts as objects whose text is parsed. totalnumStr
                    // and leftnumStr must be numeric or parseInt throws.
                    totalnum = Integer.parseInt(talentMap.get("totalnumStr").toString());
                    leftnum = Integer.parseInt(talentMap.get("leftnumStr").toString());
                    ArrayList<JobDateTalentVO> mTalentList = (ArrayList<JobDateTalentVO>) talentMap.get("talentList");
                    if (null == mArrayList) {
                        mArrayList = new ArrayList<>();
                    }
                    if (null == mArrayTempList) {
                        mArrayTempList = new ArrayList<>();
                    }
                    // Both lists are emptied and refilled with the same element objects from the
                    // response.
                    if (mArrayList.size() != 0) {
                        mArrayList.clear();
                    }
                    if (mArrayTempList.size() != 0) {
                        mArrayTempList.clear();
                    }
                    mArrayList.addAll(mTalentList);
                    mArrayTempList.addAll(mTalentList);
                    // Newest robtime first. onInitList preselects from the top of the list, so
                    // this order decides which entries get preselected.
                    Collections.sort(mArrayList, new JobDateTalentCompator());
                    Collections.sort(mArrayTempList, new JobDateTalentCompator());
                    if (jobTalentFragment != null) {
                        // A fresh list load resets the parent fragment's unread badge to zero.
                        jobTalentFragment.setTalentUnreadNum(0);
                    }
                    onInitList();
                }
            } else {
                // On a failed load the pull indicator is stopped and a fixed error text from
                // ResultCode is shown. The lists are left unchanged.
                mListView.onRefreshComplete();
                Crouton.makeText((Activity) mContext, ResultCode.getError(800002),
                        Style.ALERT).show();
            }
        } else if (action.equals("show_job_publish_selector_action")) {
            // Publish-selector results come from the proxy created in recommendPublishDialog. An
            // error shows its message, if any. A success opens the publish popup, which requires
            // mContext to be a BaseActivity.
            if (entity.getErrorCode() != 0) {
                if (entity.getData() != null) {
                    Crouton.makeText((Activity) mContext, entity.getData().toString(), Style.ALERT).show();
                }
            } else {
                JobPublishPopWinUtils.popPublishWin(entity.getData(), (BaseActivity) mContext);
            }
        }
    }

    /**
     * Handles the result of a single grab. With code 0 and a tapped row, a coincode of -1 opens
     * the buy-coins dialog. Any other coincode updates the quota, removes the row and reports
     * success or failure. Codes 1 to 5 open the guidance dialogs. Any other code shows the
     * server's message, but only if a row was tapped.
     */
    private void pushData(ProxyEntity entity) {
        if (null != entity) {
            int code = entity.getErrorCode();
            Log.d("devtag", "抢人code = " + code);
            if (code == 0 && voCurrent != null) {
                HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
                int coincode = Integer.parseInt(talentMap.get("coincode").toString());
                String cointitle = talentMap.get("cointitle").toString();
                String coinmsg = talentMap.get("coinmsg").toString();
                // resultArr must have at least three elements: [0] the total, [1] the remaining
                // count, and [2] a string that is non-empty when the grab succeeded.
                String[] resultArr = (String[]) talentMap.get("resultArr");
                if (coincode == -1) {
                    Logger.trace("bjob_dgq_failed_tip");
                    catcode = 1;
                    recommendMycatCoinDialog(cointitle, coinmsg, 1);
                } else {
                    totalnum = Integer.parseInt(resultArr[0]);
                    leftnum = Integer.parseInt(resultArr[1]);
                    String str = resultArr[2];
                    if (mArrayList != null && mArrayList.size() > 0) {
                        // Walks backwards so that removing index i does not shift the next element
                        // to check. Every entry with the same ruserid is removed, not only the
                        // first.
                        for (int i = mArrayList.size() - 1; i >= 0; i--) {
                            if (mArrayList.get(i).ruserid.equals(voCurrent.ruserid)) {
                                mArrayList.remove(i);
                            }
                        }
                    }

                    if (mArrayTempList != null && mArrayTempList.size() > 0) {
                        for (int i = mArrayTempList.size() - 1; i >= 0; i--) {
                            if (mArrayTempList.get(i).ruserid.equals(voCurrent.ruserid)) {
                                mArrayTempList.remove(i);
                            }
                        }
                    }
                    Collections.sort(mArrayList, new JobDateTalentCompator());
                    Collections.sort(mArrayTempList, new JobDateTalentCompator());
                    // Re-runs preselection with the new leftnum. For example, if leftnum falls
                    // from 3 to 2, at most the first 2 entries stay selected.
                    onInitList();
                    if (!str.equals("")) {
                        // A static flag on JobRobbedTalentsActivity, set to true on each
                        // successful grab.
                        JobRobbedTalentsActivity.mRobSucess = true;
                        // Animates from the last tapped grab button. The row has already been
                        // removed from the list by this point.
                        doGrabAnimation();

                        if (coincode == 1) {
                            Logger.trace("bjob_dgq_success_tip");
                            Crouton.makeText((Activity) mContext, cointitle + "，" + coinmsg, Style.SUCCESS).show();
                        }
                    } else {
                        Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_DANQIANG_FAIL, "");
                        Crouton.makeText((Activity) mContext, mContext.getString(R.string.job_date_tanlent_fail), Style.ALERT).show();
                    }
                }
            } else if (code == 2) {//刷新
                recommendRefreshDialog();
            } else if (code == 1 || code == 3) {//发布
                recommendPublishDialog();
            } else if (code == 4) {
                recommendKZDialog();
            } else if (code == 5) {
                recommendPublishDialog();
            } else {
                // Other codes show the server's data text. They are skipped when no row has been
                // tapped yet.
                if (voCurrent != null) {
                    Crouton.makeText((Activity) mContext, entity.getData().toString(), Style.ALERT).show();
                }
            }
        }
    }

    /**
     * An informational dialog with a single button that only closes it.
     */
    private void recommendKZDialog() {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(R.string.job_push_invite_have_kz_job_msg);
        builder.setMessageGravity(Gravity.CENTER);
        builder.setNegativeButton(getResources().getString(R.string.job_date_talent_got_it), new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.show();
    }

    /**
     * Handles the result of a batch grab. It uses the same code-to-dialog mapping as pushData, but
     * the success branch does not need voCurrent.
     */
    private void pushBatchData(ProxyEntity entity) {
        if (null != entity) {
            int code = entity.getErrorCode();
            if (code == 2) {//刷新
                recommendRefreshDialog();
            } else if (code == 1 || code == 3) {//发布
                recommendPublishDialog();
            } else if (code == 4) {
                recommendKZDialog();
            } else if (code == 5) {
                recommendPublishDialog();
            } else {
                if (code == 0) {
                    HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
                    int coincode = Integer.parseInt(talentMap.get("coincode").toString());
                    String cointitle = talentMap.get("cointitle").toString();
                    String coinmsg = talentMap.get("coinmsg").toString();
                    String[] resultArr = (String[]) talentMap.get("resultArr");
                    if (coincode == -1) {
                        Logger.trace("bjob_plq_failed_tip");
                        catcode = 2;
                        recommendMycatCoinDialog(cointitle, coinmsg, 2);
                    } else {
                        // The success flag is set as soon as coincode is not -1, before
                        // resultArr[2] is checked.
                        JobRobbedTalentsActivity.mRobSucess = true;
                        totalnum = Integer.parseInt(resultArr[0]);
                        leftnum = Integer.parseInt(resultArr[1]);
                        String str = resultArr[2];
                        // spStr splits the server's id string, and spStrB splits the ids this view
                        // sent in mBatchStr. Both lists are pruned using spStrB, the requested
                        // ids, not the returned ones.
                        String[] spStr = str.split(",");
                        String[] spStrB = mBatchStr.split(",");
                        ArrayList<JobDateTalentVO> resultArray = new ArrayList<>();
                        if (spStrB.length > 0) {
                            if (needRobArray != null && needRobArray.size() > 0) {
                                JobDateTalentVO vos;
                                // Collects the selected entries whose ruserid was requested,
                                // keeping needRobArray's order. For example, with mBatchStr
                                // "u3,u1" and needRobArray [u1,u3], resultArray is [u1,u3]. These
                                // are passed to the animation screen.
                                for (int i = 0; i < needRobArray.size(); i++) {
                                    vos = needRobArray.get(i);
                                    for (int j = 0; j < spStrB.length; j++) {
                                        if (vos.ruserid.equals(spStrB[j])) {
                                            resultArray.add(vos);
                                            break;
                                        }
                                    }
                                }
                                if (mArrayList != null && mArrayList.size() > 0) {
                                    for (int j = 0; j < spStrB.length; j++) {
                                        // Backward walk so removals do not skip elements. Every
                                        // entry whose ruserid was requested is removed.
                                        for (int i = mArrayList.size() - 1; i >= 0; i--) {
                                            vos = mArrayList.get(i);
                                            if (vos.ruserid.equals(spStrB[j])) {
                                                mArrayList.remove(i);
                                            }
                                        }
                                    }
                                }

                                if (mArrayTempList != null && mArrayTempList.size() > 0) {
                                    for (int k = 0; k < spStrB.length; k++) {
                                        for (int i = mArrayTempList.size() - 1; i >= 0; i--) {
                                            vos = mArrayTempList.get(i);
                                            if (vos.ruserid.equals(spStrB[k])) {
                                                mArrayTempList.remove(i);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Collections.sort(mArrayList, new JobDateTalentCompator());
                        Collections.sort(mArrayTempList, new JobDateTalentCompator());
                        // Re-runs preselection and button state with the new leftnum before any
                        // success screen or message is shown.
                        onInitList();
                        // A non-empty resultArr[2] counts as success. The animation activity
                        // starts only if some requested entry was found in the selection.
                        if (spStr != null && spStr.length > 0 && !str.equals("")) {
                            if (resultArray != null && resultArray.size() > 0) {
                                Intent intent = new Intent(mContext, JobTalentsAnimaActivity.class);
                                // The selected objects are sent as an intent extra, with "from"
                                // set to 0.
                                intent.putExtra("needRobArray", resultArray);
                                intent.putExtra("from", 0);
                                mContext.startActivity(intent);
                            }
                        } else {
                            Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANQIANG_FAIL, "");
                            Crouton.makeText((Activity) mContext, mContext.getString(R.string.job_date_tanlent_banth_fail), Style.ALERT).show();
                        }
                        // The coin success message is shown after the success or failure handling
                        // above, so both can appear.
                        if (coincode == 1) {
                            Logger.trace("bjob_plq_success_tip");
                            Crouton.makeText((Activity) mContext, cointitle + "，" + coinmsg, Style.SUCCESS).show();
                        }
                    }
                } else {
                    // A nonzero code outside 1 to 5 shows the server's data text.
                    Crouton.makeText((Activity) mContext, entity.getData().toString(), Style.ALERT).show();
                }
            }
        }
    }

    /**
     * Preselects the first min(list size, leftnum, 30) entries and clears the rest. For example,
     * 50 entries with leftnum 12 select 12, while 50 entries with leftnum 40 select 30. When
     * leftnum is negative this step, including the clearing, is skipped.
     */
    public void onInitList() {
        int smallerNum = getSmallerNum();
        if (smallerNum >= 0) {
            int selectNum;
            if (smallerNum < 30) {
                selectNum = smallerNum;
            } else {
                selectNum = 30;
            }

            for (JobDateTalentVO vo : mArrayList) {
                vo.selected = false;
            }
            for (int i = 0; i < selectNum; i++) {
                mArrayList.get(i).selected = true;
            }
            // Rebuilds needRobArray and sets the select-all icon from the new flags.
            checkSelected();
        }

        // This runs after checkSelected, so the leftnum-based style overrides the selection-based
        // style that onTopButtonStyle just set.
        if (leftnum > 0) {
            mTopButton.setBackgroundResource(R.drawable.yellow_button_background);
            mTopButton.setClickable(true);
        } else {
            mTopButton.setBackgroundResource(R.drawable.brown_button_background);
            mTopButton.setClickable(false);
        }

        mJobDateTalentAdapter.setListData(mArrayList);
        mJobDateTalentAdapter.notifyDataSetChanged();
        mListView.onRefreshComplete();
        // Last step: shows either the list or the empty layout, and refreshes the remaining-count
        // label.
        onControlView();
    }

    /**
     * Only entries whose JobFilterJobVo type is 0 are handled. Each such entry rebuilds mArrayList
     * from mArrayTempList, then updates the selection, the icon and the view state.
     */
    @Override
    public void onFilterDataChange(Map<String, Object> filterData) {
        Set<Map.Entry<String, Object>> set = filterData.entrySet();
        Map.Entry<String, Object> me;
        for (Iterator<Map.Entry<String, Object>> i = set.iterator(); i.hasNext(); ) {
            me = i.next();
            JobFilterJobVo mFilterJobVo = (JobFilterJobVo) me.getValue();
            switch (mFilterJobVo.type) {
                case 0:
                    // When the selected name equals this fixed label, the whole unfiltered list is
                    // restored and pull-to-refresh is turned back on. The name must not be null.
                    if (mFilterJobVo.getmName().equals("不限")) {
                        mBFilter = true;
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        if (mArrayList.size() != 0) {
                            mArrayList.clear();
                        }
                        mArrayList.addAll(mArrayTempList);
                    } else {
                        mBFilter = false;
                        // Pull-to-refresh is disabled while filtered, since a list response would
                        // be ignored anyway while mBFilter is false.
                        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        final ArrayList<JobDateTalentVO> mTempList = new ArrayList<>();
                        for (int j = 0; j < mArrayTempList.size(); j++) {
                            JobDateTalentVO vo = mArrayTempList.get(j);
                            // Keeps the entries whose applyJob text equals the chosen name, in
                            // mArrayTempList's sorted order. Selection flags set earlier stay on
                            // the objects.
                            if (vo.applyJob.equals(mFilterJobVo.getmName())) {
                                mTempList.add(vo);
                            }
                        }
                        if (mArrayList.size() != 0) {
                            mArrayList.clear();
                        }
                        mArrayList.addAll(mTempList);
                    }
                    mJobDateTalentAdapter.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                    // needRobArray is rebuilt from the visible list only, so selected entries
                    // hidden by the filter are left out of a batch request.
                    checkSelected();
                    onControlView();
                    break;
                default:
                    break;
            }
        }
        Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_ZHIWEIXUANZE_CLICK, "");
    }

    /**
     * With data, it shows state 0, dims select-all and the label when leftnum is not positive, and
     * colours the count. If a filter leaves nothing, it resets the filter and calls itself once.
     * mBFilter is true by then, so the second call cannot take the reset path again.
     */
    public void onControlView() {
        if (mArrayList != null && mArrayList.size() > 0) {
            setViewState(0);
            if (leftnum > 0) {
                // setAlpha takes values from 0 to 255. 255 is fully opaque and 100 is the dimmed
                // look used when nothing can be grabbed.
                mCheckall.getBackground().setAlpha(255);
                mTopLabel.getBackground().setAlpha(255);
                mCheckall.setClickable(true);
            } else {
                mCheckall.getBackground().setAlpha(100);
                mTopLabel.getBackground().setAlpha(100);
                mCheckall.setClickable(false);
            }
            // The span runs from index 3 to length - 1, covering only the digits between the
            // three-character prefix and the one-character suffix. For example, leftnum 12 gives
            // text of length 6 and a span [3,5) over "12".
            String leftNum = "剩余：" + Integer.toString(leftnum) + "人";
            int length = leftNum.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(leftNum);
            ForegroundColorSpan orangeSpan = new ForegroundColorSpan(0xFFFF704F);
            builder.setSpan(orangeSpan, 3, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopLabel.setText(builder);
        } else {
            if (!mBFilter) {
                // Hands the full list to the proxy and resets the filter item to the job-position
                // label before the full list is restored.
                mJobDateTalentProxy.getPositions(mArrayTempList);
                mFilterComponent.updateFilterItemData(mFilterDescriptor, mContext.getResources().getString(R.string.job_batch_job_pos), true);
                mBFilter = true;
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (mArrayList.size() != 0) {
                    mArrayList.clear();
                }
                mArrayList.addAll(mArrayTempList);
                mJobDateTalentAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete();
                checkSelected();
                onControlView();
            } else {
                // An empty, unfiltered list shows the no-data layout, disables both controls and
                // shows the plain count without a colour span.
                setViewState(1);
                mCheckall.getBackground().setAlpha(100);
                mTopLabel.getBackground().setAlpha(100);
                mTopButton.setBackgroundResource(R.drawable.brown_button_background);
                mTopButton.setClickable(false);
                mCheckall.setClickable(false);
                mTopLabel.setText("剩余：" + Integer.toString(leftnum) + "人");
            }
        }
    }

    /**
     * Set once in initData from the location service as decimal text. They are null before
     * initData runs.
     */
    private String latitude;
    private String longitude;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty layout shows the radar and reloads. The list response then
            // schedules the radar to hide after 500 ms.
            case R.id.job_talent_fragment_no_data_layout:
                mRadarLayout.setVisibility(VISIBLE);
                mJobDateTalentProxy.getNewDateTalentsList(false, "", longitude, latitude);
                break;
            // If exactly min(size, leftnum) entries are selected, the first that many are cleared;
            // otherwise the first that many are set. For example, with 8 entries, leftnum 5 and 5
            // selected, the tap clears indices 0 to 4. Only those first indices change.
            case R.id.date_tanlent_checkall:
                int smallerNum = getSmallerNum();
                if (smallerNum >= 0) {
                    boolean boo;
                    if (needRobArray.size() == smallerNum) {
                        boo = false;
                    } else {
                        boo = true;
                    }
                    for (int i = 0; i < smallerNum; i++) {
                        mArrayList.get(i).selected = boo;
                    }
                    mJobDateTalentAdapter.setListData(mArrayList);
                    checkSelected();
                }
                Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANXUAN_CLICK, "");
                break;
            // Builds the batch request from needRobArray. Only entries that are still the same
            // object in mArrayList are included, and each is prepended. For example, a selection
            // [a,b] gives str "b_…,a_…" and mBatchStr "b,a". validPosition comes from the first
            // selected entry only.
            case R.id.date_tanlent_btn:
                setOnBusy(true);
                String str = "";
                String validPosition = "";
                if (needRobArray != null && needRobArray.size() == 0) {
                    return;
                }
                if (needRobArray != null && needRobArray.size() > 0) {
                    if (mArrayList != null && mArrayList.size() > 0) {
                        // Entries are "ruserid_infoid_resumeid_distance_type_1_sid", joined by commas
                        for (int i = 0; i < needRobArray.size(); i++) {
                            JobDateTalentVO tempVo = needRobArray.get(i);
                            for (int j = 0; j < mArrayList.size(); j++) {
                                if (mArrayList.get(j) == tempVo) {
                                    if (i == 0) {
                                        str = tempVo.ruserid + "_" + Long.toString(tempVo.infoid)
                                                + "_" + Long.toString(tempVo.resumeid) + "_" +
                                                tempVo.distance + "_" + tempVo.type + "_1_" + tempVo.sid;
                                        mBatchStr = tempVo.ruserid;
                                        validPosition = Integer.toString(tempVo.validPosition);
                                    } else {
                                        str = tempVo.ruserid + "_" + Long.toString(tempVo.infoid)
                                                + "_" + Long.toString(tempVo.resumeid) + "_" +
                                                tempVo.distance + "_" + tempVo.type + "_1_" + tempVo.sid + "," + str;
                                        mBatchStr = tempVo.ruserid + "," + mBatchStr;
                                    }
                                }
                            }
                        }
                        Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANQIANG_CLICK, "");
                    }
                }
                // The batch result returns as
                // "jobdatetalentproxy.action_push_batch_date_talents_data" and is handled in
                // pushBatchData.
                mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_batch_date_talents_data", validPosition);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the selected entries of the visible list into a new needRobArray, styles the top
     * button, then compares the count with min(size, leftnum) to pick the icon. With a limit of 5:
     * 5 selected shows checked, 2 shows partial, 0 shows unchecked, and 7 matches no branch, so
     * the icon stays as it was.
     */
    private void checkSelected() {

        ArrayList<String> idArr = new ArrayList<>();
        if (needRobArray != null) {
            needRobArray = null;
        }
        needRobArray = new ArrayList<>();
        if (mArrayList.size() > 0) {
            JobDateTalentVO vo;
            for (int i = 0; i < mArrayList.size(); i++) {
                vo = mArrayList.get(i);
                if (vo.selected) {
                    idArr.add(vo.ruserid);
                    needRobArray.add(vo);
                }
            }
        }

        onTopButtonStyle();

        int smallerNum = getSmallerNum();

        if (idArr.size() == smallerNum) {
            // A limit of 0 counts as a match here, but the icon still shows unchecked.
            if (smallerNum == 0) {
                mCheckallIcon.setImageResource(R.drawable.unchecked);
            } else {
                mCheckallIcon.setImageResource(R.drawable.checked_pressed);
            }
        } else if (idArr.size() < smallerNum && idArr.size() != 0) {
            mCheckallIcon.setImageResource(R.drawable.partselect);
        } else if (idArr.size() == 0) {
            mCheckallIcon.setImageResource(R.drawable.unchecked);
        }
    }

    /**
     * Returns the smaller of the visible list size and leftnum. A negative leftnum gives a
     * negative result, which makes the callers skip selection.
     */
    private int getSmallerNum() {
        int smallerNum;
        if (mArrayList.size() <= leftnum) {
            smallerNum = mArrayList.size();
        } else {
            smallerNum = leftnum;
        }
        return smallerNum;
    }

    /**
     * Applies the result of the resume screen to the entry with the same ruserid. If isdate is
     * set, the entry is removed from both lists and leftnum is reduced by one; otherwise a
     * non-empty phone is copied across. It does nothing unless a row has been tapped (voCurrent
     * set).
     */
    public void resumeClickCallBack(JobDateTalentVO inviteReusmeVo) {
        if (voCurrent != null && inviteReusmeVo != null) {
            if (mArrayTempList != null && mArrayTempList.size() > 0) {
                for (int j = mArrayTempList.size() - 1; j >= 0; j--) {
                    if (mArrayTempList.get(j).ruserid.equals(inviteReusmeVo.ruserid)) {
                        if (inviteReusmeVo.isdate) {
                            mArrayTempList.remove(j);
                        } else {
                            if (!StringUtils.isNullOrEmpty(inviteReusmeVo.phone)) {
                                mArrayTempList.get(j).phone = inviteReusmeVo.phone;
                            }
                        }
                    }
                }
            }

            if (mArrayList != null && mArrayList.size() > 0) {
                for (int i = 0; i < mArrayList.size(); i++) {
                    if (mArrayList.get(i).ruserid.equals(inviteReusmeVo.ruserid)) {
                        if (!StringUtils.isNullOrEmpty(inviteReusmeVo.phone)) {
                            mArrayList.get(i).phone = inviteReusmeVo.phone;
                        }
                        if (inviteReusmeVo.isdate) {
                            // The method returns right after this removal, so the forward loop
                            // never reads past the shifted index.
                            mArrayList.remove(i);
                            // Counts the grab made on the resume screen locally, so onInitList
                            // preselects within the smaller quota without a reload.
                            leftnum = leftnum - 1;
                            onInitList();
                            JobRobbedTalentsActivity.mRobSucess = true;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * A pull-down reloads with the location captured in initData.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {
        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            mJobDateTalentProxy.getNewDateTalentsList(false, "", longitude, latitude);
        }
    }

    /**
     * Receives taps from adapter rows. Each tap inside the list bounds first records the row in
     * voCurrent, which the later grab, resume and pay callbacks rely on.
     */
    private class AdapterClickListener implements JobTalentFragmentTalentAdapter.IJobTalentListAdapterOnClick {
        @Override
        public void adapterOnclick(View v, int position) {
            if (position >= 0 && v != null
                    && mArrayList != null
                    && mArrayList.size() != 0
                    && position < mArrayList.size()) {
                voCurrent = mArrayList.get(position);
                switch (v.getId()) {
                    // Tapping the card opens the resume detail through the host, and only when
                    // resumeid is positive. Any other value shows an alert instead.
                    case R.id.job_date_tanlent_item_group:
                        if (voCurrent.resumeid > 0) {
                            Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_KAPIAN_CLICK, "");
                            Intent intent = new Intent(mContext, JobResumeDetailActivity.class);
                            intent.putExtra("detail", voCurrent);
                            intent.putExtra("fromReport", "10601");
                            if (onViewListener != null) {
                                // With no onViewListener set, the detail screen is not opened.
                                onViewListener.viewStartActivityForResult(intent, ACTION_RESUME);
                            }
                        } else {
                            Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_FANGKEKAPIAN_CLICK, "");
                            Crouton.makeText((Activity) mContext,
                                    mContext.getString(R.string.job_batch_rob_talent_noresume_titile),
                                    Style.ALERT).show();
                        }
                        break;
                    // Unchecking is always allowed. Checking is allowed only while fewer than
                    // leftnum entries are selected, or before needRobArray exists. For example,
                    // with leftnum 3 and 3 selected, a fourth tap shows an alert quoting totalnum.
                    case R.id.job_date_tanlent_item_check_icon:
                        if (voCurrent.selected || needRobArray == null || needRobArray.size() < leftnum) {
                            voCurrent.selected = !voCurrent.selected;
                            mJobDateTalentAdapter.setListData(mArrayList);
                            checkSelected();
                        } else {
                            Crouton.makeText((Activity) mContext,
                                    "每天只能抢" + Integer.toString(totalnum) + "人，已超过数目了哦！",
                                    Style.ALERT).show();
                        }
                        break;
                    // Sends one entry in the same underscore format as the batch request. The
                    // overload with validPosition is used only when that value is zero or more.
                    case R.id.job_date_tanlent_item_button:
                        setOnBusy(true);
                        String str = voCurrent.ruserid + "_"
                                + Long.toString(voCurrent.infoid) + "_"
                                + Long.toString(voCurrent.resumeid) + "_" +
                                voCurrent.distance + "_" + voCurrent.type + "_1_" + voCurrent.sid;
                        Log.d("抢人", str);
                        if (voCurrent.validPosition >= 0) {
                            String validPosition = Integer.toString(voCurrent.validPosition);
                            mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_date_talents_data",
                                    validPosition);
                        } else {
                            mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_date_talents_data");
                        }
                        Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_DANQIANG_CLICK, "");
                        // Remembered so that doGrabAnimation can start from this button once
                        // pushData reports success.
                        lastClickGrabView = v;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The button is enabled and yellow only when something is selected. onInitList may override
     * this afterwards based on leftnum.
     */
    public void onTopButtonStyle() {
        if (needRobArray != null && needRobArray.size() > 0) {
            mTopButton.setClickable(true);
            mTopButton.setBackgroundResource(R.drawable.yellow_button_background);
        } else {
            mTopButton.setBackgroundResource(R.drawable.brown_button_background);
            mTopButton.setClickable(false);
        }
    }

    /**
     * Orders entries by robtime, largest first. Collections.sort is stable, so entries with equal
     * times keep their order from the server.
     */
    private class JobDateTalentCompator implements Comparator<JobDateTalentVO> {
        @Override
        public int compare(JobDateTalentVO msgflowVo1, JobDateTalentVO msgflowVo2) {
            long t1 = msgflowVo1.robtime;
            long t2 = msgflowVo2.robtime;

            if (t1 > t2) {
                return -1;
            } else if (t1 < t2) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Passes the tapped button's screen y minus 25 dp, converted to pixels, to the parent
     * fragment. setJobTalentFragment must have been called first.
     */
    public void doGrabAnimation() {
        if (lastClickGrabView != null) {
            int[] ps = new int[2];
            lastClickGrabView.getLocationOnScreen(ps);
            jobTalentFragment.doGrabAnimation(ps[1] - DensityUtil.dip2px(getContext(), 25.0F));
        }
    }

    public void setJobTalentFragment(JobTalentFragment jobTalentFragment) {
        this.jobTalentFragment = jobTalentFragment;
    }

    /**
     * Shows the radar at most once per calendar day per user. It compares today's date, formatted
     * with SimpleDateFormat's default time zone, with the date stored under a key made with the
     * user id. It also creates spUtil, which initData needs.
     */
    private void shouldShowRaderAnimation() {
        User user = User.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String datetime = sdf.format(new Date(Calendar.getInstance().getTimeInMillis()));
        spUtil = SharedPreferencesUtil.getInstance(mContext);
        String firstValue = spUtil.getString("tanlent_date_radar" + user.getUid());
        if (StringUtils.isBlank(firstValue) || StringUtils.isEmpty(firstValue)) {//无值
            // First use for this user: stores today and shows the radar for up to 4000 ms.
            spUtil.setString("tanlent_date_radar" + user.getUid(), datetime);
            mRadarLayout.setVisibility(VISIBLE);
            showWave(4000);
        } else {
            // Already shown today, so the radar starts hidden.
            if (datetime.equals(firstValue)) {//相等
                mRadarLayout.setVisibility(GONE);
            } else {//不相等
                spUtil.setString("tanlent_date_radar" + user.getUid(), datetime);
                mRadarLayout.setVisibility(VISIBLE);
                showWave(4000);
            }
        }
    }

    /**
     * Shared by every showWave call. Whichever posted copy runs first hides the radar.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mRadarLayout.setVisibility(GONE);
            waveFlag = false;
        }
    };

    /**
     * Earlier posts are not removed, so the first delay to expire wins. For example, a 4000 ms
     * post at startup followed by a 500 ms post after the first response hides the radar at about
     * 500 ms.
     */
    private void showWave(int duration) {
        // Each call posts, on a single shared Handler, the shared runnable that hides the radar
        // and clears waveFlag.
        if (mWaveHandler == null) {
            mWaveHandler = new Handler();
        }
        mWaveHandler.postDelayed(runnable, duration);
        waveFlag = true;
    }

    /**
     * Removes every pending hide and drops the handler. A later showWave creates a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWaveHandler != null) {
            mWaveHandler.removeCallbacks(runnable);
            mWaveHandler = null;
        }
    }

    /**
     * States 1 and 2 look the same and both report no data. Any other value is stored but changes
     * no visibility.
     */
    private void setViewState(int type) {
        currentViewState = type;
        switch (type) {
            case 0:
                setNormalLayoutVisible(true);
                noDataLayout.setVisibility(INVISIBLE);
                if (onHasDataChangeListener != null) {
                    onHasDataChangeListener.onChange(true);
                }
                break;
            case 1:
            case 2:
                setNormalLayoutVisible(false);
                noDataLayout.setVisibility(VISIBLE);
                if (onHasDataChangeListener != null) {
                    onHasDataChangeListener.onChange(false);
                }
                break;
        }
    }

    /**
     * Does nothing when no onViewListener has been set.
     */
    private void setOnBusy(boolean busy) {
        if (onViewListener != null) {
            onViewListener.showLoading(busy);
        }
    }

    /**
     * Offers the coin purchase page, opened through the host with ACTION_CATPAY. type 1 (single)
     * or 2 (batch) picks which click events are logged.
     */
    private void recommendMycatCoinDialog(String cointitle, String coinmsg, final int type) {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(cointitle);
        builder.setMessage(coinmsg);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.mycatmoney_buy, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                Intent intent = new Intent();
                intent.setClass(mContext,
                        JobMyCatMoneyPayActivity.class);
                intent.putExtra("buy_page_url",
                        Config.CATMONEY_PAY);
                intent.putExtra("from", 1);
                if (onViewListener != null) {
                    onViewListener.viewStartActivityForResult(intent, ACTION_CATPAY);
                }
                if (type == 1) {
                    Logger.trace("bjob_dgq_failed_cz_click");
                } else if (type == 2) {
                    Logger.trace("bjob_plq_failed_cz_click");
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                if (type == 1) {
                    Logger.trace("bjob_dgq_failed_qx_click");
                } else if (type == 2) {
                    Logger.trace("bjob_plq_failed_qx_click");
                }
            }
        });
        IMAlert imAlert = builder.create();
        // Closes the dialog on the first Back press without repeats. It returns false, so the key
        // event is not consumed.
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * The positive button creates a new selector proxy on the same handler, so its result comes
     * back to onResponse as "show_job_publish_selector_action". It also stores a marker value in
     * the preferences.
     */
    private void recommendPublishDialog() {
        Logger.trace("bjob_fjqzz_ydfbtc_show", "", "type", "0");
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(R.string.job_date_talent_recommend_publish_dialog);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.publish_immediately, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_fjqzz_ydfbtcljfban_click", "", "type", "0");
                selectorProxy = new JobPublishSelectorProxy(proxyCallbackHandler, mContext);
                selectorProxy.loadData();
                SharedPreferencesUtil.getInstance(mContext).setInt("publish_button_click_reprot", 100003);
            }
        });

        builder.setNegativeButton(R.string.job_rethink, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_fjqzz_ydfbtczkkan_click", "", "type", "0");
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * The positive button reloads the list with the stored location. The negative button only
     * logs.
     */
    private void recommendRefreshDialog() {
        Logger.trace("bjob_fjqzz_ydsxtc_show", "", "type", "0");
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(R.string.job_date_talent_recommend_refresh_dialog);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.refresh_immediately, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_fjqzz_ydsxtcljsxan_click", "", "type", "0");
                mJobDateTalentProxy.getNewDateTalentsList(false, "", longitude, latitude);
            }
        });

        builder.setNegativeButton(R.string.job_rethink, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_fjqzz_ydsxtczkkan_click", "", "type", "0");
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * Repeats the grab that failed for lack of coins. With catcode 1 it re-sends voCurrent, which
     * must still be set. With catcode 2 it rebuilds the batch request from the current selection,
     * using the same prepending as onClick. Any other catcode does nothing.
     */
    public void catpayClickCallBack() {
        if (catcode == 1) {//单抢
            setOnBusy(true);
            String str = voCurrent.ruserid + "_"
                    + Long.toString(voCurrent.infoid) + "_"
                    + Long.toString(voCurrent.resumeid) + "_" +
                    voCurrent.distance + "_" + voCurrent.type + "_1_" + voCurrent.sid;
            Log.d("抢人", str);
            if (voCurrent.validPosition >= 0) {
                String validPosition = Integer.toString(voCurrent.validPosition);
                mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_date_talents_data",
                        validPosition);
            } else {
                mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_date_talents_data");
            }
        } else if (catcode == 2) {//批抢
            setOnBusy(true);
            String str = "";
            String validPosition = "";
            // An empty selection clears the busy indicator before returning, so the loading state
            // does not stay on.
            if (needRobArray != null && needRobArray.size() == 0) {
                setOnBusy(false);
                return;
            }
            if (needRobArray != null && needRobArray.size() > 0) {
                if (mArrayList != null && mArrayList.size() > 0) {
                    for (int i = 0; i < needRobArray.size(); i++) {
                        JobDateTalentVO tempVo = needRobArray.get(i);
                        for (int j = 0; j < mArrayList.size(); j++) {
                            if (mArrayList.get(j) == tempVo) {
                                if (i == 0) {
                                    str = tempVo.ruserid + "_" + Long.toString(tempVo.infoid)
                                            + "_" + Long.toString(tempVo.resumeid) + "_" +
                                            tempVo.distance + "_" + tempVo.type + "_1_" + tempVo.sid;
                                    mBatchStr = tempVo.ruserid;
                                    validPosition = Integer.toString(tempVo.validPosition);
                                } else {
                                    str = tempVo.ruserid + "_" + Long.toString(tempVo.infoid)
                                            + "_" + Long.toString(tempVo.resumeid) + "_" +
                                            tempVo.distance + "_" + tempVo.type + "_1_" + tempVo.sid + "," + str;
                                    mBatchStr = tempVo.ruserid + "," + mBatchStr;
                                }
                            }
                        }
                    }
                    Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANQIANG_CLICK, "");
                }
            }
            mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_batch_date_talents_data", validPosition);
        }
    }

    /**
     * The listener is called from setViewState on each change to state 0, 1 or 2.
     */
    public void setOnHasDataChangeListener(OnHasDataChangeListener onHasDataChangeListener) {
        this.onHasDataChangeListener = onHasDataChangeListener;
    }

    /**
     * hasData is true for state 0 and false for states 1 and 2.
     */
    public interface OnHasDataChangeListener {
        void onChange(boolean hasData);
    }
}
