package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;
import android.util.SparseArray;

import com.dortefen.loginsdk.model.LoginAuthenticationBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.PassportApi;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 登录页 Presenter 基类：按 key 登记界面动作，跟踪进行中的 Rx 请求，detach 时全部取消
 */
public class LoginRxBasePresenter {

    /** 登录结果，数据为 Pair&lt;Boolean, PassportCommonBean&gt; */
    public static final int ACTION_KEY_LOGIN_RESPONSE = 10;

    private Activity activity;
    private Object view;
    private final SparseArray<UIAction> actions = new SparseArray<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void attach(Object view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        actions.clear();
        unSubscribe();
    }

    public boolean isAttached() {
        return view != null;
    }

    public void addLoginResponseAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_LOGIN_RESPONSE, action);
    }

    protected void addActionWith(int key, UIAction action) {
        actions.put(key, action);
    }

    @SuppressWarnings("unchecked")
    protected void callActionWith(int key, Object data) {
        UIAction action = actions.get(key);
        if (action != null) {
            action.onUpdateUIElements(data);
        }
    }

    protected void track(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unSubscribe() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    /**
     * 取图片验证码，结果在主线程
     */
    protected void requestImageCodeBitmap(final String vcodekey, Subscriber<LoginAuthenticationBean> subscriber) {
        track(Observable.create(new Observable.OnSubscribe<LoginAuthenticationBean>() {
            @Override
            public void call(Subscriber<? super LoginAuthenticationBean> s) {
                try {
                    LoginAuthenticationBean bean = PassportApi.imageCode(vcodekey, null).executeSync();
                    s.onNext(bean.getCode() == 0 ? bean : null);
                    s.onCompleted();
                } catch (Exception e) {
                    s.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }
}
