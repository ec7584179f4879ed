/*
 * Shows a pageable list of resumes narrowed by city, district, experience, age and a keyword, and
 * runs the invite flow for a chosen resume. Filter choices build up in the single mFilterJobVo,
 * which setParaAndGetData hands to JobResumeManagerProxy before each list request. Invite clicks
 * set the shared fields vo and clickPosition, call JobTalentSelectionProxy, and come back through
 * onResponse into handlePushResume, which picks a dialog or screen from the returned code. RxBus
 * subscriptions let other screens mark rows as invited, update contact fields or scroll the list.
 * onCreate must run initializeData before initializeView, because the filter titles and city
 * button read the condition, proxy and city that initializeData sets.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.ChatHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.conf.utils.WubaCardUtils;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.model.memmgr.CUserMemMgr;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.adapter.JobMatchJoblistAdapter;
import com.dortefen.bangjob.job.adapter.JobResumeFilterAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.component.JobLayerTextView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.bangjob.job.dialog.JobCoinDeficiencyDialog;
import com.dortefen.bangjob.job.dialog.JobCoinFirstShowDialog;
import com.dortefen.bangjob.job.dialog.JobGuideAuthDialog;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobGuideAuthVo;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.JobJobManagerListVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.bangjob.job.model.vo.JobPushSubVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.proxy.JobResumeManagerProxy;
import com.dortefen.bangjob.job.proxy.JobTalentSelectionProxy;
import com.dortefen.bangjob.job.utils.JobDataUtil;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 筛选简历
 */
public class JobResumeFilterActivity extends RxActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IMHeadBar.IOnBackClickListener {

    private IMButton head_bar_left_button;

    private IMButton job_headbar_bt_resumesearch;

    private IMButton job_bt_resumefilter_city;

    private IMEditText job_et_resum_search;

    private IMImageView job_iv_download;

    private PullToRefreshListView job_lv_resumeprof;

    /**
     * 0条简历时展示提示内容
     */
    private IMLinearLayout job_ll_resume_list_zero_tip;

    private IMExFilterComponent job_fc_resumefilter;

    private JobResumeFilterAdapter mJobResumeFilterAdapter;

    private JobResumeManagerProxy mJobResumeManagerProxy;

    private JobPublishSelectorProxy selectorProxy = null;

    private JobFilterJobVo mCityVo;
    /**
     * The city id used in the list request comes from mCityVo through setDistrictId, not from this
     * field.
     */
    private String cityId = "1";

    /**
     * Resume rows in list order. The list is changed in place by paging, invite results and detail
     * updates, and each change is followed by notifyDataSetChanged. The same instance is handed to
     * the detail screen through JobDataUtil.
     */
    private ArrayList<JobResumeListItemVo> mArrayList = new ArrayList<JobResumeListItemVo>();
    private ArrayList<View> mViewArray;
    public boolean isPublish = false;
    private int catcode = 0;
    private long sinfoid = 0;
    //当前页面关键词，过滤使用，跟mFilterJobVo里面的key保持一致
    private String resumeSearchKey = null;
    private IMAlert limitDialog = null;
    /**
     * Last invite or match-job response. handlePushResume and the job-list dialog read it, so each
     * new response replaces the state the dialogs act on.
     */
    private JobPushResumeVo mPushResnmeVo;

    private String needMoneyMsg = "";
    private ArrayList<String> titleArr;
    private SharedPreferencesUtil spUtil;
    /**
     * Set to 1 when the launching intent has a "back_to_top" extra. onBackClick then reopens the
     * main screen with CLEAR_TOP before it finishes.
     */
    private int backType = 0;
    /**
     * Row the invite button last acted on, set from the button's tag index. onItemClick declares
     * its own local vo, so opening a detail leaves this field unchanged.
     */
    private JobResumeListItemVo vo;
    /**
     * Intent extra key for the serialized search condition. startActivity writes it and
     * initializeData reads it.
     */
    private static final String DATA_CONDITION = "jobSearchResumeConditionVo";

    /**
     * Chooses the target screen from the condition. If the city name is empty or the city id is
     * -1, it opens JobTalentSearchActivity with no extras. Otherwise it opens this screen and
     * attaches the condition under DATA_CONDITION.
     */
    public static void startActivity(Context context, JobSearchResumeConditionVo jobSearchResumeConditionVo) {
        Intent intent;
        if(TextUtils.isEmpty(jobSearchResumeConditionVo.getCityName()) || -1 == jobSearchResumeConditionVo.getCityId()){
            intent = new Intent(context,JobTalentSearchActivity.class);
        }else{
            intent = new Intent(context,JobResumeFilterActivity.class);
            intent.putExtra(DATA_CONDITION,jobSearchResumeConditionVo);
        }
        context.startActivity(intent);
    }
    /**
     * 初始化视图
     */
    private void initializeView() {
        // headbar左按钮
        head_bar_left_button = (IMButton) findViewById(R.id.head_bar_left_button);
        // Binds the views, the list adapter and the layer view, then builds the filter bar and
        // fills the keyword box and city button. Those last calls need mCityVo and
        // jobSearchResumeConditionVo, which initializeData sets earlier in onCreate.
        job_headbar_bt_resumesearch = (IMButton) findViewById(R.id.job_headbar_bt_resumesearch);
        job_bt_resumefilter_city = (IMButton) findViewById(R.id.job_bt_resumefilter_city);

        // 搜索框
        job_et_resum_search = (IMEditText) findViewById(R.id.job_et_resum_search);
        // The keyboard's search action clicks the search button, so typing and tapping share one
        // search path in onClick.
        job_et_resum_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    job_headbar_bt_resumesearch.performClick();
                    return true;
                }
                return false;
            }
        });
        job_lv_resumeprof = (PullToRefreshListView) findViewById(R.id.job_lv_resumeprof);
        job_ll_resume_list_zero_tip = (IMLinearLayout) findViewById(R.id.job_ll_resume_list_zero_tip);
        job_resumefilter_auth_container = (IMLinearLayout) findViewById(R.id.job_fc_resumefilter_auth_container);
        job_resumefilter_auth_title = (IMTextView) findViewById(R.id.job_fc_resumefilter_title);
        job_resumefilter_auth_sbutitle = (IMTextView) findViewById(R.id.job_fc_resumefilter_subtitle);
        // The invite button's tag holds the row index as text. A tag that is not numeric or is out
        // of range throws, and the catch swallows it, so nothing is requested. A valid index first
        // goes through the auth-guide check in getInviteIsGuideAuth.
        mJobResumeFilterAdapter = new JobResumeFilterAdapter(this, mArrayList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Logger.trace("resumeinvite_invite_button_click");
                try {
                    clickPosition = Integer.valueOf(view.getTag().toString());
                    vo = mArrayList.get(clickPosition);
                    getInviteIsGuideAuth();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        job_lv_resumeprof.setAdapter(mJobResumeFilterAdapter);
        job_lv_resumeprof.setOnItemClickListener(this);
        // Only pulling from the end is enabled, so RefreshListener normally takes its next-page
        // branch.
        job_lv_resumeprof.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        job_lv_resumeprof.setOnRefreshListener(new RefreshListener());
        jobLayerTextView = (JobLayerTextView) findViewById(R.id.job_layer_view);
        jobLayerTextView.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
            @Override
            public void onClick() {
                Logger.trace("bjob_fjqzz_sjllb_bottom_close_click");
            }
        });
        initFilter();
        setKeyword();
        setCityName();

    }

    /**
     * getIsshow() equal to 1 picks the first-show coin dialog. Any other value picks the
     * coin-shortage dialog. Both receive the same parsed result.
     */
    private void recommendMycatCoinDialog(JobRequestInviteResultVo jobRequestInviteResultVo) {
        if (jobRequestInviteResultVo.getIsshow() == 1) {
            JobCoinFirstShowDialog.show(this, jobRequestInviteResultVo);
        } else {
            JobCoinDeficiencyDialog.show(this, jobRequestInviteResultVo);
        }
    }


    /**
     * The content is shown as the dialog title; title and code are not used. The positive button
     * opens the job modify screen for mPushResnmeVo.jobid. When that vo or its jobid is empty, it
     * only dismisses the loading dialog field instead.
     */
    private void recommendReviewDialog(final String title, final String content, final int code) {
        Logger.trace("resumeinvite_edit");
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(content);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.go_update, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                Intent intent = new Intent();
                JobJobManagerListVo modifyVo = new JobJobManagerListVo();
                // Because of the short-circuit, a null mPushResnmeVo never reaches the jobid
                // check.
                if (mPushResnmeVo == null || mPushResnmeVo.jobid.equals("")) {
                    dialog.dismiss();
                } else {
                    modifyVo.setJobId(mPushResnmeVo.jobid);
                    intent.setClass(JobResumeFilterActivity.this, JobModifyActivity.class);
                    intent.putExtra("modifyVo", modifyVo);
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                Logger.trace("bjob_dgyy_failed_qx_click");
            }
        });
        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    /**
     * A zero code does nothing here. Any other code shows the response data's text as an alert.
     */
    private void handleDistrict(ProxyEntity proxyEntity, int code) {
        switch (code) {
            case 0:
                break;
            default:
                Crouton.makeText(this, proxyEntity.getData().toString(), Style.ALERT).show();
                break;
        }
    }

    /**
     * On success, page 1 replaces the list and later pages append to it. If the combined list is
     * empty, the zero-results tip takes the list's place. On failure, the pull indicator is
     * stopped and a generic error is shown; rows already loaded are kept.
     */
    private void handleResumeList(ProxyEntity proxyEntity, int code) {
        if (code == 0) {
            // For example, with page index 3 the rows from page 3 are appended after the rows
            // already shown. With page index 1 the old rows are cleared first, so a new filter
            // never mixes with old results.
            if (mJobResumeManagerProxy.getPageIndex() == 1) {
                mArrayList.clear();
            }
            mArrayList.addAll((ArrayList<JobResumeListItemVo>) proxyEntity.getData());
            if (mArrayList.size() == 0) {
                job_ll_resume_list_zero_tip.setVisibility(View.VISIBLE);
                job_lv_resumeprof.setVisibility(View.GONE);
            } else {
                job_ll_resume_list_zero_tip.setVisibility(View.GONE);
                job_lv_resumeprof.setVisibility(View.VISIBLE);
                mJobResumeFilterAdapter.notifyDataSetChanged();
                job_lv_resumeprof.onRefreshComplete();
            }
        } else {
            job_lv_resumeprof.onRefreshComplete();
            Crouton.makeText(JobResumeFilterActivity.this,
                    getResources().getString(R.string.fail_common_error), Style.ALERT).show();
        }
    }

    private IMAlert imAlertList;
    /**
     * Branches on the response code. Code 0 is a finished invite unless coincode is -1 (coin
     * dialog) or -2 (edit-job dialog). Codes 1 and 4 and unknown codes show a one-button alert.
     * Code 2 offers publishing, 3 shows the limit alert, 5 opens the match-job screen, and 6 asks
     * about inviting without a matching job.
     */
    private void handlePushResume() {
        User u = User.getInstance();
        switch (mPushResnmeVo.code) {
            case 0:
                if (mPushResnmeVo.coincode == -1) {
                    Logger.trace("bjob_dgyy_failed_tip");
                    recommendMycatCoinDialog(JobRequestInviteResultVo.toParse(mPushResnmeVo));
                } else if (mPushResnmeVo.coincode == -2) {
                    recommendReviewDialog(mPushResnmeVo.cointitle, mPushResnmeVo.coinmsg, mPushResnmeVo.coincode);
                } else {
                    Logger.trace("resumeinvite_invitesuccess");
                    // Sends the invite message for the row in vo. The jobState comparison and the
                    // isSendCard value choose how the message is built.
                    WubaCardUtils.sendInviteWithEb(mPushResnmeVo.tuid,IMUtils.getCurrentSource(),mPushResnmeVo.inviteway,mPushResnmeVo.textMsg,mPushResnmeVo.cardMsg, JobInviteOrderVo.getByJobResumeListItemVo(vo),mPushResnmeVo.jobState == 5,mPushResnmeVo.isSendCard,IMUtils.SENCEID_DO_SEND_RESUME_INVITE);
                    // 刷新数据
                    vo.isBangPushed = true;
                    mJobResumeFilterAdapter.notifyDataSetChanged();
                    // leftnum comes as a string; an empty string leaves the cached invite count
                    // unchanged. Otherwise the parsed count feeds the layer text that
                    // initLayerView draws next.
                    if (!mPushResnmeVo.leftnum.equals("")) {
                        JobCache.getInstance().mInvitenum = Integer.parseInt(mPushResnmeVo.leftnum);
                    }
                    initLayerView();
                    // For example, leftnum "3" with at least one entry in otherdatas opens the
                    // batch-invite screen with the whole response. leftnum "0", an empty leftnum
                    // or no otherdatas opens the success screen. That screen gets the parsed
                    // count, or 0 when leftnum is empty.
                    if (mPushResnmeVo.otherdatas != null && mPushResnmeVo.otherdatas.size() > 0 && !mPushResnmeVo.leftnum.equals("") && Integer.parseInt(mPushResnmeVo.leftnum) > 0) {
                        Intent intent = new Intent(this, JobBatchInviteActivity.class);
                        intent.putExtra("needdata", mPushResnmeVo);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, JobBatchInviteScuessActivity.class);
                        if (!mPushResnmeVo.leftnum.equals("")) {
                            intent.putExtra("needdata", Integer.parseInt(mPushResnmeVo.leftnum));
                        } else {
                            intent.putExtra("needdata", 0);
                        }
                        startActivity(intent);
                    }
                    if (mPushResnmeVo.coincode == 1) {
                        Logger.trace("bjob_dgyy_success_tip");
                        Crouton.makeText((Activity) mContext, mPushResnmeVo.cointitle + "，" + mPushResnmeVo.coinmsg, Style.SUCCESS).show();
                    }
                }
                break;
            case 1:
                initializeOneBtnAlert(mPushResnmeVo.title, mPushResnmeVo.content, getResources().getString(R.string.job_alert_titile), null);
                break;
            case 2:
                // Arms the one-shot publish flag that AlertClickListener(true) reads when the
                // positive button of the alert below is pressed.
                isPublish = true;
                initializeAlert(mPushResnmeVo.title, mPushResnmeVo.content, getResources().getString(R.string.job_newjob_button), getResources().getString(R.string.cancel), null);
                SharedPreferencesUtil.getInstance(mContext).setInt("publish_button_click_reprot", 12702);
                break;
            case 3:
                showLimitAlert();
                break;
            case 4:
                initializeOneBtnAlert(mPushResnmeVo.title, mPushResnmeVo.content, getResources().getString(R.string.job_alert_titile), null);
                break;
            case 5:
                // With no jobs in the response, code 5 does nothing.
                if (mPushResnmeVo.jobs != null && mPushResnmeVo.jobs.size() > 0) {
                    catcode = 3;
                    Intent intent = new Intent(this, MatchJobListActivity.class);
                    intent.putExtra("needdata", mPushResnmeVo);
                    intent.putExtra("selectjob", vo);
                    // The match-job screen gets the row index, which is the click position set
                    // from the invite button's tag.
                    intent.putExtra("position", clickPosition);
                    startActivity(intent);
                }
                break;
            case 6:
                // spUtil is assigned here before noSameResumeAlert can be shown. That alert's
                // negative button writes through spUtil, so this order is required.
                spUtil = SharedPreferencesUtil.getInstance(this);
                String sameResume = spUtil.getString("resume_invate_nosame" + u.getUid());
                // The per-user key holds "1" once the user picked direct invite. In that case the
                // alert is skipped and the resume is pushed with job id 0.
                if (sameResume == null || StringUtils.isBlank(sameResume) || StringUtils.isEmpty(sameResume)) {
                    noSameResumeAlert(mPushResnmeVo.title, mPushResnmeVo.content, getResources().getString(R.string.job_newjob_button), getResources().getString(R.string.job_invate_button), null);
                } else {
                    catcode = 2;
                    mJobTalentSelectionProxy.pushResume(vo.resumeID, vo.ruserId, 0, vo.sid);
                }
                break;
            default:
                initializeOneBtnAlert(mPushResnmeVo.title, mPushResnmeVo.content, getResources().getString(R.string.job_alert_titile), null);
                break;
        }
    }

    /**
     * A shown header reloads page 1. Otherwise the next page is requested: if the proxy is on page
     * 2, page 3 is fetched and handleResumeList appends it.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {
        @Override
        public void onRefresh(PullToRefreshBase<IMListView> pullToRefreshBase) {
            // 手动重新获取过滤列表
            if (pullToRefreshBase.isHeaderShown()) {
                setParaAndGetData(1, resumeSearchKey);
            } else {
                int page = mJobResumeManagerProxy.getPageIndex() + 1;
                setParaAndGetData(page, resumeSearchKey);
            }

        }
    }

    /**
     * Shown when the invite limit is reached. The positive button opens the detail screen for vo
     * with request code 0, which onActivityResult ignores. Both buttons dismiss limitDialog, which
     * holds the alert built here.
     */
    private void showLimitAlert() {
        final IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle("邀约失败");
        builder.setMessage("您使用的邀约次数已达到上限，去详情页下载简历吧~");
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if (limitDialog != null) {
                    limitDialog.dismiss();
                }
                Logger.trace("bjob_fjqzz_sjllb_yqsxbox_qx_click");
            }
        });
        builder.setPositiveButton("去看看", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                Intent intent = new Intent(mContext, JobResumeDetailActivity.class);
                intent.putExtra("fromReport", "110");
                intent.putExtra("from", 1);
                intent.putExtra("detail", vo);
                startActivityForResult(intent, 0);
                if (limitDialog != null) {
                    limitDialog.dismiss();
                }
                Logger.trace("bjob_fjqzz_sjllb_yqsxbox_qkk_click");
            }
        });
        limitDialog = builder.create();
        limitDialog.show();
        Logger.trace("bjob_fjqzz_sjllb_yqsxbox");
    }

    private JobLayerTextView jobLayerTextView;

    // 初始化提示条
    private void initLayerView() {
        // The bar is shown only when the cached count is above zero and the user has not closed
        // the bar. For example, a count of 2 renders the sentence with 2 in orange. A count of 0
        // hides the bar.
        int inviteNum = JobCache.getInstance().mInvitenum;
        if (inviteNum > 0 && !jobLayerTextView.isCickToClose()) {
            jobLayerTextView.setVisibility(View.VISIBLE);
            Logger.trace("bjob_fjqzz_sjllb_bottom_show");
            jobLayerTextView.setText(Html.fromHtml("您今天还可邀约<font color = '#F67514'>" + inviteNum + "</font>位求职者"));
        } else {
            jobLayerTextView.setVisibility(View.GONE);
        }
    }

    // 普通弹窗
    private void initializeAlert(CharSequence title, final String content, String string1, String string2, View contextV) {
        // If title is null or empty, the content becomes the title and no message is set. The
        // negative button appears only when string2 is not blank. The positive button always uses
        // AlertClickListener(true).
        final IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        if (title == null || title.length() <= 0) {
            builder.setTitle(content);
        } else {
            builder.setTitle(title);
            builder.setMessage(content);
        }
        builder.setTitleStyle(R.style.custom_alert_title_style);
        builder.setButtonStyle(R.drawable.alert_white_button_background);
        builder.setContentView(contextV);
        builder.setPositiveButton(string1, new AlertClickListener(true));
        if (StringUtils.isNotBlank(string2) && StringUtils.isNotEmpty(string2)) {
            builder.setNegativeButton(string2, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int whitch) {
                    Logger.trace("bjob_jlxq_jianlxztc_qx_click");
                }
            });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }
        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    // 单个按钮弹窗
    private void initializeOneBtnAlert(final String title, String message, String positiveStr, View view) {

        // With a non-empty title, the title and message are shown separately. Otherwise the
        // message is used as the title. The single button sits in the negative slot and uses
        // AlertClickListener(false), which only clears isPublish.
        final IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        if (!StringUtils.isNullOrEmpty(title)) {
            builder.setTitle(title);
            builder.setMessage(message);
        } else {
            builder.setTitle(message);
        }
        builder.setContentView(view);
        builder.setNegativeButton(positiveStr, new AlertClickListener(false));
        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
     * The positive instance starts loading the publish selector only while isPublish is set. Both
     * instances reset isPublish, so a later unrelated alert cannot start publishing.
     */
    private class AlertClickListener implements IMAlert.IOnClickListener {
        private boolean isPositive = false;

        public AlertClickListener(boolean isPositive) {
            this.isPositive = isPositive;
        }

        @Override
        public void onClick(View v, int whichButton) {
            User u = User.getInstance();
            if (isPositive) {
                if (isPublish) {
                    // 去发布
                    setOnBusy(true);
                    // The reply arrives in onResponse as show_job_publish_selector_action, which
                    // opens the publish popup.
                    selectorProxy.loadData();
                    isPublish = false;
                }
            } else {
                if (isPublish) {
                    isPublish = false;
                }
            }
        }
    }

    // 带列表弹窗
    public void initializeListAlert(JobPushResumeVo mJobPushResumeVo) {
        // Builds the match-job picker for the given response. The first job is preselected so a
        // plain confirm pushes it. Both "new job" views route to onClick, which closes the dialog
        // and loads the publish selector.
        if (mJobPushResumeVo == null || mContext == null) {
            return;
        }
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.job_getmatch_jobist, null);

        IMListView job_rg_matchjoblist = (IMListView) ll.findViewById(R.id.job_rg_matchjoblist);
        IMButton job_newjob_button = (IMButton) ll.findViewById(R.id.job_newjob_button);

        IMRelativeLayout jobNewJob = (IMRelativeLayout) ll.findViewById(R.id.job_newjob);
        //设置职位list
        miniRelAdapter = new JobMatchJoblistAdapter(this);
        if (mJobPushResumeVo.jobs != null && mJobPushResumeVo.jobs.size() > 0) {
            ViewGroup.LayoutParams params = job_rg_matchjoblist.getLayoutParams();
            int size = mJobPushResumeVo.jobs.size();
            // Sizes the list to show every row without scrolling: 46 dip per job, so 3 jobs give
            // 138 dip converted to pixels.
            params.height = DensityUtil.dip2px(this, 46 * size);
            job_rg_matchjoblist.setLayoutParams(params);
            miniRelAdapter.setmArrayList(mJobPushResumeVo.jobs);
        }
        job_rg_matchjoblist.setAdapter(miniRelAdapter);
        jobNewJob.setOnClickListener(this);
        job_newjob_button.setOnClickListener(this);
        if (mJobPushResumeVo.jobs != null && mJobPushResumeVo.jobs.size() > 0) {
            JobPushSubVo s = mJobPushResumeVo.jobs.get(0);
            if (s != null) {
                s.selected = true;
            }
        }
        initializeOneBtnListAlert(mJobPushResumeVo.title, "", mContext.getResources().getString(R.string.ok), ll);

    }

    private JobMatchJoblistAdapter miniRelAdapter;

    private void initializeOneBtnListAlert(final String title, String message, String positiveStr, View view) {
        // Cleared before rebuilding. The cancel listener reads imAlertList when clicked, after it
        // has been assigned below.
        imAlertList = null;
        final IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setContentView(view);
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int whichButton) {
                imAlertList.dismiss();
            }
        });
        builder.setPositiveButton(positiveStr, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int whichButton) {
                // 推送职位
                String jobname = "";
                long infoid = 0;
                // Takes the first job marked selected and clears its mark. If none is marked,
                // infoid stays 0 and the push is sent without a job. The selection is read from
                // mPushResnmeVo.jobs, the last response, not from the view passed in. With no jobs
                // at all, nothing is sent.
                if (mPushResnmeVo.jobs != null && mPushResnmeVo.jobs.size() > 0) {
                    for (int i = 0; i < mPushResnmeVo.jobs.size(); i++) {
                        JobPushSubVo jps = mPushResnmeVo.jobs.get(i);
                        if (jps != null && jps.selected) {
                            infoid = jps.jobid;
                            jobname = jps.jobname;
                            jps.selected = false;
                            break;
                        }
                    }
                    setOnBusy(true);
                    catcode = 3;
                    sinfoid = infoid;
                    mJobTalentSelectionProxy.pushResume(vo.resumeID, vo.ruserId, infoid, vo.sid);

                }

            }
        });
        imAlertList = builder.create();
        imAlertList.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        // The cast assumes the content view's parent at this point is a LinearLayout. Its padding
        // and bottom margin are zeroed so the list reaches the dialog edges.
        LinearLayout parent = (LinearLayout) view.getParent();
        parent.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.bottomMargin = 0;
        parent.setLayoutParams(layoutParams);
        imAlertList.show();
    }


    private void initializeData() {
        // A single loading dialog is created here. setOnBusy toggles the busy state across the
        // screen, and the edit-job dialog dismisses this same object.
        dialog = new IMLoadingDialog.Builder(mContext).setCancelable(true).setText("").create();

        setOnBusy(true);
        mJobResumeManagerProxy = new JobResumeManagerProxy(getProxyCallbackHandler(), this);
        mJobTalentSelectionProxy = new JobTalentSelectionProxy(getProxyCallbackHandler(), this);
        selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), this);
        // The starting city and filters come from one of three sources, checked in order: an
        // explicit search-resume entry, a search condition extra, or the saved city (or the
        // located city when none is saved). Each branch ends with setDistrictId so the request
        // carries a district or city id.
        boolean isFromSearchResume = getIntent().getBooleanExtra("is_from_searchresume", false);
        resumeSearchKey = JobCache.getInstance().getResumeSearchKey();
        jobSearchResumeConditionVo = (JobSearchResumeConditionVo)getIntent().getSerializableExtra(DATA_CONDITION);
        // 从搜索简历进入
        if (isFromSearchResume) {
            // When the incoming city's name differs from the last saved city, the saved chosen
            // filters are cleared, so old district picks are not reused. Without a saved city,
            // nothing is cleared.
            mCityVo = (JobFilterJobVo) getIntent().getSerializableExtra("resume_search_cityvo");
            JobFilterJobVo lastCityVo = (JobFilterJobVo) CUserMemMgr.getInstance().getUserKeyObj("com.dortefen.bangjob.common.model.memmgr.key_resume_filter_city");
            if (lastCityVo != null) {
                if (!mCityVo.getmName().equals(lastCityVo.getmName())) {
                    CUserMemMgr.getInstance().clearResumeChosenFilterMap();
                }
            }
            setDistrictId(mCityVo);
        }else if(jobSearchResumeConditionVo != null){
            // Condition values are copied into mCityVo. An experience id of -1 means none and is
            // skipped. The local id becomes the district id, which setDistrictId uses only when it
            // is above zero.
            resumeSearchKey = jobSearchResumeConditionVo.getKeyword();
            mCityVo = new JobFilterJobVo();
            if(!TextUtils.isEmpty(jobSearchResumeConditionVo.getKeyword())) {
                mCityVo.setKeyword(jobSearchResumeConditionVo.getKeyword());
            }
            if(-1!=jobSearchResumeConditionVo.getExperId()) {
                mCityVo.setExper(jobSearchResumeConditionVo.getExperId());
                mFilterJobVo.setExper(jobSearchResumeConditionVo.getExperId());
            }
            mCityVo.setmId(String.valueOf(jobSearchResumeConditionVo.getCityId()));
            mCityVo.setmName(jobSearchResumeConditionVo.getCityName());
            mCityVo.setDistrictid(String.valueOf(jobSearchResumeConditionVo.getLocalId()));
            setDistrictId(mCityVo);
        }else {
            // getLocateCity fills mCityVo when no city was saved, so the later getmId and getmName
            // calls have a city.
            mCityVo = (JobFilterJobVo) CUserMemMgr.getInstance().getUserKeyObj("com.dortefen.bangjob.common.model.memmgr.key_resume_filter_city");
            if (mCityVo == null) {
                getLocateCity();
            }
            setDistrictId(mCityVo);
        }
        // 获取简历列表
        setParaAndGetData(1, resumeSearchKey);
        // 获取经验筛选条件
        mJobResumeManagerProxy.getResumeExperience();
        // 获取年龄筛选条件
        mJobResumeManagerProxy.getResumeAge();
        // 获取地区筛选条件
        mJobResumeManagerProxy.getResumeDistricts(mCityVo.getmId());
        isFirstGetDistricts = true;
        // 更新简历列表的rxbus监听
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_detial_update").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                int mViewPosition = ((PositionEvent) event).getPosition();
                JobResumeListItemVo inviteReusmeVo = (JobResumeListItemVo) ((PositionEvent) event).getAttachObj();
                updateData(mViewPosition, inviteReusmeVo);
            }
        }));
        initPositionChangeEvent();
        getIsGuideAuth();
    }
    
    /**
     * Uses the last located city stored in preferences. When no name is stored, it falls back to a
     * fixed default name with id "1" and saves both, so later launches read the same values.
     */
    private void getLocateCity() {
        User u = User.getInstance();
        mCityVo = new JobFilterJobVo();
        String name = SharedPreferencesUtil.getInstance(this).getString("locate_city");
        String id = SharedPreferencesUtil.getInstance(this).getString("locate_city_id");
        if (StringUtils.isBlank(name) || StringUtils.isEmpty(name)) {
            name = "北京";
            id = "1";
            SharedPreferencesUtil.getInstance(this).setString("locate_city", "北京");
            SharedPreferencesUtil.getInstance(this).setString("locate_city_id", "1");
        }
        mCityVo.setmId(id);
        mCityVo.setmName(name);
    }
    
    /**
     * Builds the three filter panels in a fixed order: district, experience, age. That order makes
     * the indexes in mViewArray and titleArr line up, so onFilterChange can find a panel's title
     * by its index. The district and experience titles use the condition's names when present; age
     * always uses the default title.
     */
    private void initFilter() {
        job_fc_resumefilter = (IMExFilterComponent) findViewById(R.id.job_fc_resumefilter);
        titleArr = new ArrayList<String>();
        mViewArray = new ArrayList<View>();
        //区域标题处理
        if (jobSearchResumeConditionVo != null && !TextUtils.isEmpty(jobSearchResumeConditionVo.getLocalName())) {
            titleArr.add(jobSearchResumeConditionVo.getLocalName());
        } else {
            titleArr.add(getResources().getString(R.string.job_job_district));
        }
        //经验标题处理
        if (jobSearchResumeConditionVo != null && !TextUtils.isEmpty(jobSearchResumeConditionVo.getExperName())) {
            titleArr.add(jobSearchResumeConditionVo.getExperName());
        } else {
            titleArr.add(getResources().getString(R.string.job_job_exp));
        }
        //年龄标题处理
        titleArr.add(getResources().getString(R.string.job_job_age));
        // 筛选条件列表
        // 区域选择
        districtList = new IMFilterListView(this, mJobResumeManagerProxy.getDistrictArrayList());
        districtList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object data) {
                onFilterChange(districtList, data);
            }
        });
        mViewArray.add(districtList);
        // 经验
        expList = new IMFilterListView(this, mJobResumeManagerProxy.getExpArrayList());
        expList.setOnSelectListener( new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object data) {
                onFilterChange(expList,data);
            }
        });
        mViewArray.add(expList);
        // 年龄
        ageList = new IMFilterListView(this, mJobResumeManagerProxy.getAgeArrayList());
        ageList.setOnSelectListener( new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object data) {
                onFilterChange(ageList, data);
            }
        });
        mViewArray.add(ageList);
        job_fc_resumefilter.setValue(titleArr, mViewArray);

    }

    private IMFilterListView districtList;
    private IMFilterListView expList;
    private IMFilterListView ageList;
    // 过滤列表
    private void onFilterChange(View view, Object obj) {

        //收起过滤窗口
        job_fc_resumefilter.onPressBack();

        // Collapses the panel first, then acts only on a JobFilterJobVo choice. The 不限 choice
        // restores the panel's title from titleArr; any other choice shows its own name.
        if (obj != null && obj instanceof JobFilterJobVo && view != null) {
            int position = mViewArray.indexOf(view);
            JobFilterJobVo filterKeyAndValue = (JobFilterJobVo) obj;
            if (filterKeyAndValue.getmName().equals("不限")) {
                String title = titleArr.get(position);
                job_fc_resumefilter.setTitle(title, position);
            } else {
                job_fc_resumefilter.setTitle(filterKeyAndValue.getmName(), position);
            }

            // 更新当前选中参数
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The map key is the panel title from titleArr, and the saved map is what
            // onActivityResult edits when the city changes. The list then reloads from page 1 with
            // the current keyword.
            map.put(titleArr.get(position), filterKeyAndValue);
            CUserMemMgr.getInstance().setResumeChosenFilterMap(map);
            updateFilter(map);
            setParaAndGetData(1, resumeSearchKey);
            setOnBusy(true);
            if (view.equals(districtList)) {
                Logger.trace("bjob_fjqzz_sjllb_area_click");
            }
            if (view.equals(expList)) {
                Logger.trace("bjob_fjqzz_sjllb_jy_click");
            }
            if (view.equals(ageList)) {
                Logger.trace("bjob_fjqzz_sjllb_age_click", "");
            }
        }
    }

    /**
     * 更新过滤参数
     *
     * @param map
     */
    private void updateFilter(Map<String, Object> map) {
        Set<Map.Entry<String, Object>> set = map.entrySet();
        Iterator<Map.Entry<String, Object>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            JobFilterJobVo filter = (JobFilterJobVo) entry.getValue();
            User u = User.getInstance();
            // The type picks which field of mFilterJobVo changes: 1 sets experience and 3 sets age
            // from the numeric mId. 5 routes through setDistrictId. Any other type changes
            // nothing.
            switch (filter.type) {
                // 经验
                case 1:
                    mFilterJobVo.setExper(Integer.valueOf(filter.getmId()));
                    break;

                // 年龄
                case 3:
                    mFilterJobVo.setAge(Integer.valueOf(filter.getmId()));
                    break;
                // 地区
                case 5:
                    setDistrictId(filter);
                    break;
            }
        }
    }

    /**
     * 根据地区列表返回数据设置地区过滤
     *
     * @param filter
     */
    private void setDistrictId(JobFilterJobVo filter) {
        // 默认sortid 选择不限选项时，使用父地区id
        if (StringUtils.isNotBlank(filter.getDistrictid()) && StringUtils.isNotEmpty(filter.getDistrictid()) && Integer.valueOf(filter.getDistrictid()) > 0) {
            // For example, a districtid of "12" is used as is. A districtid of "0", blank or empty
            // falls back to mId, the city or parent area id.
            mFilterJobVo.setDistrictid(filter.getDistrictid());
        } else {
            mFilterJobVo.setDistrictid(filter.getmId());
        }
    }

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.job_activity_resume_filter);
        if(getIntent().hasExtra("back_to_top")) {
            backType = 1;
        }
        Logger.trace("bjob_jlmy_jianllby_show", "");
        // Data setup must come before view setup. initializeView reads mCityVo, the search
        // condition and the proxy's filter lists, all of which initializeData prepares.
        initializeData();
        initializeView();
        setListener();
        initRxBusEvent();

    }

    /**
     * Only the auth-guide refresh subscription is registered here. The other RxBus subscriptions
     * are added in initializeData and setListener.
     */
    private void initRxBusEvent() {
        initAuthGuide();
    }

    private IMLoadingDialog dialog;

    private boolean isFirstGetDistricts = false;

    private IMTextView needText;

    /**
     * 获取简历所需的职位列表
     */
    private JobTalentSelectionProxy mJobTalentSelectionProxy;

    /**
     * Every proxy reply arrives here. The busy state is cleared before the isDestroyed check, so
     * even a late reply stops the loading indicator. The action string decides which handler runs.
     * The match-job list and the push reply share handlePushResume because both carry a
     * JobPushResumeVo.
     */
    @Override
    protected void onResponse(final ProxyEntity proxyEntity) {
        Logger.d(getTag(), "onResponse : " + proxyEntity.getAction());
        setOnBusy(false);
        if(isDestroyed) {
            return;
        }
        final String action = proxyEntity.getAction();
        int code = proxyEntity.getErrorCode();
        if (action.equals("JobResumeManagerProxy.action_get_applyresumelist_data")) {
            // 获取简历列表
            handleResumeList(proxyEntity, code);

        } else if (action.equals("JobResumeManagerProxy.action_get_resume_all_districts")) {
            // 获取地区列表
            handleDistrict(proxyEntity, code);
        } else if (action.equals("JobTalentSelectionProxy.action_get_matchjoblist_data")) {
            setOnBusy(false);
            switch (code) {
                case 0:
                    mPushResnmeVo = (JobPushResumeVo) proxyEntity.getData();
                    handlePushResume();
                    break;
                default:
                    Crouton.makeText(this, ResultCode.getError(800002), Style.ALERT).show();
                    break;
            }
        } else if (action.equals("JobTalentSelectionProxy.action_push_resume_data")) {
            setOnBusy(false);
            switch (code) {
                case 0:
                    mPushResnmeVo = (JobPushResumeVo) proxyEntity.getData();
                    handlePushResume();
                    break;
                default:
                    Crouton.makeText(this, ResultCode.getError(800002), Style.ALERT).show();
                    break;
            }
        } else if (action.equals("show_job_publish_selector_action")) {
            setOnBusy(false);
            switch (code) {
                case 0:
                    JobPublishPopWinUtils.popPublishWin(proxyEntity.getData(), JobResumeFilterActivity.this);
                    break;
                default:
                    if (proxyEntity.getData() != null) {
                        Crouton.makeText(this, proxyEntity.getData().toString(), Style.ALERT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Index of the last clicked row. The invite button stores the adapter index. onItemClick
     * stores the raw list position, which includes the header.
     */
    private int clickPosition = -1;

    /**
     * Builds the same job picker as initializeListAlert from the match response, with the first
     * job preselected, and shows it through initializeOneBtnListAlert.
     */
    private void inviteJobListSelector(JobPushResumeVo match) {
        if (match == null || mContext == null) {
            return;
        }
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.job_getmatch_jobist, null);

        IMListView job_rg_matchjoblist = (IMListView) ll.findViewById(R.id.job_rg_matchjoblist);
        IMButton job_newjob_button = (IMButton) ll.findViewById(R.id.job_newjob_button);
        IMRelativeLayout jobNewJob = (IMRelativeLayout) ll.findViewById(R.id.job_newjob);
        //设置职位list
        miniRelAdapter = new JobMatchJoblistAdapter(this);
        if (match.jobs != null && match.jobs.size() > 0) {
            ViewGroup.LayoutParams params = job_rg_matchjoblist.getLayoutParams();
            int size = match.jobs.size();
            params.height = DensityUtil.dip2px(this, 46 * size);
            job_rg_matchjoblist.setLayoutParams(params);
            miniRelAdapter.setmArrayList(match.jobs);
        }
        job_rg_matchjoblist.setAdapter(miniRelAdapter);
        jobNewJob.setOnClickListener(this);
        job_newjob_button.setOnClickListener(this);
        if (match.jobs != null && match.jobs.size() > 0) {
            JobPushSubVo s = match.jobs.get(0);
            if (s != null) {
                s.selected = true;
            }
        }
        initializeOneBtnListAlert(match.title, "", mContext.getResources().getString(R.string.ok), ll);

    }

    /**
     * Asks for the type-6 auth guide. The returned vo is kept for the banner click. When the guide
     * should show, the banner shows its title and uses the confirmbutton text as the subtitle;
     * otherwise the banner is hidden.
     */
    public void getIsGuideAuth() {
        JobAuthGuide.getIsAuthGuide(this, 6, new JobAuthGuide.JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean showAuthGuide) {
                mJobGuideAuthVo = jobGuideAuthVo;
                if (showAuthGuide) {
                    Logger.trace("auth_guide_topTip_show", "", "type", "6");
                    job_resumefilter_auth_container.setVisibility(View.VISIBLE);
                    job_resumefilter_auth_title.setText(jobGuideAuthVo.title);
                    job_resumefilter_auth_sbutitle.setText(jobGuideAuthVo.confirmbutton);
                } else {
                    job_resumefilter_auth_container.setVisibility(View.GONE);
                }
            }

            @Override
            public void showError() {
            }
        });
    }

    private IMLinearLayout job_resumefilter_auth_container;

    private IMTextView job_resumefilter_auth_title;

    private IMTextView job_resumefilter_auth_sbutitle;

    private JobGuideAuthVo mJobGuideAuthVo;

    /**
     * Also registers the invite_success subscription through refreshView, so it is only active
     * after the views exist.
     */
    private void setListener() {
        head_bar_left_button.setOnClickListener(this);
        job_headbar_bt_resumesearch.setOnClickListener(this);
        job_bt_resumefilter_city.setOnClickListener(this);
        job_resumefilter_auth_container.setOnClickListener(this);
        refreshView();
    }

    private void refreshView() {

        // Another screen reports a finished invite. The current vo is marked invited, the row
        // redrawn and the remaining-count bar refreshed. When no invite button was clicked yet, vo
        // is null and nothing changes.
        addSubscription(RxBus.getInstance().toObservableOnMain("invite_success").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                Log.d("debuguser", (vo == null) + "");
                if (vo != null) {
                    vo.isBangPushed = true;
                    mJobResumeFilterAdapter.notifyDataSetChanged();
                    initLayerView();
                }
            }
        }));
    }

    /**
     * An empty key shows the placeholder hint. Otherwise the box shows the key with the cursor at
     * its end.
     */
    private void setKeyword() {
        if (StringUtils.isEmpty(resumeSearchKey)) {
            job_et_resum_search.setHint(getResources().getString(R.string.zp_et_searh_word));
        } else {
            job_et_resum_search.setText(resumeSearchKey);
            job_et_resum_search.setSelection(resumeSearchKey.length());
        }
    }

    private void setCityName() {
        // Names longer than three characters are cut to their first two characters plus "..". For
        // example, a four-character name shows two characters and "..". Names of three or fewer
        // characters are shown whole.
        if (mCityVo.getmName().length() > 3) {
            job_bt_resumefilter_city.setText(mCityVo.getmName().substring(0, 2) + "..");
        } else {
            job_bt_resumefilter_city.setText(mCityVo.getmName());
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        User u = User.getInstance();
        switch (v.getId()) {

            // 左上角
            case R.id.head_bar_left_button:

                onBackClick(null);

                break;
            // 搜索
            case R.id.job_headbar_bt_resumesearch:
                hideIMSoftKeyboard();
                // When the box is empty, the hint is used as the keyword unless it is the default
                // placeholder, which becomes "". The key is saved in JobCache, where
                // initializeData reads it on the next launch, and the list reloads from page 1.
                resumeSearchKey = job_et_resum_search.getText().toString().trim();
                if (StringUtils.isEmpty(resumeSearchKey) && StringUtils.isBlank(resumeSearchKey)) {
                    resumeSearchKey = job_et_resum_search.getHint().toString().trim();
                    if (resumeSearchKey.equals(getResources().getText(R.string.zp_et_searh_word))) {
                        resumeSearchKey = "";
                    }
                }
                JobCache.getInstance().setResumeSearchKey(resumeSearchKey);
                JobCache.getInstance().setJobSearch(true);
                setParaAndGetData(1, resumeSearchKey);
                setOnBusy(true);
                break;
            //认证引导点击
            case R.id.job_fc_resumefilter_auth_container:
                Logger.trace("auth_guide_tipTip_click", "", "type", "6");
                JobGuideAuthDialog.startAuthenticate(this, mJobGuideAuthVo);
                break;
            // Request code 1 marks the city picker, whose result onActivityResult handles. The
            // open filter panel is collapsed so it does not stay over the new screen.
            case R.id.job_bt_resumefilter_city:

                Intent intent = new Intent(this, SelectCityActivity.class);
                startActivityForResult(intent, 1);

                if (job_fc_resumefilter != null) {
                    job_fc_resumefilter.onPressBack();
                }
                Logger.trace("bjob_fjqzz_sjllb_city_click");
                break;
            // Both "new job" views in the job picker close that dialog and load the publish
            // selector. The reply comes back through onResponse.
            case R.id.job_newjob:
                if (imAlertList != null) {
                    imAlertList.dismiss();
                }
                setOnBusy(true);
                selectorProxy.loadData();
                break;
            case R.id.job_newjob_button:
                if (imAlertList != null) {
                    imAlertList.dismiss();
                }
                setOnBusy(true);
                selectorProxy.loadData();
                break;
        }
    }

    /**
     * 根据筛选条件值来设置参数并获取数据
     */
    private void setParaAndGetData(int pageIndex, String key) {
        // mFilterJobVo keeps earlier district, experience and age choices. Only the keyword and
        // page number are replaced before the proxy gets the conditions and fetches the list.
        // Every call, including next-page loads, also saves the keyword as the recent talent
        // search.
        mFilterJobVo.setKeyword(key);
        mFilterJobVo.setP(pageIndex);
        mJobResumeManagerProxy.setFilterCondition(mFilterJobVo);
        mJobResumeManagerProxy.getResumeSearchList();
        JobSharedPrefencesUtil.getInstance().setTalentSearchRecent(key);
    }

    /**
     * The single filter state for list requests. updateFilter, setDistrictId and setParaAndGetData
     * all write into it, and it starts empty.
     */
    private JobFilterJobVo mFilterJobVo = new JobFilterJobVo();

    /**
     * 过滤参数集合
     */
    private TreeMap<String, ArrayList<Object>> filterMapDatas = new TreeMap<String, ArrayList<Object>>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键时，控制过滤选择条的显隐藏
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open filter panel. Only when onPressBack reports nothing to
            // close does the screen go back. Returning false leaves the key unhandled by this
            // method either way.
            if (!job_fc_resumefilter.onPressBack()) {
                onBackClick(null);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(getTag(), "onNewIntent");
    }

    @Override
    public void onPause() {
        super.onPause();
        setOnBusy(false);
    }

    @Override
    public void onBackClick(View v) {
        // When opened with back_to_top, the main screen is started with CLEAR_TOP so the
        // activities above it are dropped. This screen then finishes in both cases.
        if (backType > 0) {
            Intent intent = new Intent();
            intent.setClass(this, JobMainInterfaceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Redraws the remaining-invite bar from the cached count, which other screens may have
        // changed while this one was hidden.
        initLayerView();
        // 恢复页面，取消职位和当前页面加载显示
        setOnBusy(false);
    }

    /**
     * 点击列表，看详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        //头部占据一个位置，有效数值减一才是真实数值
        if (position >= 1) {
            // 简历查看步奏上报
            clickPosition = position;
            // List positions include one header row, so the data index is position minus one. For
            // example, a tap at position 3 opens item 2. Clicks on the header, position 0, are
            // ignored.
            JobResumeListItemVo vo = mArrayList.get(position - 1);
            int difference = DateUtil.getDateifference(vo.serverTime, vo.sortDate);
            // Sorts the DateUtil difference into buckets: under 1 gives "0", under 3 "1", under 7
            // "2", under 15 "3", under 30 "4", anything else "5". For example, a difference of 5
            // logs "2".
            String label = difference < 1 ? "0" : (difference < 3 ? "1" : (difference < 7 ? "2" : (difference < 15 ? "3" : (difference < 30 ? "4" : "5"))));
            Logger.trace("bjob_jllb_jianllbjldj_click", "", "type", label);
            Logger.trace("resumeinvite_cellclick");
            mArrayList.get(clickPosition - 1).isRead = true;
            User u = User.getInstance();
            Intent intent = new Intent(mContext, JobResumeDetailActivity.class);
            intent.putExtra("fromReport", "110");
            intent.putExtra("from", 1);
            intent.putExtra("position", clickPosition - 1);
            // The detail screen gets the whole list and an action tag through the JobDataUtil
            // singleton, plus the row index as an extra. The row is marked read before the redraw.
            JobDataUtil.getInstance().data = mArrayList;
            JobDataUtil.getInstance().action = "resumeview_filter_invite_data";
            startActivityForResult(intent, 0);
            mJobResumeFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the city picker, is handled. A missing or null city result leaves
        // everything unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                City cityInfo = (City) data.getSerializableExtra("city_out");
                if (cityInfo != null) {
                    setOnBusy(true);
                    // The new city vo has no district id, so setDistrictId below falls back to the
                    // city id. The saved district choice is removed from the chosen-filter map,
                    // and the district list is fetched for the new city.
                    mCityVo = new JobFilterJobVo();
                    mCityVo.setmId(cityInfo.getId());
                    mCityVo.setmName(cityInfo.getName());
                    CUserMemMgr.getInstance().saveUserKeyObj("com.dortefen.bangjob.common.model.memmgr.key_resume_filter_city", mCityVo);
                    HashMap<String, Object> filterMap = CUserMemMgr.getInstance().getResumeChosenFilterMap();
                    if (filterMap != null) {
                        filterMap.remove(getResources().getString(R.string.job_job_district));
                    }
                    setCityName();
                    mJobResumeManagerProxy.getResumeDistricts(mCityVo.getmId());
                    setDistrictId(mCityVo);
                    // 更新过滤列表
                    if (districtList != null && mViewArray != null && mViewArray.size() > 0) {
                        // Resets the district panel's title to its stored title, since the earlier
                        // district pick no longer applies. The list then reloads from page 1.
                        int position = mViewArray.indexOf(districtList);
                        if (position >= 0) {
                            if(job_fc_resumefilter != null && titleArr != null && titleArr.size() > 0) {
                                job_fc_resumefilter.setTitle(titleArr.get(position), position);
                            }
                        }
                    }
                    setParaAndGetData(1, resumeSearchKey);
                }
            }
        }
    }

    private JobSearchResumeConditionVo jobSearchResumeConditionVo;

    /**
     * When auth status changes elsewhere, REFRESH_AUTH_LIST triggers a new query so the guide
     * banner reflects it.
     */
    private void initAuthGuide() {
        addSubscription(RxBus.getInstance().toObservableOnMain("REFRESH_AUTH_LIST").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                getIsGuideAuth();
            }
        }));
    }


    /**
     * An already invited row opens a chat with the resume owner. Otherwise a non-empty owner id
     * requests the matching job list. That reply goes through onResponse into handlePushResume.
     */
    private void doInviteBtnClickEvent() {
        User u = User.getInstance();
        if (vo.isBangPushed) {
            Logger.trace("bjob_fjqzz_sjllb_chat_click");
            setOnBusy(true);
            ChatHelper.openChat(JobResumeFilterActivity.this,"", IMUtils.getCurrentSource(), vo
                    .ruserId, vo.name);
        } else {
            Logger.trace("bjob_fjqzz_sjllb_yqbutton_click");
            if(vo!=null && !StringUtils.isNullOrEmpty(vo.ruserId)){
                setOnBusy(true);
                catcode = 1;
                mJobTalentSelectionProxy.getMatchJoblist(vo.resumeID, vo.ruserId, vo.sid);
            }
        }
    }
    //取得是否需要引导，判断是否弹出引导弹窗，如果不弹出则正常请求
    private void getInviteIsGuideAuth() {
        // Asks for the type-10 auth guide as a dialog. The invite continues only when no guide is
        // shown; on error nothing happens.
        JobAuthGuide.getIsAuthGuideDialog(this, 10, new JobAuthGuide.JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean showAuthGuide) {
                if (!showAuthGuide) {//如果不进行弹窗则直接进行处理即可
                    doInviteBtnClickEvent();
                }
            }

            @Override
            public void showError() {
            }
        });
    }

    /**
     * Events with a non-PositionEvent type or an index outside mArrayList are dropped. Valid
     * indexes scroll the list after 200 ms; one is added to the index to skip the header row.
     */
    private void initPositionChangeEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("invite_position_update").filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(Event event) {
                boolean isValue = false;
                if (event instanceof PositionEvent) {
                    int position = ((PositionEvent) event).getPosition();
                    if (position < mArrayList.size() && position >= 0) {
                        isValue = true;
                    }
                }
                return isValue;
            }
        }).subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                final int position = ((PositionEvent) event).getPosition();
                getProxyCallbackHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((IMListView) job_lv_resumeprof.getRefreshableView())
                                .setSelection(position + 1);
                    }
                }, 200);
            }
        }));
    }

    /**
     * Copies the invite flag and both phone fields from the detail screen's item into the row at
     * that index, then redraws. Unlike the scroll event, this path has no range filter, so the
     * position must be a valid index into mArrayList.
     */
    private void updateData(int position, JobResumeListItemVo item) {
        mArrayList.get(position).isBangPushed = item.isBangPushed;
        mArrayList.get(position).phone = item.phone;
        mArrayList.get(position).protectphone = item.protectphone;
        mJobResumeFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Offers two choices when the resume has no matching job. Publishing loads the job selector.
     * Direct invite pushes the resume with job id 0 and stores "1" under the per-user key, so
     * later case-6 replies skip this alert.
     */
    private void noSameResumeAlert(String title, String message, String positiveStr, String negativeStr, View view) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        if (!StringUtils.isNullOrEmpty(title)) {
            builder.setTitle(title);
            builder.setMessage(message);
        } else {
            builder.setTitle(message);
        }
        // 17 equals Gravity.CENTER in Android, so the message is centered.
        builder.setMessageGravity(17);
        builder.setContentView(view);
        builder.setPositiveButton(positiveStr, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                Logger.trace("resumeinvite_publish");
                setOnBusy(true);
                selectorProxy.loadData();
                SharedPreferencesUtil.getInstance(mContext).setInt("publish_button_click_reprot", 12701);
            }
        });
        if (StringUtils.isNotBlank(negativeStr) && StringUtils.isNotEmpty(negativeStr)) {
            builder.setNegativeButton(negativeStr, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                    // 直接邀约，并记住不再提示
                    Logger.trace("resumeinvite_directinvite");
                    setOnBusy(true);
                    catcode = 2;
                    mJobTalentSelectionProxy.pushResume(vo.resumeID, vo.ruserId, 0, vo.sid);
                    spUtil.setString("resume_invate_nosame" + User.getInstance().getUid(), "1");
                }
            });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }
        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        // The alert is not shown when the activity is already finishing.
        if (!isFinishing()) {
            alert.show();
        }
    }

}
