package com.dortefen.bangjob.job.mainmsg;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * postValue不合并：每次投递的值都会在主线程依次分发
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void postValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            mainHandler.post(() -> setValue(value));
        }
    }
}
