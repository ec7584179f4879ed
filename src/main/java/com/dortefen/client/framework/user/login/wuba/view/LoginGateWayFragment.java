/*
 * Shows the one-tap carrier ("gateway") login screen: on each resume it prefetches the device's
 * phone number through LoginClient, shows it, and rebuilds the protocol text with the matching
 * carrier clause. A shared 5-second CountDownTimer races each prefetch and moves to the
 * phone-login fragment if no number has been shown by then. Login buttons first record loginType
 * and pass through isProtocolCheck; if the box is unchecked, a privacy dialog appears and its
 * accept path resumes the recorded login. Gateway login is a two-step chain: prefetch, then
 * fetchPhoneInfo, then LoginClient.gatewayLogin. Background callbacks hop to the main thread and
 * re-check checkActivity before touching views.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.ProtocolHelper;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginGateWayFragment extends RxFragment {
    private static final String TAG = "LoginGateWayFragment";
    private static final int MAX_RETRY_COUNT = 2;
    private TextView mRegisterBtn;
    private Button mLoginBtn;
    private TextView mUserPhone;
    private View mSwitchAccountBtn;
    private View mSwitchPhoneBtn;
    private View mQQBtn;
    private View mWxBtn;
    private View mWbBtn;
    private IMAlert choiceAlert;
    private TextView label;
    private String lastPhone = "";
    private int source_page;
    private View mBackBtn;
    /**
     * Created lazily on the first failed isProtocolCheck and reused afterwards; only its title is
     * refreshed on later calls.
     */
    protected LoginCheckPrivacyDialog loginCheckPrivacyDialog;
    private View  login_phone_simple;
    private final String PROTOCOL_CMOBILE = "《中国移动认证服务条款》";
    private final String PROTOCOL_UNICOM = "《中国联通认证服务条款》";
    private final String PROTOCOL_TELECOM = "《中国电信认证服务条款》";
    private TextView mTvUserProtocol;
    private CheckBox mProtocolCheckBox;
    /**
     * 勾选协议后继续的登录方式：5：网关登录，2：微信登录，1：QQ登录，3：微博登录
     */
    protected int loginType = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.client_framework_fragment_gateway_login_layout, container, false);
        mBackBtn = view.findViewById(R.id.head_bar_left_button);
        mRegisterBtn = (TextView) view.findViewById(R.id.login_gateway_register);
        mUserPhone = view.findViewById(R.id.user_phone_text);
        mLoginBtn = (Button) view.findViewById(R.id.login_gateway);
        mSwitchAccountBtn = view.findViewById(R.id.login_by_account);
        mSwitchPhoneBtn = view.findViewById(R.id.login_by_phone);
        label = view.findViewById(R.id.label);
        mQQBtn = view.findViewById(R.id.login_qq);
        mWxBtn = view.findViewById(R.id.login_wx);
        mWbBtn = view.findViewById(R.id.login_wb);
        mTvUserProtocol = view.findViewById(R.id.tv_protocol_title);
        mProtocolCheckBox = view.findViewById(R.id.cb_protocol_agree);
        // Only the login button's text color follows the checkbox: full white when checked, 50%
        // transparent white otherwise. The button stays clickable either way, and isProtocolCheck
        // enforces the rule.
        mProtocolCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (getIMActivity() != null){
                mLoginBtn.setTextColor(getIMActivity().getResources().getColor(b ? R.color.white_text : R.color.white_FFFFFF_trans_50));
            }
        });
        label.setText("欢迎注册/登录");
        // Operator 2 is the default, so the mobile-carrier clause is shown until a prefetch or the
        // cached brand in onResume supplies the real carrier.
        addBrandProtocol(2);
        // Must run before initBackBtn, because it stores source_page, which initBackBtn reads to
        // choose the back behaviour.
        initLabelContent();
        initBackBtn();
        bindListener();
        login_phone_simple = view.findViewById(R.id.login_phone_simple);
        login_phone_simple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Skips login: routes to the simple launch page and finishes the hosting activity.
                ARouter.getInstance().build("/bangjob/job_launch_simple").navigation();
                getIMActivity().finish();
                ZCMTrace.trace(pageInfo(),"login_gateway_notlogin_btn_click");
            }
        });

        setNotLoginBtn();

        ZCMTrace.trace(pageInfo(), "ZCM_GateWay_Login_Page_Show");
        ZCMTrace.trace(pageInfo(), "zcm_login_wechat_show");
        return view;
    }

    /**
     * Hides the skip-login shortcut when the LoginActivity was opened with fromWhere == 1; any
     * other host leaves it visible.
     */
    private void setNotLoginBtn() {
        if(getIMActivity() instanceof LoginActivity){
            if(((LoginActivity)getIMActivity()).getFromWhere() == 1){
                login_phone_simple.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A custom title replaces the default label only when source_page is 100 and the title
     * argument is non-empty; without arguments source_page stays 0.
     */
    private void initLabelContent() {
        if (getArguments() != null) {
            source_page = getArguments().getInt("source_page", 0);
            String gateWayTitle = getArguments().getString("gate_way_title_content", "");
            if (source_page == 100 && !TextUtils.isEmpty(gateWayTitle)) {
                label.setText(gateWayTitle);
            }
        }
    }

    /**
     * Back button: with fromWhere == 1 it acts as a normal back press; otherwise, with source_page
     * 100, it routes to the simple launch page and finishes; in every other case it is hidden.
     * Non-LoginActivity hosts keep the layout's default visibility.
     */
    private void initBackBtn() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            if (((LoginActivity) activity).getFromWhere() == 1) {
                mBackBtn.setVisibility(View.VISIBLE);
                mBackBtn.setOnClickListener(v -> ((LoginActivity) activity).onBackPressed());
            } else if (source_page == 100) {
                mBackBtn.setVisibility(View.VISIBLE);
                mBackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        ARouter.getInstance().build("/bangjob/job_launch_simple").navigation();
                        getIMActivity().finish();
                    }
                });
            } else {
                mBackBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting here gives every resume a fresh single retry in getGatewayData.
        retryCount = 1;
        getGatewayData();
    }

    /**
     * Counts prefetch attempts in getGatewayData: it starts at 1, and a failure retries only while
     * it is below 2, so at most two attempts are made per resume.
     */
    private int retryCount = 1;

    private void getGatewayData() {
        String gateWayNum = UserComponent.INSTANCE.getGateWayNum();
        // A carrier cached from an earlier prefetch redraws the protocol text before any network
        // work, so the right clause appears at once.
        if (UserComponent.INSTANCE.getGatewayBrand() > 0) {
            addBrandProtocol(UserComponent.INSTANCE.getGatewayBrand());
        }
        if (TextUtils.isEmpty(gateWayNum)) {
            // The prefetch runs on the disk-IO executor. The callback cancels the timeout timer
            // first, so onFinish cannot also jump away, and then posts to the main thread, where
            // views may be touched.
            AppExecutors.getInstance().diskIO().execute(() -> LoginClient.prefetchPhoneInfo(gatewayInfoBean -> {
                Logger.d(TAG, "prefetchPhone-call:" + (gatewayInfoBean == null ? null : gatewayInfoBean.getCode()));
                timer.cancel();
                AppExecutors.getInstance().mainThread().execute(() -> {
                    // The fragment may have been detached or its activity finished while the
                    // prefetch was pending.
                    if (!checkActivity()) {
                        return;
                    }
                    if (gatewayInfoBean == null || TextUtils.isEmpty(gatewayInfoBean.getPhone())) {
                        //加入重试
                        Logger.en(TAG, "retryCount-----" + retryCount);
                        // Example: the first failure sees retryCount 1, raises it to 2 and calls
                        // getGatewayData again, which restarts the timer. A second failure sees 2,
                        // skips the retry, shows the error text and opens the retry alert.
                        if (retryCount < 2) {
                            retryCount++;
                            getGatewayData();
                            return;
                        }
                        if (mUserPhone != null) {
                            mUserPhone.setText(R.string.client_framework_gateway_error_tips);
                        }
                        openPhoneAlertDialog();
                    } else {
                        showGateWayPhone(gatewayInfoBean.getPhone());
                        // Caching the bean lets later resumes take the cached-number branch below
                        // without another prefetch.
                        UserComponent.INSTANCE.setGatewayBean(gatewayInfoBean);
                        Logger.en(TAG, "setGateWayNum-----" + gatewayInfoBean.getPhone());
                        addBrandProtocol(gatewayInfoBean.getOperator());
                    }
                });
            }));
            timer.start();

        } else if (mUserPhone != null) {
            Logger.dn(TAG, "usercomponent gateway num has not");
            showGateWayPhone(gateWayNum);

        }
        // Logged on every call, whether the cached number or a new prefetch was used.
        ZCMTrace.trace(pageInfo(), "login_gateway_pre_phone_request");
    }

    /**
     * 运营商预取号失败就跳转
     */
    private void jump2Phone(long delay) {
        // Posting on the phone view runs the switch on the UI thread after the delay; 200 ms is
        // used by both callers.
        mUserPhone.postDelayed(() -> {
            ZCMTrace.trace(pageInfo(), "login_gateway_pre_phone_error");
            switch2Fragment(2);
        }, delay);
    }

    /**
     * Five-second timeout shared by getGatewayData and doGateWayLogin; ticks only log. start() on
     * a running timer restarts the countdown, and a prefetch callback cancels it.
     */
    private CountDownTimer timer = new CountDownTimer(5000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.dn(TAG, "timer onTick");
        }

        @Override
        public void onFinish() {
            Logger.dn(TAG, "timer onFinish");
            // lastPhone is set only by showGateWayPhone, so the jump happens only when no number
            // has been shown since the fragment was created. A number shown earlier suppresses it
            // even if the current prefetch hangs.
            if (TextUtils.isEmpty(lastPhone)) {
                jump2Phone(200);
            }
        }
    };

    private void showGateWayPhone(String phone) {
        // A phone string s becomes "+86 " followed by s; this same string is what the timeout
        // checks through lastPhone.
        String currentPhone = String.format("+86 %s", phone);
        lastPhone = currentPhone;
        if (mUserPhone != null) {
            ZCMTrace.trace(pageInfo(), "login_gateway_pre_phone_show");
            mUserPhone.setText(currentPhone);
        }
    }

    private void addBrandProtocol(int operator) {
        Logger.en(TAG, "[addBrandProtocol]" + operator);
        // getTitle appends the carrier clause, when operator is 1, 2 or 3, to this base sentence
        // before the spans are applied.
        SpannableStringBuilder title = getTitle(operator, "已阅读并同意《使用协议》和《个人信息保护政策》和《登录政策》");
        mTvUserProtocol.setText(title);
        mTvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Operator codes: 1 appends PROTOCOL_TELECOM, 2 appends PROTOCOL_CMOBILE, 3 appends
     * PROTOCOL_UNICOM; any other value leaves the title unchanged. Example: operator 3 yields the
     * base text plus "和" plus the unicom clause.
     */
    private SpannableStringBuilder getTitle(int operator, String title) {
        Logger.en(TAG, "[setProtocolTitle]" + operator);
        String protocolTitle = "";
        if (3 == operator) {
            protocolTitle = "和" + PROTOCOL_UNICOM;
        } else if (2 == operator) {
            protocolTitle = "和" + PROTOCOL_CMOBILE;
        } else if (1 == operator) {
            protocolTitle = "和" + PROTOCOL_TELECOM;
        }
        if (!TextUtils.isEmpty(protocolTitle)) {
            title = title + protocolTitle;
        }
        return getSpannableStringBuilder(title, operator);
    }

    private SpannableStringBuilder getSpannableStringBuilder(String title, int operator) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        // The helper's spans are applied to the whole builder before any carrier span is added.
        ProtocolHelper.setLoginSpan(spannableStringBuilder, pageInfo(), "1", "2", null, getIMActivity(), Color.parseColor("#030740"));
        if (3 == operator) {
            // The bracket characters in the constant are not regex metacharacters, so the pattern
            // matches the clause literally; find() takes its first occurrence.
            Matcher unicomMatcher = Pattern.compile(PROTOCOL_UNICOM).matcher(spannableStringBuilder);
            if (unicomMatcher.find()) {
                // Operator is shifted by 2 into openPolicyClickableSpan's protocol codes. Example:
                // operator 3 becomes protocol 5, which maps back to the unicom title and URL; 2
                // becomes 4 and 1 becomes 3 in the same way.
                openPolicyClickableSpan(spannableStringBuilder, unicomMatcher, operator + 2);
            }
        }
        if (2 == operator) {
            Matcher cmobileMatcher = Pattern.compile(PROTOCOL_CMOBILE).matcher(spannableStringBuilder);
            if (cmobileMatcher.find()) {
                openPolicyClickableSpan(spannableStringBuilder, cmobileMatcher, operator + 2);
            }
        }
        if (1 == operator) {
            Matcher telecomMatcher = Pattern.compile(PROTOCOL_TELECOM).matcher(spannableStringBuilder);
            if (telecomMatcher.find()) {
                openPolicyClickableSpan(spannableStringBuilder, telecomMatcher, operator + 2);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Protocol codes 1 and 2 take title and URL from the flavor config service; 3 to 5 use the
     * carrier constants and Config URLs; any other code gets empty strings and no span. From this
     * file only 3 to 5 are passed.
     */
    private void openPolicyClickableSpan(SpannableStringBuilder spannableStringBuilder, Matcher matcher, int protocol) {
        Logger.en(TAG, "[openPolicyClickableSpan]" + protocol);
        // Without a live activity no span is attached, and the carrier clause stays plain text.
        if (getIMActivity() == null || !AndroidUtil.isActive(getIMActivity())) {
            return;
        }
        String url;
        String protocolTitle;
        if (protocol == 1) {
            protocolTitle = ServiceProvider.getService(IProductFlavorConfig.class).getUseProtocol();
            url = ServiceProvider.getService(IProductFlavorConfig.class).getUseProtocolPage();
        } else if (protocol == 2) {
            protocolTitle = ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectProtocol();
            url = ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectPage();
        } else if (protocol == 3) {
            protocolTitle = PROTOCOL_TELECOM;
            url = Config.CHINA_TELECOM_AUTHEN_PROTOCOL;
        } else if (protocol == 4) {
            protocolTitle = PROTOCOL_CMOBILE;
            url = Config.CHINA_MOBILE_AUTHEN_PROTOCOL;
        } else if (protocol == 5) {
            protocolTitle = PROTOCOL_UNICOM;
            url = Config.CHINA_UNICOM_AUTHEN_PROTOCOL;
        } else {
            url = "";
            protocolTitle = "";
        }
        if (!TextUtils.isEmpty(protocolTitle) && !TextUtils.isEmpty(url)) {
            // The lambda below captures these locals, and protocolFrom is the string form used as
            // the trace argument.
            String protocolFrom = ""+protocol;
            String linkUrl = url;
            String protocolName = protocolTitle;
            ProtocolHelper.setClickableSpan(getIMActivity(), url, Color.parseColor("#303740"), spannableStringBuilder, matcher, view -> {
                // Codes 1 and 2 open in the system browser; carrier terms open in the in-app web
                // view titled with the clause.
                if (protocol == 1||protocol == 2) {
                    OpenSystemBrowserUtils.openSystemBrowser(getIMActivity(), linkUrl);
                } else {
                    startWebView(protocolName, linkUrl);
                }
                ZCMTrace.trace(pageInfo(), "zcm_register_page_protocol_btn_click", protocolFrom);
            });
        }
    }




    private void startWebView(String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only non-empty URLs are opened; the activity is started with fixed default options.
            CommonWebViewActivity.startActivity(mActivity, title, url, null, 0, -1, false, false);
        }
    }

    /**
     * Every listed view goes through this fragment's onClick, which tells them apart by view id.
     */
    private void bindListener() {
        mRegisterBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mSwitchAccountBtn.setOnClickListener(this);
        mSwitchPhoneBtn.setOnClickListener(this);
        mQQBtn.setOnClickListener(this);
        mWxBtn.setOnClickListener(this);
        mWbBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        // Fast repeat taps are dropped before any login or navigation starts.
        if (AndroidUtil.isFastClick()) {
            return;
        }
        // Guards the casts to LoginActivity below against a detached or finishing host.
        if(!checkActivity()){
            return;
        }
        if (v.getId() == R.id.login_gateway_register) {
            ((LoginActivity) getIMActivity()).openRegister();
        } else if (v.getId() == R.id.login_gateway) {
            // loginType is set before the protocol check so that acceptPrivacy resumes the same
            // login. 5 (gateway), 2 (WeChat), 1 (QQ) and 3 (Weibo) are resumed there.
            loginType = 5;
            if (!isProtocolCheck()) {
                return;
            }
            doGateWayLogin();
        } else if (v.getId() == R.id.login_by_account) {
            ZCMTrace.trace(pageInfo(), "login_gateway_account_click");
            // Fragment type 1 is used for the account-login screen and 2 for the phone-login
            // screen, the same 2 that the timeout and the alert jump to.
            switch2Fragment(1);
        } else if (v.getId() == R.id.login_by_phone) {
            ZCMTrace.trace(pageInfo(), "login_gateway_phone_click");
            switch2Fragment(2);
        } else if (v.getId() == R.id.login_qq) {
            loginType = 1;
            if (!isProtocolCheck()) {
                return;
            }
            ((LoginActivity) getIMActivity()).loginWithQQ("1");
        } else if (v.getId() == R.id.login_wx) {
            loginType = 2;
            if (!isProtocolCheck()) {
                // Only this path adds a toast on top of the privacy dialog that isProtocolCheck
                // has already shown.
                IMCustomToast.showAlert(mActivity, "登录前请阅读并勾选底部协议条款");
                return;
            }
            ((LoginActivity) getIMActivity()).loginWithWx("1");
        } else if (v.getId() == R.id.login_wb) {
            loginType = 3;
            if (!isProtocolCheck()) {
                return;
            }
            ((LoginActivity) getIMActivity()).loginWithWb("1");
        }
    }

    private void switch2Fragment(int fragmentType) {
        ((LoginActivity) getIMActivity()).switchToFragment(fragmentType, false);
    }


    /**
     * Retry path started from the alert's first button: it shows the busy state and prefetches
     * again without the timeout timer. A failure reopens the same alert.
     */
    private void fetchPhone() {
        Logger.dn(TAG, "fetchPhone");
        if (!checkActivity()) {
            return;
        }
        if (getIMActivity() instanceof RxActivity) {
            ((RxActivity) getIMActivity()).setOnBusy(true);
        }
        // The callback returns early when the host is gone, and in that case the busy state set
        // above is left on.
        AppExecutors.getInstance().diskIO().execute(() -> LoginClient.prefetchPhoneInfo(gatewayInfoBean -> {
            if (!checkActivity()) {
                return;
            }
            if (mUserPhone != null) {
                AppExecutors.getInstance().mainThread().execute(() -> {
                    if (getIMActivity() instanceof RxActivity) {
                        ((RxActivity) getIMActivity()).setOnBusy(false);
                    }
                    if (gatewayInfoBean == null || TextUtils.isEmpty(gatewayInfoBean.getPhone())) {
                        mUserPhone.setText(R.string.client_framework_gateway_error_tips);
                        openPhoneAlertDialog();
                    } else {
                        showGateWayPhone(gatewayInfoBean.getPhone());
                        UserComponent.INSTANCE.setGatewayBean(gatewayInfoBean);
                        Logger.dn(TAG, String.format("setGateWayNum:%s", gatewayInfoBean.getPhone()));
                        addBrandProtocol(gatewayInfoBean.getOperator());
                    }
                });
            }
        }));
    }

    /**
     * The timer starts after the prefetch is queued, and the callback cancels it; if it fires
     * first and nothing has been shown yet, the user is moved to phone login while the busy state
     * is still set.
     */
    private void doGateWayLogin() {
        Logger.d(TAG, "doGateWayLogin");
        if (!checkActivity()) {
            return;
        }
        if (getIMActivity() instanceof RxActivity) {
            ((RxActivity) getIMActivity()).setOnBusy(true);
        }
        ZCMTrace.trace(pageInfo(), "login_gateway_login_btn_click");
        AppExecutors.getInstance().diskIO().execute(() -> LoginClient.prefetchPhoneInfo(gatewayInfoBean -> {
            Logger.d(TAG, "预取号");
            timer.cancel();
            AppExecutors.getInstance().mainThread().execute(() -> afterPrefetchPhone(gatewayInfoBean));
        }));
        timer.start();
    }

    private void afterPrefetchPhone(GatewayInfoBean gatewayInfoBean) {
        Logger.d(TAG, String.format("取号:%s", gatewayInfoBean));
        // A failed prefetch resets the phone text and offers retry or a switch of login method.
        if (gatewayInfoBean == null || TextUtils.isEmpty(gatewayInfoBean.getPhone())) {
            Logger.e(TAG, "预取号失败 " + (gatewayInfoBean == null ? null : gatewayInfoBean.getCode()));
            if (mUserPhone != null) {
                mUserPhone.setText(R.string.client_framework_gateway_error_tips);
            }
            // openPhoneAlertDialog does its own activity check, so it can run before the check
            // below.
            openPhoneAlertDialog();
            if (!checkActivity()) {
                return;
            }
            if (getIMActivity() instanceof RxActivity) {
                ((RxActivity) getIMActivity()).setOnBusy(false);
            }
            ZCMTrace.trace(pageInfo(), "login_gateway_process_error", "1");
        } else {
            showGateWayPhone(gatewayInfoBean.getPhone());
            addBrandProtocol(gatewayInfoBean.getOperator());
            // Caches the bean for later resumes and records the carrier brand read by
            // isProtocolCheck's dialog title.
            UserComponent.INSTANCE.setGatewayBean(gatewayInfoBean);
            int operator = gatewayInfoBean.getOperator();
            // Second step: the prefetched bean is exchanged for session data on the IO executor,
            // and the result is handled on the main thread.
            AppExecutors.getInstance().diskIO().execute(() -> LoginClient.fetchPhoneInfo(gatewayInfoBean, bean -> {
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!checkActivity()) {
                            return;
                        }
                        if (checkActivity() && bean.getCode() == 0) {
                            Logger.d(TAG, "登录");
                            // The checkbox is checked again because it may have been cleared while
                            // the requests were pending. If it is unchecked, the privacy dialog
                            // opens and the busy state is cleared; accepting restarts the whole
                            // gateway login.
                            if (!isProtocolCheck() && getIMActivity() != null) {
                                ((RxActivity) getIMActivity()).setOnBusy(false);
                                return;
                            }
                            // 优先使用预取号时的运营商
                            int operatorType = bean.getOperator();
                            // Example: prefetch operator 3 and fetch operator 2 give 3; prefetch
                            // operator 0 falls back to the fetch result's operator.
                            if (operator != 0) {
                                operatorType = operator;
                            }
                            LoginClient.gatewayLogin(getIMActivity(), bean.getSessionId(), bean.getData(), operatorType);
                        } else {
                            // Any non-zero code clears the busy state, shows a failure toast and
                            // traces error type 2; type 1 marks a failed prefetch.
                            if (checkActivity()) {
                                if (getIMActivity() instanceof RxActivity) {
                                    ((RxActivity) getIMActivity()).setOnBusy(false);
                                }
                                IMCustomToast.showFail(getIMActivity(), "登录失败,请重试");
                                ZCMTrace.trace(pageInfo(), "login_gateway_process_error", "2");
                            }
                            Logger.d(TAG, "登录失败" + bean.getCode());

                        }
                    }
                });
            }));
        }

    }

    private void openPhoneAlertDialog() {
        if (!checkActivity()) {
            return;
        }
        // The alert is built once and then reused: its first button dismisses it and prefetches
        // again, and its second dismisses it and moves to phone login after 200 ms.
        if (choiceAlert == null) {
            choiceAlert = IMAlertUtil.createAlert(getIMActivity(), "",
                    "无法获取到您的手机号", "再试一次", "更换登录方式", null, new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View view, int buttonIndex, Object alertTag) {
                            super.alertClick(view, buttonIndex, alertTag);
                            closeUserChoice();
                            fetchPhone();
                            ZCMTrace.trace(pageInfo(), "login_gateway_pre_phone_again_click");
                        }
                    }, new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View view, int buttonIndex, Object alertTag) {
                            super.alertClick(view, buttonIndex, alertTag);
                            closeUserChoice();
                            jump2Phone(200);
                            ZCMTrace.trace(pageInfo(), "login_gateway_pre_phone_change_click");
                        }
                    });
        }
        openUserChoice();
        ZCMTrace.trace(pageInfo(), "login_gateway_pre_phone_alert_show");
    }

    private void openUserChoice() {
        if (choiceAlert != null ) {
            choiceAlert.show();
        }
    }


    /**
     * 关闭手机号选择Dialog
     */
    private void closeUserChoice() {
        if (choiceAlert != null ) {
            choiceAlert.dismiss();
        }
    }

    /**
     * True only while the host exists, this fragment is added, and the activity is neither
     * finishing nor destroyed; background callbacks use it before touching UI.
     */
    final boolean checkActivity(){
        return getIMActivity() != null && isAdded() && !getIMActivity().isFinishing() && !getIMActivity().isDestroyed();
    }

    /**
     * Returns true at once when the box is checked. Otherwise it shows the privacy dialog and
     * returns false, so callers stop; the login continues later through acceptPrivacy.
     */
    public boolean isProtocolCheck() {
        if (mProtocolCheckBox!= null && mProtocolCheckBox.isChecked()) {
            return true;
        }
        String title = "为保护您的合法权益，登录/注册前请仔细阅读并同意以下协议：《使用协议》和《个人信息保护政策》和《登录政策》";
        if (loginCheckPrivacyDialog == null) {
            loginCheckPrivacyDialog = new LoginCheckPrivacyDialog(getIMActivity(), R.style.Theme_Design_Light_BottomSheetDialog,
                    getTitle(UserComponent.INSTANCE.getGatewayBrand(), title),
                    new UserPrivacyDialog.UserProtocolClickListener() {
                        @Override
                        public void onAccept() {
                            acceptPrivacy();
                        }

                        @Override
                        public void onDeny() {
                        }

                        @Override
                        public void onUseProtocolClick() {
                        }

                        @Override
                        public void onPrivacyClick() {
                        }

                        @Override
                        public void onSdkListClick() {
                        }
                    });

        }
        // The title is rebuilt on every call, so a carrier learned after the dialog was created
        // still appears in its clause.
        loginCheckPrivacyDialog.setTitle(getTitle(UserComponent.INSTANCE.getGatewayBrand(), title));
        loginCheckPrivacyDialog.show();
        return false;
    }

    /**
     * Checking the box also triggers its listener, which recolors the login button, and lets later
     * isProtocolCheck calls pass. The login recorded in loginType is then resumed; any other value
     * does nothing.
     */
    private void acceptPrivacy() {
        mProtocolCheckBox.setChecked(true);
        if (loginType == 5) {
            doGateWayLogin();
        } else if (loginType == 2) {
            ((LoginActivity) getIMActivity()).loginWithWx("1");
        } else if (loginType == 1) {
            ((LoginActivity) getIMActivity()).loginWithQQ("1");
        } else if (loginType == 3) {
            ((LoginActivity) getIMActivity()).loginWithWb("1");
        }
    }
}
