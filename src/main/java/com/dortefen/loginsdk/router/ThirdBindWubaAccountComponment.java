/*
 * Component for binding a third-party login to an account. onCreate takes an access token and a
 * destroy flag from its arguments and creates the presenter with that token. attach registers two
 * presenter actions, one for the login response and one for image-code dismissal. requestLoginBind
 * validates the input and calls the presenter, and goToBindPhone replaces this page with the
 * register page. While isAllowDestoryCallbak stays true, detach reports an exception to
 * UserCenter.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.login.AccountLoginBindPresenter;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ContentChecker;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.deviceinfo.DeviceUtils;

/**
 * 第三方登录绑定的时候
 */
public class ThirdBindWubaAccountComponment extends BaseComponment<ThirdBindWubaAccountListener> {

    /**
     * 主要逻辑实现者
     */
    private AccountLoginBindPresenter presenter;
    /**
     * token
     */
    private String accessToken;

    /**
     * The default of true holds only when there are no arguments: a bundle without the key gives
     * false from getBoolean. The flag is cleared on a successful bind or when moving to phone
     * binding.
     */
    private boolean isAllowDestoryCallbak = true;


    /**
     * The handler becomes the listener that the presenter actions notify.
     */
    public ThirdBindWubaAccountComponment(ThirdBindWubaAccountListener handler) {
        super(handler);
    }


    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        //传递参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // accessToken stays null without a bundle and is still passed to the presenter.
            accessToken = bundle.getString("accessToken");
            isAllowDestoryCallbak = bundle.getBoolean("isAllowDestoryCallbak");
        }

        //主要逻辑处理类
        presenter = new AccountLoginBindPresenter(getActivity());
        // The token is set before attach, so every login request from this presenter can use it.
        presenter.setAccessToken(accessToken);
    }

    /**
     * on Attached
     */
    @Override
    public void attach(Object owner) {
        // The component is attached before both actions are registered.
        presenter.attach(this);
        //第三方登录绑定UI动作的回调
        presenter.addLoginResponseAction(createLoginResponseAction());
        //V取消的回调
        presenter.addImageCodeCancelAction(createImageCodeCancelAction());
    }

    /**
     * 第三方账号登录绑定
     *
     * @param username 用户名
     * @param password 密码
     */
    public void requestLoginBind(String username, String password) {
        //有效性检查
        if (TextUtils.isEmpty(username)) {
            // An empty or null username stops here with a toast.
            ToastUtils.showToast(getActivity(), "密码未填写");
            return;
        }
        //密码的检查
        if (ContentChecker.isPasswordTooSimple(getActivity(), password)) {
            // When ContentChecker reports the password as too simple, the request stops here; this
            // method shows no toast for it.
            return;
        }
        //网络检测
        if (!DeviceUtils.isNetworkAvailable(getActivity())) {
            // The network is checked only after both input checks pass.
            ToastUtils.showToast(getActivity(), R.string.net_unavailable_exception_msg);
            return;
        }
        // The credentials are kept so the success action can pass them to UserCenter.
        this.userName = username;
        this.passWord = password;
        //输入记录
        LoginActionLog.writeClientLog(getActivity(), "bind", "zhangmi", WubaSetting.LOGIN_APP_SOURCE);
        //卸载订阅
        presenter.unSubscribe();
        // unSubscribe runs first; the last two arguments are passed as empty strings.
        presenter.loginWithAccountPassword(username, password, "", "");
    }

    /**
     * Set only by requestLoginBind and read in the login-response action.
     */
    private String userName;
    private String passWord;


    /**
     * 第三方登录绑定
     *
     * @return P的回调
     */
    private UIAction<Pair<Boolean, PassportCommonBean>> createLoginResponseAction() {
        return new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> data) {
                // A success with a bean stores the credentials in UserCenter and clears the
                // destroy flag, so detach reports no exception.
                if (data.first && data.second != null) {
                    //记录登录信息
                    UserCenter.getUserInstance(getActivity()).setResetPwdSuccess(data.second, userName, passWord);
                    //设置不销毁
                    isAllowDestoryCallbak = false;

                    // The success log is written only on this branch.
                    LoginActionLog.writeClientLog(getActivity(), "bind", "entersuc", WubaSetting.LOGIN_APP_SOURCE);
                }
                if (null != listener) {
                    // The listener is notified on both success and failure.
                    listener.onBindRegister(data.first, data.second);
                }
            }
        };
    }

    /**
     * V的取消的动作
     * @return P的回调
     */
    private UIAction<String> createImageCodeCancelAction() {
        return new UIAction<String>() {
            @Override
            public void onUpdateUIElements(String data) {
                // The listener is told first, then the same session string is dispatched with an
                // operate-1 request.
                if (null != listener) {
                    listener.onImageCodeViewDismiss(data);
                }
                //进行模块间的数据传递（静态传递）
                InternalRequestHelper.dispatchRequest(data, createRequest());
            }
        };
    }

    /**
     * 构造传递给内部模块的请求
     * @return 操作类型为1的请求
     */
    private Request createRequest() {
        // A fresh request with only the operate value set is built for each call.
        return new Request.Builder().setOperate(1).create();
    }
    /**
     * 去绑定手机号
     */
    public void goToBindPhone() {


        // The flag is cleared before it is copied into the bundle, so the next page receives
        // false.
        LoginActionLog.writeClientLog(getActivity(), "bind", "changesj", WubaSetting.LOGIN_APP_SOURCE);
        //清空不销毁标记
        isAllowDestoryCallbak = false;

        // The keyboard is hidden before the fragment is swapped.
        DeviceUtils.hideSoftInputFromWindow(getActivity());

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment thirdBindRegisterComponment = Router.get().getThirdBindRegisterPage(null);
        // The same arguments bundle is reused, so the next page also gets accessToken.
        Bundle bundle = getArguments();
        bundle.putBoolean("isAllowDestoryCallbak", isAllowDestoryCallbak);
        thirdBindRegisterComponment.setArguments(bundle);

        // The animations cover entering, exiting and both back-stack directions.
        fragmentTransaction.setCustomAnimations(R.anim.loginsdk_push_right_in, R.anim.loginsdk_push_right_out, R.anim.loginsdk_push_left_in, R.anim.loginsdk_push_left_out);
        // Replaces whatever is in R.id.container; no addToBackStack call is made here.
        fragmentTransaction.replace(R.id.container, thirdBindRegisterComponment);
        fragmentTransaction.commit();
    }

    /**
     * onDeached
     */
    @Override
    public void detach() {
        // presenter is null when onCreate never ran.
        if (presenter != null) {
            presenter.detach();
        }


        // Only when neither a successful bind nor goToBindPhone has cleared the flag.
        if (isAllowDestoryCallbak) {
            //清空登录处理中，准备结束插件流程的标志
            UserCenter.getUserInstance(getActivity()).setJumpToOtherException(null);
        }

    }
}
