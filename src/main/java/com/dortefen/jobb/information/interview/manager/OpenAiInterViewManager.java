/*
 * Switches AI interviews on or off and turns the server's reply into dialogs, toasts, route jumps
 * and refresh events. When opening, aiSwitchPopWindow first asks whether a reminder dialog is
 * needed, then either emits that dialog for the caller or sends the switch request itself. Every
 * setter overload ends in the four-argument setAIInterInfoOpen, which posts the toggle and
 * branches on the reply's silent, result and state fields.
 */
package com.dortefen.jobb.information.interview.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interview.bean.AIInterInfoVo;
import com.dortefen.jobb.information.interview.bean.OpenStateTipsVo;
import com.dortefen.jobb.information.interview.bean.PromiseReminderBean;
import com.dortefen.jobb.information.interview.task.AIInterSetAIInterInfoTask;
import com.dortefen.jobb.information.interview.task.AiInterPromiseTask;
import com.dortefen.jobb.information.interview.view.dialog.AIVideoOpenStateDialog;
import com.dortefen.jobb.information.interview.view.dialog.PromiseReminderDialog;
import com.dortefen.jobb.information.interview.view.dialog.ZPBCommonBottomDialog;
import com.dortefen.jobb.information.utils.AndroidUtil;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class OpenAiInterViewManager {

    /**
     * Created lazily; the manager holds no other state, so the instance only serves as a shared
     * entry point.
     */
    private static OpenAiInterViewManager instance;

    private OpenAiInterViewManager() {
    }

    public synchronized static OpenAiInterViewManager getInstance() {
        if (null == instance) {
            instance = new OpenAiInterViewManager();
        }

        return instance;
    }

    /**
     * ai面试自动开启弹窗
     */
    public Observable<PromiseReminderDialog> aiSwitchPopWindow(final Context context, final int autoOpen, final int toggle, final PopupBtnType bt) {
        // Closing needs no reminder: the close request is sent during this call, not on
        // subscription, and the fast-click guard is not applied.
        if (toggle == 0) {
            setAIInterInfoOpen(context, toggle);
            return Observable.empty();
        }
        // A rapid repeat tap returns an empty stream, so neither the reminder request nor the
        // switch request is made.
        if (AndroidUtil.isFastClick()) {
            return Observable.empty();
        }
        // autoOpen is passed through and the scene is empty. Errors from this request are not
        // caught in the flatMap, so they reach the subscriber and no switch request is sent.
        return new AiInterPromiseTask(autoOpen, "").exec().observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<IBaseResponse<PromiseReminderBean>, Observable<PromiseReminderDialog>>() {
            @Override
            public Observable<PromiseReminderDialog> apply(IBaseResponse<PromiseReminderBean> bean) throws Exception {
                // A null response or null data opens the switch without the button type.
                if (bean != null && bean.getData() != null) {
                    PromiseReminderBean data = bean.getData();
                    // Any flag other than the pop-window value opens directly with the button type
                    // and an empty extra.
                    if (data.popWindowFlag == PromiseReminderBean.PopWindowFlag.POP_WINDOW.getValue()) {
                        PromiseReminderDialog dialog = PromiseReminderDialog.createDialog(context, data);
                        if (dialog != null) {
                            // When a dialog is emitted, this method sends no switch request; that
                            // is left to code outside it.
                            return Observable.just(dialog);
                        } else {
                            // If createDialog returns null, this falls back to opening directly so
                            // the switch still changes.
                            setAIInterInfoOpen(context, toggle, bt, "");
                            return Observable.empty();
                        }
                    } else {
                        setAIInterInfoOpen(context, toggle, bt, "");
                        return Observable.empty();
                    }
                } else {
                    // 错误或者为空默认开启
                    setAIInterInfoOpen(context, toggle);
                    return Observable.empty();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ai面试开关状态变更接口
     */
    public void setAIInterInfoOpen(final Context context, final int toggle) {
        // Sends only the toggle, with no page position and no extra.
        setAIInterInfoOpen(context, toggle, null, null);
    }

    /**
     * ai面试开关状态变更接口
     *
     * @param toggle  开启状态 0关闭ai 1开启ai
     * @param bt      弹窗点击类型
     */
    public void setAIInterInfo(final Context context, final int toggle, String bt, String extra) {
        // The button name is matched case-insensitively, e.g. "PAGE2_CLOSE" gives page2_close; a
        // null or unknown name gives null, and the request then omits pagePosition.
        setAIInterInfoOpen(context,toggle,PopupBtnType.fromString(bt), extra);
    }

        /**
         * ai面试开关状态变更接口
         *
         * @param toggle  开启状态 0关闭ai 1开启ai
         * @param bt      弹窗点击类型
         */
    public void setAIInterInfoOpen(final Context context, final int toggle, PopupBtnType bt, String extra) {
        // Without a context the request is not sent.
        if (context == null) {
            return;
        }
        // This task extends ZpBaseTask directly, so POST is set here; the reply is handled on the
        // main thread because its branches show dialogs and toasts.
        Disposable subscribe = new AIInterSetAIInterInfoTask(toggle, bt, extra).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    AIInterInfoVo data = response.getData();
                    if (context != null && data != null) {
                        if (data.silent != 1) { // 是否静默处理
                            // Reached only when silent is not 1; a silent reply skips even the
                            // refresh events.
                            int result = data.result;
                            int state = data.state;
                            // result 1 is the success path: the status refresh goes out through
                            // both the ZpBAiVideoProxy service and the local RxBus, then the list
                            // refresh, all before any UI.
                            if (result == 1) {
                                ZpBAiVideoProxy zpBAiVideoProxy = ServiceProvider.getService(ZpBAiVideoProxy.class);
                                zpBAiVideoProxy.postEvent("refresh_zcm_ai_interview_status", "refresh_zcm_ai_interview_status");
                                RxBus.getInstance().postEmptyEvent("refresh_zcm_ai_interview_status");
                                // 列表刷新
                                RxBus.getInstance().postEmptyEvent("resume_ai_video_list_refresh");
                                // After the refresh events, any state other than 1 or 0 shows
                                // nothing.
                                if (state == 1) { // 开启
                                    if (!TextUtils.isEmpty(data.actionUrl)) { // 优先跳转链接
                                        ZPRouterProvider.INSTANCE.jump(context, data.actionUrl);
                                    } else {
                                        // AI面试开启对话框
                                        OpenStateTipsVo openStateTipsVo = new OpenStateTipsVo();
                                        openStateTipsVo.content = data.msg;
                                        openStateTipsVo.isSuccess = true;
                                        AIVideoOpenStateDialog.newDialog(context, openStateTipsVo, null).show();
                                    }
                                } else if (state == 0) {
                                    ZPToast.showToast("操作成功");
                                }
                            } else {
                                // A failure reply may carry a popup that needs at least two
                                // buttons: index 0 becomes a cancel that does nothing and index 1
                                // a confirm that jumps to its actionUrl. Later buttons are
                                // ignored, and a single-button list falls through to the plain
                                // failure UI.
                                if (data.popUpWindow != null && data.popUpWindow.buttonList != null && data.popUpWindow.buttonList.size() > 1) { // 有弹窗
                                    // 交互弹窗
                                    ZPBCommonBottomDialog dialog = new ZPBCommonBottomDialog.Builder(context)
                                            .setTitle(data.popUpWindow.title)
                                            .setContent(data.popUpWindow.subTitle)
                                            .setCancelButton(data.popUpWindow.buttonList.get(0).buttonName, v -> {

                                            })
                                            .setConfirmButton(data.popUpWindow.buttonList.get(1).buttonName, v -> {
                                                // 点击后跳转到指定url
                                                ZPRouterProvider.INSTANCE.jump(context, data.popUpWindow.buttonList.get(1).actionUrl);
                                            }).build();
                                    dialog.show();
                                } else {
                                    // 交互失败
                                    if (state == 0) {
                                        OpenStateTipsVo openStateTipsVo = new OpenStateTipsVo();
                                        openStateTipsVo.content = data.msg;
                                        openStateTipsVo.isSuccess = false;
                                        AIVideoOpenStateDialog.newDialog(context, openStateTipsVo, null).show();
                                    } else if (state == 1) {
                                        ZPToast.showToast("操作失败");
                                    }
                                }
                            }
                        }
                    }
                }, e -> {
                    // Request errors go to the shared default tip with the exception message.
                    ErrorResultHelper.netErrorDefaultTip(e, e.getMessage());
                });
        // The reply can arrive after the screen is gone, so a LifecycleOwner context disposes the
        // subscription on ON_DESTROY. Each call adds its own observer, and other contexts keep the
        // subscription until it ends.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
            lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                private void onDestroy() {
                    if (subscribe != null) {
                        subscribe.dispose();
                    }
                }
            });
        }
    }

    /**
     * The task sends name(), not code, as pagePosition, so renaming a constant changes what the
     * server receives.
     */
    public enum PopupBtnType {
        page1_close(0),
        page1_confirm(1),
        page2_close(2),
        page2_confirm(3),
        introduction_page(4);

        private int code;

        private PopupBtnType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for codes outside 0 to 4, e.g. 5.
         */
        public static PopupBtnType fromInt(int code) {
            for (PopupBtnType p : PopupBtnType.values()) {
                if (p.getCode() == code) {
                    return p;
                }
            }
            return null;
        }

        /**
         * Null or unmatched text returns null.
         */
        public static PopupBtnType fromString(String text) {
            if (text == null) return null;
            for (PopupBtnType pt : PopupBtnType.values()) {
                if (pt.name().equalsIgnoreCase(text)) return pt;
            }
            return null;
        }

    }
}
