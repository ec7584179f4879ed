/*
 * Shows one circle post with its praises and comments. The post comes from the launching Intent as
 * a serialized object, a JSON string or a bare id, and JobCircleProxy is then asked for fresh
 * details. Praising, commenting, replying, calling the poster, reporting and deleting all go out
 * through the proxy. Their replies come back to onResponse, which is keyed by action string and
 * patches mData and the on-screen counters in place rather than reloading. mData, vocomment and
 * vopraise are shared by all these paths. On finish the possibly edited post, or a deleted post's
 * id, goes back to the caller, through setResult or, for JSON launches, through DynamicUpdateApi.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.internal.Utils;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.component.JobClickableHorizontalScrollView;
import com.dortefen.bangjob.job.component.JobStateDetialCommentItem;
import com.dortefen.bangjob.job.component.JobStateTopView;
import com.dortefen.bangjob.job.model.vo.JobCircleWorkbenchVO;
import com.dortefen.bangjob.job.model.vo.JobStateCommentVo;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情(B端)
 */

public class JobCircleStateDetailsActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener,
        View.OnClickListener,
        JobStateDetialCommentItem.IStateDetialCommentItemOnClick {

    private IMHeadBar headBar;
    private IMRelativeLayout stateLayout;
    private IMLinearLayout commentLayout;
    private IMLinearLayout chatLayout;
    private IMEditText commentEdit;
    /**
     * The post being shown. It can be null until the details reply arrives if the Intent held only
     * an id. The praise, comment and call handlers change it in place, and finish returns it to
     * the caller.
     */
    private JobStateVo mData;
    /**
     * Workbench settings read from shared preferences. Only myName is used here, as the sender
     * name on new comments and replies.
     */
    private JobCircleWorkbenchVO mCircleVo;

    private User user;

    private IMTextView commentNumTxt;
    private IMTextView praiseNumTxt;
    private IMTextView phoneNumTxt;
    private IMRelativeLayout commentNumLayout;
    private IMRelativeLayout praiseNumLayout;
    private IMRelativeLayout phoneNumLayout;

    private IMTextView submitButton;

    private JobCircleProxy mJobCircleProxy;

    private IMLinearLayout mKeyboardGroup;
    private boolean isMine;

    // Intent 参数键
    public final static String KEY_VO = "vo";
    /**
     * Extra and JSON key under which the id of a deleted post is handed back to the caller.
     */
    public final static String KEY_DELETE_STATEID = "delete_stateid";

    /**
     * Draft target of the next comment. setVocommentDefault points it at the post itself, and
     * itemOnclick turns it into a reply to another comment. loadData replaces it with a new object
     * each time it runs.
     */
    private JobStateCommentVo vocomment;
    /**
     * Filled by clickPraise with the uid, post id and intended praise state before the praise
     * request goes out.
     */
    private JobStatePraiseVo vopraise;


    private TextView mLikeCount;
    private TextView mCommentCount;

    private JobClickableHorizontalScrollView mLikeScrollView;
    private LinearLayout mSaygoodEntry;
    private IMLinearLayout mDetailList;
    private TextView mAll;

    private JobStateTopView topView;

    private IMLinearLayout mCommentUp;
    private IMFrameLayout mCommentDown;
    /**
     * True when the screen was opened with the "jsvo" JSON extra. It decides whether results go
     * through DynamicUpdateApi or through setResult.
     */
    private boolean isfromjs=false;
    /**
     * Collects result extras, such as a deleted post id, until finish adds the post and hands this
     * Intent to setResult.
     */
    private Intent intentForFinish = new Intent();

    /**
     * Single callback for every proxy request, dispatched by action string. On error it clears the
     * busy state and shows the error data as an alert. Errors with code -5, errors from the
     * call-phone action and errors without data stay silent. A successful reply is tested against
     * each action in turn.
     */
    @Override
    protected void onResponse(ProxyEntity response) {
        if (response.getErrorCode() != 0) { // 处理错误的情况
            setOnBusy(false);
            if (-5 != response.getErrorCode()
                    && !response.getAction().equals(
                    "action_call_phone")
                    && null != response.getData()) {
                Crouton.makeText(this, response.getData().toString(),
                        Style.ALERT).show();
            }
        } else {
            //  处理正常的情况
            if (response.getAction().equals(
                    "action_get_statedetails_data")) {
                Logger.trace(ReportLogData.BJOB_CIRCLEDETAILDATA_SUCCESS);
                setOnBusy(false);
                try {
                    // The details reply replaces mData entirely. Any exception here, such as a
                    // failed cast, is swallowed and leaves the screen as it was.
                    mData =  (JobStateVo) response.getData();
                    // An isexist of 0 means the post no longer exists. The right button is blanked
                    // and the no-data view is shown, and loadData is skipped so the old content is
                    // not redrawn.
                    if (mData.isexist == 0) { // 无数据
                        headBar.setRightButtonText("");
                        Logger.trace(ReportLogData.BJOB_ZTXQ_ZHANXIAN, "", "type", "1");
                        initNoDataView();
                        return;
                    } else {
                        Logger.trace(ReportLogData.BJOB_ZTXQ_ZHANXIAN, "", "type", "0");
                    }
                    // Rebuilds every view from the fresh mData.
                    loadData();
                } catch (Exception ignored) {
                }
            }
            if (response.getAction().equals(
                    "action_publish_comment_data")) {
                // The server returns the comment it created, which is appended locally instead of
                // refetching the post.
                insertComment((JobStateCommentVo) response.getData());
                setOnBusy(false);
            }

            if (response.getAction().equals(
                    "action_opreate_praise_data")) {
                JobStatePraiseVo vopraise = (JobStatePraiseVo) response.getData();
                // A reply without data only clears busy. Otherwise opreatePraise adds or removes
                // the entry according to the reply's ispraise.
                if (null == vopraise) {
                    setOnBusy(false);
                    return;
                }
                opreatePraise(vopraise);
                setOnBusy(false);
            }
            if (response.getAction().equals(
                    "action_call_phone")) {
                // The call count rises only after the server confirms the call, for example "3"
                // becomes "4". An empty callnum counts as zero; otherwise it must hold a whole number.
                int callNum = (TextUtils.isEmpty(mData.callnum) ? 0 : Integer.parseInt(mData.callnum)) + 1;
                mData.callnum = Integer.toString(callNum);
                // A count of zero or less falls back to the plain label text instead of a number.
                if (Long.parseLong(mData.callnum) > 0) {
                    phoneNumTxt.setText(mData.callnum);
                } else {
                    phoneNumTxt.setText(R.string.job_circle_phone);
                }
            }
            if (response.getAction().equals(
                    "action_delete_states")) {
                // On delete, a JSON launch gets the id back as a JSON result. Any other launch
                // gets it in intentForFinish, and finish then also attaches mData.
                if (isfromjs) {
                    try {
                        DynamicUpdateApi.setResult(this, RESULT_OK, new JSONObject().put(KEY_DELETE_STATEID, mData.stateid));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    intentForFinish.putExtra(KEY_DELETE_STATEID, mData.stateid);
                }

                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initData fills mData from the Intent and sends the details request;
        // initView needs mData for the counters; initListener needs submitButton; loadData then
        // draws whatever the Intent carried while the request is pending.
        super.onCreate(savedInstanceState);
        Logger.trace(ReportLogData.BJOB_CIRCLEDETAIL_SHOW);

        initData();
        initView();
        initListener();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Fresh draft objects each time, so a reply target picked before a reload is dropped.
        vocomment = new JobStateCommentVo();
        vopraise = new JobStatePraiseVo();
        if (mData != null) {
            // Resets the comment target to the post itself, with no reply recipient.
            setVocommentDefault();
            // When ismine is 1 the right button gets one label and onRightBtnClick offers
            // deletion. Any other post gets a second label and the report screen.
            if (mData != null && mData.ismine == 1) {
                headBar.setRightButtonText("\u5220\u9664");
            } else {
                headBar.setRightButtonText("\u4e3e\u62a5");
            }
            headBar.setOnRightBtnClickListener(this);

            topView.setData(mData);

            // With no poster phone the call button and its layout are disabled and dimmed to 0.3
            // alpha. Alpha is only changed when Utils.getVersionCode reports 11 or more.
            if (mData.comyphone.equals("")) {
                if (Utils.getVersionCode(this) >= 11) {
                    phoneNumTxt.setAlpha((float) 0.3);
                }
                phoneNumTxt.setEnabled(false);
                phoneNumLayout.setEnabled(false);
            } else {
                if (Utils.getVersionCode(this) >= 11) {
                    phoneNumTxt.setAlpha((float) 1);
                }
                phoneNumTxt.setEnabled(true);
                phoneNumLayout.setEnabled(true);
            }
            // The comment list is rebuilt from scratch. A null list leaves the header as it was,
            // and an empty list hides the header and its divider.
            commentLayout.removeAllViews();
            if (mData.comment != null) {
                if (mData.comment.size() > 0) {
                    mCommentUp.setVisibility(View.VISIBLE);
                    mCommentDown.setVisibility(View.VISIBLE);
                    // Here the count text comes from the size of the comment list, not from cnum.
                    mCommentCount.setText(getResources().getString(R.string.job_has_comment) + mData.comment.size());
                    for (int i = 0; i < mData.comment.size(); i++) {
                        final JobStateDetialCommentItem comment = new JobStateDetialCommentItem(this);
                        commentLayout.addView(comment);
                        comment.setData(mData.comment.get(i), mData);
                        comment.setCommentItemOnClick(this);
                    }
                } else {
                    mCommentUp.setVisibility(View.GONE);
                    mCommentDown.setVisibility(View.GONE);
                }
            }

            // Refreshes the praise avatar strip and the selected state of the praise button.
            updateLikeList(mData.praise);
            setPraiseImage();
        }
    }

    /**
     * 初始化无数据的视图
     */
    private void initNoDataView() {
        // Reached when the server says the post is gone. The button opens the circle list and
        // closes this screen.
        findViewById(R.id.job_circle_details_nodata).setVisibility(View.VISIBLE);
        findViewById(R.id.job_circle_details_nodata_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Logger.trace(ReportLogData.BJOB_KANKQTZTAN_CLICK);
                Intent intent = new Intent(JobCircleStateDetailsActivity.this,
                        JobCircleListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The proxy is created first because the details request is sent at the end of this
        // method.
        mJobCircleProxy = new JobCircleProxy(
                getProxyCallbackHandler(),
                JobCircleStateDetailsActivity.this);

        // 读取配置信息
        mCircleVo = JobSharedPrefencesUtil.getInstance()
                .getJobCircleWorkbenchVO();

        // The id is resolved in order: the serialized KEY_VO object, then the "jsvo" JSON parsed
        // by JobStateVo.parse, then a plain "stateid" extra, used only when no id was found yet.
        // Failures are swallowed, so a bad extra leaves mData null and the id empty.
        String strStateId = "";
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_VO)) {
            try {
                mData = (JobStateVo) intent.getSerializableExtra(KEY_VO);
                strStateId = mData == null ? "" : mData.stateid;
            } catch (Exception ignored) {
            }
        } else if (intent.hasExtra("jsvo")) {
            try {
                mData = JobStateVo.parse(new JSONObject(intent.getStringExtra("jsvo")));
                strStateId = mData == null ? "" : mData.stateid;
            } catch (Exception ignored) {
            }
            // Set for any "jsvo" launch, even when parsing failed.
            isfromjs=true;
        }

        if (TextUtils.isEmpty(strStateId)  && intent.hasExtra("stateid")) {
            try {
                strStateId = intent.getStringExtra("stateid");
            } catch (Exception ignored) {
            }
        }

        user = User.getInstance();

        // The request is always sent, even with an empty id. The screen stays busy until
        // onResponse clears it.
        mJobCircleProxy.getStateDetails(strStateId);

        setOnBusy(true);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setContentView(R.layout.job_state_details_activity);
        headBar = (IMHeadBar) findViewById(R.id.state_detial_header);
        headBar.setOnBackClickListener(this);
        if (!isMine) {
            headBar.setOnBackClickListener(this);
        }
        // The label is set early from the Intent copy. loadData sets it again once the server
        // reply arrives.
        if (mData != null && mData.ismine == 1) {
            headBar.setRightButtonText("\u5220\u9664");
        } else {
            headBar.setRightButtonText("\u4e3e\u62a5");
        }
        headBar.setOnRightBtnClickListener(this);

        topView = (JobStateTopView)findViewById(R.id.job_state_top_view);

        stateLayout = (IMRelativeLayout) findViewById(R.id.job_circle_state_item);
        stateLayout.setOnClickListener(this);

        mKeyboardGroup = (IMLinearLayout) findViewById(R.id.state_circle_keyboard_group);
        mKeyboardGroup.setOnClickListener(this);
        commentLayout = (IMLinearLayout) findViewById(R.id.state_detial_comment_layout);
        chatLayout = (IMLinearLayout) findViewById(R.id.state_detial_chat_input_layout);
        commentEdit = (IMEditText) findViewById(R.id.circle_chat_message_input_edit_text);
        commentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Logger.trace(ReportLogData.BJOB_ZTXQ_SHURKI_CLICK);
            }
        });
        commentEdit.clearFocus();

        submitButton = (IMTextView) findViewById(R.id.state_detial_show_reply_button);
        commentNumTxt = (IMTextView) findViewById(R.id.job_circle_comment_state_num);
        commentNumTxt.setOnClickListener(this);

        praiseNumTxt = (IMTextView) findViewById(R.id.job_circle_praise_state_num);
        praiseNumTxt.setOnClickListener(this);
        phoneNumTxt = (IMTextView) findViewById(R.id.job_circle_phone_state_num);
        phoneNumTxt.setOnClickListener(this);

        commentNumLayout = (IMRelativeLayout) findViewById(R.id.job_circle_comment_state_layout);
        commentNumLayout.setOnClickListener(this);
        praiseNumLayout = (IMRelativeLayout) findViewById(R.id.job_circle_praise_state_layout);
        praiseNumLayout.setOnClickListener(this);
        phoneNumLayout = (IMRelativeLayout) findViewById(R.id.job_circle_phone_state_layout);
        phoneNumLayout.setOnClickListener(this);
        // Each counter shows its number only when the value is neither "0" nor empty; otherwise it
        // shows label text. For example, a cnum of "0" shows the comment label.
        if (mData != null) {
            if (!mData.cnum.equals("0") && !mData.cnum.equals("")) {
                commentNumTxt.setText(mData.cnum);
            } else {
                commentNumTxt.setText(R.string.job_circle_comment);
            }
            if (!mData.pnum.equals("0") && !mData.pnum.equals("")) {
                praiseNumTxt.setText(mData.pnum);
            } else {
                praiseNumTxt.setText(R.string.job_circle_praise);
            }
            if (!"0".equals(mData.callnum) && !"".equals(mData.callnum)) {
                phoneNumTxt.setText(mData.callnum);
            } else {
                phoneNumTxt.setText(R.string.job_circle_phone);
            }
        } else {
            commentNumTxt.setText(R.string.job_circle_comment);
            praiseNumTxt.setText(R.string.job_circle_praise);
            phoneNumTxt.setText(R.string.job_circle_phone);
        }


        mLikeCount = (TextView) findViewById(R.id.praise_count_text);
        mAll = (TextView) findViewById(R.id.praise_all);
        mAll.setOnClickListener(this);
        mLikeScrollView = (JobClickableHorizontalScrollView) findViewById(R.id.job_detail_praise_scrollview);
        mLikeScrollView.setHorizontalScrollBarEnabled(false);
        // A tap on an empty spot of the avatar strip is treated as a tap on the "all" link, which
        // opens the full praise list.
        mLikeScrollView
                .setOnTouchInvalidPositionListener(new JobClickableHorizontalScrollView.OnClickInvalidPositionListener() {
                    @Override
                    public boolean onClickInvalidPosition(int position) {
                        Logger.d(getTag(), "[onTouchInvalidPosition]");

                        mAll.performClick();
                        return true;
                    }
                });
        mDetailList = (IMLinearLayout) findViewById(R.id.job_detail_praise_list_ll);
        mDetailList.setOnClickListener(this);
        mSaygoodEntry = (LinearLayout) findViewById(R.id.job_detail_praise_list_layout);
        mSaygoodEntry.setOnClickListener(this);

        mCommentCount = (TextView) findViewById(R.id.state_detial_comment_button);

        mCommentUp = (IMLinearLayout) findViewById(R.id.job_detail_comment_layout_up);
        mCommentDown = (IMFrameLayout) findViewById(R.id.job_detail_comment_layout_down);
    }


    private void initListener() {
        submitButton.setOnClickListener(this);
    }

    /**
     * 程序结束
     */
    @Override
    public void finish() {
        // Non-JSON launches always get RESULT_OK with the current mData, including local praise,
        // comment and call changes, plus any deleted id. JSON launches get a result only from the
        // delete path in onResponse.
        if (!isfromjs){
            intentForFinish.putExtra(KEY_VO, mData);
            setResult(RESULT_OK, intentForFinish);
        }
        super.finish();
    }

    /**
     * 返回监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackClick so the keyboard and input bar close before finishing.
        // Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回退事件
     */
    @Override
    public void onBackClick(View v) {
        closeComent();
        finish();
    }

    @Override
    public void onRightBtnClick(View v) {
        Logger.trace(ReportLogData.BJOB_ZTXQ_JUBAN_CLICK);
        // The poster's own post gets a delete confirmation. Any other post closes the input and
        // opens the report screen with its id, or without one when mData is null.
        if (mData != null && mData.ismine == 1) {
            Logger.trace("bjob_quanz_delete_click");
            initializeAlert(
                    null,
                    getResources().getString(R.string.job_circle_delete_tip),
                    getResources().getString(R.string.ok),
                    getResources().getString(R.string.cancel), null, mData);
        } else {
            closeComent();
            Intent intent = new Intent(this,
                    JobCircleReportStateActivity.class);
            if (mData != null) {
                intent.putExtra("stateid", mData.stateid);
            }
            startActivity(intent);
        }

    }

    /**
     * The content string is shown as the dialog title, and the title parameter is not used. The
     * positive button sends the delete request, and its reply in onResponse finishes the activity.
     */
    private void initializeAlert(String title, String content, String leftTitle,
                                 String rightTitle, View view,
                                 final JobStateVo vo) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(content);
        builder.setContentView(view);
        builder.setPositiveButton(leftTitle,
                new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int which) {
                        mJobCircleProxy.deleteStates(vo.stateid);
                    }
                });

        // The negative button only dismisses. It is hidden when rightTitle has no text.
        if (StringUtils.isNotBlank(rightTitle)
                && StringUtils.isNotEmpty(rightTitle)) {
            builder.setNegativeButton(rightTitle,
                    new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                        }
                    });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }

        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back dismisses on its first press. Returning false still lets the dialog handle
                // the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    /**
     * Same dialog pattern as initializeAlert. The positive button dials comyphone and reports the
     * call to the server. The on-screen call count rises only when that report succeeds in
     * onResponse.
     */
    private void initializeAlertPhone(String title, String content,
                                      String leftTitle, String rightTitle, View view, final JobStateVo vo) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(content);
        builder.setContentView(view);
        builder.setPositiveButton(leftTitle,
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        AndroidUtil.call(vo.comyphone, JobCircleStateDetailsActivity.this);
                        mJobCircleProxy.callPhone(vo.stateid, vo.ruserid);
                    }
                });

        if (StringUtils.isNotBlank(rightTitle)
                && StringUtils.isNotEmpty(rightTitle)) {
            builder.setNegativeButton(rightTitle,
                    new IMAlert.IOnClickListener() {
                        @Override
                        public void onClick(View v, int which) {
                        }
                    });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }

        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    public void onCallPhone() {
        Logger.trace("bjob_quanz_phone_click");
        // The dialog title is the poster's phone number, and the positive button carries a fixed
        // escaped label.
        initializeAlertPhone(
                null,
                mData.comyphone,
                "\u62e8\u6253",
                getResources().getString(R.string.cancel), null, mData);
    }

    @Override
    public void onClick(View v) {
        // Several buttons come in pairs, a number text and the layout around it, and both members
        // of a pair share one case.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.job_circle_comment_state_layout:
            case R.id.job_circle_comment_state_num:
                // The target is reset first so the bottom comment button never sends a reply to a
                // comment tapped earlier.
                setVocommentDefault();
                Logger.trace(ReportLogData.BJOB_ZTXQ_PINGLAN_CLICK);
                clickComment(vocomment);
                break;
            case R.id.job_circle_praise_state_layout:
            case R.id.job_circle_praise_state_num:
                clickPraise(mData);
                closeComent();
                break;
            case R.id.job_circle_phone_state_layout:
            case R.id.job_circle_phone_state_num:
                onCallPhone();
                closeComent();
                break;
            case R.id.state_detial_show_reply_button:
                // The text is read before closeComent, because closeComent clears the field. Input
                // that is empty or only spaces is ignored.
                String comment = commentEdit.getText().toString();
                if (!StringUtils.isOnlyContainSpace(comment)) {
                    if (null != mData) {
                        vocomment.subcomment = comment;
                        closeComent();
                        mJobCircleProxy.insertComment(
                                vocomment.stateid,
                                vocomment.replyuid,
                                vocomment.replyname,
                                comment);
                        // Busy stays on until the comment reply reaches onResponse.
                        setOnBusy(true);
                    }
                }
                break;
            case R.id.job_circle_state_item:
                closeComent();
                break;
            case R.id.praise_all:
            case R.id.job_detail_praise_list_ll:
                // The full praise list is passed to the list screen as the "data" extra.
                Intent intent = new Intent(this, JobCircleAllAssessListActivity.class);
                intent.putExtra("data", mData.praise);
                startActivity(intent);
                closeComent();
                break;
            case R.id.state_circle_keyboard_group:
                closeComent();
                break;
            default:
                break;
        }
    }

    /**
     * 点赞或取消赞
     *
     * @param vo
     */
    private void clickPraise(JobStateVo vo) {
        Logger.trace(ReportLogData.BJOB_ZTXQ_DIANZAN_CLICK);
        // Both branches send the same praiseOperation call. Which way it went is read from the
        // ispraise of the server's reply in opreatePraise.
        if (hasMyPraise(vo)) {
            // 取消赞
            vopraise.subuid = User.getInstance().getUid();
            vopraise.stateid = vo.stateid;
            vopraise.ispraise = 0;
            mJobCircleProxy.praiseOperation(vo.stateid);
        } else {
            // 点赞
            vopraise.subuid = User.getInstance().getUid();
            vopraise.stateid = vo.stateid;
            vopraise.ispraise = 1;
            mJobCircleProxy.praiseOperation(vo.stateid);
        }

        // Busy stays on until the praise reply reaches onResponse.
        setOnBusy(true);
    }

    public void clickComment(JobStateCommentVo vo) {
        // Opens the input bar and the overlay that closes it when tapped. An ismine of 1, set by
        // itemOnclick, shows a reply hint with the recipient's name; otherwise a generic hint is
        // shown.
        chatLayout.setVisibility(View.VISIBLE);
        commentEdit.requestFocus();
        commentEdit.setHint("");
        if (vo.ismine == 1) {
            commentEdit.setHint("\u56de\u590d\uff1a" + vo.replyname);
        } else {
            commentEdit.setHint("\u8bc4\u8bba...");
        }
        mKeyboardGroup.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        // Hides the keyboard using the comment field's window token.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
    }


    @Override
    public void itemOnclick(View v, JobStateCommentVo vo) {
        // Only comments with ispoint 0 written by someone else can be answered. Tapping your own
        // comment does nothing.
        if (vo.ispoint == 0) {
            if (vo.subuid != user.getUid()) {
                // The reply targets the tapped comment's author through replyname and replyuid. An
                // ismine of 1 marks it as a reply so clickComment shows the reply hint.
                vocomment.stateid = vo.stateid;
                vocomment.subuid = user.getUid();
                vocomment.subname = getCircleVoMyName();
                vocomment.replyname = vo.subname;
                vocomment.replyuid = vo.subuid;
                vocomment.ismine = 1;
                Logger.trace(ReportLogData.BJOB_ZTXQ_PINGLLB_CLICK);
                clickComment(vocomment);
            }
        }
    }

    /**
     * Needs a non-null mData. An empty replyname and a replyuid of 0 mean a plain comment on the
     * post.
     */
    private void setVocommentDefault() {
        vocomment.stateid = mData.stateid;
        vocomment.subuid = user.getUid();
        vocomment.subname = getCircleVoMyName();
        vocomment.replyname = "";
        vocomment.replyuid = 0;
        vocomment.ismine = 0;
    }

    /**
     * The praise button's selected state mirrors whether the current user is in the praise list.
     */
    private void setPraiseImage() {
        boolean hasPraise = hasMyPraise(mData);
        if (hasPraise) {
            praiseNumTxt.setSelected(true);
        } else {
            praiseNumTxt.setSelected(false);
        }

    }

    /**
     * 判断是否有我的赞
     *
     * @param vo
     * @return true/false
     */
    private boolean hasMyPraise(JobStateVo vo) {
        // A null or empty list means no praise from the current user. Otherwise the list is
        // scanned for the current uid.
        if (vo.praise == null || vo.praise.size() <= 0) {
            return false;
        }
        for (JobStatePraiseVo v : vo.praise) {
            if (v.subuid == User.getInstance().getUid()) {
                return true;
            }
        }
        return false;
    }

    private String getCircleVoMyName() {
        // Empty when no workbench settings were stored.
        return mCircleVo == null ? "" : mCircleVo.myName;
    }

    /**
     * 操作点赞
     *
     * @param vo
     */
    private void opreatePraise(JobStatePraiseVo vo) {
        // When ispraise is 1, pnum rises by one and the entry is put first, so the newest praise
        // leads the strip; "5" becomes "6". Otherwise pnum drops by one and the last entry with
        // that uid is removed, and only that one.
        ArrayList<JobStatePraiseVo> interspDatas = new ArrayList<JobStatePraiseVo>();
        if (vo.ispraise == 1) {
            // An empty pnum counts as 0.
            int pnum = (TextUtils.isEmpty(mData.pnum) ? 0 : Integer.parseInt(mData.pnum)) + 1;
            mData.pnum = Integer.toString(pnum);
            if (mData.praise == null) {
                mData.praise = new ArrayList<JobStatePraiseVo>();
            }
            mData.praise.add(0, vo);
        } else {
            // An empty pnum counts as 0 here too, so removing a praise from "" gives "-1", which
            // the check below shows as label text.
            int pnum = (TextUtils.isEmpty(mData.pnum) ? 0 : Integer.parseInt(mData.pnum)) - 1;
            mData.pnum = Integer.toString(pnum);

            ArrayList<JobStatePraiseVo> list = mData.praise;
            if (list != null && list.size() > 0) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).subuid == vo.subuid) {
                        list.remove(i);
                        break;
                    }
                }
            }
        }

        if (Long.parseLong(mData.pnum) > 0) {
            praiseNumTxt.setText(mData.pnum);
        } else {
            praiseNumTxt.setText(R.string.job_circle_praise);
        }
        // Set from pnum first. When the list is not empty, updateLikeList then overwrites it with
        // the list size; when the list is empty, the whole section is hidden.
        mLikeCount.setText(getResources().getString(R.string.job_has_liked) + mData.pnum);
        setPraiseImage();
        updateLikeList(mData.praise);

    }

    private void updateLikeList(ArrayList<JobStatePraiseVo> interspDatas) {
        if (mDetailList != null) {
            // The strip is cleared before rebuilding so avatars are not duplicated.
            mDetailList.removeAllViewsInLayout();
        }
        if (null == interspDatas || interspDatas.isEmpty()) {
            mSaygoodEntry.setVisibility(View.GONE);
            return;
        } else {
            mSaygoodEntry.setVisibility(View.VISIBLE);
            mLikeCount.setText(getResources().getString(R.string.job_has_liked) + interspDatas.size());
        }

        // Null entries and entries with a null headerimage get no avatar, but the count text above
        // still includes them.
        for (int index = 0; index < interspDatas.size(); index++) {
            if (null == interspDatas.get(index)
                    || null == interspDatas.get(index).headerimage) {
                continue;
            }
            final JobStatePraiseVo data = interspDatas.get(index);
            SimpleDraweeView icon = (SimpleDraweeView) LayoutInflater.from(JobCircleStateDetailsActivity.this)
                    .inflate(
                            R.layout.job_circle_head_img,
                            null);
            // A headerimage of "-1" or an empty one uses the default drawable. Any other value is
            // loaded from the URL built by FrescoUtils.getWebpPicUrl.
            if (!"-1".equals(data.headerimage) && !TextUtils.isEmpty(data.headerimage)) {
                Uri uri = Uri.parse(FrescoUtils.getWebpPicUrl(data.headerimage));
                icon.setImageURI(uri);
            } else {
                icon.setImageResource(R.drawable.boss_header_image);
            }
            // Each avatar is 32dp square with a 10dp right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(JobCircleStateDetailsActivity.this, 32),
                    DensityUtil.dip2px(JobCircleStateDetailsActivity.this, 32));
            params.setMargins(0, 0, DensityUtil.dip2px(JobCircleStateDetailsActivity.this, 10), 0);
            icon.setLayoutParams(params);

            mDetailList.addView(icon);

        }

    }


    /**
     * 插入评论
     *
     * @param comment
     */
    public void insertComment(JobStateCommentVo comment) {
        // The server's comment is appended both to mData and to the bottom of the view list, so
        // the two stay in the same order.
        mData.comment.add(comment);

        final JobStateDetialCommentItem myComment = new JobStateDetialCommentItem(this);
        commentLayout.addView(myComment);
        myComment.setData(comment, mData);
        myComment.setCommentItemOnClick(this);

        // cnum is parsed directly, with no empty check, and raised by one; "2" becomes "3".
        int cnum = Integer.parseInt(mData.cnum) + 1;
        mData.cnum = Integer.toString(cnum);
        if (Long.parseLong(mData.cnum) > 0) {
            commentNumTxt.setText(mData.cnum);
        } else {
            commentNumTxt.setText(R.string.job_circle_comment);
        }
        // The comment section is shown in case this is the first comment.
        mCommentUp.setVisibility(View.VISIBLE);
        mCommentDown.setVisibility(View.VISIBLE);
        // Unlike loadData, this count text comes from cnum, not from the size of the list.
        mCommentCount.setText(getResources().getString(R.string.job_has_comment) + cnum);
    }

    public void closeComent() {
        // Hides the keyboard, the input bar and its overlay, and clears both text and hint. It
        // runs before most navigation and before a comment is sent.
        hideSoftKeyboard();
        chatLayout.setVisibility(View.GONE);
        mKeyboardGroup.setVisibility(View.GONE);
        commentEdit.setText("");
        commentEdit.setHint("");
    }
}
