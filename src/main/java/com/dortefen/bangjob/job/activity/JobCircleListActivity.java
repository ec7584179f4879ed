/*
 * Shows a pull-to-refresh feed of circle posts, each a JobStateVo, with praise, comment and
 * phone-call counters, plus a comment input bar, a filter dropdown and a guide overlay.
 * JobCircleProxy does the loading and posting; each result comes back to onResponse tagged with an
 * action string. onResponse merges page results into mArrayList, stores the last row's sortid as
 * the load-more cursor, and then updates the adapter, the empty view and the pull mode. User
 * actions send a proxy request and set the busy state; the matching response then changes the
 * matching row in place, found by stateid. RxBus events change the praise and comment counters or
 * remove rejected posts, and mHandler redraws the unread badge from shared preferences.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.adapter.JobCircleListAdapter;
import com.dortefen.bangjob.job.model.vo.IJobCircleListVo;
import com.dortefen.bangjob.job.model.vo.JobCircleWorkbenchVO;
import com.dortefen.bangjob.job.model.vo.JobSharedKey;
import com.dortefen.bangjob.job.model.vo.JobStateCommentVo;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.bangjob.operations.OperationsFacade;
import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.model.OperationItem;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class JobCircleListActivity extends RxActivity implements PullToRefreshBase.OnRefreshListener<IMListView>, View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener, JobCircleListAdapter.ICircleItemOnClickListener {
    private static final int COUNT = 20;
    /**
     * Message code that the RxBus counter subscriber sends to mHandler so it redraws the unread
     * badge and the top label.
     */
    private final int MSG_WHAT_UPDATE_UNREAD = 1003;
    /**
     * mHandler code that only reloads the workbench data and redraws the unread badge, without
     * redrawing the top label.
     */
    private final int CHANGE_CIRCLE_STATE = 1004;

    /**
     * Request codes for startActivityForResult, sorted back out in onActivityResult: details can
     * return a deleted or an edited post, and publish returns a new state id.
     */
    public static final int REQUESTCODE_DETAILS = 1001;
    public static final int REQUESTCODE_PUBLIC = 1002;

    private JobCircleProxy mJobCircleProxy;

    private IMHeadBar mHeadBar;
    private PullToRefreshListView mListLv;
    private JobCircleListAdapter mAdapter;
    /**
     * The activity's own row list, the single source for every in-place patch; it reaches the
     * adapter through setArrayList once a list response arrives.
     */
    private ArrayList<IJobCircleListVo> mArrayList;
    private IMTextView mShowReplyButton;
    private IMTextView mHeadbarUpText;
    private IMTextView mHeadbarBottomText;
    private IMTextView mHeadbarText;
    private IMImageView mHeadbarImage;

    private IMLinearLayout mNoDataGroup;
    private IMLinearLayout mKeyboardGroup;
    private IMRelativeLayout mHeadbarBottomlayout;
    private IMLinearLayout mToplayerLayout, mBottomLayout;
    private IMTextView mTopLabel;
    private IMTextView mTopUnreadLabel;

    private User user;

    /**
     * One reused comment draft: deleteButtonClick or itemClick fill its target before the input
     * opens, and the send button reads stateid, replyuid and replyname from it.
     */
    private JobStateCommentVo vocomment;

    private JobStatePraiseVo vopraise;

    private SharedPreferencesUtil spUtil;

    /**
     * True after a pull-down from the top, so onResponse replaces the list and saves it to the
     * database; a load-more sets it false so the next page is appended instead.
     */
    private boolean isRefresh = true;
    /**
     * Feed filter sent with every list request; it starts as 2, the value of STATE_ALL, and the
     * header dropdown switches it between STATE_MINE and STATE_ALL.
     */
    private int ismystate = 2;
    public final int STATE_MINE = 1;
    public final int STATE_ALL = 2;
    /**
     * Direction flags for getCircleList: REFRESH_UP loads from cursor 0, and REFRESH_DOWN
     * continues from the stored sortid.
     */
    public final int REFRESH_UP = 1;
    public final int REFRESH_DOWN = 2;
    public final int SIZE = 20;
    private EditText mMessageInputEditText;
    /**
     * Praise and comment totals for the top label; a list response replaces them and RxBus events
     * move them by one.
     */
    private int praisenum = 0;
    private int commentnum = 0;
    private int totalunread = 0;
    private JobCircleWorkbenchVO mCircleVo;

    /**
     * Sent as strings with every list request; initData replaces the "0" defaults with the
     * location service's values.
     */
    private String longitude = "0";
    private String latitude = "0";

    private LinearLayout mInputLayout;

    /**
     * Shows the second guide page once, then clears the preference flag so later calls do nothing.
     */
    private void checkIsNeedGuide() {
        if (JobSharedPrefencesUtil.getInstance().checkCircleNeedGuide()) {
            showSecondDirectly();
            JobSharedPrefencesUtil.getInstance().setCircleNotNeedGuide();
        }
    }

    private void updateTotalNum() {
        // The label is a string-resource prefix followed by the praise count and a literal comment
        // part; for example, praisenum 3 and commentnum 5 give the prefix plus "3个     评论：5个".
        mTopLabel.setText(getResources().getString(R.string.job_circlelist_toplabel) + Integer.toString(praisenum) + "个     评论：" + Integer.toString(commentnum) + "个");
    }

    /**
     * Toggles the filter dropdown and swaps the arrow icon to match its new state.
     */
    public void changeHeaderbarStyle() {
        if (mHeadbarBottomlayout.getVisibility() == View.VISIBLE) {
            mHeadbarBottomlayout.setVisibility(View.GONE);
            mHeadbarImage.setImageResource(R.drawable.job_circle_downarrow);
        } else {
            mHeadbarBottomlayout.setVisibility(View.VISIBLE);
            mHeadbarImage.setImageResource(R.drawable.job_circle_uparrow);
        }
    }

    /**
     * Collapses the dropdown and closes the comment input; it runs before navigation, refresh,
     * praise and sending, so no overlay stays open.
     */
    public void clickEmptyArea() {
        mHeadbarBottomlayout.setVisibility(View.GONE);
        closeComent();
    }

    private void initCircleNewGoodAndComment() {
        // The payload is an Integer code: 1 adds a comment, 0 adds a praise, and 2 removes a
        // praise but never below zero. It must be non-null, since each comparison unboxes it.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("circle_new_good_and_comment_notify")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        SimpleEvent<Integer> simpleEvent = (SimpleEvent<Integer>) event;
                        if (1 == simpleEvent.getAttachObj()) {
                            commentnum++;
                        } else if (simpleEvent.getAttachObj() == 0) {
                            praisenum++;
                        } else if (2 == simpleEvent.getAttachObj()) {
                            if (praisenum > 0)
                                praisenum--;
                        }
                        // The redraw goes through mHandler, which also re-reads the workbench
                        // totals for the badge.
                        mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_UNREAD);
                    }
                }));
    }

    private void initCircleStateFailToPass() {
        // The payload is the id of a post that failed review; deleteState removes its row and
        // ignores an empty id.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("circle_state_fail_to_pass")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        SimpleEvent<String> simpleEvent = (SimpleEvent<String>) event;
                        String stateId = simpleEvent.getAttachObj();
                        deleteState(stateId);
                    }
                }));
    }

    /**
     * Sends a praise toggle and shows the busy state; the row only changes when
     * action_opreate_praise_data comes back and opreatePraise runs.
     */
    public void clickPraise(JobStateVo vo) {
        Logger.trace(ReportLogData.BJOB_ZTLB_DIANZAN_CLICK);
        mJobCircleProxy.praiseOperation(vo.stateid);
        setOnBusy(true);
    }

    /**
     * ismine 1 marks a reply, so the hint names the comment's author; anything else is a plain
     * comment on the post. The overlay group behind the input closes the input when tapped.
     */
    public void clickComment(JobStateCommentVo vo) {
        Logger.trace(ReportLogData.BJOB_ZTLB_PINGLAN_CLICK);
        mMessageInputEditText.requestFocus();
        mMessageInputEditText.setHint("");

        if (vo.ismine == 1) {
            mMessageInputEditText.setHint("回复：" + vo.replyname);
        } else {
            mMessageInputEditText.setHint("评论...");
        }
        mInputLayout.setVisibility(View.VISIBLE);
        mKeyboardGroup.setVisibility(View.VISIBLE);
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Appends the returned comment to the first post with the same stateid and sets cnum to the
     * new list size; for example, 2 comments become "3". Nothing changes if no row matches.
     */
    public void insertComment(JobStateCommentVo vo) {
        for (int i = 0; i < mArrayList.size(); i++) {
            IJobCircleListVo cvo = mArrayList.get(i);
            if (cvo instanceof JobStateVo) {
                JobStateVo svo = (JobStateVo) cvo;
                if (svo.stateid.equals(vo.stateid)) {
                    if (svo.comment == null) {
                        svo.comment = new ArrayList<JobStateCommentVo>();
                    }
                    svo.comment.add(vo);
                    svo.cnum = "" + svo.comment.size();
                    mAdapter.notifyDataSetChanged();
                    mListLv.onRefreshComplete();
                    break;
                }
            }
        }
    }

    /**
     * Runs after a successful call-phone report and bumps that post's call counter in place.
     */
    public void opreatePhone(String stateid) {

        for (int i = 0; i < mArrayList.size(); i++) {
            IJobCircleListVo cvo = mArrayList.get(i);
            if (cvo instanceof JobStateVo) {
                JobStateVo svo = (JobStateVo) cvo;
                if (svo.stateid.equals(stateid)) {
                    // An empty callnum counts as zero; otherwise it must hold a decimal integer,
                    // since Integer.parseInt throws otherwise. Example: "5" becomes "6".
                    int num = TextUtils.isEmpty(svo.callnum) ? 0 : Integer.parseInt(svo.callnum);
                    svo.callnum = Integer.toString(num + 1);
                    mAdapter.setArrayList(mArrayList);
                    mAdapter.notifyDataSetChanged();
                    mListLv.onRefreshComplete();
                    break;
                }
            }
        }
    }

    /**
     * The response carries ispraise: 1 adds the praiser unless a praise with the same subuid is
     * already there, and any other value removes that praise. pnum is then the list size; for
     * example, with 4 praises a new praise gives "5", a repeated one keeps "4", and a withdrawal
     * gives "3".
     */
    public void opreatePraise(JobStatePraiseVo vo) {
        for (int i = 0; i < mArrayList.size(); i++) {
            IJobCircleListVo cvo = mArrayList.get(i);
            if (cvo instanceof JobStateVo) {
                JobStateVo svo = (JobStateVo) cvo;
                if (svo.stateid.equals(vo.stateid)) {
                    if (svo.praise == null) {
                        svo.praise = new ArrayList<JobStatePraiseVo>();
                    }
                    JobStatePraiseVo praisevo = null;
                    for (JobStatePraiseVo temp : svo.praise) {
                        if (temp.subuid == vo.subuid) {
                            praisevo = temp;
                            break;
                        }
                    }
                    if (vo.ispraise == 1) {
                        if (praisevo == null) {
                            svo.praise.add(vo);
                        }
                    } else {
                        if (praisevo != null) {
                            svo.praise.remove(praisevo);
                        }
                    }
                    svo.pnum = String.valueOf(svo.praise.size());
                    mAdapter.setArrayList(mArrayList);
                    mAdapter.notifyDataSetChanged();
                    mListLv.onRefreshComplete();
                    break;
                }
            }
        }
    }

    /**
     * initData must run before initUI, because it creates mArrayList and reads mCircleVo, which
     * initUI uses for the unread badge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.trace(ReportLogData.BJOB_CIRCLELIST_SHOW);
        setContentView(R.layout.job_activity_circle_list);

        initData();
        initUI();
    }

    /**
     * Re-reads the workbench totals each time the screen returns, so the badge picks up counts
     * changed elsewhere; for example, commentNum 2 and praiseNum 3 show "5".
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCircleVo = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
        setTotalUnread(mCircleVo == null ? 0 : mCircleVo.commentNum + mCircleVo.praiseNum);
    }

    /**
     * Starts two proxy requests, the circle data load and the first page from cursor 0 with the
     * current filter, and subscribes to RxBus; their results arrive later in onResponse.
     */
    private void initData() {
        mArrayList = new ArrayList<IJobCircleListVo>();
        user = User.getInstance();
        vocomment = new JobStateCommentVo();
        vopraise = new JobStatePraiseVo();
        spUtil = SharedPreferencesUtil.getInstance(this);
        // The location service's coordinates are turned into strings here and sent with each list
        // request.
        latitude = String.valueOf(IMLocaltionService.getInstance().getmLatitude());
        longitude = String.valueOf(IMLocaltionService.getInstance().getmLongtitude());

        mJobCircleProxy = new JobCircleProxy(getProxyCallbackHandler(), this);
        mCircleVo = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
        mJobCircleProxy.loadCircleData();
        mJobCircleProxy.getCircleList(0, ismystate, REFRESH_UP, SIZE, longitude, latitude);
        initRxbusEvent();
    }

    private void initRxbusEvent() {
        initCircleNewGoodAndComment();
        initCircleStateFailToPass();
    }

    /**
     * Finds the views and wires the listeners. The adapter starts with its own empty list until a
     * list response calls setArrayList with mArrayList.
     */
    private void initUI() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_circlelist_headbar);
        mHeadBar.setOnBackClickListener(this);

        mListLv = (PullToRefreshListView) findViewById(R.id.job_circlelist_list);
        mListLv.setOnRefreshListener(this);

        mHeadbarBottomlayout = (IMRelativeLayout) findViewById(R.id.job_circlelist_headbar_bottom_layout);
        mHeadbarUpText = (IMTextView) findViewById(R.id.job_circlelist_headbar_up_text);
        mHeadbarBottomText = (IMTextView) findViewById(R.id.job_circlelist_headbar_bottom_text);
        mHeadbarText = (IMTextView) findViewById(R.id.job_circlelist_headbar_text);
        mHeadbarImage = (IMImageView) findViewById(R.id.job_circlelist_headbar_image);
        mHeadbarUpText.setOnClickListener(this);
        mHeadbarBottomText.setOnClickListener(this);
        mHeadbarText.setOnClickListener(this);
        mHeadbarImage.setOnClickListener(this);

        mNoDataGroup = (IMLinearLayout) findViewById(R.id.job_circlelist_nodata_group);

        mKeyboardGroup = (IMLinearLayout) findViewById(R.id.job_circle_keyboard_group);
        mKeyboardGroup.setOnClickListener(this);

        mToplayerLayout = (IMLinearLayout) findViewById(R.id.job_circle_toplayer_layout);
        mTopLabel = (IMTextView) findViewById(R.id.job_circle_toplayer_label);
        mTopUnreadLabel = (IMTextView) findViewById(R.id.job_circle_toplayer_unread_txt);
        updateTotalNum();
        if (mCircleVo == null) {
            setTotalUnread(0);
        } else {
            setTotalUnread(mCircleVo.commentNum + mCircleVo.praiseNum);
        }
        mToplayerLayout.setOnClickListener(this);

        mBottomLayout = (IMLinearLayout) findViewById(R.id.job_circle_bottom_layout);
        mBottomLayout.setOnClickListener(this);


        mAdapter = new JobCircleListAdapter(this, new ArrayList<IJobCircleListVo>(), this);
        mListLv.setAdapter(mAdapter);

        mInputLayout = (LinearLayout) findViewById(R.id.circle_chat_input_layout);
        mMessageInputEditText = (EditText) findViewById(R.id.circle_chat_message_input_edit_text);

        mMessageInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMessageInputEditText.getText().length() > 0) {
                }
            }
        });
        mShowReplyButton = (IMTextView) findViewById(R.id.circle_chat_show_reply_button);
        mShowReplyButton.setOnClickListener(this);
    }

    /**
     * Despite its name, this opens a reply to the tapped comment. It is skipped for null, for a
     * nonzero ispoint, or for the user's own comment, and it needs mCircleVo to be non-null for
     * myName.
     */
    @Override
    public void deleteButtonClick(final JobStateCommentVo vo) {
        if (vo == null || vo.ispoint != 0 || vo.subuid == user.getUid()) {
            return;
        }
        vocomment.stateid = vo.stateid;
        vocomment.subuid = user.getUid();
        vocomment.subname = mCircleVo.myName;
        vocomment.replyname = vo.subname;
        vocomment.replyuid = vo.subuid;
        vocomment.ismine = 1;
        clickComment(vocomment);
    }

    /**
     * Sends each tapped part of a post row to its action by view id.
     */
    @Override
    public void itemClick(View view, JobStateVo vo) {
        if (view == null || vo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.job_circle_item:
                Logger.trace(ReportLogData.BJOB_ZTLB_DIANQT_CLICK);
                clickEmptyArea();
                Intent intent = new Intent(this, JobCircleStateDetailsActivity.class);
                intent.putExtra("vo", vo);
                startActivityForResult(intent, REQUESTCODE_DETAILS);
                break;

            case R.id.job_circle_position:
                Logger.trace("bjob_quanz_address_click","","from","1");
                // Empty coordinate strings stay 0; non-empty ones must parse as doubles, or
                // parseDouble throws.
                double longtitude = 0, laititude = 0;
                if (!TextUtils.isEmpty(vo.longtitude)) {
                    longtitude = Double.parseDouble(vo.longtitude);
                }
                if (!TextUtils.isEmpty(vo.laititude)) {
                    laititude = Double.parseDouble(vo.laititude);
                }
                Intent intentpos = new Intent(this, JobMapPointActivity.class);
                intentpos.putExtra("longitude", longtitude);
                intentpos.putExtra("latitude", laititude);
                intentpos.putExtra("from_type", JobMapPointActivity.FROM_TYPE_CIRCLE);
                startActivity(intentpos);
                break;

            case R.id.job_circle_comment_layout:
            case R.id.job_circle_comment_num:
                // A top-level comment: replyuid 0 and ismine 0 make clickComment show the "评论..."
                // hint and send with no reply target.
                vocomment.stateid = vo.stateid;
                vocomment.subuid = user.getUid();
                vocomment.subname = mCircleVo.myName;
                vocomment.replyname = "";
                vocomment.replyuid = 0;
                vocomment.ismine = 0;
                clickComment(vocomment);
                break;

            case R.id.job_circle_praise_layout:
            case R.id.job_circle_praise_num:
                clickEmptyArea();
                clickPraise(vo);
                break;

            case R.id.job_circle_phone_layout:
            case R.id.job_circle_phone_num:
                onCallPhone(vo);
                closeComent();
                break;
            // The operation banner row that checkShowLottery adds opens through OperationsFacade
            // with the same "circle_list" tag.
            case R.id.job_circle_motion_image:
                OperationsFacade.handleClick(this, "circle_list");
                break;
            default:
            break;
        }
    }

    /**
     * Results other than RESULT_OK are ignored. For details, a delete_stateid extra wins and
     * returns early; otherwise the edited post replaces its row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_DETAILS:
                    if (data.hasExtra("delete_stateid")) {
                        String stateid = data.getStringExtra("delete_stateid");
                        deleteState(stateid);
                        return;
                    }
                    JobStateVo vo = (JobStateVo) data.getSerializableExtra("vo");

                    replaceOne(vo);
                    break;
                case REQUESTCODE_PUBLIC:
                    // The new post is fetched by id, and the action_get_statedetails_data response
                    // inserts it near the top.
                    if (data.hasExtra("state_id")) {
                        String stateId = data.getStringExtra("state_id");
                        mJobCircleProxy.getStateDetails(stateId);
                    }
            }
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mMessageInputEditText.getWindowToken(), 0);
    }

    /**
     * Clears both the text and the hint so the next opening starts empty; vocomment is left as it
     * is.
     */
    public void closeComent() {
        hideSoftKeyboard();
        mInputLayout.setVisibility(View.GONE);
        mKeyboardGroup.setVisibility(View.GONE);
        mMessageInputEditText.setText("");
        mMessageInputEditText.setHint("");
    }

    /**
     * The msg argument becomes the dialog title, and the positive button deletes vo's post through
     * the proxy. A negative button is added only for non-blank text. The back key dismisses on its
     * first press, and returning false leaves the key to normal handling as well.
     */
    private void initializeAlert(String title, String msg, String postivebuttontext, String nagetivebuttontext, View footerView, final JobStateVo vo) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(msg);
        builder.setContentView(footerView);
        builder.setPositiveButton(postivebuttontext, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int id) {
                mJobCircleProxy.deleteStates(vo.stateid);
                setOnBusy(true);
            }
        });
        if (StringUtils.isNotBlank(nagetivebuttontext) && StringUtils.isNotEmpty(nagetivebuttontext)) {
            builder.setNegativeButton(nagetivebuttontext, new IMAlert.IOnClickListener() {

                @Override
                public void onClick(View v, int id) {
                }
            });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }

        IMAlert dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Same dialog layout as the delete alert, but the positive button dials comyphone and reports
     * the call; the counter only rises when action_call_phone succeeds.
     */
    private void initializeAlertPhone(String title, String msg, String postivebuttontext, String nagetivebuttontext, View footerView, final JobStateVo vo) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(msg);
        builder.setContentView(footerView);
        builder.setPositiveButton(postivebuttontext, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int id) {
                AndroidUtil.call(vo.comyphone, JobCircleListActivity.this);
                mJobCircleProxy.callPhone(vo.stateid, vo.ruserid);
            }
        });
        if (StringUtils.isNotBlank(nagetivebuttontext) && StringUtils.isNotEmpty(nagetivebuttontext)) {
            builder.setNegativeButton(nagetivebuttontext, new IMAlert.IOnClickListener() {

                @Override
                public void onClick(View v, int id) {
                }
            });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }

        IMAlert dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Handles every proxy result: the busy state is cleared first, and each action is then tested
     * by its own if, with error code 0 meaning success.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onResponse(ProxyEntity entity) {
        setOnBusy(false);
        if (entity.getErrorCode() == 0) {
            // Where the fetched post goes: at 0 in an empty list or when the first row is an
            // ordinary post; after a type-2 banner at the top, at 1 if the second row is a post
            // and at 2 if it is not; at 1 if the first row is not a post. For example, [banner, A]
            // becomes [banner, new, A].
            if (entity.getAction().equals("action_get_statedetails_data")) {
                JobStateVo getStateVo = (JobStateVo) entity.getData();
                mJobCircleProxy.inserCircleToDB(getStateVo);
                if (mArrayList.size() > 0) {
                    IJobCircleListVo tempVo = mArrayList.get(0);
                    if (tempVo instanceof JobStateVo) {
                        if (((JobStateVo) tempVo).type == 2) {
                            if (mArrayList.size() >= 2) {
                                IJobCircleListVo tempVo2 = mArrayList.get(1);
                                if (tempVo2 instanceof JobStateVo) {
                                    mArrayList.add(1, getStateVo);
                                } else {
                                    mArrayList.add(2, getStateVo);
                                }
                            } else {
                                mArrayList.add(1, getStateVo);
                            }
                        } else {
                            mArrayList.add(0, getStateVo);
                        }
                    } else {
                        mArrayList.add(1, getStateVo);
                    }
                } else {
                    mArrayList.add(0, getStateVo);
                }
                if (mArrayList.size() == 0) {
                    mNoDataGroup.setVisibility(View.VISIBLE);
                    mListLv.setVisibility(View.GONE);
                } else {
                    mNoDataGroup.setVisibility(View.GONE);
                    mListLv.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            // Stored rows are appended. The last row's sortid becomes the load-more cursor under a
            // key per user, or 1 if the list is empty or ends in a row that is not a post.
            if (entity.getAction().equals("action_get_local_data")) {
                ArrayList<IJobCircleListVo> localArrayList = (ArrayList<IJobCircleListVo>) entity.getData();
                if (mArrayList != null) {
                    mArrayList.addAll(localArrayList);

                    long maxid = 1;// 最大id号问题
                    if (mArrayList.size() > 0) {
                        IJobCircleListVo vo = mArrayList.get(mArrayList.size() - 1);
                        if (vo instanceof JobStateVo) {
                            maxid = ((JobStateVo) vo).sortid;
                        }
                    }
                    spUtil.getLong(JobSharedKey.MAX_CIRCLE_LIST_TIME + user.getUid());
                    spUtil.setLong(JobSharedKey.MAX_CIRCLE_LIST_TIME + user.getUid(), maxid);

                    if (mArrayList.size() == 0) {
                        mNoDataGroup.setVisibility(View.VISIBLE);
                        mListLv.setVisibility(View.GONE);
                    } else {
                        mNoDataGroup.setVisibility(View.GONE);
                        mListLv.setVisibility(View.VISIBLE);
                    }

                    // With fewer than 20 rows only pull-down is allowed; with 20 or more, pulling
                    // from the end also loads more. For example, 15 rows give PULL_FROM_START.
                    if (mArrayList.size() < 20) {
                        mListLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mListLv.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    mAdapter.setArrayList(mArrayList);
                    mAdapter.notifyDataSetChanged();
                    mListLv.onRefreshComplete();
                }
            }
            if (entity.getAction().equals("action_get_circlelist_data")) {
                Logger.trace(ReportLogData.BJOB_CIRCLELISTDATA_SUCCESS);

                HashMap<String, Object> map = (HashMap<String, Object>) entity.getData();
                // Both counters must be in the map and parse as integers, since Integer.parseInt
                // throws otherwise.
                praisenum = Integer.parseInt(map.get("praisenum").toString());
                commentnum = Integer.parseInt(map.get("commentnum").toString());
                ArrayList<IJobCircleListVo> circleList = (ArrayList<IJobCircleListVo>) map.get("circleList");

                updateTotalNum();

                // A top refresh checks the lottery banner, drops the old rows and saves only the
                // post rows of the new page to the database; a load-more skips all of this.
                if (isRefresh) {
                    checkShowLottery();
                    mArrayList.clear();
                    if (circleList.size() > 0) {
                        ArrayList<JobStateVo> inserData = new ArrayList<JobStateVo>();
                        for (IJobCircleListVo vo : circleList) {
                            if (vo instanceof JobStateVo) {
                                inserData.add((JobStateVo) vo);
                            }
                        }
                        mJobCircleProxy.inserCircleToDB(inserData);
                    }
                }
                mArrayList.addAll(circleList);

                // The cursor is the sortid of the last row; onRefresh reads it back for the next
                // REFRESH_DOWN request. For example, a last sortid of 500 makes the next load-more
                // request start at 500.
                long maxid = 1;// 最大id号问题
                if (mArrayList != null && mArrayList.size() > 0) {
                    IJobCircleListVo vo = mArrayList.get(mArrayList.size() - 1);
                    if (vo instanceof JobStateVo) {
                        maxid = ((JobStateVo) vo).sortid;
                    }
                }
                spUtil.getLong(JobSharedKey.MAX_CIRCLE_LIST_TIME + user.getUid());
                spUtil.setLong(JobSharedKey.MAX_CIRCLE_LIST_TIME + user.getUid(), maxid);

                if (mArrayList.size() == 0) {
                    mNoDataGroup.setVisibility(View.VISIBLE);
                    mListLv.setVisibility(View.GONE);
                } else {
                    mNoDataGroup.setVisibility(View.GONE);
                    mListLv.setVisibility(View.VISIBLE);
                }

                if (mArrayList.size() < 20) {
                    mListLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListLv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setArrayList(mArrayList);
                mAdapter.notifyDataSetChanged();
                mListLv.onRefreshComplete();
            }
            // These results patch rows in place by stateid instead of reloading the list.
            if (entity.getAction().equals("action_publish_comment_data")) {
                insertComment((JobStateCommentVo) entity.getData());
            }
            if (entity.getAction().equals("action_opreate_praise_data")) {
                opreatePraise((JobStatePraiseVo) entity.getData());
            }
            if (entity.getAction().equals("action_delete_states")) {
                deleteState((String) entity.getData());
            }
            if (entity.getAction().equals("action_call_phone")) {
                opreatePhone((String) entity.getData());
            }
        } else {
            // Failures with error code -5, or from local-data and call-phone actions, stay silent;
            // others show the returned text as an alert, and a failed list load also stops the
            // refresh spinner.
            if (entity.getErrorCode() != -5 && !entity.getAction().equals("action_get_local_data") && !entity.getAction().equals("action_call_phone")) {
                if (entity.getAction().equals("action_get_circlelist_data")) {
                    mListLv.onRefreshComplete();
                }
                Crouton.makeText(JobCircleListActivity.this, entity.getData().toString(), Style.ALERT).show();
            }
        }
    }

    /**
     * The phone number is the dialog title, and confirming dials it.
     */
    public void onCallPhone(JobStateVo vo) {
        Logger.trace("bjob_quanz_phone_click");
        initializeAlertPhone(null, vo.comyphone, "拨打", getResources().getString(R.string.cancel), null, vo);
    }

    /**
     * Scans from the end and removes only the first match it finds there. The empty view is
     * updated even when no row matched.
     */
    public void deleteState(String stateid) {
        Logger.d("JobCircleListActivity", "deleteState stateid = " + stateid);
        if (TextUtils.isEmpty(stateid)) return;
        for (int i = mArrayList.size() - 1; i >= 0; i--) {
            IJobCircleListVo vo = mArrayList.get(i);
            if (vo instanceof JobStateVo) {
                if (((JobStateVo) vo).stateid.equals(stateid)) {
                    mArrayList.remove(i);
                    mAdapter.notifyDataSetChanged();
                    mListLv.onRefreshComplete();

                    break;
                }
            }
        }
        if (mArrayList.size() == 0) {
            mNoDataGroup.setVisibility(View.VISIBLE);
            mListLv.setVisibility(View.GONE);
        } else {
            mNoDataGroup.setVisibility(View.GONE);
            mListLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClick(View view) {
        clickEmptyArea();
        finish();
    }

    /**
     * Asks the proxy to send the refreshed circle entry data and closes the input before teardown.
     */
    @Override
    protected void onDestroy() {
        if (mJobCircleProxy != null) {
            mJobCircleProxy.sendRefreshCircleEntryData();
        }
        clickEmptyArea();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            // Closes the overlays and opens the list of praises and comments on the user's own
            // posts.
            case R.id.job_circle_toplayer_layout:
                clickEmptyArea();
                Logger.trace(ReportLogData.BJOB_ZTLB_ZANHPRK_CLICK);
                Intent intent = new Intent(JobCircleListActivity.this, JobCircleMyAssessListActivity.class);
                startActivity(intent);
                break;

            case R.id.job_circle_bottom_layout:
                clickEmptyArea();
                Logger.trace(ReportLogData.BJOB_ZTLB_FAZT_CLICK);
                intent = new Intent(JobCircleListActivity.this, JobCirclePublishActivity.class);
                startActivityForResult(intent, REQUESTCODE_PUBLIC);
                break;

            case R.id.job_circlelist_headbar_text:
            case R.id.job_circlelist_headbar_image:
                changeHeaderbarStyle();
                closeComent();
                break;

            // The dropdown switches the filter, recolours the two options to mark the selection,
            // and reloads from the top with the busy state shown.
            case R.id.job_circlelist_headbar_up_text:
                changeHeaderbarStyle();
                closeComent();
                Logger.trace(ReportLogData.BJOB_ZTLB_ZHUANGT_CLICK, "", "sel", "0");
                ismystate = STATE_ALL;
                mHeadbarText.setText(getString(R.string.job_circlelist_allstate));
                mHeadbarUpText.setTextColor(getResources().getColor(R.color.job_resume_button_color));
                mHeadbarBottomText.setTextColor(getResources().getColor(R.color.job_content_txt_color));
                refleashUp();
                setOnBusy(true);
                break;

            case R.id.job_circlelist_headbar_bottom_text:
                changeHeaderbarStyle();
                closeComent();
                Logger.trace(ReportLogData.BJOB_ZTLB_ZHUANGT_CLICK, "", "sel", "1");
                ismystate = STATE_MINE;
                mHeadbarText.setText(getString(R.string.job_circlelist_mystate));
                mHeadbarUpText.setTextColor(getResources().getColor(R.color.job_content_txt_color));
                mHeadbarBottomText.setTextColor(getResources().getColor(R.color.job_resume_button_color));
                refleashUp();
                setOnBusy(true);
                break;

            case R.id.job_circle_keyboard_group:
                closeComent();
                break;
            case R.id.circle_chat_show_reply_button:
                // The text is read before clickEmptyArea, because closing the input clears the
                // EditText; blank input sends nothing.
                String text = mMessageInputEditText.getText().toString();
                if (!StringUtils.isOnlyContainSpace(text)) {
                    vocomment.subcomment = text;
                    clickEmptyArea();
                    mJobCircleProxy.insertComment(vocomment.stateid, vocomment.replyuid, vocomment.replyname, text);
                    setOnBusy(true);
                }
                break;
                default:break;

        }
    }

    @Override
    public void onRightBtnClick(View v) {
        try {
            // The guide views are null until showGuid or showSecondDirectly has looked them up, so
            // the NullPointerException from a first call is caught and showGuid then finds them.
            guideFristPage.setVisibility(View.VISIBLE);
            guideSecondePage.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        showGuid(nickGuidClick);
    }

    @Override
    public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
        clickEmptyArea();
        // A visible header means a pull-down, which reloads from cursor 0; otherwise the stored
        // last sortid pages further down and isRefresh is cleared so onResponse appends.
        if (refreshView.isHeaderShown()) {
            refleashUp();
        } else {
            long id = spUtil.getLong(JobSharedKey.MAX_CIRCLE_LIST_TIME + user.getUid());
            mJobCircleProxy.getCircleList(id, ismystate, REFRESH_DOWN, SIZE, longitude, latitude);
            isRefresh = false;
        }
    }

    /**
     * Cursor 0 asks for the newest page, and isRefresh makes the response replace the current
     * rows.
     */
    private void refleashUp() {
        mJobCircleProxy.getCircleList(0, ismystate, REFRESH_UP, SIZE, longitude, latitude);
        isRefresh = true;
    }


    /**
     * Guide overlay views, null until showGuid or showSecondDirectly looks them up.
     */
    private View viewGuide = null;
    private View guideFristPage = null;
    private View guideSecondePage = null;

    /**
     * Runs on the thread that created the activity. The unread update handles a missing workbench
     * entry as 0 and also redraws the praise/comment label.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_UPDATE_UNREAD:
                    mCircleVo = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
                    setTotalUnread(mCircleVo == null ? 0 : mCircleVo.commentNum + mCircleVo.praiseNum);
                    updateTotalNum();
                    break;
                case CHANGE_CIRCLE_STATE:
                    mCircleVo = JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO();
                    setTotalUnread(mCircleVo.commentNum + mCircleVo.praiseNum);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Two-tap guide: the first tap slides the first page out, and the animation end shows the
     * second page; the second tap hides the overlay. step lives in this one listener instance and
     * is never reset.
     */
    private View.OnClickListener viewGuideOnClickListener = new View.OnClickListener() {
        private int step = 0;

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            if (step == 0) {
                guideFristPageAniToOut();
                step++;
            } else if (step == 1) {
                viewGuide.setVisibility(View.GONE);
            }
        }
    };

    private View.OnClickListener nickGuidClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            viewGuide.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the guide overlay with its two shortcuts: "my status" clicks the header title, which
     * opens the filter dropdown, and "publish" clicks the bottom bar, which opens the publish
     * screen. The tips text renders myName in a coloured span through Html.fromHtml, so the
     * workbench VO must be non-null here.
     */
    private void showGuid(View.OnClickListener listener) {
        viewGuide = findViewById(R.id.guide_supernatant);
        viewGuide.setVisibility(View.VISIBLE);
        viewGuide.setOnClickListener(listener);

        guideFristPage = findViewById(R.id.guide_supernatant_first);
        guideSecondePage = findViewById(R.id.guide_supernatant_second);

        findViewById(R.id.btn_mystatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (mHeadbarText != null) {
                    mHeadbarText.performClick();
                }
                viewGuide.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.btn_publish_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mBottomLayout.performClick();
                viewGuide.setVisibility(View.GONE);
            }
        });
        TextView textView = (TextView) findViewById(R.id.guide_circle_list_firstpage_tips);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("亲爱的，这里是完全匿名<br/>的同行交流圈噢~在这里，")
                .append("<br/>你叫“<font color = '#ff704f'>")
                .append(JobSharedPrefencesUtil.getInstance().getJobCircleWorkbenchVO().myName)
                .append("</font>”");
        textView.setText(Html.fromHtml(stringBuffer.toString()));
    }

    /**
     * Same overlay as showGuid, but it opens straight on the second page and any tap on the
     * overlay closes it.
     */
    private void showSecondDirectly() {
        viewGuide = findViewById(R.id.guide_supernatant);
        viewGuide.setVisibility(View.VISIBLE);
        viewGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                viewGuide.setVisibility(View.GONE);
            }
        });

        guideFristPage = findViewById(R.id.guide_supernatant_first);
        guideSecondePage = findViewById(R.id.guide_supernatant_second);

        guideFristPage.setVisibility(View.GONE);
        guideSecondePage.setVisibility(View.VISIBLE);

        findViewById(R.id.btn_mystatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (mHeadbarText != null) {
                    mHeadbarText.performClick();
                }
                viewGuide.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.btn_publish_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mBottomLayout.performClick();
                viewGuide.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Slides the first page down by its own height over 500 ms. fillAfter is false, so it is
     * hidden at the end, and the second page is shown then.
     */
    private void guideFristPageAniToOut() {
        TranslateAnimation animation1 = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation1.setFillAfter(false);
        animation1.setDuration(500);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                guideFristPage.setVisibility(View.GONE);
                guideSecondePage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        guideFristPage.startAnimation(animation1);
    }

    /**
     * Puts the edited post from the details screen in place of the row with the same stateid,
     * scanning from the end. A null vo, an empty id or no match changes nothing.
     */
    private void replaceOne(JobStateVo vo) {
        if (vo == null) {
            return;
        }
        String stateid = vo.stateid;
        if (TextUtils.isEmpty(stateid)) {
            return;
        }
        for (int i = mArrayList.size() - 1; i >= 0; i--) {
            IJobCircleListVo tempvo = mArrayList.get(i);
            if (tempvo instanceof JobStateVo) {
                if (((JobStateVo) tempvo).stateid.equals(stateid)) {
                    mArrayList.set(i, vo);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Zero empties the badge and makes it INVISIBLE, so it keeps its layout space; any other value
     * is shown as a number, for example 7 shows "7".
     */
    private void setTotalUnread(int total) {
        totalunread = total;
        if (totalunread == 0) {
            mTopUnreadLabel.setText("");
            mTopUnreadLabel.setVisibility(View.INVISIBLE);
        } else {
            mTopUnreadLabel.setText("" + totalunread);
            mTopUnreadLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检测是否显示抽奖
     */
    private void checkShowLottery() {
        // The operation item becomes a synthetic type-2 post at the top only when it is on, its
        // loadTime formats to the same YYMMDD day as now, and the list already has rows. For
        // example, an item loaded yesterday adds nothing.
        OperationsFacade.getOperationsItem("circle_list", new LoadDataCallback() {
            @Override
            public void onLoadComplete(String tag, OperationItem operationItem) {
                String currentTime = DateUtil.formatYYMMDD(System.currentTimeMillis());
                if (operationItem.isOn && operationItem.loadTime > 0) {
                    String time = DateUtil.formatYYMMDD(operationItem.loadTime);
                    if (time.equals(currentTime)) {
                        JobStateVo vo = new JobStateVo();
                        vo.type = 2;
                        vo.motionimage = operationItem.picurl;
                        vo.motionurl = operationItem.url;
                        if (mArrayList != null && mArrayList.size() > 0 && vo != null) {
                            // only the first state item decides whether the lottery item is already shown
                            JobStateVo firstState = null;
                            for (IJobCircleListVo voo : mArrayList) {
                                if ((voo instanceof JobStateVo)) {
                                    firstState = (JobStateVo) voo;
                                    break;
                                }
                            }
                            if (firstState != null && firstState.type != 2) {
                                mArrayList.add(0, vo);
                                mAdapter.setArrayList(mArrayList);
                                mAdapter.notifyDataSetChanged();
                                mListLv.onRefreshComplete();
                            }
                        }
                    }
                }
            }
        });
    }
}
