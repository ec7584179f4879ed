/*
 * Component for phone verification-code login. onCreate reads the login context from its arguments
 * and creates a presenter. attach registers a UI action that reacts to login results. detach
 * reports an exception to UserCenter unless a result has cleared jumpPending.
 * requestSafeGuardLogin checks the network first and then the entered code.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.login.TelVerifyLoginPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.deviceinfo.DeviceUtils;

/**
 * 手机验证码登录组件
 *
 */
public class TelVerifyComponment extends BaseComponment<TelVerifyListener> {

    /**
     * 手机号
     */
    private String mobile;
    /**
     * token
     */
    private String token;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 用户头像
     */
    private String headUrl;
    /**
     * 账号密码
     */
    private String password;
    /**
     * 是否是第三方登录
     */
    private boolean isThird;
    /**
     * 告警的KEY
     */
    private String warnKey;
    /**
     * 第三方登录类型
     */
    private String thirdLoginType;
    /**
     * 用户名
     */
    private String userName;

    //核心业务P处理类
    private TelVerifyLoginPresenter presenter;

    //跳转是否尚未完成
    private boolean jumpPending = true;

    /**
     * The handler becomes the listener field that the login action notifies.
     */
    public TelVerifyComponment(TelVerifyListener handler) {
        super(handler);
    }

    /**
     * on Created
     *
     * @param activity 当前Activity
     */
    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // Without arguments every string field stays null and isThird stays false.
        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
            token = getArguments().getString("token");
            nickname = getArguments().getString("nickname");
            headUrl = getArguments().getString("headurl");
            password = getArguments().getString("password");
            isThird = getArguments().getBoolean("isthird");
            warnKey = getArguments().getString("warnkey");
            thirdLoginType = getArguments().getString("thirdlogintype");
            userName = getArguments().getString("username");

        }

        // The presenter is created here; attach uses it without a null check, so onCreate must run
        // before attach.
        presenter = new TelVerifyLoginPresenter(getActivity());
    }

    /**
     * on Attached
     */
    @Override
    public void attach(Object owner) {
        // The component is attached to the presenter before the login action is registered on it.
        presenter.attach(this);
        //绑定P的动作
        presenter.addSafeGuardLoginAction(createLoginAction());
    }

    /**
     * 请求登录
     *
     * @param code 验证码
     */
    public void requestSafeGuardLogin(String code) {
        //网络检测
        if (!DeviceUtils.isNetworkAvailable(getActivity())) {
            // The network is checked first, so an offline user sees the network toast even when
            // the code is empty.
            ToastUtils.showToast(getActivity(), R.string.net_unavailable_exception_msg);
            return;
        }
        //验证码检查
        if (TextUtils.isEmpty(code)) {
            // A null or empty code stops here with a toast.
            Toast.makeText(getActivity(), "手机动态码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * P的登录动作
     */
    private UIAction<Pair<Boolean, PassportCommonBean>> createLoginAction() {
        return new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> pair) {
                // Results that arrive after detach are dropped.
                if (!isAttached()) {
                    return;
                }
                final Activity activity = getActivity();
                if (activity.isFinishing()) {
                    return;
                }
                // Success with a bean reports the jump to UserCenter only once; clearing
                // jumpPending also stops detach from reporting an exception.
                if (pair.first && pair.second != null) {
                    if (jumpPending) {
                        UserCenter.getUserInstance(activity).setJumpToOtherSuccess(pair.second);
                        jumpPending = false;
                    }
                    // The activity returns RESULT_OK with its own original intent and then closes.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                } else if (pair.second != null && 2 == pair.second.getCode()) {
                    // A bean with code 2 clears jumpPending without finishing, so detach will not
                    // report an exception.
                    jumpPending = false;
                }
                // The listener hears every result that gets past the checks above, including a
                // success after finish() has been called.
                if (listener != null) {
                    listener.onLoginResult(pair.first, pair.second);
                }
            }
        };
    }

    /**
     * on Detached
     */
    @Override
    public void detach() {
        // presenter is null when onCreate never ran.
        if (presenter != null) {
            presenter.detach();
        }

        // If no success or code-2 result was seen, UserCenter receives an exception with null.
        if (jumpPending) {
            UserCenter.getUserInstance(getActivity()).setJumpToOtherException(null);
        }
    }

}
