/*
 * Requests a dynamic action by id and acts on the returned type: callback passes the result to the
 * caller, landpage routes to the action, and nativeMethod either shows a toast or asks the caller
 * to set a persistent value. The chat page supplies the context and the session info sent with the
 * request. While the request runs, an activity context is marked busy, and both the success and
 * error paths clear that flag. The page, context and callback are stored in fields, so each call
 * replaces what the previous call set.
 */
package com.dortefen.bangjob.common.im.msg;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.job.model.vo.DynamicVo;
import com.dortefen.bangjob.job.proxy.GetIDynamicTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;

import rx.android.schedulers.AndroidSchedulers;

public class DynamicActionUtil {

    ChatPage chatPage;
    Context context;
    DynamicCallBack callBack;

    public void requestDynamicAction(ChatPage chatPage, String dynamicId, final DynamicCallBack callBack) {
        this.chatPage = chatPage;
        this.callBack = callBack;
        FriendInfo friendInfo = null;
        if (chatPage != null) {
            context = chatPage.context();
            friendInfo = chatPage.getFriendInfo();
        }
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(true);
        }
        // Stays empty when there is no friend info, so the request is still sent.
        String senderInfo = "";
        if (friendInfo != null) {
            senderInfo = friendInfo.sessionInfo;
        }
        new GetIDynamicTask(dynamicId, senderInfo).exeForObservable().subscribeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DynamicVo>() {

            @Override
            public void onNext(DynamicVo dynamicVo) {
                super.onNext(dynamicVo);
                // The busy flag is cleared before any checks, so even an empty result releases it.
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).setOnBusy(false);
                }
                // A null result or an empty type ends here with no action.
                if (dynamicVo == null || StringUtils.isNullOrEmpty(dynamicVo.type)) {
                    return;
                }
                if (dynamicVo.type.equals("callback")) {
                    if (callBack != null) {
                        callBack.call(dynamicVo);
                    }
                } else if (dynamicVo.type.equals("landpage")) {
                    if (!StringUtils.isNullOrEmpty(dynamicVo.action)) {
                        ZPRouter.jump(context, dynamicVo.action, RouterSourceType.CHAT);
                    }
                } else if (TextUtils.equals("nativeMethod", dynamicVo.type)) {
                    if (TextUtils.equals("toast", dynamicVo.action)) {
                        if (context != null) {
                            IMCustomToast.showAlert(context, dynamicVo.getToast());
                        }
                    } else if (TextUtils.equals(DynamicVo.SET_PERSISTENT_VALUE, dynamicVo.action)) {
                        if (callBack != null) {
                            callBack.setPersistentValue();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Cleared before the error is shown, matching the success path.
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).setOnBusy(false);
                }
                super.onError(e);
                ErrorResultHelper.showErrorMsg(e);
            }
        });
    }

    /**
     * Lets the caller receive callback results and react when the server asks for a persistent
     * value to be set.
     */
    public interface DynamicCallBack {
        void call(DynamicVo vo);

        void setPersistentValue();
    }
}
