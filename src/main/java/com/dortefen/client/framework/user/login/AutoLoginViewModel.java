package com.dortefen.client.framework.user.login;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.task.GetUserJobInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.android.schedulers.AndroidSchedulers;

/**
 * After the passport sign-in: builds the user from the fresh auth info and loads the job profile.
 * The result LiveData carries null on success and the ErrorResult on failure.
 */
public class AutoLoginViewModel extends ViewModel {

    private final MutableLiveData<ErrorResult> loginLiveData = new MutableLiveData<>();

    public LiveData<ErrorResult> getLoginLiveData() {
        return loginLiveData;
    }

    public void startPrepareAndLogin(Context context) {
        LoginHelper.prepareUser(true);
        GetUserJobInfo.exeGetUserJobInfoTask(PageInfo.get(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loginLiveData.setValue(e instanceof ErrorResult ? (ErrorResult) e : new ErrorResult(""));
                    }

                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        super.onNext(wrapper02);
                        loginLiveData.setValue(null);
                    }
                });
    }

    public static void jumpToLoginActivity(Activity activity) {
        UserComponent.startLoginActivity(activity);
    }
}
