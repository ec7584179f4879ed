package com.dortefen.bangjob.job.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.fun.xmlparse.InviteNewPushXml;
import com.dortefen.bangjob.common.rx.view.RxFragment;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.NotificationUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.bangjob.common.view.viewpager.InviteViewPagerIndicator;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobTalentSearchActivity;
import com.dortefen.bangjob.job.adapter.BaseFragmentPagerAdapter;
import com.dortefen.bangjob.job.component.JobLayerButtonView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.bangjob.job.dialog.JobGuideCardDialog;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.bangjob.job.model.vo.JobExpireCatMoneyVo;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.proxy.ExpireCatCoinProxy;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.proxy.JobWorkBenchProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Hosts three invite lists ("推荐", "最新", "附近") in a ViewPager. It also drives the unread badge on
 * the main tab, the expiring cat-coin tip and the publish/auth guide bar.
 */
public class JobInviteTypeFragment extends RxFragment implements InviteViewPagerIndicator.OnItemClickListener,INotify{
    public static final String ACTION_SE_TABT_INVITE_UNREAD_SHOW = "ACTION_SE_TABT_INVITE_UNREAD_SHOW";
    public static final String ACTION_SET_TABT_INVITE_UNREAD_HIDDEN = "ACTION_SET_TABT_INVITE_UNREAD_HIDDEN";

    /**
     * Order must match mFragmentList (recommend, newest, nearby) and the types 0, 1 and 2 set in
     * onCreate, or titles point at the wrong list.
     */
    private static final List<String> titles = new ArrayList<String>(Arrays.asList("推荐", "最新", "附近"));

    private InviteViewPagerIndicator indicator;
    private ViewPager viewPager;
    private JobInviteFragment recommendFM;
    private JobInviteFragment newestFM;
    private JobInviteFragment nearbyFM;
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    private IMImageView mSearchResumeIV;
    private boolean hasNewData = false;
    private JobMainInterfaceActivity activity;
    private onTabVisiable onTabVisiableListener = new onTabVisiable();
    private JobLayerButtonView publishTipFL;
    private JobWorkBenchProxy mJobWorkBenchProxy;
    private View mCatCoinLayout;
    private View mCatCoinClose;
    private TextView mCatCoinTextView;
    private JobExpireCatMoneyVo mCatMoney;
    private ExpireCatCoinProxy expireCatCoinProxy;
    private JobUserInfo mUserInfo;
    private int showNum = 0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Tab clicks are only received inside JobMainInterfaceActivity. Under any other host,
        // activity stays null and onTabVisiable never fires.
        if (context instanceof JobMainInterfaceActivity) {
            activity = (JobMainInterfaceActivity) context;
            activity.addOnTabClickListener(onTabVisiableListener);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type values 0, 1 and 2 line up with the indices in titles.
        recommendFM = new JobInviteFragment();
        recommendFM.setCurrentType(0);
        newestFM = new JobInviteFragment();
        newestFM.setCurrentType(1);
        nearbyFM = new JobInviteFragment();
        nearbyFM.setCurrentType(2);
        mJobWorkBenchProxy = new JobWorkBenchProxy(this.getProxyCallbackHandler(), this.mActivity);


        initRxBusEvent();
        // Registered once here and removed in onDestroy, so the coin tip can be rechecked after
        // invite data is deleted.
        NewNotify.getInstance().registerNotify("invite_scuess_delete_data_notify", this);
    }

    private void initRxBusEvent(){
        initInvitePushNewMessage();
    }

    private void initInvitePushNewMessage(){
        // Only SimpleEvent payloads that are non-empty strings reach the XML parser. Other events
        // map to null and are filtered out.
        Subscription subscribe = RxBus.getInstance().toObservableOnMain("job_workbench_have_rob_invite").map(new Func1<Event, String>() {
            @Override
            public String call(Event event) {
                return event instanceof SimpleEvent ? (String) ((SimpleEvent) event).getAttachObj() : null;
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return !TextUtils.isEmpty(s);
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new InviteNewPushXml())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobRobTalentVO>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JobRobTalentVO jobRobTalentVO) {
                        // The system notification depends on the user's remind setting, but the
                        // badge is raised for every parsed push.
                        if (User.getInstance().getJobCache().jobRobTalentRemind){
                            showMessage(MessageFormat.format(getIMActivity().getString(R.string.job_rob_notify), jobRobTalentVO.applyJob));
                        }

                        setMainActivityTabUnreadNumber(true);
                    }
                });
        // Kept through addSubscription rather than dropped, so the fragment holds the
        // subscription.
        addSubscription(subscribe);
    }

    /**
     * 修改mainActivity中的tab显示未读数
     * @param show
     */
    private void setMainActivityTabUnreadNumber(boolean show){
        // Remembered so the next click on this tab knows the recommend list needs a refresh.
        hasNewData = show;
        Intent intent = new Intent();
        if(show){
            intent.setAction(ACTION_SE_TABT_INVITE_UNREAD_SHOW);
        }else {
            intent.setAction(ACTION_SET_TABT_INVITE_UNREAD_HIDDEN);
        }
        mListener.onFragmentCallback(intent);
    }

    /**
     * Builds a notification whose tap reopens JobMainInterfaceActivity on the "tanlent" tab.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance instead of stacking
     * a new one.
     */
    private void showMessage(String msg) {
        Intent notificationIntent = new Intent();
        notificationIntent.putExtra("content_text", msg);
        notificationIntent.putExtra("ticker", msg);
        Intent intent = new Intent();
        intent.setClass(App.getApp().getApplicationContext(),
                JobMainInterfaceActivity.class);
        intent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB,
                "tanlent");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(
                "intent",
                intent);
        NotificationUtil.getInstance(
                App.getApp().getApplicationContext()).showNotification(
                notificationIntent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_invite_type_fragment_layout, container, false);
        indicator = (InviteViewPagerIndicator) view.findViewById(R.id.indicator);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mSearchResumeIV = (IMImageView) view.findViewById(R.id.search_resume);
        publishTipFL = (JobLayerButtonView)view.findViewById(R.id.job_layer_view);
        mCatCoinLayout = view.findViewById(R.id.invite_tips_layout);
        mCatCoinTextView = (TextView) view.findViewById(R.id.invite_tips_text);
        mCatCoinClose = view.findViewById(R.id.invite_tips_image);

        init();
        return view;
    }

    /**
     * 初始化
     */
    private void init() {
        // Adding order defines page order and must stay in step with titles.
        mFragmentList.add(recommendFM);
        mFragmentList.add(newestFM);
        mFragmentList.add(nearbyFM);
        indicator.setTitles(titles);
        indicator.setLineWidth(DensityUtil.dip2px(getIMActivity(), 35));
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getActivity().getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        indicator.setOnItemClickListener(this);
        // A limit of 2 keeps all three pages alive, so swiping between them does not rebuild any
        // list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Bound after the adapter is set and the pager is on page 0, so indicator and pager start
        // on the same item.
        indicator.setViewPager(viewPager, 0);
        mSearchResumeIV.setOnClickListener(this);
        mCatCoinClose.setOnClickListener(this);

        // Taken once when the view is built and replaced by an empty JobUserInfo when absent.
        // Later changes to the user's info are not seen by expireCatCoin or showCatIconTips.
        mUserInfo = User.getInstance().getJobUserInfo() == null?new JobUserInfo():User.getInstance().getJobUserInfo();
        expireCatCoin();
    }

    @Override
    public void onItemClick(int pos) {
        viewPager.setCurrentItem(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_resume:
                if (getIMActivity() != null) {
                    startActivity(new Intent(getIMActivity(), JobTalentSearchActivity.class));
                }
                break;
            case R.id.invite_tips_image:
                Logger.trace("bjob_yylist_mbgq_click");
                if(mCatCoinLayout!=null){
                    mCatCoinLayout.setVisibility(View.GONE);
                }
                // Saves the dismissed expiry date under a per-uid key. showCatIconTips then keeps
                // the tip hidden until the server reports a different dateExpiretime.
                if(mCatMoney!=null && StringUtils.isNotEmpty(mCatMoney.dateExpiretime)){
                    String dateTime = StringUtils.isNotEmpty(mCatMoney.dateExpiretime)?mCatMoney.dateExpiretime: DateUtil.formatYYMMDD(System.currentTimeMillis());
                    User mUser = User.getInstance();
                    SharedPreferencesUtil mSharedPrefsUtil = SharedPreferencesUtil.getInstance(mActivity);
                    String key = "cat_coin_date_expire_time" + mUser.getUid();
                    mSharedPrefsUtil.setString(key, dateTime);
                }
                break;
        }
    }

    /**
     * Hides the bar here and broadcasts the key, so notifyCallback also sets
     * JobWorkbenchFragment.ISCLICKAUTHGUIDE for every listener.
     */
    private void hideAllAuthJobLayerButtonView(){
        publishTipFL.setVisibility(View.GONE);
        NotifyEntity notifyEntity = new NotifyEntity();
        notifyEntity.setKey("auth_guide_notify");
        NewNotify.getInstance().sendNotify("auth_guide_notify",notifyEntity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. The result arrives in onResponse as "action_auth_guide" and
        // decides which guide, if any, is shown.
        mJobWorkBenchProxy.loadAuthGuideData();
    }

    @Override
    public void notifyCallback(NotifyEntity notifyEntity) {
        if ("auth_guide_notify".equals(notifyEntity.getKey())) {
            publishTipFL.setVisibility(View.GONE);
            // This static flag is shared with JobWorkbenchFragment. Once set, the auth prompt
            // below is not offered again.
            JobWorkbenchFragment.ISCLICKAUTHGUIDE = true;
        }else if("invite_scuess_delete_data_notify".equals(notifyEntity.getKey())){
            expireCatCoin();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NewNotify.getInstance().registerNotify("auth_guide_notify", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewNotify.getInstance().removeNotify("auth_guide_notify", this);
        if (activity != null){
            activity.removeOnTabClickListener(onTabVisiableListener);
        }
        if(expireCatCoinProxy!=null){
            expireCatCoinProxy.destroy();
        }
        NewNotify.getInstance().removeNotify("invite_scuess_delete_data_notify",this);
    }

    private class onTabVisiable implements JobMainInterfaceActivity.OnTabClickListener {

        @Override
        public void onClick(String tabId) {
            // Reacts only when the tab at index 1 of mTabTag is clicked.
            if (tabId.equals(JobMainInterfaceActivity.mTabTag.get(1))) {
                // Refreshes the recommend list only when a push arrived since the last clear, then
                // clears the badge.
                if (recommendFM != null && hasNewData){
                    recommendFM.getData();
                    setMainActivityTabUnreadNumber(false);
                }
                // Counts clicks on this tab per fragment instance, so the guide card is attempted
                // only on the first one.
                showNum++;
                if(showNum==1){
                    popJobGuideCard(getIMActivity());
                }
                expireCatCoin();

            }
        }
    }

    public void doHiringAction() {
        // Cleared in onResponse, which resets busy for every action, including errors.
        this.setOnBusy(true);
        JobPublishSelectorProxy selectorProxy = new JobPublishSelectorProxy(this.getProxyCallbackHandler(), getActivity());
        selectorProxy.loadData();
        SharedPreferencesUtil.getInstance(getActivity()).setInt("publish_button_click_reprot", 109);
    }

    public void expireCatCoin(){
        // No request goes out without an effective job. The proxy is created once, reused, and
        // destroyed in onDestroy.
        if(mUserInfo!=null && mUserInfo.isHasEffectJob()) {
            if(expireCatCoinProxy==null){
                expireCatCoinProxy = new ExpireCatCoinProxy(this.getProxyCallbackHandler(), getActivity());
            }
            expireCatCoinProxy.loadData();
        }
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        super.onResponse(proxyEntity);
        this.setOnBusy(false);
        String action = proxyEntity.getAction();
        int errorCode = proxyEntity.getErrorCode();

        // A non-zero errorCode shows the response data as an alert, when there is any, and skips
        // all handling below.
        if (errorCode == 0) {

            if (action.equals("show_job_publish_selector_action")) {
                JobPublishPopWinUtils.popPublishWin(proxyEntity.getData(), (BaseActivity) getActivity());
                return;
            }else if("action_auth_guide".equals(action)){
                JobAuthIsSuccessVO jobAuthIsSuccessVO =(JobAuthIsSuccessVO) proxyEntity.getData();
                if(User.getInstance().getJobUserInfo()!=null){
                    // A createdJob of "0" shows the publish prompt. A "1" with the user not
                    // authenticated and the guide not yet closed shows the auth prompt. Anything
                    // else hides the bar.
                    if("0".equals(User.getInstance().getJobUserInfo().getCreatedJob())){
                        Logger.trace("bjob_invite_guide_show");
                        publishTipFL.setVisibility(View.VISIBLE);
                        publishTipFL.setText(getResources().getString(R.string.job_layer_button_view_publish_text));
                        publishTipFL.setBtnText(getResources().getString(R.string.job_layer_button_view_publish_btn_text));
                        publishTipFL.setBtnOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doHiringAction();
                                publishTipFL.setVisibility(View.GONE);
                                Logger.trace("bjob_invite_guide_pub_click");
                            }
                        });
                        publishTipFL.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
                            @Override
                            public void onClick() {
                                Logger.trace("bjob_invite_guide_close_click");
                            }
                        });
                    }else if(!JobWorkbenchFragment.ISCLICKAUTHGUIDE && !jobAuthIsSuccessVO.isAuth &&
                            User.getInstance().getJobUserInfo().getCreatedJob()!=null&&
                            User.getInstance().getJobUserInfo().getCreatedJob().equals("1")){
                        publishTipFL.setVisibility(View.VISIBLE);
                        Logger.trace("tab_authentication_guide_show");
                        publishTipFL.setText(getResources().getString(R.string.job_layer_button_view_auth_text));
                        publishTipFL.setBtnText(getResources().getString(R.string.job_layer_button_view_auth_btn_text));
                        publishTipFL.setBtnOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intentauth = new Intent(getActivity(),JobAuthenticationActivity.class);
                                intentauth.putExtra("auth_guide",true);
                                startActivity(intentauth);
                                Logger.trace("tab_authentication_guide_click");
                            }
                        });
                        publishTipFL.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
                            @Override
                            public void onClick() {
                                Logger.trace("tab_authentication_guide_close");
                                hideAllAuthJobLayerButtonView();
                            }
                        });
                    }else {
                        publishTipFL.setVisibility(View.GONE);
                    }
                }
            }else if(action.equals("GET_EXPIRE_CATCOIN_ACTION")){
                showCatIconTips((JobExpireCatMoneyVo)proxyEntity.getData());
            }

        } else {
            if (proxyEntity.getData() != null) {
                Crouton.makeText(getActivity(), proxyEntity.getData().toString(), Style.ALERT).show();
            }
        }
    }

    private void showCatIconTips(JobExpireCatMoneyVo mData){
        // Nothing changes unless the expiring count is positive, so a zero or missing result
        // leaves the tip as it was. mCatMoney is only set here, and the close handler relies on
        // it.
        if(mCatCoinTextView!= null && mUserInfo!=null && mUserInfo.isHasEffectJob() && mData!=null&&mData.expirenum>0) {

            mCatMoney = mData;
            mCatCoinTextView.setText(Html.fromHtml(String.format(getString(R.string.invite_tips_text_string), mData.expirenum)));

            User mUser = User.getInstance();
            SharedPreferencesUtil mSharedPrefsUtil = SharedPreferencesUtil.getInstance(mActivity);
            String key = "cat_coin_date_expire_time" + mUser.getUid();
            String mLastDate = mSharedPrefsUtil.getString(key, "");
            // Compared ignoring case against the date saved when the user closed the tip. A new
            // expiry date makes the tip show again.
            if(StringUtils.isNotEmpty(mLastDate) && mLastDate.equalsIgnoreCase(mData.dateExpiretime)){
                mCatCoinLayout.setVisibility(View.GONE);
            }else{
                Logger.trace("bjob_yylist_mbgq_show");
                mCatCoinLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shown at most once while the switch flag is 1, and never for users with an effective job.
     * After showing, the flag is set to -1 so later tab clicks do not reopen it.
     */
    public static void popJobGuideCard(Activity activity){
        if (null != activity) {
            if((User.getInstance().getJobUserInfo() == null?new JobUserInfo():User.getInstance().getJobUserInfo()).isHasEffectJob()){
                return;
            }
            if (JobSwitchUtil.getInstance().getFlag("guide_publish_job_card_is_appear") == 1) {
                JobGuideCardDialog jobGuideCardDialog = new JobGuideCardDialog(activity, R.style.dialog_goku);
                // The card can only be closed from inside, not by touching outside it.
                jobGuideCardDialog.setCanceledOnTouchOutside(false);
                jobGuideCardDialog.show();
                JobSwitchUtil.getInstance().setFlag("guide_publish_job_card_is_appear",-1);
            }
        }
    }

}
