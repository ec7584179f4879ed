/*
 * Shows the list of further candidates offered after an invitation succeeds. The user picks some
 * of them, within the remaining invite count, and sends them a batch invitation. Every item's
 * selected flag in mListDataArray is the source of truth: each toggle changes the flags and then
 * calls updateSelected, which rebuilds needPushArray, the comma-joined id strings, the select-all
 * icon and the button label. After a batch invite succeeds, the page fetches recommended resumes
 * for the first chosen rid. It then either reopens itself with the new data or opens the success
 * screen, and in both cases it finishes.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.invite.helper.JobResumeInviteHelper;
import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask;
import com.dortefen.bangjob.common.invite.task.InviteRecommendResumeTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobBatchInviteAdapter;
import com.dortefen.bangjob.job.business.JobInviteSuccessHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.model.vo.InviteRecommendResumeVo;
import com.dortefen.bangjob.job.model.vo.JobPushOtherVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.mvp.ActionActivity;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class JobBatchInviteActivity extends ActionActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener {

    public final static  int FROM_TALENTS_OPTIMIZATION_LIST = 0;
    public final static int FROM_JIJIAN_PUBLISH_VIEW = 1;
    /**
     * Holds the response parsed from the batch invite; its otherdatas and exposureLog are later
     * replaced by the recommendation result before it is passed to handlePushResumeSuccess.
     */
    private JobPushResumeVo mBatchPushResumeVo;
    /**
     * Page data read from the "needdata" extra; onCreate finishes at once when it is missing, so
     * the other methods assume it is non-null.
     */
    private JobPushResumeVo mPushResnmeVo;
    private IMHeadBar mHeadBar;
    private LinearLayout mCheckall;
    private IMImageView mCheckallIcon;
    private IMListView mList;
    private IMTextView mAmountLabel;
    private LinearLayout mTopLayout;
    private Button mInviteBtn; //在线沟通按钮
    private JobBatchInviteAdapter mListAdapter;
    /**
     * Replaced in onCreate by the incoming otherdatas; the adapter gets this same list, so flag
     * changes here show up after setListData.
     */
    private ArrayList<JobPushOtherVo> mListDataArray = new ArrayList<JobPushOtherVo>();
    private String content = "";
    private String usednum = "";
    /**
     * Remaining invite count as text; it caps how many items may be sent and how many may be
     * selected one by one.
     */
    private String leftnum = "";
    private int topFrom;
    private int pushnum = 0;
    private IMTextView mInviteInfoTitle;
    private IMTextView mInviteInfoFirst;

    /**
     * The four needPush strings are comma-joined ids of the selected items, refreshed by every
     * updateSelected call.
     */
    private String needPushUids = "";
    private String needPushRids = "";
    private String needPushSids = "";
    private String needPushSeriesids = "";
    /**
     * Selected items only, rebuilt from scratch by updateSelected; its size is the count checked
     * against leftnum.
     */
    private ArrayList<JobPushOtherVo> needPushArray;
    private AdapterClickListener mAdapterClickListener;
    /**
     * Last scroll state reported by the list, passed to the exposure calculator on every scroll
     * event.
     */
    private int mScrollState;
    private SingleListViewItemActiveCalculator mCalculator;
    private Button mBtnGoonChat;
    private Button mBtnViewOther;
    private IMTextView mTvRemainingCount;
    private String sessionInfo;

    //雷达文本部分
    public final static String JOB_RESUME_RADAR_TEXT_CLOSE_DATE = "job_resume_radar_text_close_date";
    private LinearLayout mJobResumeRadarTextll;
    private IMTextView mJobResumeRadarTextTipstv;
    private IMImageView mJobResumeRadarTextCloseiv;

    //雷达广告部分
    private LinearLayout mJobResumeRadarAdPicll;
    private IMImageView mJobResumeRadarAdPiciv;

    private final String INTENT_KEY = "seekerData";
    private JobResumeListItemVo mJobResumeListItemVo;
    private int fromWhere = 3;

    public final static int FROM_BATCH_PUBLISH_VIEW = 2;

    public final static int FROM_NORMAL_PUBLISH_VIEW = 3;


    /**
     * Reads the page data and the optional resume item, entry source and chat session from the
     * intent. The views must be bound before initData fills them, and the adapter must exist
     * before setItemActiveCalculator wraps it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.job_batch_invite_activity);
        Intent intent = super.getIntent();
        mPushResnmeVo = (JobPushResumeVo) intent.getSerializableExtra("needdata");
        mJobResumeListItemVo = (JobResumeListItemVo) intent.getSerializableExtra("resumeItemVo");
        topFrom = intent.getIntExtra("topFrom", 0);
        sessionInfo = intent.getStringExtra("sessionInfo");
        // Without page data nothing can be shown, so the page reports an error and closes before
        // any view is touched.
        if (mPushResnmeVo == null) {
            IMCustomToast.showFail(mContext,"数据异常，请稍后重试~");
            finish();
            return;
        }
        mListDataArray = mPushResnmeVo.otherdatas;
        content = mPushResnmeVo.content;
        usednum = mPushResnmeVo.usednum;
        leftnum = mPushResnmeVo.leftnum;
        ZCMTrace.trace(pageInfo(), "bjob_jlmy_yqcgy_show", "1");

        initView();
        initData();
        setItemActiveCalculator();
    }

    /**
     * Binds the views. The header layout is inflated with no parent and added to the list as a
     * header, so its title, texts and the two action buttons scroll together with the candidates.
     */
    private void initView() {
        mHeadBar = findViewById(R.id.job_batch_invite_headbar);
        mHeadBar.setOnBackClickListener(this);

        mCheckall = findViewById(R.id.job_batch_invite_checkall);
        mCheckallIcon = findViewById(R.id.job_batch_invite_checkall_icon);
        mInviteBtn = findViewById(R.id.job_batch_invite_invite_btn);
        mList = findViewById(R.id.job_batch_invite_list);
        mAmountLabel = findViewById(R.id.job_batch_invite_amount_label);

        LayoutInflater inflater = LayoutInflater.from(this);
        mTopLayout = (LinearLayout) inflater.inflate(R.layout.job_batch_invite_toplayout_activity, null);
        mInviteInfoTitle = mTopLayout.findViewById(R.id.job_batch_invite_info);
        mInviteInfoFirst = mTopLayout.findViewById(R.id.job_batch_invite_info_bottom_first);
        mBtnGoonChat = mTopLayout.findViewById(R.id.btn_goon_chat);
        mBtnViewOther = mTopLayout.findViewById(R.id.btn_view_other);
        mTvRemainingCount = mTopLayout.findViewById(R.id.tv_remaining_count);

        mBtnGoonChat.setOnClickListener(this);
        mBtnViewOther.setOnClickListener(this);

        // The header is added here, before initData calls setAdapter, which older Android list
        // views require.
        mList.addHeaderView(mTopLayout);

        mJobResumeRadarTextll = findViewById(R.id.job_resume_radar_text_ll);
        mJobResumeRadarTextTipstv = findViewById(R.id.job_resume_radar_text_tips_tv);
        mJobResumeRadarTextTipstv.setOnClickListener(this);
        mJobResumeRadarTextCloseiv = findViewById(R.id.job_resume_radar_text_close_iv);
        mJobResumeRadarTextCloseiv.setOnClickListener(this);

        mJobResumeRadarAdPicll = findViewById(R.id.job_resume_radar_ad_pic_ll);
        mJobResumeRadarAdPiciv = findViewById(R.id.job_resume_radar_ad_pic_iv);
        mJobResumeRadarAdPiciv.setOnClickListener(this);

    }

    /**
     * Sets the initial selection before the adapter is built. It then calls updateSelected so that
     * needPushArray is non-null before any click handler reads its size.
     */
    private void initData() {
        initChecked();
        mAdapterClickListener = new AdapterClickListener();
        mListAdapter = new JobBatchInviteAdapter(this,
                R.layout.job_batch_invite_list_item, mListDataArray, mAdapterClickListener);
        mList.setAdapter(mListAdapter);

        mListAdapter.setListData(mListDataArray);

        mCheckall.setOnClickListener(this);
        mInviteBtn.setOnClickListener(this);

        setInfo();
        updateSelected();
    }

    /**
     * 初始化曝光打点
     */
    private void setItemActiveCalculator() {
        // Loads the server-provided exposure log into the shared collection manager before the
        // calculator starts reporting items.
        if (mPushResnmeVo != null)
            JobInfoCollectionManager.getInstance().setup(mPushResnmeVo.exposureLog);
        // Records an item with the collection manager only when it leaves the active position;
        // entering items are ignored.
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(ExposureBaseItem enterV, int pos) {

            }

            @Override
            public void onSelectExitPosition(ExposureBaseItem exitV, int pos) {
                JobInfoCollectionManager.getInstance().put(exitV);
            }
        }, mListAdapter, new ListViewItemPositionGetter(mList));

        // The scroll state is kept from state changes so that each onScroll call can tell the
        // calculator whether the list is idle or moving.
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int s) {
                mScrollState = s;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCalculator.onScrolled(mScrollState);
            }
        });

    }

    /**
     * The calculator is resumed and paused with the page so its tracking follows whether the page
     * is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCalculator.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCalculator.onPause();
    }

    /**
     * Gives every item the same starting flag from checkFlag, so the list starts either all
     * selected or all clear.
     */
    private void initChecked() {
        for (JobPushOtherVo vo : mListDataArray) {
            vo.selected = mPushResnmeVo.checkFlag;
        }
    }

    /**
     * Fills the header from the page data: the title is hidden when empty, the amount label shows
     * leftnum or "0" when it is empty, and the content line is hidden when empty. It then sets the
     * remaining count and the radar area.
     */
    private void setInfo() {

        if (StringUtils.isEmpty(this.mPushResnmeVo.title)) {
            mInviteInfoTitle.setVisibility(View.GONE);
        } else {
            mInviteInfoTitle.setText(this.mPushResnmeVo.title);
            mInviteInfoTitle.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(leftnum)) {
            mAmountLabel.setText(Html.fromHtml(String.format(Locale.getDefault(), getResources().getString(R.string.job_chat_success_left_num), "0")));
        } else {
            mAmountLabel.setText(Html
                    .fromHtml(String.format(Locale.getDefault(), getResources().getString(R.string.job_chat_success_left_num), leftnum)));
        }

        if (!StringUtils.isEmpty(content)) {
            mInviteInfoFirst.setVisibility(View.VISIBLE);
            mInviteInfoFirst.setText(content);

        } else {
            mInviteInfoFirst.setVisibility(View.GONE);
        }
        setRemainingCount();
        setRadarAdDisplay(this.mPushResnmeVo.talentRadarFlag);

    }

    /**
     * When all items start selected the remaining-count line is hidden; otherwise it shows
     * resumePoint through a formatted, HTML-styled string.
     */
    private void setRemainingCount() {
        if (this.mPushResnmeVo.checkFlag) {
            mTvRemainingCount.setVisibility(View.GONE);
            return;
        }
        String remainingCount = getResources().getString(R.string.job_chat_success_remaining_count);
        mTvRemainingCount.setText(Html.fromHtml(String.format(Locale.getDefault(),
                remainingCount, mPushResnmeVo.resumePoint)));
        mTvRemainingCount.setVisibility(View.VISIBLE);
    }

    /**
     * 雷达广告位的显示与否
     */
    private void setRadarAdDisplay(int radarFlag) {
        //判断此雷达广告是否已被关闭，同一天内还关闭按钮，则再次进入不显示
        String closeDate = SpManager.getUserSp().getString(JOB_RESUME_RADAR_TEXT_CLOSE_DATE, "");
        // Compares day strings, so a close stored earlier today hides nothing new: the method
        // returns early and both radar views keep their layout visibility.
        String nowDate = DateUtil.formatDateToDay(System.currentTimeMillis());
        if (closeDate.equals(nowDate)) {
            return;
        }
        // Flag 1 shows the text tip, flag 2 shows the picture and any other value hides both; each
        // shown variant is traced.
        if (radarFlag == 1) {
            ZCMTrace.trace(this.pageInfo(), "job_resume_talent_radar_text_show");
            String format = getResources().getString(R.string.job_resume_radar_text_tips);
            // Calling format with no arguments only resolves escapes such as %% in the resource
            // text.
            String radarText = String.format(format);
            mJobResumeRadarTextTipstv.setText(Html.fromHtml(radarText));
            mJobResumeRadarTextll.setVisibility(View.VISIBLE);
            mJobResumeRadarAdPicll.setVisibility(View.GONE);
        } else if (radarFlag == 2) {
            ZCMTrace.trace(this.pageInfo(), "job_resume_talent_radar_ad_show");
            mJobResumeRadarTextll.setVisibility(View.GONE);
            mJobResumeRadarAdPicll.setVisibility(View.VISIBLE);
        } else {
            mJobResumeRadarTextll.setVisibility(View.GONE);
            mJobResumeRadarAdPicll.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the click to the auto-tracking agent first, then dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_batch_invite_checkall:
                ZCMTrace.trace(pageInfo(), "zcm_invite_success_list_page_select_all_clk");
                if (mListDataArray != null && mListDataArray.size() > 0) {
                    // Toggles all items at once. For example, with 5 items and 3 selected, check
                    // is true and all 5 become selected; with 5 of 5 selected it becomes false and
                    // all are cleared. This path does not compare against leftnum.
                    boolean check = needPushArray.size() != mListDataArray.size();
                    for (JobPushOtherVo vo : mListDataArray) {
                        vo.selected = check;
                    }
                    mListAdapter.setListData(mListDataArray);
                    updateSelected();
                }
                break;
            case R.id.job_batch_invite_invite_btn:
                if (needPushArray != null && needPushArray.size() > 0) {
                    // Sends only when the remaining count covers the selection. For example,
                    // leftnum "3" with 2 selected sends, while 4 selected shows the over-limit
                    // alert built from leftnum.
                    if (!StringUtils.isEmpty(leftnum) && Integer.parseInt(leftnum) >= needPushArray.size()) {
                        exeBatchPushResume(needPushUids, needPushRids, needPushSids, needPushSeriesids);
                    } else {
                        String left = getString(R.string.job_invite_overinfo_one) + leftnum + "次，"
                                + getString(R.string.job_invite_overinfo_two) + leftnum
                                + getString(R.string.job_invite_overinfo_three);
                        IMCustomToast.showAlert(mContext, left);
                    }
                    // Traces "1" when every item was chosen and "0" otherwise; the trace runs
                    // whether the invite was sent or refused.
                    if (mListDataArray.size() == needPushArray.size()) {
                        ZCMTrace.trace(pageInfo(), "bjob_jlmy_yqcgy_yq_click", "1");
                    } else {
                        ZCMTrace.trace(pageInfo(), "bjob_jlmy_yqcgy_yq_click", "0");
                    }
                } else {
                    IMCustomToast.showFail(mContext, getString(R.string.job_invite_selected_nothing));
                }
                break;

            case R.id.btn_goon_chat: {
                // Without a resume item from the intent, it returns to the main screen's message
                // tab, clearing the activities above it, and closes. With one, it opens the chat
                // for the given session, or for "" when none was passed, and keeps this page.
                if (mJobResumeListItemVo == null) {
                    Intent chatIntent = new Intent();
                    chatIntent.setClass(mContext, JobMainInterfaceActivity.class);
                    chatIntent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "message");
                    chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(chatIntent);
                    this.finish();
                } else {
                    IMChatHelper.openChatWithSession(mContext, TextUtils.isEmpty(sessionInfo) ? "" : sessionInfo);
                }
                ZCMTrace.trace(pageInfo(), "bjob_jlmy_jxgt_click");
            }
            break;


            case R.id.btn_view_other: {
                    // An entry source of 1004 returns to the main screen's "tanlent" tab; any
                    // other source opens resume search. Both paths close this page.
                    if (topFrom == 1004) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, JobMainInterfaceActivity.class);
                        intent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "tanlent");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.startActivity(intent);
                    } else {
                        ResumeHelper.startResumeSearchActivity(mContext);
                    }
                ZCMTrace.trace(pageInfo(), "bjob_jlmy_ckqtrc_click");
                finish();
            }
            break;

            // The picture and the text tip both open the radar URL in a web view, but only when
            // the URL is non-empty.
            case R.id.job_resume_radar_ad_pic_iv:
                if (StringUtils.isNotEmpty(this.mPushResnmeVo.talentRadarUrl)) {
                    ZCMTrace.trace(this.pageInfo(), "job_resume_talent_radar_ad_click");
                    CommonWebViewActivity.startActivity(this, this.mPushResnmeVo.talentRadarUrl);
                }
                break;
            // Stores today's date so that setRadarAdDisplay skips the radar area on later visits
            // the same day.
            case R.id.job_resume_radar_text_close_iv:
                ZCMTrace.trace(this.pageInfo(), "job_resume_talent_radar_text_close");
                mJobResumeRadarTextll.setVisibility(View.GONE);
                SpManager.getUserSp().setString(JOB_RESUME_RADAR_TEXT_CLOSE_DATE, DateUtil.formatDateToDay(System.currentTimeMillis()));
                break;
            case R.id.job_resume_radar_text_tips_tv:
                if (StringUtils.isNotEmpty(this.mPushResnmeVo.talentRadarUrl)) {
                    ZCMTrace.trace(this.pageInfo(), "job_resume_talent_radar_text_click");
                    CommonWebViewActivity.startActivity(this, this.mPushResnmeVo.talentRadarUrl);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Rebuilds the selection state from the items' flags and refreshes the related views; it must
     * run after every flag change.
     */
    private void updateSelected() {

        if (null != needPushArray)
            needPushArray = null;
        needPushArray = new ArrayList<JobPushOtherVo>();
        ArrayList<String> uidList = new ArrayList<String>();
        ArrayList<String> ridList = new ArrayList<String>();
        ArrayList<String> sidList = new ArrayList<String>();
        ArrayList<String> seriesIdList = new ArrayList<>();
        for (JobPushOtherVo vo : mListDataArray) {
            if (vo.selected) {
                uidList.add(vo.uid);
                ridList.add(vo.rid);
                sidList.add(vo.sid);
                // A series id is added only when it is non-empty, so needPushSeriesids may hold
                // fewer entries than needPushUids and its positions need not line up with them.
                if (!StringUtils.isEmpty(vo.seriesId))
                    seriesIdList.add(vo.seriesId);
                needPushArray.add(vo);
            }
        }
        if (needPushArray != null) {
            pushnum = needPushArray.size();
        }

        // The select-all icon is checked when every item is selected; an empty list gives 0 == 0
        // and also shows it checked.
        if (uidList.size() == mListDataArray.size()) {
            mCheckallIcon.setImageResource(R.drawable.option_checked);
        } else {
            mCheckallIcon.setImageResource(R.drawable.option_check);
        }
        needPushUids = StringUtils.join(uidList, ",");
        needPushRids = StringUtils.join(ridList, ",");
        needPushSids = StringUtils.join(sidList, ",");
        needPushSeriesids = StringUtils.join(seriesIdList, ",");

        // The button label carries the number selected, e.g. "在线沟通(2)" for two, and has no count
        // when nothing is selected.
        if (uidList.size() == 0) {
            mInviteBtn.setText("在线沟通");
        } else {
            mInviteBtn.setText(String.format(Locale.getDefault(), "在线沟通(%d)", uidList.size()));
        }




    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * The back key closes the page through onBackClick, and super.onKeyDown is not called for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackClick(null);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Splits the ids on commas and joins them again, dropping leading empty entries and anything
     * after the last comma. For example, ",a,b" gives "a,b" and "a,b," gives "a,b". A null or
     * empty input returns "".
     */
    private String handleRuidStr(String ruids) {
        String ruidStr = "";
        try {
            if (StringUtils.isNullOrEmpty(ruids)) {
                return "";
            }
            String[] ruidList = ruids.split(",");
            for (int i = 0; i < ruidList.length; i++) {
                if (!StringUtils.isNullOrEmpty(ruidStr)) {
                    ruidStr += ("," + ruidList[i]);
                } else {
                    ruidStr = ruidList[i];
                }
            }
        } catch (Exception localException) {

        }
        return ruidStr;
    }

    /**
     * Sends one invite task for all selected ids and keeps the busy indicator on until the error
     * callback or the recommendation step clears it. On success, the parsed response is stored and
     * recommendations are requested for the first rid only.
     */
    private void exeBatchPushResume(final String uids, final String rids, String sids, String seriesIds) {
        String ruids = handleRuidStr(uids);

        AloneResumeInviteTask inviteTask = new AloneResumeInviteTask(ruids, 0, rids, 3, seriesIds);

        setOnBusy(true);
        JobResumeInviteHelper.inviteResume(this, inviteTask, new InviteResumeNextListener() {
            @Override
            public void inviteResumeOnNext(JSONObject object) {

                mBatchPushResumeVo = JobPushResumeVo.parse(object);
                String s_rids = splitRidsStr(rids);

                getRecommendResumeData(s_rids);
            }

            @Override
            public void inviteResumeOnError() {
                setOnBusy(false);
            }
        });
    }

    /**
     * 批量邀面试简历界面拉取推荐简历
     */
    private void getRecommendResumeData(String rid) {
        // The request is registered with addSubscription and uses the "zcm_batchinvite" source
        // tag.
        addSubscription(new InviteRecommendResumeTask(rid, 0, "zcm_batchinvite")
                .exeForObservable()
                .subscribe(new SimpleSubscriber<InviteRecommendResumeVo>() {
                    @Override
                    public void onNext(InviteRecommendResumeVo inviteRecommendResumeVo) {

                        setOnBusy(false);
                        // Recommended candidates and their exposure log replace those in the
                        // invite response, so the next page lists the recommendations.
                        mBatchPushResumeVo.otherdatas = inviteRecommendResumeVo.otherdatas;
                        mBatchPushResumeVo.exposureLog = inviteRecommendResumeVo.exposureLog;
                        // Finishing waits for the font download, but it runs whether or not the
                        // download succeeded.
                        Docker.getGlobalVisitor()
                                .getFontManager()
                                .downloadFont(
                                        inviteRecommendResumeVo.fontData,
                                        new IFontManager.IFontDownloadCallback() {
                                            @Override
                                            public void onFontDownloadCompleted(boolean downloaded) {
                                                sendLoadCloudDataNotify();
                                                handlePushResumeSuccess(mBatchPushResumeVo);
                                            }
                                        }
                                );
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the invite response is still used, keeping the candidate list
                        // that came with it.
                        setOnBusy(false);
                        sendLoadCloudDataNotify();
                        handlePushResumeSuccess(mBatchPushResumeVo);
                    }
                }));
    }

    /**
     * Returns the first comma-separated rid, e.g. "r1,r2" gives "r1"; a null or empty input, or an
     * empty first entry as in ",r2", gives "".
     */
    private String splitRidsStr(String ridstr) {

        if (StringUtils.isNullOrEmpty(ridstr)) {
            return "";
        }
        String[] datas = ridstr.split(",");

        if (datas == null || datas.length <= 0 || StringUtils.isNullOrEmpty(datas[0])) {
            return "";
        }
        return datas[0];
    }

    private void handlePushResumeSuccess(JobPushResumeVo vo) {

        // Both task codes are committed before the null check, so they are recorded even when no
        // response data is available.
        TaskManager.commitTask("1002");
        TaskManager.commitTask("1020");

        if (vo == null) {
            return;
        }

        JobInviteSuccessHelper.showInviteSuccess(mContext, vo.jobGuideInviteRankVo);

        // Caches the new remaining count globally whenever the response carries a list and a
        // count.
        if (vo.otherdatas != null && !StringUtils.isEmpty(vo.leftnum)) {
            int nLeftNum = 0;
            nLeftNum = Integer.parseInt(vo.leftnum);
            JobCache.getInstance().mInvitenum = nLeftNum;
        }
        // With more candidates and at least one invite left, this same page is opened again with
        // the new data and entry source, but without the resume item or session; otherwise the
        // success page receives the count as an int (0 when missing), the content and the title.
        if (vo.otherdatas != null && vo.otherdatas.size() > 0 && !StringUtils.isEmpty(vo.leftnum)
                && Integer.parseInt(vo.leftnum) > 0) {
            Intent intent = new Intent(mContext, JobBatchInviteActivity.class);
            intent.putExtra("needdata", vo);
            intent.putExtra("topFrom", topFrom);
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, JobBatchInviteScuessActivity.class);
            if (!StringUtils.isEmpty(vo.leftnum)) {
                intent.putExtra("needdata", Integer.parseInt(vo.leftnum));
            } else {
                intent.putExtra("needdata", 0);
            }
            intent.putExtra("content", vo.content);
            intent.putExtra("title", vo.title);
            this.startActivity(intent);
        }

        // Marks the user as having an effective job once an invitation has gone through.
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null) {
            jobUserInfo.setHasEffectJob(true);
        }
        // Closes this page so the newly opened page replaces it.
        finish();
    }

    /**
     * Posts an empty "load_online_data_notify" event on the shared bus to listeners elsewhere in
     * the app.
     */
    private void sendLoadCloudDataNotify() {
        RxBus.getInstance().postEmptyEvent("load_online_data_notify");
    }

    /**
     * Handles clicks inside list rows; the adapter tags each clickable view with its item position
     * as text, and that position indexes mListDataArray directly.
     */
    private class AdapterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            int position = Integer.parseInt(view.getTag().toString());
            JobPushOtherVo itemVo = mListDataArray.get(position);

            switch (view.getId()) {
                case R.id.job_batch_invite_item_check_icon: {
                    // Blocks selecting a new item once the selection already equals leftnum, while
                    // deselecting is always allowed. For example, with leftnum "2" and 2 selected,
                    // tapping an unselected item shows the alert, and tapping a selected one
                    // clears it.
                    if (!itemVo.selected && needPushArray != null && needPushArray.size() > 0
                            && !StringUtils.isEmpty(leftnum) && needPushArray.size() == Integer.parseInt(leftnum)
                            ) {
                        String left = getString(R.string.job_invite_overinfo_one) + leftnum + "次，"
                                + getString(R.string.job_invite_overinfo_two) + leftnum
                                + getString(R.string.job_invite_overinfo_three);
                        IMCustomToast.showAlert(mContext, left);

                    } else {
                        itemVo.selected = !itemVo.selected;
                        mListAdapter.setListData(mListDataArray);
                        updateSelected();
                    }
                }
                break;

                case R.id.job_batch_invite_item_layout: {

                    // Candidates without a resume id are invited through an InviteAction built
                    // from the user id, the applied job id parsed as a long and the series id.
                    // Those with a resume id open the resume detail page with the row's fields
                    // copied over.
                    if (StringUtils.isEmpty(itemVo.rid)) {

                        JobInviteOrderVo jobInviteOrderVo = new JobInviteOrderVo();
                        jobInviteOrderVo.setUserId(itemVo.uid);

                        jobInviteOrderVo.sourceType = "1";

                        jobInviteOrderVo.setAppJobId(Long.parseLong(itemVo.applyjob));
                        jobInviteOrderVo.setSeriesId(itemVo.seriesId);
                        InviteAction inviteAction = new InviteAction(JobBatchInviteActivity.this, getProxyCallbackHandler(), jobInviteOrderVo, "0");
                        execNewAction(inviteAction);

                    } else {
                        JobResumeListItemVo itemVo2 = new JobResumeListItemVo();
                        itemVo2.url = itemVo.url;
                        itemVo2.resumeID = itemVo.rid;
                        itemVo2.ruserId = itemVo.uid;
                        itemVo2.sid = itemVo.sid;
                        itemVo2.createTime = itemVo.createTime;
                        itemVo2.seriesId = itemVo.seriesId;
                        JobResumeDetailActivity.startActivity(JobBatchInviteActivity.this,
                                "126", 1021, itemVo2,
                                2, false);
                    }
                }
                break;
            }
        }

    }
}
