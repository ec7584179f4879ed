/*
 * Loads and holds the audit info for an audit screen. setInfos stores a JSON string, and getInfos
 * turns it into the request parameters. excuteGetAuditInfoTask posts those parameters with a task
 * id, caches the result in auditInfoVO and publishes it through liveData. Observers receive null
 * both when the response has no data and when the request fails.
 */
package com.dortefen.jobb.audit.view.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.audit.task.AuditGetInfoTask;
import com.dortefen.jobb.audit.utils.ErrorResultHelper;
import com.dortefen.jobb.audit.utils.JsonUtilsKt;
import com.dortefen.jobb.audit.view.fragment.AuditSelfEditFragment;
import com.dortefen.jobb.audit.vo.AuditInfoVO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZPBAuditViewModel extends ZPBAuditBaseViewModel{
    private MutableLiveData<AuditInfoVO> liveData = new MutableLiveData<>();
    private AuditInfoVO auditInfoVO;
    private String source;
    private String isFirstIn;
    private String infos;


    public MutableLiveData<AuditInfoVO> getLiveData() {
        return liveData;
    }

    public String getSource() {
        // A null or empty source is reported as "0".
        return TextUtils.isEmpty(source) ? "0" : source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    /**
     * If infos is null or not a valid JSON object, the parse exception is swallowed and an empty
     * map is returned, so the request is sent without extra parameters.
     */
    public Map<String, Object> getInfos() {
        Map<String, Object> param = new HashMap<>();
        try {
            param = JsonUtilsKt.toMap(new JSONObject(infos));
        } catch (Exception e) {}
        return param;
    }

    public AuditInfoVO getAuditInfoVO() {
        return auditInfoVO;
    }

    /**
     * Results are observed on the main thread. The subscription is registered through
     * addDisposable so that the base view model controls its lifetime.
     */
    public void excuteGetAuditInfoTask(int taskId) {
        Disposable disposable = new AuditGetInfoTask(taskId, getInfos())
                .method("POST")
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    // A response with no payload is published as null, just like a failure, so
                    // observers cannot tell the two cases apart.
                    if (data != null && data.getData() != null) {
                        auditInfoVO = data.getData();
                        liveData.postValue(auditInfoVO);
                        Logger.d(AuditSelfEditFragment.TAG, "resp auditInfoVo = " + auditInfoVO);
                    } else {
                        liveData.postValue(null);
                    }
                }, (e) -> {
                    liveData.postValue(null);
                    ErrorResultHelper.showErrorMsg(e);
                });
        addDisposable(disposable);
    }

    public void setOnBusy(Context context, boolean busy) {
        // The instanceof test is already false for null. A context that is not a BaseActivity is
        // ignored.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(busy);
        }
    }
}
