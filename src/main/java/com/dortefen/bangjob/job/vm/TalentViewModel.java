/*
 * Runs two remote checks in sequence and publishes the outcome. getSuperTalentGrey fetches the
 * prompt settings, stores in a static flag whether the home prompt should show, and then always
 * calls getTalentGrey. getTalentGrey requests the "zcm_nearlist" switch and posts true to
 * talentGreyLv. Both requests are registered through addSubscription.
 */
package com.dortefen.bangjob.job.vm;

import androidx.lifecycle.MutableLiveData;

import com.dortefen.bangjob.job.model.SelectSuperJobPromptVo;
import com.dortefen.bangjob.job.task.CommonGreyTask;
import com.dortefen.bangjob.job.task.GetSuperJobPromptDialogTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TalentViewModel extends BaseViewModel {
    /**
     * These fields are static, so a value set by one instance is seen by every TalentViewModel and
     * by any code reading the class.
     */
    public static boolean TALENT_UI_GREY;
    public static boolean TALENT_GANJI_HOME;//超级智能投递 是否展示赶集首页提示浮窗

    private  MutableLiveData<Boolean> talentGreyLv = new MutableLiveData<>();

    public MutableLiveData<Boolean> getTalentGreyLv() {
        return talentGreyLv;
    }

    public void getTalentGrey() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("zcm_nearlist");
        // talentGreyLv only ever receives true. A response that parses as a JSON object posts
        // true, an error also posts true, and a response that fails to parse posts nothing.
        this.addSubscription(new CommonGreyTask(arrayList).exeForObservable().subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(final String s) {
                super.onNext(s);
                try {
                    // 仅在返回内容为合法 JSON 时更新
                    new JSONObject(s);
                    TalentViewModel.this.talentGreyLv.postValue(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Throwable t) {
                super.onError(t);
                TalentViewModel.this.talentGreyLv.postValue(true);
            }
        }));
    }

    public void getSuperTalentGrey() {
        // An error, a null result and a normal result all end in getTalentGrey, so that check runs
        // whatever happens here. Only a non-null result updates TALENT_GANJI_HOME, which becomes
        // true only when isShowGanJiArea equals 1.
        this.addSubscription(new GetSuperJobPromptDialogTask().exeForObservable().subscribe(new SimpleSubscriber<SelectSuperJobPromptVo>() {
            @Override
            public void onError(final Throwable t) {
                t.printStackTrace();
                TalentViewModel.this.getTalentGrey();
            }

            @Override
            public void onNext(final SelectSuperJobPromptVo selectSuperJobPromptVo) {
                if (selectSuperJobPromptVo == null) {
                    TalentViewModel.this.getTalentGrey();
                } else {
                    TalentViewModel.TALENT_GANJI_HOME = selectSuperJobPromptVo.isShowGanJiArea == 1;
                    TalentViewModel.this.getTalentGrey();
                }
            }
        }));
    }
}
