package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.thirdapi.ThirdManager;

/**
 * 单一第三方登录页：页面操作码 24 QQ、11 微信、25 微博，换成 ThirdManager 的授权登录
 */
public class ThirdLoginPresenter extends LoginRxBasePresenter {

    /** 第三方登录结果，数据为 Pair&lt;Boolean, PassportCommonBean&gt; */
    public static final int ACTION_KEY_THIRD_LOGIN = 12;

    private final String mPageId;
    private Request mRequest;

    public ThirdLoginPresenter(Activity activity, String pageId) {
        setActivity(activity);
        mPageId = pageId;
        mRequest = activity == null ? null : InternalRequestHelper.getRequest(activity.getIntent());
    }

    public void addThirdLoginAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_THIRD_LOGIN, action);
    }

    static int toThirdOperate(int pageOperate) {
        switch (pageOperate) {
            case 24:
                return ThirdManager.OPERATE_QQ;
            case 11:
                return ThirdManager.OPERATE_WX;
            case 25:
                return ThirdManager.OPERATE_SINA;
            default:
                return 0;
        }
    }

    public void thirdLogin(Request request) {
        int operate = toThirdOperate(request == null ? 0 : request.getOperate());
        LoginActionLog.writeClientLog(getActivity(), "thirdlogin", "click", String.valueOf(operate), mPageId);
        Request thirdRequest = new Request.Builder().setOperate(operate)
                .setExtra(request == null ? null : request.getParams()).create();
        ThirdManager.getInstance().handleThirdRequest(getActivity(), thirdRequest, (success, bean) -> {
            if (!isAttached()) {
                return;
            }
            if (success) {
                InternalRequestHelper.setLastResult(bean);
                InternalRequestHelper.notifyLoginSuccess(getActivity(), bean == null ? "" : bean.getMsg(), request);
                callActionWith(ACTION_KEY_THIRD_LOGIN, new Pair<>(true, bean));
                finishPage();
            } else {
                callActionWith(ACTION_KEY_THIRD_LOGIN, new Pair<>(false, bean));
            }
        });
    }

    /**
     * 跳过登录：通知业务方未登录并关闭页面
     */
    public void onSkipLogin() {
        InternalRequestHelper.notifyLoginFailed("", mRequest);
        finishPage();
    }

    /**
     * 用户离开本页
     */
    public void onExit() {
        InternalRequestHelper.notifyLoginFailed("", mRequest);
    }

    private void finishPage() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
