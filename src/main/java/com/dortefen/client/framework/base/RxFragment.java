/*
 * Fragment base that ties RxJava 1 subscriptions and RxJava 2 disposables to the view's lifetime:
 * both composites are created on demand and released in onDestroyView, so a recreated view starts
 * with fresh ones. Retrofit tasks become Observables. The busy variant is skipped entirely when
 * the host activity is missing or destroyed, and otherwise shows the indicator only once
 * subscribed. Toasts go through Docker.getApplication() rather than the host activity, and a
 * screen-anomaly check can be posted to the activity's decor view.
 */
package com.dortefen.client.framework.base;

import android.app.Activity;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * 封装rx的Fragment
 */
public class RxFragment extends BaseFragment {
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            setOnBusy(false);
        }
    };

    private CompositeSubscription mCompositeSubscription;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Created on first call; the same instance is returned until onDestroyView nulls it.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        return this.mCompositeSubscription;
    }

    public CompositeDisposable getCompositeDisposable() {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        return this.mCompositeDisposable;
    }

    public void addDisposable(Disposable d) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(d);
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription = null;
        }
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
            this.mCompositeDisposable = null;
        }
    }

    protected <T> Observable<T> submitForObservable(RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * Returns Observable.empty(), which completes at once without emitting, when getIMActivity()
     * is null or a destroyed BaseActivity. In that case the caller's onNext never runs and no
     * indicator shows.
     */
    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        Activity activity = getIMActivity();
        if (activity == null) {
            return Observable.empty();
        }
        if (activity instanceof BaseActivity && ((BaseActivity) activity).isDestroyed()) {
            return Observable.empty();
        }
        return task.exeForObservable()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        setOnBusy(true);
                    }
                })
                .doAfterTerminate(closeLoadingAction)
                .doOnUnsubscribe(closeLoadingAction);
    }


    //显示普通的提示文本
    protected void showToast(String msg, int msgType) {
        // Same mapping as the activity's showMsg: 1 success, 2 failure, 3 alert, and any other
        // value the plain toast.
        switch (msgType) {
            case 1: {
                IMCustomToast.showSuccess(Docker.getApplication(), msg);
                break;
            }
            case 2: {
                IMCustomToast.showFail(Docker.getApplication(), msg);
                break;
            }
            case 3: {
                IMCustomToast.showAlert(Docker.getApplication(), msg);
                break;
            }
            default: {
                IMCustomToast.show(Docker.getApplication(), msg);
            }
        }
    }

    //显示普通的提示文本
    protected void showMsg(String msg) {
        IMCustomToast.showAlert(Docker.getApplication(), msg);
    }

    //显示错误信息，有网络和服务器接口错误提示
    public void showErrormsg() {
        ErrorResultHelper.showErrorMsg();
    }

    public void showErrormsg(Throwable t) {
        ErrorResultHelper.showErrorMsg(t);
    }

    /**
     * Returns without scheduling when there is no activity or window. Otherwise it posts
     * countDownCheck to the decor view's queue, so it runs after UI work already pending there; a
     * null sam is tolerated when the post runs.
     */
    public void checkWhiteScreenOnVisible(final ScreenAnomalyMonitor sam) {
        if (getActivity() == null || getActivity().getWindow() == null) {
            return;
        }
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (sam != null) {
                    sam.countDownCheck();
                }
            }
        });
    }
}
