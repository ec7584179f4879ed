/*
 * Runs the login screen, which swaps four fragments in one container by an integer state: 0 guide,
 * 1 account, 2 phone and 3 gateway. Its own stack of visited states drives back navigation instead
 * of the fragment back stack. Login requests go through LoginHelper, and the login SDK reports
 * back through a registered callback; on success that callback records the login type and hands
 * off to AutoLoginViewModel.startPrepareAndLogin, whose live data then triggers success or error
 * handling. curState, pageHistory, loginType and isThirdLogin are shared across these paths. The
 * callback stays registered for the activity's lifetime, except while the register screen is open.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.OnUserInfoChangeListener;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.AutoLoginViewModel;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.LoginSdkReport;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.loginsdk.external.IRegisterConfirmPresenter;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.views.RegisterConfirmPresenter;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.lang.reflect.Field;
import java.util.Stack;

import org.json.JSONObject;

public class LoginActivity extends RxActivity {
  public final static int LAUNCH_SIMPLE_PAGE = 100;
  public static final String SOURCE_PAGE_KEY = "source_page";
  public static final String GATE_WAY_TITLE_KEY = "gate_way_title_content";
  public static final String SHOW_KICK_DOALOG_FLAG = "showKickDialog";
  private final int REGISTER_REQUEST_CODE = 1001;
  public static final int SMS_ERROR_CODE_PIC_VERIFY = 785;
  /**
   * State index last passed to switchToFragment, or -1 before the first switch; isProtocolCheck
   * and handleLoginSuccess pick the active fragment by this value.
   */
  int curState = -1;
  /**
   * Set to true by the QQ, WX, WB and GJ entry points and to false once an account or phone
   * request is accepted; handed to the fragment's handleLoginSuccess.
   */
  private boolean isThirdLogin = false;

  private AutoLoginViewModel launchLoginViewModel;

  private FragmentManager mFragmentManager;
  private LoginGuideFragment mLoginGuideFragment;
  private LoginFragment mLoginFragment;
  private LoginPhoneFragment mLoginPhoneFragment;
  private LoginGateWayFragment mGateWayFragment;

  private final int SMS_ERROR_CODE_PHONE_ALREADY_REGISTERED = 514;
  /**
   * Read from the "key_change_user" extra. When it is 1, a successful SDK login just finishes
   * after 500 ms, and back with an empty history finishes instead of going to the home screen.
   */
  private int fromWhere = 0;
  /**
   * Set by login58FinishedReport and turned into a trace label in doLoginSuccessAction; it keeps
   * its old value for request types that don't assign it.
   */
  private int loginType = 0;
  /**
   * Forward-visited states, newest on top; guide state 0 is never pushed, and switching to 3
   * empties the stack first.
   */
  private Stack<Integer> pageHistory;

  /**
   * Creates the view model lazily, so the observer set up in onCreate and the later
   * startPrepareAndLogin call share one instance.
   */
  public AutoLoginViewModel getLoginViewModel() {
    if (launchLoginViewModel == null) {
      launchLoginViewModel = ViewModelHelper.getVM(this, AutoLoginViewModel.class);
    }
    return launchLoginViewModel;
  }

  public int getFromWhere() {
    return fromWhere;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= 19) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    if(getIntent()!=null){
      if(getIntent().getExtras()!=null){
        fromWhere = getIntent().getExtras().getInt("key_change_user",0);
      }
      if (getIntent().hasExtra(SHOW_KICK_DOALOG_FLAG)) {
        // This runs before getLoginPageState is read below, so a launch with the value 1 opens the
        // phone fragment (state 2).
        showKickDialog = getIntent().getIntExtra(SHOW_KICK_DOALOG_FLAG,0);
        if (showKickDialog == 1) {
          UserComponent.setLoginPageState(2);
        }
      }
    }
    Logger.d("KickoutHelper", String.format("showkickdialog = %s", showKickDialog));
    // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.client_framework_activity_login);
    mFragmentManager = getSupportFragmentManager();

    int loginState = UserComponent.getLoginPageState();
    // The stack must exist before switchToFragment pushes onto it.
    checkHistoryStack();
    switchToFragment(loginState, false);

    initEvent();
    // Unregistered in onDestroy and in openRegister, and registered again in onActivityResult for
    // the register request.
    LoginClient.register(mCallback);
    if (MMKVHelper.getKV().decodeBool("ganji_passwd_change_after_flag", false)) {
      MMKVHelper.getKV().encode("ganji_passwd_change_after_flag", false);
    }
    MMKVHelper.getKV().encode("key_user_kickout_flag", false);
    AgreePrivacyHelper.showPrivacy(this);
    LoginHelper.setPrivacyGranted(true);
    obverveViewModel();
  }

  private void initEvent() {
    // The event's attached object is expected to be an Integer state: -1 closes the screen, the
    // current state is ignored, and any other value does a forward switch.
    addSubscription(RxBus.getInstance().toObservableOnMain("change_login_page").subscribe(new SimpleSubscriber<Event>() {
      @Override
      public void onNext(Event event) {
        super.onNext(event);
        if (event instanceof SimpleEvent) {
          int position = (int) ((SimpleEvent) event).getAttachObj();
          if (position == -1) {
            finish();
          } else if (curState != position) {
            switchToFragment(position, false);
          }
        }
      }
    }));
    // Records a trace with the user id, then ends the whole process rather than just this
    // activity.
    addSubscription(RxBus.getInstance().toObservableOnMain("kill").subscribe(new SimpleSubscriber<Event>() {
      @Override
      public void onNext(Event event) {
        Logger.dn("LoginActivity", "initUserTestEvent, kill");
        ZCMTrace.traceDev("dev_zcm_qemu_kill", UserHelper.getUid());
        // 杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
      }
    }));
  }

  private void checkHistoryStack() {
    if (pageHistory == null) {
      pageHistory = new Stack<>();
    }
  }

  /**
   * Sets curState to tag first. A forward switch (isLeftInAnim false) with a nonzero tag pushes
   * the tag onto pageHistory; tag 3 clears the history before the push, so the gateway becomes the
   * only entry. Example: forward to 1, then to 2, gives [1, 2]; a forward switch to 3 then leaves
   * [3]. Each fragment is built once and reused. Any other tag commits a transaction with no
   * replace. Exceptions are only logged.
   */
  public void switchToFragment(int tag, boolean isLeftInAnim) {
    Logger.dn("LoginActivity", "switchToFragment  :  START"+tag);
    curState = tag;
    try {
      if (!isLeftInAnim && tag != 0) {
        checkHistoryStack();
        if (tag == 3) {
          clearHistory();
        }
        pageHistory.push(tag);
      }
      final FragmentTransaction transaction = mFragmentManager.beginTransaction();
      if (isLeftInAnim) {
        transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
      } else {
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
      }
      // Back handling in this class never calls super.onBackPressed, so this back stack is not
      // what the back key walks; pageHistory is.
      transaction.addToBackStack(null);

      Logger.dn("LoginActivity", "switchToFragment  tag :" + tag);
      switch (tag) {
        case 0:
          if (mLoginGuideFragment == null) {
            mLoginGuideFragment = new LoginGuideFragment();
          }
          transaction.replace(R.id.login_root_layout, mLoginGuideFragment);

          break;
        case 1:
          if (mLoginFragment == null) {
            mLoginFragment = new LoginFragment();
          }
          transaction.replace(R.id.login_root_layout, mLoginFragment);

          break;
        case 2:
          if (mLoginPhoneFragment == null) {
            mLoginPhoneFragment = new LoginPhoneFragment();
          }
          transaction.replace(R.id.login_root_layout, mLoginPhoneFragment);

          break;
        case 3:
          if (mGateWayFragment == null) {
            mGateWayFragment = new LoginGateWayFragment();
            // Arguments are set only when the gateway fragment is first created, using the
            // launching intent's extras.
            if (getIntent() != null && getIntent().getExtras() != null) {
              mGateWayFragment.setArguments(getIntent().getExtras());
            }
          }
          transaction.replace(R.id.login_root_layout, mGateWayFragment);
          break;
      }
      Logger.dn("LoginActivity", "switchToFragment  commit :");
      // Allows the commit even after state has been saved, since switches also come from bus
      // events and back presses; such a commit can be lost if the activity is restored.
      transaction.commitAllowingStateLoss();
    } catch (Exception e) {
      Logger.dn("LoginActivity", "switchToFragment  error");
      e.printStackTrace();
    }

  }

  /**
   * Set to 1 from the launch intent and consumed once, in the next onResume.
   */
  public int showKickDialog = 0;
  /**
   * Held so a repeated 291 result dismisses the dialog that is already showing before a new one is
   * built.
   */
  CustomDialog confirmDialog = null;
  private LoginCallback mCallback = new SimpleLoginCallback() {
    @Override
    public void onLoginFinished(boolean status, String message, LoginSDKBean sdkLoginBean) {
      super.onLoginFinished(status, message, sdkLoginBean);
      Logger.dn("LoginActivity", "onLoginFinished-call:" + status + "=-----=" + message);
      // If the current fragment's protocol box is unchecked, or curState has no fragment, the
      // result is dropped after the busy state is cleared.
      if (!LoginActivity.this.isProtocolCheck()) {
        setOnBusy(false);
        return;
      }
      if (sdkLoginBean != null) {
        int code = sdkLoginBean.getCode();
        Logger.dn("LoginActivity", "onLoginFinished-code:" + code);
        // Code 291 asks the user whether to register: the dialog's cancel and confirm buttons go
        // to a presenter built from the result's registration token, and no further handling runs.
        if (code == 291) {
          setOnBusy(false);
          IRegisterConfirmPresenter confirmPresenter = RegisterConfirmPresenter.get(sdkLoginBean.getRegToken());
          if (confirmDialog != null) {
            confirmDialog.dismiss();
          }
          confirmDialog = new CustomDialog.Builder(mContext)
                  .setLayout(R.layout.dialog_horizontal_view)
                  .setTitle("")
                  .setMessage("账号不存在,继续登录将为您注册为新的账号")
                  .setNegativeButtonColor(Color.parseColor("#030740"))
                  .setNegativeButton("取消", (dialog, which) -> confirmPresenter.cancel())
                  .setPositiveButton("继续登录", (dialog, which) -> confirmPresenter.confirm())
                  .create();
          confirmDialog.show();
          return;
        } else if (code == 292) {
          setOnBusy(false);
          IMCustomToast.show(mContext, "" +message);
          return;
        }
      }
      if (status) {
        // With fromWhere 1, the screen closes after 500 ms; no type report and no view model login
        // run. If the proxy handler is null, nothing is scheduled.
        if (1 == fromWhere) {
          Handler delayPopup = getProxyCallbackHandler();
          if (delayPopup != null) {
            delayPopup.postDelayed(() -> {
              finish();
            }, 500);
          }
        } else {
          passportLoginSuccessAfterLogic(sdkLoginBean);
        }

      } else {
        setOnBusy(false);
        // Failure path: shows the message, clears the local login and traces the error details.
        doLoginErrorAction(message, sdkLoginBean);
      }

    }

    @Override
    public void onSMSCodeSendFinished(final boolean status, final String message, VerifyMsgBean verifyMsgBean) {
      super.onSMSCodeSendFinished(status, message, verifyMsgBean);
      if (verifyMsgBean != null) {
        int code = verifyMsgBean.getCode();
        // Codes 785, 786 and 514 are not forwarded to the phone fragment; any other result,
        // including a null bean, reaches it when it exists.
        if (code == SMS_ERROR_CODE_PIC_VERIFY || code == 786 || code == SMS_ERROR_CODE_PHONE_ALREADY_REGISTERED) {
          return;
        }
      }
      if (mLoginPhoneFragment != null) {
        mLoginPhoneFragment.handleSMSResp(status, message, verifyMsgBean);
      }
    }


    @Override
    public void onResetPasswordFinished(boolean status, String message) {
      super.onResetPasswordFinished(status, message);
      if (status) {
        loginPasswordUpdateSuccessReport();
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the SDK callback and cancels this activity's non-UI requests, so no result arrives
    // after destruction.
    LoginClient.unregister(mCallback);
    LoginClient.cancelNonUIRequests(this);
  }
  /**
   * Used when the logged-in user is not a zp user. The failure-type trace values are 1 here, 2 for
   * logic errors and 3 for network errors.
   */
  public void doHRErrorAction() {
    IMCustomToast.makeText(this, "HR版本正在开发中，暂请使用电脑登录58同城招人", 3).show();
    clearUserLocalData();
    ZCMTrace.traceFire(this.pageInfo(), "bjob_sdk_login_faild");
    ZCMTrace.traceFire(this.pageInfo(), "bjob_sdk_login_failed_type_person","1");
  }

  public void doNetErrorAction() {
    Logger.te("LoginFragment", "doLogicErrorAction");
    ZCMTrace.traceFire(this.pageInfo(), "bjob_sdk_login_faild");
    ZCMTrace.traceFire(this.pageInfo(), "bjob_sdk_login_failed_type_person", "3");
    clearUserLocalData();
    IMCustomToast.makeText(this, "网络不给力，请检查网络设置", 3).show();
  }

  public void doLogicErrorAction(ErrorResult errorResult) {
    Logger.te("LoginFragment", "doLogicErrorAction");
    ZCMTrace.traceFire(this.pageInfo(), "bjob_sdk_login_faild");
    ZCMTrace.traceFire(this.pageInfo(), "bjob_sdk_login_failed_type_person", "2");
    // The default text is replaced by the result's message when that message is non-empty; a null
    // errorResult keeps the default.
    String errMsg = "服务器开小差，请重新登录";
    if (errorResult != null) {
      String msg = errorResult.getMsg();
      if (!TextUtils.isEmpty(msg)) {
        errMsg = msg;
      }
    }
    clearUserLocalData();
    IMCustomToast.makeText(this, errMsg, 3).show();
  }

  private void clearUserLocalData() {
    UserComponent.INSTANCE.logout();
  }

  /**
   * Shows the toast unless the message is empty or the bean's code is 101. The trace carries
   * "name:msg" and the code. Example: a bean with code 500, an empty msg, a null name and message
   * "x" traces ":x" with "500". A null bean traces ":" with "101".
   */
  public void doLoginErrorAction(String message, LoginSDKBean loginSDKBean) {
    if (!TextUtils.isEmpty(message) && !(loginSDKBean != null && loginSDKBean.getCode() == 101)) {
      AndroidUtil.hideSoftKeyboard(this);
      IMCustomToast.showFail(this, message);
    }
    String errName = "";
    int errCode = 101;
    String errMsg = "";
    if (loginSDKBean != null) {
      errCode = loginSDKBean.getCode();
      errMsg = loginSDKBean.getMsg();
      if (StringUtils.isNullOrEmpty(errMsg)) {
        errMsg = message;
      }
      if (StringUtils.isNullOrEmpty(errMsg)) {
        errMsg = "";
      }
      errName = loginSDKBean.getName();
      if (StringUtils.isNullOrEmpty(errName)) {
        errName = "";
      }
    }

    clearUserLocalData();
    ZCMTrace.traceWithContent(this.pageInfo(), "bjob_sdk_login_faild", errName + ":" + errMsg,errCode+"");
  }

  @Override
  protected void onResume() {
      try {
          // Reports the cold-start time only while AppTime.record.startup is positive, splitting
          // it into segments A, B and C. Resetting startup to -1 limits the report to the first
          // qualifying resume. Any exception here is ignored.
          long appStart = AppTime.record.startup;
          if (appStart > 0) {
              long appEnd = SystemClock.uptimeMillis();
              long cold = appEnd - appStart;
              if (cold > 0) {
                  JSONObject extra = new JSONObject();
                  extra.put("A", AppTime.record.startupAppEnd - AppTime.record.startTime);
                  extra.put("B", AppTime.record.startupActivityOncreate - AppTime.record.startupAppEnd);
                  extra.put("C", appEnd - AppTime.record.startupActivityOncreate);
                  ZCMTrace.traceDev("dev_app_cold_start_user_time_3", String.valueOf(cold), "LoginActivity", AppTime.Record.isFirstStartAfterInstalled ? "1" : "0", "0", "1", extra.toString());
                  AppTime.record.startup = -1;
              }
          }
      } catch (Exception e) {

      }
      try {
          super.onResume();
          setOnBusy(false);
      } catch (Exception e) {
          ZCMCrashReport.report(e, "LoginActivity  exception:");
          // Runs only when super.onResume throws, after the crash report.
          callUpActivity();
      }
    // Reset to 0 before showing, so later resumes don't repeat the dialog. Listeners get
    // kick_out_BEFORE first, and the dialog appears 300 ms later on the main looper.
    if(showKickDialog==1){
      showKickDialog = 0;
      Logger.d("KickoutHelper", String.format("KickOutDialog show"));
      RxBus.getInstance().postEmptyEvent("kick_out_BEFORE");
      Handler delayPopup = new Handler(Looper.getMainLooper());
      delayPopup.postDelayed(() -> {
        KickOutDialog dialog = new KickOutDialog();
        dialog.show(this);
      }, 300);
    }

  }


  /**
   * 通过反射将 mCalled 置为 true，避免 super.onResume 异常后再次崩溃
   */
  private void callUpActivity() {
    try {
      Logger.d("LoginActivity", "callUpActivity");
      Field calledField = Activity.class.getDeclaredField("mCalled");
      calledField.setAccessible(true);
      calledField.setBoolean(this, true);
    } catch (IllegalAccessException e) {
      ZCMCrashReport.report(e, "LoginActivity callUpActivity IllegalAccessException:");
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      ZCMCrashReport.report(e, "LoginActivity callUpActivity NoSuchFieldException:");
      e.printStackTrace();
    }
  }

  /**
   * Takes the request type from the bean, or from the stored "key_login_from_type" when the bean's
   * type is not positive; a null bean is replaced by a new one first. Example: type 35 sets
   * loginType 1 and fires login_58_success. Type 17 only fires the QQ trace, 33 only sets
   * loginType to 5, and unlisted types change nothing.
   */
  public void login58FinishedReport(LoginSDKBean sdkLoginBean) {
    if (sdkLoginBean == null) {
      sdkLoginBean = new LoginSDKBean();
    }
    int requestType = sdkLoginBean.getRequestType();
    if (sdkLoginBean.getRequestType() <= 0) {
      requestType = MMKVHelper.getKV().decodeInt("key_login_from_type");
    }
    Logger.te("LoginFragment", String.format("login58FinishedReport:%s", requestType));
    switch (requestType) {
      case 1:
        loginType = 1;
        login58SuccessReport();
        break;
      case 35:
        loginType = 1;
        login58SuccessReport();
        break;
      case 2:
        loginType = 6;
        loginRegisterSuccessReport();
        break;
      case 10:
        loginType = 2;
        loginWXSuccessReport();
        break;
      case 11:
        loginType = 2;
        loginWXSuccessReport();
        break;
      case 17:
        loginQQSuccessReport();
        break;
      case 18:
        loginType = 2;
        loginWXSuccessReport();
        break;
      case 21:
        loginType = 0;
        loginPhoneSuccessReport();
        break;
      case 33:
        loginType = 5;
        break;
    }
  }

  /**
   * Each report method from here on fires one fixed trace event against this page's info.
   */
  public void login58SuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_58_success");
  }

  public void loginSDSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_sd_success");
  }

  public void loginQQSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_qq_success");
  }

  public void loginWXSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_wx_success");
  }

  public void loginWBSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_wb_success");
  }

  public void loginPhoneSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_phone_success");
  }

  public void loginRegisterSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_register_success");
  }

  public void loginPasswordUpdateSuccessReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_password_update_success");
  }

  public void loginRegisterClickReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_register_click");
  }

  public void loginPasswordUpdateClickReport() {
    ZCMTrace.traceFire(this.pageInfo(), "login_password_update_click");
  }

  /**
   * These overrides only add a log line around the framework's default behavior.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Logger.td(getDebugTag(), "onConfigurationChanged");
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    Logger.td(getDebugTag(), "onSaveInstanceState");
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    Logger.td(getDebugTag(), "onRestoreInstanceState");
  }

  private String getDebugTag() {
    return LoginActivity.class.getSimpleName();
  }

  /**
   * The callback is detached while the register activity is open, so its SDK results don't reach
   * this screen. onActivityResult registers it again for this request code whatever the result
   * code is.
   */
  public void openRegister() {
    loginRegisterClickReport();
    Intent intent = new Intent(this, RegisterActivity.class);
    startActivityForResult(intent, REGISTER_REQUEST_CODE);
    LoginClient.unregister(mCallback);
  }

  /**
   * The three third-party entry points set busy and the third-party flag; busy is cleared later by
   * the SDK callback, the view model observer or onResume.
   */
  public void loginWithQQ(String actionCode) {
    ZCMTrace.traceFire(this.pageInfo(), "login_process_qq_click", actionCode);
    setOnBusy(true);
    LoginHelper.requestLoginForQQ(this);
    Logger.d("LoginActivity", "[onClick] === +login_qq");
    isThirdLogin = true;
  }

  public void loginWithWx(String actionCode) {
    ZCMTrace.traceFire(this.pageInfo(), "login_process_wx_click", actionCode);
    setOnBusy(true);
    LoginHelper.requestLoginForWX(this);
    Logger.d("LoginActivity", "[onClick] === +login_wx");
    isThirdLogin = true;
  }

  public void loginWithWb(String actionCode) {
    ZCMTrace.traceFire(this.pageInfo(), "login_process_wb_click", actionCode);
    setOnBusy(true);
    LoginHelper.requestLoginForWB(this);
    Logger.d("LoginActivity", "[onClick] === +login_wb");
    isThirdLogin = true;
  }

  /**
   * Only traces and sets the flag; no request is sent and busy is not set.
   */
  public void loginWithGJ(PageInfo pageInfo, String actionCode) {
    ZCMTrace.traceFire(pageInfo, actionCode);
    isThirdLogin = true;
  }

  /**
   * initTask runs even when the device is offline. Busy and the flag change only when LoginHelper
   * accepts the request.
   */
  public void loginWith58(String userName, String password) {
    initTask();
    if (!NetworkDetection.getIsConnected(this)) {
      NetErrorToast();
      return;
    }
    if (LoginHelper.requestLoginWithAccountPassword(this, userName, password)) {
      setOnBusy(true);
      isThirdLogin = false;
    }
  }

  public void loginWithPhoneCode(String phone, final String verifyCode, String normalDialogCode) {
    initTask();
    if (!NetworkDetection.getIsConnected(this)) {
      NetErrorToast();
      return;
    }
    // Any empty argument returns silently, with no toast and no busy state.
    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(normalDialogCode)) {
      return;
    }
    if (LoginHelper.requestLoginWithPhone(this, phone, verifyCode, normalDialogCode)) {
      setOnBusy(true);
      isThirdLogin = false;
    }
  }

  /**
   * Reaches the user-info listener through ServiceProvider, passing this activity.
   */
  private void initTask(){
    ServiceProvider.getService(OnUserInfoChangeListener.class).onInitTask(LoginActivity.this);
  }

  /**
   * A null result means the prepared login succeeded; a non-null ErrorResult becomes a network or
   * logic error depending on current connectivity.
   */
  private void obverveViewModel() {
    getLoginViewModel().getLoginLiveData().observe(this, result -> {
      setOnBusy(false);
      if (result == null) {
          handleLoginSuccess();
      } else {
        if (!NetworkDetection.getIsConnected(Docker.getGlobalContext())) {
          doNetErrorAction();
        } else {
          doLogicErrorAction(result);
        }
      }
    });
  }

  /**
   * Marks privacy as agreed, reports the login type, then starts the view model step whose outcome
   * reaches obverveViewModel.
   */
  private void passportLoginSuccessAfterLogic(LoginSDKBean sdkLoginBean) {
    AgreePrivacyHelper.setAgreePrivacy(true);
    if (sdkLoginBean != null) {
      login58FinishedReport(sdkLoginBean);
    } else {
      if (sdkLoginBean != null && sdkLoginBean.getRequestType() == 1) {
        loginType = 0;
        loginPhoneSuccessReport();
      }
    }
    getLoginViewModel().startPrepareAndLogin(this);
  }

  /**
   * No JobUserInfo instance leads to a network or logic error, and a non-zp user leads to the HR
   * error. Otherwise the fragment for curState is notified (state 3 only stores page state 3),
   * then the success action runs.
   */
  private void handleLoginSuccess(){
    JobUserInfo jobUserInfo = JobUserInfo.getInstance();
    if (jobUserInfo != null) {
      if (jobUserInfo.isZpUser()) {
        if (curState == 2 && mLoginPhoneFragment != null) {
          mLoginPhoneFragment.handleLoginSuccess(isThirdLogin);
        }else if (curState == 1 && mLoginFragment != null) {
          mLoginFragment.handleLoginSuccess(isThirdLogin);
        }else if (curState == 3 && mGateWayFragment != null){
          UserComponent.setLoginPageState(3);
        }
        doLoginSuccessAction();
      } else {
        doHRErrorAction();
      }
    } else {
      if (!NetworkDetection.getIsConnected(Docker.getGlobalContext())) {
        doNetErrorAction();
      } else {
        doLogicErrorAction(null);
      }

    }
  }

  /**
   * Unmapped loginType values keep the "messagelogin" label; for example, loginType 6 traces
   * "registlogin". The screen finishes after UserComponent is told of the login.
   */
  public void doLoginSuccessAction() {
    Logger.te("LoginFragment", String.format("doLoginSuccessAction:%s",loginType));
    ZCMTrace.traceFire(this.pageInfo(),"bjob_sdk_login_enter_table_fromloading");
    String loginName = "messagelogin";
    switch (loginType){
      case 1: loginName = "accountlogin";break;
      case 2: loginName = "wechatlogin";break;
      case 0: loginName = "messagelogin";break;
      case 6: loginName = "registlogin";break;
      case 5: loginName = "quicklogin";break;
    }
    ZCMTrace.traceFire(this.pageInfo(), "bjob_login_success",loginName);
    UserComponent.INSTANCE.onLoginsuccess(this, true, true);
    finish();
  }

  /**
   * Skips an empty action type; exceptions from building or sending the trace are swallowed.
   */
  private void addLogSDKTrace(String actionType, String isSuccess, String msg, String code) {
    if (TextUtils.isEmpty(actionType)) return;
    LoginSdkReport loginSdkReport = new LoginSdkReport();
    loginSdkReport
            .setCode(code)
            .setIsSuccess(isSuccess)
            .setMsg(msg);
    try {
      ZCMTrace.traceWithContent(this.pageInfo(), actionType, loginSdkReport.toReprotStr());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void clearHistory() {
    if (pageHistory != null && !pageHistory.isEmpty()) {
      while (!pageHistory.isEmpty()) {
        pageHistory.pop();
      }
    }
  }

  /**
   * Example: history [1, 2] with curState 2 pops 2, then switches back to 1 with the left
   * animation, which pushes nothing. History [2] pops to empty, and the nested call falls into the
   * else branch. With a duplicate top such as [1, 1] and curState 1, both entries are popped, 1 is
   * pushed back, and state 1 is shown again.
   */
  @Override
  public void onBackPressed() {
    Logger.dn("LoginActivity", "back click : ");
    if (pageHistory != null && !pageHistory.isEmpty()) {
      if (curState == pageHistory.peek()) {
        pageHistory.pop();
      }
      if (pageHistory.isEmpty()) {
        onBackPressed();
        return;
      }
      int nextState = pageHistory.peek();
      if (curState == nextState) {
        Logger.dn("LoginActivity", "history: 二次提取");
        nextState = pageHistory.pop();
        if (pageHistory.isEmpty()) {
          pageHistory.push(nextState);
        }
      }
      switchToFragment(nextState, true);
    } else {
      if(1 ==fromWhere){
        finish();
      }else {
        // Goes to the launcher home screen instead of finishing, so this activity is left in
        // place.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent, false);
      }
    }
  }

  private void NetErrorToast() {
    IMCustomToast.showFail(this, "网络链接失败，请重试");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REGISTER_REQUEST_CODE) {
      LoginClient.register(mCallback);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On a down event, the focused EditText's bounds come from its window location plus its size;
    // a touch whose raw coordinates fall outside them hides the keyboard. The event is still
    // dispatched as usual.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      try {
        if (v instanceof EditText) {
          int[] location = {0, 0};
          v.getLocationInWindow(location);
          int left = location[0];
          int top = location[1];
          int right = left + v.getWidth();
          int bottom = top + v.getHeight();
          if (ev.getRawX() < left || ev.getRawX() > right
                  || ev.getRawY() < top || ev.getRawY() > bottom) {
            hideIMSoftKeyboard();
          }
        }
      } catch (Exception e) {
      }

    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * True only when the history holds exactly one entry and that entry is state 1.
   */
  public boolean isPageHistoryOnlyLogin() {
    return pageHistory != null && pageHistory.size() == 1 && pageHistory.get(0) == 1;
  }

  /**
   * Asks the fragment for state 1, 2 or 3; returns false for the guide state, for -1, and when
   * that fragment has not been created.
   */
  public boolean isProtocolCheck() {
    if (curState != -1) {
      if (curState == 3 && mGateWayFragment != null) {
        return mGateWayFragment.isProtocolCheck();
      }
      if (curState == 2 && mLoginPhoneFragment != null) {
        return mLoginPhoneFragment.isProtocolCheck();
      }
      if (curState == 1 && mLoginFragment != null) {
        return mLoginFragment.isProtocolCheck();
      }
      return false;
    }
    return false;
  }
  /**
   * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context.
   */
  public static void startLoginActivity(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * The bundle's extras become the launch intent's extras, which onCreate and the gateway
   * fragment's arguments read.
   */
  public static void startLoginActivity(Context context, Bundle bundle) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }
}
