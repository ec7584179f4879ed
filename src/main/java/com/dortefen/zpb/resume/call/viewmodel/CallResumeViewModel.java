/*
 * Holds the call-interview resume list as LiveData. setCallResumeList uses postValue, so it can be
 * called from any thread, and observers receive the value later on the main thread.
 */
package com.dortefen.zpb.resume.call.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dortefen.zpb.resume.call.bean.CallResumeListBean;

/**
 * 电话面试简历列表 ViewModel
 */
public class CallResumeViewModel extends ViewModel {

    private MutableLiveData<CallResumeListBean> mCallResumeList = new MutableLiveData<>();

    public MutableLiveData<CallResumeListBean> getCallResumeList() {
        return mCallResumeList;
    }

    public void setCallResumeList(CallResumeListBean callResumeList) {
        getCallResumeList().postValue(callResumeList);
    }
}
