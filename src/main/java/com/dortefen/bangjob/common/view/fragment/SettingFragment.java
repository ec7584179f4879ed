/*
 * Builds the "me" screen: a header with the user's avatar, contact, identity and verification
 * chips, a row of shortcut buttons, and an adapter-driven list of setting entries that each open
 * another screen. onCreate creates the proxies and fills the shared mSettingListData before
 * onCreateView hands that list to the adapter, so that order must hold. Async results come back
 * three ways: proxy replies through onResponse keyed by action strings, operation items through
 * loadDataCallback, and RxBus events; each updates fields or list entries and then redraws through
 * refreshListData or localRefreshListData. Per-user "new" markers are kept in SharedPreferences
 * under keys built from a prefix plus the uid.
 */
package com.dortefen.bangjob.common.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.proxy.SettingProxy;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.GetUserAuthInfo;
import com.dortefen.bangjob.common.rx.view.RxFragment;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.http.HttpCacheUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;
import com.dortefen.bangjob.common.view.PullZoomScrollView;
import com.dortefen.bangjob.common.view.activity.CommonSettingActivity;
import com.dortefen.bangjob.common.view.activity.WebCanGoBackActivity;
import com.dortefen.bangjob.common.view.activity.WebRechargeActivity;
import com.dortefen.bangjob.common.view.activity.WebViewBaseActivity;
import com.dortefen.bangjob.common.view.adapter.SimpleSettingAdapter;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;
import com.dortefen.bangjob.job.activity.JobCateringActivity;
import com.dortefen.bangjob.job.activity.JobCateringPayWebActivity;
import com.dortefen.bangjob.job.activity.JobCircleSwitchActivity;
import com.dortefen.bangjob.job.activity.JobCompanyAddressMapActivity;
import com.dortefen.bangjob.job.activity.JobCompanyDetailActivity;
import com.dortefen.bangjob.job.activity.JobCompanyHomeActivity;
import com.dortefen.bangjob.job.activity.JobIntegralTaskActivity;
import com.dortefen.bangjob.job.activity.JobJobWithMoenyActivity;
import com.dortefen.bangjob.job.activity.JobKZPayWebActivity;
import com.dortefen.bangjob.job.activity.JobMiscRecuActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyGetActivity;
import com.dortefen.bangjob.job.activity.JobMyCustomActivity;
import com.dortefen.bangjob.job.activity.JobPersonalCreateActivity;
import com.dortefen.bangjob.job.activity.JobProtectPhoneNumActivity;
import com.dortefen.bangjob.job.activity.JobSettingShareActivity;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobAuthType;
import com.dortefen.bangjob.job.model.vo.JobCateringOpenVO;
import com.dortefen.bangjob.job.proxy.JobKZPublishProxy;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.bangjob.operations.OperationsFacade;
import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.model.OperationItem;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 我的
 */
public class SettingFragment extends RxFragment implements View.OnClickListener, ListItemView.OnItemClickListener {

    /**
     * Suffix of the per-user preference key that marks the homepage share as read; the uid is
     * prepended, so uid 1001 gives "1001homepage_share".
     */
    public static final String HOMEPAGE_SHARE = "homepage_share";

    //头部视图
    private IMHeadBar headBar;
    private ListItemView mItemView;
    private View mSettingBtn;
    private View mSettingCompanyHome;
    private View mSettingCompanyAuth;
    /**
     * Created in onCreateView over mSettingListData; the refresh methods check it for null because
     * they can run before the view exists.
     */
    private SimpleSettingAdapter mSimpleSettingAdapter;
    /**
     * Filled from SettingProxy in onCreate and then edited in place by the proxy's addOrRemove
     * calls, so the adapter always renders this same list instance.
     */
    private ArrayList<SettingEntity> mSettingListData;
    private SettingProxy mSettingProxy;

    /**
     * Container for the chips built by createAuthChildView; cleared and rebuilt on every
     * updateAuthStatusLayout call.
     */
    private IMLinearLayout mSettingUserAuthStatusLayout;

    private IMTextView mSettingUserContact, mSettingUserIdentity;

    private SimpleDraweeView userHeadView;

    private PullZoomScrollView scrollView;
    private ImageView imageView;

    /**
     * Red dot next to the verification entry, shown only while no verification item has status 1
     * or 2.
     */
    private View mSettingAuthUnread;
    /**
     * Unread dot for the homepage share, shown until the stored read flag is set or a
     * share-success event arrives.
     */
    private IMImageView mSettingHomepageUnread;

    private View settingBannerLayout;
    /**
     * Last operation item delivered for "set_share"; it stays null until that callback runs, and
     * share clicks are ignored while it is null.
     */
    private OperationItem mShareItem;

    private IMTextView mSettingAuthStatus2;
    private View mSettingAuthStatusIcon2;
    private View mSettingUserInfoEdit;

    private View mIntegralShopLayout;
    private View mTaskLayout;

    private View mLayoutRoot;
    //快招
    private JobKZPublishProxy mKZProxy;

    /**
     * Entry state for the quick-hire item, copied into that list entry on refresh; -1 is both the
     * start value and the value stored when the state request fails.
     */
    private int mEntrytate = -1;///快招入口状态

    /**
     * Only turns the dot on from the stored flag; hiding it is left to the
     * "homepage_share_success" bus event subscribed below, which is tied to this fragment's
     * subscriptions.
     */
    private void initHomePageUnreadState() {
        // The flag defaults to false, so a user with no stored value sees the dot.
        boolean isReaded = SharedPreferencesUtil.getInstance(getActivity()).getBoolean(User.getInstance().getUid() + HOMEPAGE_SHARE, false);
        if (!isReaded) {
            mSettingHomepageUnread.setVisibility(View.VISIBLE);
        }
        addSubscription(RxBus.getInstance().toObservableOnMain("homepage_share_success").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                mSettingHomepageUnread.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Used only for the quick-hire status request made from onItemClick; its reply arrives as
     * "show_kz_kzstatus_action".
     */
    private JobPublishSelectorProxy selectorProxy;


    /**
     * Builds one white-text chip, 18dp tall with an 8dp right gap and a left icon, for the
     * verification row; sizes go through dip2px so they scale with screen density.
     */
    private View createAuthChildView(int idRes, String authText) {
        IMTextView authTypeView = new IMTextView(getIMActivity());
        authTypeView.setText(authText);
        authTypeView.setBackgroundResource(R.drawable.bg_setting_auth_child_view);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(getIMActivity(), 18));
        layoutParam.rightMargin = DensityUtil.dip2px(getIMActivity(), 8);
        authTypeView.setLayoutParams(layoutParam);
        // Padding is left 2dp, top 2dp, right 6dp, bottom 2dp, leaving more room after the text
        // than before the icon.
        authTypeView.setPadding(DensityUtil.dip2px(getIMActivity(), 2),
                DensityUtil.dip2px(getIMActivity(), 2),
                DensityUtil.dip2px(getIMActivity(), 6), DensityUtil.dip2px(getIMActivity(), 2));
        authTypeView.setTextColor(Color.WHITE);
        authTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        Drawable d = getResources().getDrawable(idRes);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its own minimum width and height first.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        authTypeView.setCompoundDrawables(d, null, null, null);
        authTypeView.setCompoundDrawablePadding(DensityUtil.dip2px(getIMActivity(), 2));
        return authTypeView;
    }

    /**
     * Shows the cat-coin purchase prompt when the package reply has status 1 and a non-empty coin
     * message; both buttons log a trace, and only the positive one opens the coin screen.
     */
    private void showAlert(JobCateringOpenVO jobCateringOpenVO) {
        IMAlert.Builder mBuilder = new IMAlert.Builder(mActivity);
        mBuilder.setTitle("招才猫套餐8月份开启售卖");
        mBuilder.setMessage(jobCateringOpenVO.getMiaobiMsg());
        mBuilder.setMessageGravity(Gravity.LEFT);
        mBuilder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int i) {
                Logger.trace("zcm_cat_coin_cancel");
            }
        });
        mBuilder.setPositiveButton("购买喵币", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int i) {
                Logger.trace("zcm_cat_coin_buy");
                JobMyCatMoneyActivity.skipMyCatCoinView(getIMActivity());
            }
        });
        mBuilder.setEditable(false);
        mBuilder.create().show();

    }

    /**
     * Fetches verification info in the background; the subscriber ignores the items and only the
     * terminate hook matters.
     */
    private void getUserAuthInfo() {
        addSubscription(submitForObservable(new GetUserAuthInfo())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        updateUserAuthView();
                    }
                }).subscribe(new SimpleSubscriber<Object>()));
    }

    /**
     * Reads the cached user info; with no info, or an empty verification list, the header is left
     * as it is.
     */
    private void updateUserAuthView() {
        JobUserInfo jobUserInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
        if (jobUserInfo != null) {
            List<JobAuthType> authTypes = jobUserInfo.getAuthTypes();
            if (authTypes == null || authTypes.size() == 0) {
                return;
            }
            updateAuthUnread(authTypes);
            updateAuthStatusLayout(authTypes);
        }
    }

    /**
     * The dot is shown unless at least one item has status 1 or 2; for statuses [0, 3] it stays
     * visible, for [0, 1] it is hidden at the first match.
     */
    private void updateAuthUnread(List<JobAuthType> authTypes) {
        boolean isUnRead = true;
        for (int i = 0; i < authTypes.size(); i++) {
            JobAuthType jobAuthType = authTypes.get(i);
            if (1 == jobAuthType.authStatus || 2 == jobAuthType.authStatus) {
                isUnRead = false;
                break;
            }
        }
        mSettingAuthUnread.setVisibility(isUnRead ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the header text and icon to the "get benefits" state first, so a redraw after losing
     * a verification does not keep the old "verified" look.
     */
    private void updateAuthStatusLayout(List<JobAuthType> authTypes) {
        mSettingAuthStatus2.setText("获取福利");
        mSettingAuthStatusIcon2.setBackgroundResource(R.drawable.authentication_entry);
        mSettingUserAuthStatusLayout.removeAllViews();
        List<JobAuthType> list = new ArrayList<>();
        for (int i = 0; i < authTypes.size(); i++) {   //只保留 authStatus == 2（已认证）的认证项
            JobAuthType jobAuthType = authTypes.get(i);
            if (jobAuthType.authStatus == 2) {
                list.add(jobAuthType);
            }
        }
        // No verified item: one invitation chip. Every item verified: the header switches to "已认证"
        // and one combined chip is shown. Otherwise one chip per verified item.
        if (list.size() == 0) {
            mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_none, "免费认证，获更多特权"));
        } else if (list.size() == authTypes.size()) {
            mSettingAuthStatus2.setText("已认证");
            mSettingAuthStatusIcon2.setBackgroundResource(R.drawable.auth_status_all_big);
            mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_all, "已认证"));
        } else {
            // Example: statuses [2, 0, 2] with types "0" and "2" give two chips, real-name and
            // company icons; a verified item whose type is outside "0" to "4" adds no chip.
            for (int i = 0; i < list.size(); i++) {
                JobAuthType jobAuthType = list.get(i);
                if ("0".equals(jobAuthType.authType)) {
                    mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_sm, jobAuthType.authText));
                } else if ("1".equals(jobAuthType.authType)) {
                    mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_yyzz, jobAuthType.authText));
                } else if ("2".equals(jobAuthType.authType)) {
                    mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_qy, jobAuthType.authText));
                } else if ("3".equals(jobAuthType.authType)) {
                    mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_face, jobAuthType.authText));
                } else if ("4".equals(jobAuthType.authType)) {
                    mSettingUserAuthStatusLayout.addView(createAuthChildView(R.drawable.auth_status_legal, jobAuthType.authText));
                }
            }
        }
    }

    /**
     * The header is filled once when the view is built; later changes come through the
     * "job_user_info_update" bus event.
     */
    private void initView() {
        setUserInfo();
    }

    /**
     * Receives operation items requested in initOperationsItem; the proxy adds or removes the
     * lottery or share entry in the shared list, then the whole list is redrawn.
     */
    private LoadDataCallback loadDataCallback = new LoadDataCallback() {

        @Override
        public void onLoadComplete(String operationsName, OperationItem item) {
            if ("set_lottery".equals(operationsName)) {
                mSettingProxy.addOrRemovePrize(mSettingListData, item.isOn, item.texttips, item.url);
                // Logs the show event only when the lottery entry is switched on.
                if (item.isOn)
                    Logger.d(ReportLogData.BJOB_W_YUNYWRK_SHOW);
                refreshListData();
            } else if ("set_share".equals(operationsName)) {
                mSettingProxy.addOrRemoveShare(mSettingListData, item.isOn, item.texttips, item.url);
                // Kept so the share entry's click can pass this item's url and title on.
                mShareItem = item;
                refreshListData();
            }
        }
    };

    /**
     * 刷新列表数据
     */
    public void refreshListData() {
        // Entries are matched by their visible title text, so a renamed string resource stops the
        // match silently; matched entries are updated in place and the adapter redraws everything
        // once at the end.
        if (mSettingListData != null && mSimpleSettingAdapter != null) {
            for (SettingEntity entity : mSettingListData) {
                if (entity.getLeftTitle().equals(mActivity.getResources().getString(R.string.setting_my_acount))) {
                    // Calling this does not consume the marker; the marker only turns off when the
                    // account item is clicked.
                    boolean isNewIcon = isMyMoneyNewIcon();
                    if (isNewIcon) {
                        entity.setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread2));
                    } else {
                        entity.setIconSrc(null);
                    }
                } else if (entity.getLeftTitle().equals(mActivity.getResources().getString(R.string.setting_my_circle))) {
                    // The circle marker state comes from JobSharedPrefencesUtil rather than from
                    // the per-uid keys used for the money items.
                    boolean isNewIcon = JobSharedPrefencesUtil.getInstance().checkCircleIsFirst();
                    if (isNewIcon) {
                        entity.setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread2));
                    } else {
                        entity.setIconSrc(null);
                    }
                } else if (entity.getLeftTitle().equals("我的喵币")) {
                    boolean isNewIcon = isCatMoneyNewIcon();
                    if (isNewIcon) {
                        entity.setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread2));
                    } else {
                        entity.setIconSrc(null);
                    }
                } else if (entity.getLeftTitle().equals("快招服务")) {
                    // Copies the last quick-hire state delivered to onResponse, or -1 if none or
                    // failed.
                    entity.entryState = mEntrytate;
                }
                //招人用钱入口
                else if (entity.getLeftTitle().equals(mActivity.getResources().getString(R.string.custom_zcm_find_someone_use_money))) {
                    // The marker shows while the flag is anything but -1; onItemClick sets it to
                    // -1 when the entry is opened.
                    boolean isNewIcon = JobSwitchUtil.getInstance().getFlag("MyMoneyJobNewIcon") != -1;
                    entity.setSettingEntityIsUnread(isNewIcon);
                }
            }
            mSimpleSettingAdapter.updateAll();
        }
    }

    /**
     * 只刷新自己，不刷新整体adapter
     */
    public void localRefreshListData() {
        // Same matching rules as refreshListData, but each changed row is redrawn on its own with
        // updateView(i), so rows without a matching title are not touched.
        if (mSettingListData != null && mSimpleSettingAdapter != null) {
            for (int i = 0; i < mSettingListData.size(); i++) {
                SettingEntity entity = mSettingListData.get(i);
                if (entity.getLeftTitle().equals(mActivity.getResources().getString(R.string.setting_my_acount))) {
                    boolean isNewIcon = isMyMoneyNewIcon();
                    if (isNewIcon) {
                        entity.setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread2));
                    } else {
                        entity.setIconSrc(null);
                    }
                    mSimpleSettingAdapter.updateView(i);
                } else if (entity.getLeftTitle().equals(mActivity.getResources().getString(R.string.setting_my_circle))) {
                    boolean isNewIcon = JobSharedPrefencesUtil.getInstance().checkCircleIsFirst();
                    if (isNewIcon) {
                        entity.setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread2));
                    } else {
                        entity.setIconSrc(null);
                    }
                    mSimpleSettingAdapter.updateView(i);
                } else if (entity.getLeftTitle().equals("我的喵币")) {
                    boolean isNewIcon = isCatMoneyNewIcon();
                    if (isNewIcon) {
                        entity.setIconSrc(App.getApp().getApplicationContext().getResources().getDrawable(R.drawable.icon_tab_unread2));
                    } else {
                        entity.setIconSrc(null);
                    }
                    mSimpleSettingAdapter.updateView(i);
                } else if (entity.getLeftTitle().equals("快招服务")) {
                    entity.entryState = mEntrytate;
                    mSimpleSettingAdapter.updateView(i);
                }
                //招人用钱入口
                else if (entity.getLeftTitle().equals(mActivity.getResources().getString(R.string.custom_zcm_find_someone_use_money))) {
                    boolean isNewIcon = JobSwitchUtil.getInstance().getFlag("MyMoneyJobNewIcon") != -1;
                    entity.setSettingEntityIsUnread(isNewIcon);
                    mSimpleSettingAdapter.updateView(i);
                }
            }
        }
    }

    /**
     * 我的钱是否显示new图标
     */
    private boolean isMyMoneyNewIcon() {
        User user = User.getInstance();
        SharedPreferencesUtil sharedPrefencesUtil = SharedPreferencesUtil.getInstance(mActivity);
        // Key is the prefix plus uid, for example "MyMoneyNewIcon1001"; a missing key reads as 0.
        String key = "MyMoneyNewIcon" + String.valueOf(user.getUid());
        int value = sharedPrefencesUtil.getInt(key, 0);
        // Returns true while the stored value is 0 and rewrites 0; onItemClick stores 1 on the
        // first account click, after which this returns false.
        if (value == 0) {
            sharedPrefencesUtil.setInt(key, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 我的喵币是否显示new图标
     */
    private boolean isCatMoneyNewIcon() {
        User user = User.getInstance();
        SharedPreferencesUtil sharedPrefencesUtil = SharedPreferencesUtil.getInstance(mActivity);
        // Same scheme under the "MyCatMoneyNewIcon" prefix, for example "MyCatMoneyNewIcon1001".
        String key = "MyCatMoneyNewIcon" + String.valueOf(user.getUid());
        int value = sharedPrefencesUtil.getInt(key, 0);
        if (value == 0) {
            sharedPrefencesUtil.setInt(key, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the header buttons wired in onCreateView; list rows go through onItemClick instead.
     */
    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before any routing.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        User user = User.getInstance();
        switch (id) {
            case R.id.job_layer_view_button://去认证
                Logger.trace("tab_authentication_guide_click");
                Intent authIntent = new Intent(getActivity(), JobAuthenticationActivity.class);
                authIntent.putExtra("auth_guide", true);
                startActivity(authIntent);
                break;
            case R.id.user_headview://头像
                Logger.trace("bjob_me_person_head_click");
                // A user whose info has createqy "1" goes to the company detail page; anyone else,
                // including a user with no cached info, goes to the personal create page.
                if (JobUserInfoHelper.getInstance().getJobUserInfo() != null && JobUserInfoHelper.getInstance().getJobUserInfo().getCreateqy().equals("1")) {
                    Intent intent = new Intent(getActivity(), JobCompanyDetailActivity.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent(getIMActivity(), JobPersonalCreateActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.user_info_edit://编辑
                Logger.trace("bjob_me_person_edit_click");
                if (JobUserInfoHelper.getInstance().getJobUserInfo() != null && JobUserInfoHelper.getInstance().getJobUserInfo().getCreateqy().equals("1")) {
                    Intent intent = new Intent(getActivity(), JobCompanyDetailActivity.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent(getIMActivity(), JobPersonalCreateActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.auth_status_layout://点击认证状态
                Logger.trace("bjob_me_person_auth_hqfl_click");
                Intent authIntent2 = new Intent(getActivity(), JobAuthenticationActivity.class);
                authIntent2.putExtra("auth_guide", true);
                startActivity(authIntent2);
                break;
            case R.id.common_setting_company_home:
                Logger.trace("bjob_w_gongszl_click");
                // With createqy "1" the company home opens after three log calls; otherwise the
                // create page opens with request value 17.
                if (JobUserInfoHelper.getInstance().getJobUserInfo() != null && JobUserInfoHelper.getInstance().getJobUserInfo().getCreateqy().equals("1")) {
                    Logger.trace("bjob_infooptimization_me_companyhome_click", "", "from", "1");
                    Logger.trace("bjob_enter_native_company_home");
                    NewLogger.traceById("zcmPartLog", "bjob_enter_native_company_home");
                    Intent intent = new Intent(getActivity(), JobCompanyHomeActivity.class);
                    startActivity(intent);
                } else {
                    JobPersonalCreateActivity.startActivity(getIMActivity(), 17);
                }
                // Logged on both branches, after the screen has been started.
                Logger.trace("bjob_me_company_home_click");
                break;
            case R.id.common_setting_company_auth:
                Logger.trace("bjob_me_person_auth_mfhq_click");
                Intent authIntent3 = new Intent(getActivity(), JobAuthenticationActivity.class);
                authIntent3.putExtra("auth_guide", true);
                startActivity(authIntent3);
                break;
            case R.id.common_setting_view:
                Intent sIntent = new Intent(getActivity(), CommonSettingActivity.class);
                startActivity(sIntent);
                break;
            case R.id.common_setting_jifen_shangcheng:
                Logger.trace("zcm_wd_jfscdj");
                WebViewBaseActivity.startActivity(getActivity(), getResources().getString(R.string.integral_shop), "https://mall.jobapp.example/zcm/v4/mall/index", true);
                break;
            case R.id.common_setting_my_task:
                Logger.trace("zcm_wd_wdrwdj");
                JobIntegralTaskActivity.gotoTaskActivity(getActivity());
                break;
        }

    }

    /**
     * Order matters: the proxies must exist before getListData and before initOperationsItem,
     * whose callback calls mSettingProxy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingProxy = new SettingProxy(getProxyCallbackHandler(), mActivity);
        selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), mActivity);
        mKZProxy = new JobKZPublishProxy(getProxyCallbackHandler(), mActivity);
        // This list must be set before onCreateView, which builds the adapter on it.
        mSettingListData = mSettingProxy.getListData();
        // Async; the reply arrives in onResponse as "action_kz_entry_state" and is requested again
        // on each onResume.
        mKZProxy.getKZEntryState();
        initOperationsItem();
        getUserAuthInfo();
        // Subscribes to the user-info update and the jump-to-cat-coin bus events for the life of
        // the fragment's subscriptions.
        initRxBusEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLayoutRoot = inflater.inflate(R.layout.common_setting_fragment_new, container, false);
        headBar = (IMHeadBar) mLayoutRoot.findViewById(R.id.common_setting_header);
        mItemView = (ListItemView) mLayoutRoot.findViewById(R.id.common_setting_items_view);
        // Adapter and list view share mSettingListData, so in-place edits plus updateAll or
        // updateView are enough to redraw.
        mSimpleSettingAdapter = new SimpleSettingAdapter(mActivity, mSettingListData);
        mItemView.setAdapter(mSimpleSettingAdapter);

        imageView = (ImageView) mLayoutRoot.findViewById(R.id.iv_zoom);

        mItemView.setOnItemClickListener(this);
        mSettingCompanyHome = mLayoutRoot.findViewById(R.id.common_setting_company_home);
        mSettingCompanyHome.setOnClickListener(this);
        mSettingCompanyAuth = mLayoutRoot.findViewById(R.id.common_setting_company_auth);
        mSettingCompanyAuth.setOnClickListener(this);
        mSettingBtn = mLayoutRoot.findViewById(R.id.common_setting_view);
        mSettingBtn.setOnClickListener(this);
        userHeadView = (SimpleDraweeView) mLayoutRoot.findViewById(R.id.user_headview);
        userHeadView.setOnClickListener(this);
        mSettingUserAuthStatusLayout = (IMLinearLayout) mLayoutRoot.findViewById(R.id.auth_status_layout);
        mSettingUserAuthStatusLayout.setOnClickListener(this);
        mSettingUserIdentity = (IMTextView) mLayoutRoot.findViewById(R.id.identity);
        mSettingUserContact = (IMTextView) mLayoutRoot.findViewById(R.id.contact);

        scrollView = (PullZoomScrollView) mLayoutRoot.findViewById(R.id.scrollView);
        // The header bar animates within a 45dp range as the pull-zoom view scrolls, and the
        // banner image is the part that zooms.
        scrollView.setMaxShowHeaderHeight(DensityUtil.dip2px(getContext(), 45));
        scrollView.setAnimView(headBar);
        mSettingAuthUnread = mLayoutRoot.findViewById(R.id.setting_auth_unread);
        mSettingHomepageUnread = (IMImageView) mLayoutRoot.findViewById(R.id.setting_homepage_unread);

        settingBannerLayout = mLayoutRoot.findViewById(R.id.setting_banner_layout);

        scrollView.setHeaderContainer(imageView);

        mSettingAuthStatus2 = (IMTextView) mLayoutRoot.findViewById(R.id.setting_auth_status2);
        mSettingAuthStatusIcon2 = mLayoutRoot.findViewById(R.id.setting_auth_status_icon2);

        mSettingUserInfoEdit = mLayoutRoot.findViewById(R.id.user_info_edit);
        mSettingUserInfoEdit.setOnClickListener(this);

        mIntegralShopLayout = mLayoutRoot.findViewById(R.id.common_setting_jifen_shangcheng);
        mIntegralShopLayout.setOnClickListener(this);

        mTaskLayout = mLayoutRoot.findViewById(R.id.common_setting_my_task);
        mTaskLayout.setOnClickListener(this);

        // Runs last so every header view is already bound before setUserInfo and the unread setup
        // touch them.
        initView();
        initHomePageUnreadState();
        return mLayoutRoot;
    }

    /**
     * Routes by the clicked entry's title, not its position, because the proxy can add or remove
     * entries and shift positions.
     */
    @Override
    public void onItemClick(View view, int postion) {
        String itemTitle = mSettingListData.get(postion).getLeftTitle();
        if (itemTitle.equals(getIMResources().getString(R.string.setting_my_acount))) {
            User user = User.getInstance();
            SharedPreferencesUtil sharedPrefencesUtil = SharedPreferencesUtil.getInstance(getActivity());
            String key = "MyMoneyNewIcon" + String.valueOf(user.getUid());
            int value = sharedPrefencesUtil.getInt(key, 0);
            // Stores 1 only on the first click so the account marker turns off; later clicks leave
            // the value alone.
            if (value == 0) {
                sharedPrefencesUtil.setInt(key, 1);
            }
            Intent mIntent = new Intent(getActivity(), WebRechargeActivity.class);
            startActivity(mIntent);
        } else if (itemTitle.equals(getIMResources().getString(R.string.setting_prize_title))) {
            OperationsFacade.handleClick(getIMActivity(), "set_lottery");
            Logger.trace(ReportLogData.BJOB_W_YUNYWRK_CLICK);
        } else if (itemTitle.equals(getIMResources().getString(R.string.setting_clear_cache))) {
            onClearCache();
        } else if (itemTitle.equals(getActivity().getString(R.string.job_setting_micro_recu))) {
            Logger.trace("bjob_weizp_entry_click");
            Intent intent = new Intent(getIMActivity(), JobMiscRecuActivity.class);
            // The uid is passed as a string so MessageFormat inserts it as is; a numeric argument
            // could be formatted with grouping, such as 1,001.
            intent.putExtra("share_page_url", MessageFormat.format(Config.MIC_JOB, "" + User.getInstance().getUid()));
            startActivity(intent);
        } else if (itemTitle.equals(getActivity().getString(R.string.share))) {
            if (mShareItem != null) {
                Logger.trace("bjob_w_fenx_click");
                Intent intent = new Intent(getIMActivity(), JobSettingShareActivity.class);
                intent.putExtra("share_page_url", mShareItem.url);
                intent.putExtra("share_page_title", mShareItem.texttips);
                startActivity(intent);
            }
        } else if (itemTitle.equals(getActivity().getString(R.string.setting_my_circle))) {
            startActivity(new Intent(getActivity(), JobCircleSwitchActivity.class));
        } else if (itemTitle.equals(getActivity().getString(R.string.custom_setting_title))) {
            Intent intent = new Intent(getIMActivity(), JobMyCustomActivity.class);
            // Parameters are joined with "&", so the base address in Config.CUSTOM_JOB is expected
            // to hold a query string already.
            intent.putExtra("custom_page_url", Config.CUSTOM_JOB + "&userid=" + User.getInstance().getUid() + "&os=android");
            startActivity(intent);
        } else if (itemTitle.equals("我的喵币")) {
            Logger.trace("bjob_wdmb_rk_click");
            JobMyCatMoneyActivity.skipMyCatCoinView(getIMActivity());
        } else if (itemTitle.equals("快招服务")) {
            // The busy state is cleared in onResponse when "show_kz_kzstatus_action" arrives.
            setOnBusy(true);
            selectorProxy.getKzStatus();
            Logger.trace("bjob_kzwd_rk_click");
        } else if (itemTitle.equals("招才猫套餐")) {
            Logger.trace("bjob_combopack_entryview_entryclick");
            // The reply comes back as "get_catering_open", which clears the busy state set next.
            mSettingProxy.getCateringOpen();
            setOnBusy(true);
        } else if (itemTitle.equals(getActivity().getString(R.string.custom_setting_wuba_promotion))) {
            Logger.trace("bjob_wuba_promotion_click");
            Intent intent = new Intent(getActivity(), WebCanGoBackActivity.class);
            intent.putExtra("WebCanGoBackActivity.param_string_title", getActivity().getString(R.string.custom_setting_wuba_promotion));
            intent.putExtra("WebCanGoBackActivity.param_string_url", "https://promo.jobapp.example/zhaopin/");
            intent.putExtra("WebCanGoBackActivity.param_boolean_isppu", true);
            startActivity(intent);
        } else if (itemTitle.equals(getActivity().getResources().getString(R.string.custom_zcm_course))) {
            Logger.trace("bjob_course_strategy_show");
            Intent intent = new Intent(getActivity(), WebCanGoBackActivity.class);
            intent.putExtra("WebCanGoBackActivity.param_string_title", getActivity().getResources().getString(R.string.custom_zcm_course));
            intent.putExtra("WebCanGoBackActivity.param_string_url", "https://static.jobapp.example/mobile/static/zcm/zcmList.html");
            intent.putExtra("WebCanGoBackActivity.param_boolean_isppu", true);
            startActivity(intent);
        }else if (itemTitle.equals(getActivity().getResources().getString(R.string.setting_my_phone))) {
            Logger.trace("bjob_sc_mynumber_page_show");
            Intent intent = new Intent(getIMActivity(), JobProtectPhoneNumActivity.class);
            startActivity(intent);
        }
        else if (itemTitle.equals(getIMActivity().getResources().getString(R.string.setting_get_coin_free))) {
            Logger.trace("bjob_get_free_catcoin_click");
            Intent intent2 = new Intent(getIMActivity(), JobMyCatMoneyGetActivity.class);
            intent2.putExtra("buy_page_url", Config.CATMONEY_TASK);
            startActivity(intent2);
        }
        else if (itemTitle.equals(getIMActivity().getResources().getString(R.string.custom_zcm_find_someone_use_money))) {
            Logger.trace("zcm_moneyjob_entrance_click");
            // Setting -1 makes the refresh methods treat this entry as read from now on.
            JobSwitchUtil.getInstance().setFlag("MyMoneyJobNewIcon", -1);
            startActivity(new Intent(getIMActivity(), JobJobWithMoenyActivity.class));
        }
        else if (itemTitle.equals(getIMActivity().getResources().getString(R.string.custom_zcm_college))) {
            Logger.trace("zcm_custom_college_click");
            WebViewBaseActivity.startActivity(getActivity(), getIMActivity().getResources().getString(R.string.custom_zcm_college), "https://manage.jobapp.example/college.html");

        }

    }

    //缓存清理
    private void onClearCache() {
        // Asks before clearing; only the confirm button deletes the HTTP cache, and the cancel
        // button has no listener.
        IMAlert.Builder mBuilder = new IMAlert.Builder(getActivity());
        mBuilder.setEditable(false);
        mBuilder.setTitle(R.string.common_setting_title);
        mBuilder.setMessage(R.string.setting_clear_cache_dialog);
        mBuilder.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                //清除缓存
                HttpCacheUtil.delAllCache();

            }
        });
        mBuilder.setNegativeButton(R.string.cancel, null);
        mBuilder.create().show();
    }

    /**
     * Dispatches proxy replies by their action string; actions not listed here are ignored.
     */
    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        String className = proxyEntity.getAction();
        if ("SettingProxy.refresh_listdata_SettingFragment".equals(className)) {
            // Sent by SettingProxy after it changes the list, so the whole adapter is redrawn.
            refreshListData();
        } else if ("show_kz_kzstatus_action".equals(className)) {
            setOnBusy(false);
            Intent intent = new Intent(getActivity(), JobKZPayWebActivity.class);
            intent.putExtra("buy_page_url", Config.KUAIZHAO_NEW_INTRODUCE_URL);
            // Error code 0 with data other than "0" opens the page as type 1; data "0" or any
            // error code opens it as type 2.
            switch (proxyEntity.getErrorCode()) {
                case 0://快招入口开通
                    String kzType = (String) proxyEntity.getData();
                    if (!"0".equals(kzType)) {//开通
                        intent.putExtra("type", 1);
                    } else {
                        intent.putExtra("type", 2);
                    }
                    break;
                default:
                    intent.putExtra("type", 2);
                    break;
            }
            startActivity(intent);
        } else if ("get_catering_open".equals(className)) {
            setOnBusy(false);
            if (proxyEntity.getErrorCode() == 0) {
                JobCateringOpenVO jobCateringOpenVO = (JobCateringOpenVO) proxyEntity.getData();
                int status = jobCateringOpenVO.getStatus();
                // Status 0 shows the message and opens company details, 3 opens the payment page,
                // 4 opens the package screen, other values do nothing.
                switch (status) {
                    case 0:
                        showMsg(jobCateringOpenVO.getMsg());
                        JobCompanyDetailActivity.startActivity(mActivity);
                        break;
                    case 1:
                    case 2:
                        // Status 1 with a coin message shows the purchase prompt; status 1 without
                        // one, and status 2, only show the message.
                        if (status == 1 && StringUtils.isNotEmpty(jobCateringOpenVO.getMiaobiMsg())) {
                            Logger.trace("zcm_cat_coin_show");
                            showAlert(jobCateringOpenVO);
                        } else {
                            showMsg(jobCateringOpenVO.getMsg());
                        }

                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), JobCateringPayWebActivity.class);
                        intent.putExtra("buy_page_url", JobInterfaceConfig.JOB_CATERING_URL);
                        startActivity(intent);
                        break;
                    case 4:
                        Intent intent1 = new Intent(getActivity(), JobCateringActivity.class);
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
            } else if (proxyEntity.getErrorCode() == -10) {
                String tag = (String) proxyEntity.getData();
                recommendCompleteLocationMsg(tag);
            } else {
                String tag = (String) proxyEntity.getData();
                Crouton.makeText(getActivity(), tag, Style.ALERT).show();
            }
        } else if ("action_kz_entry_state".equals(className)) {
            if (proxyEntity.getErrorCode() == 0) {
                // The data is unboxed to int, so a successful reply must carry an Integer.
                mEntrytate = (int) proxyEntity.getData();
            } else {
                mEntrytate = -1;
            }
            // Only the quick-hire row changes here, so a per-row redraw is used.
            localRefreshListData();
        }
    }

    /**
     * Shows the text as an alert-style Crouton attached to the host activity.
     */
    private void showMsg(String msg) {
        Crouton.makeText(getActivity(), msg, Style.ALERT).show();
    }

    /**
     * 完善企业位置信息
     */
    private void recommendCompleteLocationMsg(String msg) {
        // The message is used as the dialog title; only the positive button opens the address map
        // screen, and the negative button's listener is empty.
        IMAlert.Builder mBuilder = new IMAlert.Builder(getActivity());
        mBuilder.setTitle(msg);
        mBuilder.setEditable(false);
        mBuilder.setPositiveButton(getString(R.string.go_complete), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int i) {
                Intent intent = new Intent(getActivity(), JobCompanyAddressMapActivity.class);
                startActivity(intent);
            }
        });
        mBuilder.setNegativeButton(getString(R.string.cancel), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int i) {

            }
        });
        mBuilder.create().show();
    }

    /**
     * Redraws everything that can change while another screen is on top: the custom entry,
     * markers, verification header, banner image and quick-hire state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs before refreshListData so the custom entry's presence is settled before the markers
        // are applied.
        mSettingProxy.addOrRemoveCustom(mSettingListData);
        refreshListData();
        updateUserAuthView();
        updateHeadBackgroundImg();
        // The new state arrives later through onResponse and triggers localRefreshListData.
        mKZProxy.getKZEntryState();
    }

    /**
     * Both requests share one callback that tells them apart by operation name.
     */
    private void initOperationsItem() {
        OperationsFacade.getOperationsItem("set_lottery", loadDataCallback);
        OperationsFacade.getOperationsItem("set_share", loadDataCallback);
    }

    /**
     * Picks the banner from the local hour: 6 to 9 gives banner02, 10 to 18 gives banner01, and 19
     * to 5 gives banner03; for example 09:59 gives banner02 and 19:00 gives banner03.
     */
    private void updateHeadBackgroundImg() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 10) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_setting_banner02));
        } else if (hour >= 10 && hour < 19) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_setting_banner01));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_setting_banner03));
        }

    }

    /**
     * Redraws the header text and avatar whenever a "job_user_info_update" event arrives on the
     * main thread.
     */
    private void initJobUserInfoListenerEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("job_user_info_update").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                setUserInfo();
            }
        }));
    }

    private void initRxBusEvent() {
        initJobUserInfoListenerEvent();

        //消息通知 跳到设置 （招才猫）
        addSubscription(RxBus.getInstance().toObservableOnMain(
                "CHANGE_TO_SETTING_FRAGMENT").subscribe(
                new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // Only a SimpleEvent whose attached object's text is "catCoin" opens the
                        // cat-coin screen; other events on this channel are ignored.
                        if (event instanceof SimpleEvent) {
                            String event1 = ((SimpleEvent) event).getAttachObj().toString();
                            if ("catCoin".equals(event1)) {
                                JobMyCatMoneyActivity.skipMyCatCoinView(getIMActivity());

                            }
                        }
                    }
                }));

    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        Logger.d(SettingFragment.class.getSimpleName(), "[setUserInfo]");
        JobUserInfo jobUserInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
        // Without cached user info the header keeps whatever it showed before.
        if (jobUserInfo != null) {

            String icon = jobUserInfo.getIcon();
            // An empty icon address falls back to the bundled default head icon.
            if (!TextUtils.isEmpty(icon)) {
                userHeadView.setImageURI(Uri.parse(icon));
            } else {
                userHeadView.setImageResource(R.drawable.boss_default_head_icon);
            }

            String contact = jobUserInfo.getContact();
            // Empty contact or identity is shown as "未填写" instead of a blank label.
            if (TextUtils.isEmpty(contact)) {
                contact = "未填写";
            }
            mSettingUserContact.setText(contact);

            String identity = jobUserInfo.getIdentity();
            if (TextUtils.isEmpty(identity)) {
                identity = "未填写";
            }
            mSettingUserIdentity.setText(identity);
        }
    }

}
