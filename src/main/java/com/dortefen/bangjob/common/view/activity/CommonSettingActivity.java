/*
 * Builds the settings screen: a list of setting rows whose taps open other screens or browser
 * pages, a message-reminder red dot, a Wi-Fi auto-download toggle, and account actions (log out,
 * switch account, cancel the account). onCreate loads the row data from a proxy, binds it to the
 * list, wires the listeners, registers simpleLoginCallback with LoginClient and subscribes to the
 * "user_unregister_success" bus event. onResume refreshes the red dot, either from a stored status
 * or from JobWXPushTask, and updateUI writes the result into the reminder row. Account results
 * come back asynchronously through simpleLoginCallback, which either rebuilds the session for the
 * new user or clears preferences and closes this screen and the main screen; onDestroy unregisters
 * the callback and drops the bus subscription.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.reply.ExpressReplyManagerActivity;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.launch.task.LaunchSystemOtherTask;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.proxy.CommonSettingProxy;
import com.dortefen.bangjob.common.proxy.ProxyFactory;
import com.dortefen.bangjob.common.rx.task.job.JobWXPushTask;
import com.dortefen.bangjob.common.update.HttpUpdateHelper;
import com.dortefen.bangjob.common.view.adapter.SettingAdapter;
import com.dortefen.bangjob.constant.CurrentConstant;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobSettingProblemActivity;
import com.dortefen.bangjob.job.helper.MessagePushRedHelper;
import com.dortefen.bangjob.job.model.vo.JobWXPushVo;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.CookieUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.task.GetUserJobInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 设置Activity
 */
public class CommonSettingActivity extends RxActivity implements
        IActionSheetListener{
    /**
     * Log tag used by every Logger call in this class, mostly from simpleLoginCallback.
     */
    private static final String TAG = "CommonSettingActivity";

    /**
     * Supplies the row list in initializeData; it is built through ProxyFactory with this
     * activity's proxy callback handler.
     */
    private CommonSettingProxy mSettingProxy;
    /**
     * Set to this at the start of onCreate, before any helper reads it; the click handler uses it
     * to resolve row titles.
     */
    private Context  mCtx ;
    private  IMHeadBar   mCommSettingHB ;
    private IMListView mCommSettingLV ;
    private Button mCommSettingBT ;

    private SettingAdapter  mSettingAdapter ;
    /**
     * Row data for the list; onItemClick indexes it by position and updateUI edits its entries in
     * place before notifying the adapter.
     */
    private ArrayList<SettingEntity> mSettingEntities ;
    /**
     * Trace values for the reminder row click: STATE_RED when the row has an icon source,
     * STATE_NO_RED when it is null.
     */
    public static final String STATE_RED = "1" ;
    public static final String STATE_NO_RED = "0" ;

    /**
     * Action sheet items; showActionSheet compares the tapped text with these same literals, so
     * editing one here means editing the matching branch there.
     */
    private String[] otherLables = {"退出登录","换一个账号登录"};


     
    /**
     * Order matters: initializeData must run before initializeView because the adapter is built
     * from mSettingEntities, and setListener must follow initializeView because it uses views
     * found there.
     */
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        if (User.getInstance().isWuba()) {
            ZCMTrace.trace(pageInfo(), "bjob_w_changjwtrk_show");
        }
        mCtx = this;
        //接口化逻辑数据
        initializeData();
        //View显示控制
        initializeView();
        //View 交互
        setListener();
        // Registered here and unregistered in onDestroy, so login results are only handled while
        // this activity exists.
        LoginClient.register(simpleLoginCallback);
        initUnRegisterObserver();
    }
    
    private void initializeData () {
        HttpUpdateHelper.getInstance().initCheckUpdate();
        //构造实例化代理
        mSettingProxy = ProxyFactory.createProxy ( CommonSettingProxy.class , getProxyCallbackHandler () , this );
        // The list from the proxy is the one both the adapter and the click handler work on.
        mSettingEntities = mSettingProxy.getListData (  );
    }

    private void initializeView () {
        //加载布局文件
          setContentView(R.layout.activity_comm_setting);
        mCommSettingHB = findViewById(R.id.mCommSettingHB);
        mCommSettingLV = findViewById(R.id.mCommSettingLV);
        mCommSettingBT = findViewById(R.id.mCommSettingBT);

        // The adapter receives the same list that onItemClick and updateUI read, so position N in
        // the view is looked up as mSettingEntities.get(N).
        mSettingAdapter = new SettingAdapter(this , mSettingEntities) ;

        //给list view 设置数据适配器
        mCommSettingLV.setAdapter(mSettingAdapter);
        showHeadBarBackBt () ;
    }

    /**
     * 设置按钮显示
     */
    private void showHeadBarBackBt () {
        mCommSettingHB.setTitle ( getString ( R.string.setting_page_title ) );
        mCommSettingHB.showBackButton ( true );
        // Lets the head bar's back button close this activity without a custom handler.
        mCommSettingHB.enableDefaultBackEvent ( this );
    }
    
    private void setListener () {
        mCommSettingLV.setOnItemClickListener ( new AdapterView.OnItemClickListener ()   {
            
            // Rows are told apart by comparing the row title with string resources, in order; the
            // first equal title wins and a title that matches nothing does nothing. The title must
            // not be null, because equals is called on it.
            public void onItemClick ( AdapterView < ? > parent , View view , int position , long id ) {
                WmdaAgent.onItemClick(parent, view, position, id);
                SettingEntity entity = mSettingEntities.get ( position );
                String leftTitle = entity.getLeftTitle ();
                ZCMTrace.trace(pageInfo(), "zcm_setting_page_cell_clk", leftTitle);
                if ( leftTitle.equals (mCtx.getString(R.string.setting_remind_title))) {
                    //消息提醒
                    ZCMTrace.trace(pageInfo(), "gj_message_remind_action", !(entity.getIconSrc() == null) ? (STATE_RED) : (STATE_NO_RED));
                    Intent TipOff = new Intent ( mCtx , RemindActivity.class );
                    startActivity (  TipOff ) ;
                }
                else if ( leftTitle.equals (mCtx.getString(R.string.setting_privacy_management))) {
                    //隐私管理
                    Intent TipOff = new Intent ( mCtx , PrivacyManagementActivity.class );
                    startActivity (  TipOff ) ;
                }
                else if (leftTitle.equals(mCtx.getString(R.string.personal_information_collected))) {
                    //个人信息收集清单
                    OpenSystemBrowserUtils.openSystemBrowser(mContext, "https://help.example/rules/detail?siteId=5502&terminal=M&contentId=326369&sourceType=zcmm-*-*-*&spReturn=1");
                }
                else if (leftTitle.equals(mCtx.getString(R.string.personal_information_shared_with_other))) {
                    //与第三方共享的个人信息清单
                    OpenSystemBrowserUtils.openSystemBrowser(mContext, "https://short.example/8722tZBUCE");
                }
                else if ( leftTitle.equals (mCtx.getString(R.string.setting_fastmsg_title))) {
                    //快捷回复设置
                    Intent fastSet = new Intent ( mCtx , ExpressReplyManagerActivity.class );
                    startActivity (  fastSet ) ;
                }
                else if ( leftTitle.equals (mCtx.getString(R.string.setting_update_title))) {
                    //检查新版本
                    RxBus.getInstance().postEmptyEvent("start_check_by_http_manual");
                }
                else if (leftTitle.equals (mCtx.getString(R.string.comm_setting_praise))) {
                    //给我们评分
                }
                else if ( leftTitle.equals (mCtx.getString(R.string.setting_response_title))) {
                    //问题反馈
                    CommonWebViewActivity.startActivity ( mCtx , mCtx.getString ( R.string.setting_response_title ) , "https://help.example/feedback?siteId=5502&templateId=9513&terminal=M&sourceType=zcmm-*-*-*" );
                }
                else if ( leftTitle.equals (mCtx.getString(R.string.setting_about_title))) {
                    //关于我们
                    Intent aboutUS = new Intent ( mCtx , SettingAboutActivity.class );
                    startActivity (  aboutUS ) ;
                }
                else if (leftTitle.equals(getString(R.string.setting_common_problem))) {
                    if (User.getInstance().isWuba()) {
                        ZCMTrace.trace(pageInfo(), "bjob_w_changjwtrk_click");
                    }
                    //常见问题
                    Intent intent = new Intent(CommonSettingActivity.this , JobSettingProblemActivity.class);
                    startActivity ( intent );
                } else if (  leftTitle.equals ( "Wi-Fi自动下载更新" ) ){
                    changWifiStatus ();
                } else if (leftTitle.equals ( mCtx.getString (R.string.setting_qulify_search ))) {
                    // 学历查询
                    OpenSystemBrowserUtils.openSystemBrowser(mContext, CurrentConstant.USER_QUALIFY_SEARCH);
                } else if (leftTitle.equals(mCtx.getString(R.string.common_setting_cancellation))) {
                    //注销登录
                    startLogout();
                }

            }
        } );


        // The bottom button does not log out directly; it opens a sheet that offers logout or
        // account switch.
        mCommSettingBT.setOnClickListener ( view ->
                showActionSheet ()
        )  ;
        
    }


    private void showActionSheet() {
        // Traced when the sheet opens, before the user chooses anything.
        ZCMTrace.trace(pageInfo(), "zcm_setting_page_logout_btn_clk");
        new NormalActionSheet(this).builder().setItems(Arrays.asList(otherLables)).setListener(new OnNormalASItemClickListener() {
            @Override
            public void onClick(String itemText) {
                if ("退出登录".equals(itemText)) {
                    exitAction();
                } else if ("换一个账号登录".equals(itemText)) {
                    changeUser();
                }
            }
        }).show();
    }

    private void startLogout() {
        // Launches the login SDK with operation code 31; any outcome it reports reaches this
        // screen through simpleLoginCallback, registered in onCreate.
        LoginClient.launch(this, 31);
    }

    private void changeUser() {
        // Builds a request with operation 23 and the app logo; on a successful login,
        // onLoginFinished rebuilds the session for the new account.
        Request request = new Request.Builder()
                .setOperate(23)
                .setLogoResId(R.drawable.client_framework_app_icon)
                .create();
        LoginClient.launch(this, request);
    }

    private void exitAction() {
        // Same logout path used by the sheet, by onOtherButtonClick index 2 and by a failed
        // account switch.
        JobFunctionalUtils.logout(this);
    }

  /**
     * 更新页面UI
     * @param isRed 是否显示红点
     */
    private void updateUI(boolean isRed){
        // Only rows whose title equals the reminder title resource change; if no row matches, the
        // adapter is still refreshed and the trace still fires.
        for (SettingEntity entity :
             mSettingEntities) {
            if ( entity.getLeftTitle ().equals (getResources ().getString (R.string.setting_remind_title))) {
                entity.setSettingEntityIsUnread(isRed);
            }
        }

        mSettingAdapter.notifyDataSetChanged();
        ZCMTrace.trace(pageInfo(), "gj_message_remind_show", isRed ? "1" : "0");
    }

    protected void onResume () {
        super.onResume ();
        //判断是否为红点
        isMessageRed();
    }

    /**
     * Maps the stored push status to the dot: "1" shows it, "2" hides it, and "3", any other value
     * or null falls back to asking the server. Runs on every onResume, so the dot updates when the
     * user returns from RemindActivity.
     */
    public void isMessageRed() {

        String statusRed = MessagePushRedHelper.getPushRedStatus(this);
        if ("1".equals(statusRed)) {
            updateUI(true);
        }else if ("2".equals(statusRed)){
            updateUI(false);
        } else if ("3".equals(statusRed)) {
            getWXPushStatus();
        }else {
            getWXPushStatus();
        }
    }

    private void getWXPushStatus(){
        // Added to the activity's subscriptions through addSubscription, not to
        // mCompositeSubscription.
        addSubscription(new JobWXPushTask().exeForObservable()
                .subscribe(new SimpleSubscriber<JobWXPushVo>() {
                    @Override
                    public void onNext(JobWXPushVo wxPushVo) {
                        super.onNext(wxPushVo);
                        if (wxPushVo == null) {
                            updateUI(false);
                            return;
                        }
                        // The dot is shown only when wxState is 0; for example wxState 1 hides it,
                        // and a null response also hides it.
                        updateUI(wxPushVo.wxState == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dot is hidden and the error is shown to the user before
                        // the base subscriber handles it.
                        updateUI(false);
                        showErrormsg(e);
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onOtherButtonClick(Fragment fragment, int index) {
        // Only index 2 does anything (logout); every other index is ignored.
        switch (index){
            case 2:
                exitAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(Fragment fragment, boolean isCancel) {
    }



    /**
     * A stored "0" means auto-download is off, so one tap turns it on at once; any other value,
     * including an unset key, counts as on and asks for confirmation before turning it off.
     */
    private void changWifiStatus() {
        String status = SpManager.getSP().getString("key_wifi_download");
        if ("0".equals(status)) {
            SpManager.getSP().setString("key_wifi_download", "1");
            // The adapter is refreshed so the row can show the new preference value.
            mSettingAdapter.notifyDataSetChanged();
            RxBus.getInstance().postEmptyEvent("action_switch_change");
        } else {
            showMessageBox();
        }
    }

    private void showMessageBox() {
        if (User.getInstance().isWuba()) {
            ZCMTrace.trace(pageInfo(), "bjob_xxl_changan_click");
        }

        IMAlert.Builder Builder = new IMAlert.Builder(CommonSettingActivity.this);
        Builder.setTitle("此功能不会消耗流量或者占用更多存储空间，建议保持开启。");
        Builder.setEditable(false);
        Builder.setPositiveButton("保持开启", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                // Keeping it on leaves the preference unchanged but still posts the change event.
                RxBus.getInstance().postEmptyEvent("action_switch_change");
            }
        })
                .setNegativeButton("关闭", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        // Only this button writes "0"; the next tap on the row then turns it back
                        // on without a dialog.
                        SpManager.getSP().setString("key_wifi_download", "0");
                        mSettingAdapter.notifyDataSetChanged();
                        RxBus.getInstance().postEmptyEvent("action_switch_change");
                    }
                });
        Builder.create().show();
    }


    /**
     * Holds only the "user_unregister_success" subscription; created in initUnRegisterObserver and
     * cleared by Finish or onDestroy.
     */
    private CompositeSubscription mCompositeSubscription ;

    /**
     * Drops the bus subscription before finishing, so the unregister event cannot fire again on a
     * closing screen; onDestroy checks for null because this may already have cleared it.
     */
    private void Finish () {

        //取消订阅
        if ( null != mCompositeSubscription && mCompositeSubscription.hasSubscriptions () ) {
            mCompositeSubscription.unsubscribe ();
            mCompositeSubscription = null ;
        }
        CommonSettingActivity.this.finish ();
    }

  private void initUnRegisterObserver () {
        mCompositeSubscription = new CompositeSubscription ();
        // Delivered on the main thread, so the handler can finish the activity and post UI events
        // directly.
        mCompositeSubscription.add ( RxBus.getInstance ().toObservableOnMain ( "user_unregister_success" ).subscribe ( new SimpleSubscriber <Event>() {
            @Override
            public void onNext ( Event event ) {
                super.onNext ( event );
                // Saved preferences are cleared before this screen closes and the main screen is
                // told to close too.
                SpManager.DelSP ();
                CommonSettingActivity.this.Finish ();
                //通知关闭主页面
                RxBus.getInstance().postEvent(new EmptyEvent("job_cancellation_action_close_main"));

            }
        } ) );
    }

    /**
     * Continues an account switch after the job info request succeeds; a null JobUserInfo is
     * treated as a failure and logs out.
     */
    private void handleChangeUserSuccess() {
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        Logger.d(TAG, String.format("jobUserInfo:%s", jobUserInfo));
        if (jobUserInfo != null) {
            // Finishes the login first, then runs launch tasks and resets the IM user cache; the
            // IM SDK is logged out before it logs in so the new session replaces the old
            // account's, and the main screen is opened last.
            UserComponent.INSTANCE.onLoginsuccess(this, false, false);
            new LaunchSystemOtherTask(pageInfo(), this, null).run();
            IMUserInfoPool.INSTANCE.init();
            IMSDKMgr.getInstance().logout(1);
            IMSDKMgr.getInstance().login();
            JobMainInterfaceActivity.startNewActivity(this, null);
        } else {
            handleChangeUserFailed();
        }
    }

    private void handleChangeUserFailed() {
        JobFunctionalUtils.logout(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginClient.unregister(simpleLoginCallback);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * Receives all login SDK results for this screen: account switch, account cancellation and
     * account data deletion.
     */
    private SimpleLoginCallback simpleLoginCallback = new SimpleLoginCallback() {
        @Override
        public void onLoginFinished(boolean isLogin, String logoutType, LoginSDKBean loginSDKBean) {
            super.onLoginFinished(isLogin, logoutType, loginSDKBean);
            Logger.dn(TAG, String.format("onLoginFinished-call:%s-->%s-->%s", isLogin, logoutType, loginSDKBean != null ? loginSDKBean.getCode() : ""));
            Logger.d(TAG, String.format("error1:%s", loginSDKBean));
            // Counts as a successful switch only when isLogin is true, the bean is present and its
            // code is 0; anything else is only logged.
            if (isLogin && loginSDKBean != null && loginSDKBean.getCode() == 0) {
                // Web cookies and web storage are wiped so pages opened later do not carry the old
                // account's session.
                CookieUtils.clearWebCookie();
                WebStorage.getInstance().deleteAllData();
                setOnBusy(true);
                LoginHelper.prepareUser(true);
                // The busy state stays on until this request ends, and results are moved to the
                // main thread because both handlers update UI and start activities.
                GetUserJobInfo.exeGetUserJobInfoTask(pageInfo())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Wrapper02>() {
                            @Override
                            public void onNext(Wrapper02 wrapper02) {
                                super.onNext(wrapper02);
                                setOnBusy(false);
                                Logger.d(TAG, "GetUserJobInfo onNext");
                                handleChangeUserSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                setOnBusy(false);
                                Logger.d(TAG, String.format("error1:%s", loginSDKBean));
                                // A failed job info request ends the switch with a logout instead
                                // of leaving a half-built session.
                                handleChangeUserFailed();
                            }
                        });
            } else {
                Logger.d(TAG, String.format("error2:%s", loginSDKBean));
            }
        }

        @Override
        public void onOffAccountFinished(boolean isSuccess, String message) {
            super.onOffAccountFinished(isSuccess, message);
            // On success it does the same as the unregister bus handler: clear preferences, close
            // this screen, tell the main screen to close.
            if (isSuccess) {
                SpManager.DelSP();
                CommonSettingActivity.this.Finish();
                //通知关闭主页面
                RxBus.getInstance().postEvent(new EmptyEvent("job_cancellation_action_close_main"));
            } else {
                // A null or empty SDK message falls back to a fixed failure text, so the toast is
                // never blank.
                message = TextUtils.isEmpty(message) ? "注销失败" : message;
                IMCustomToast.makeText(CommonSettingActivity.this, message, IMCustomToast.TYPE_FAIL).show();
            }
        }

        @Override
        public void onDeleteAccountDataFinished(boolean isSuccess, String message) {
            super.onDeleteAccountDataFinished(isSuccess, message);
            // Unlike account cancellation, this path logs out before finishing and posts no
            // close-main event.
            if (isSuccess) {
                SpManager.DelSP();
                JobFunctionalUtils.logout(CommonSettingActivity.this);
                CommonSettingActivity.this.Finish();
            } else {
                // Same fallback rule as above, with its own default text for failed data deletion.
                message = TextUtils.isEmpty(message) ? "删除账号数据失败" : message;
                IMCustomToast.makeText(CommonSettingActivity.this, message, IMCustomToast.TYPE_FAIL).show();
            }
        }
    };
}
