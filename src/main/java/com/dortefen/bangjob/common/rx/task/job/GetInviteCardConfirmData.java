/*
 * Loads one page of the invite-confirmation list. The constructor stores the page number and list
 * type and adds them, with the user id, as request parameters. exeForObservable then runs the
 * encrypted request on the io scheduler and turns the reply into JobInviteOrderCardVo items
 * delivered on the main thread. A non-zero result code becomes an ErrorResult.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteOrderCardVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Function：邀请确认列表
 */
public class GetInviteCardConfirmData extends AbstractEncrptyRetrofitTask<List<JobInviteOrderCardVo>> {

    private String mListtype;
    /**
     * The default 0 is always overwritten by the constructor before it is sent.
     */
    private int mPage = 0;

    public GetInviteCardConfirmData(int page, String listtype) {
        super(JobRetrofitEncrptyInterfaceConfig.GET_INVITE_CONFIRM_LIST);
        this.mPage = page;
        this.mListtype = listtype;
        addParams("uid", mUid);
        addParams("page", mPage);
        addParams("listtype", mListtype);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<List<JobInviteOrderCardVo>> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.io()).map(new Func1<Wrapper02, List<JobInviteOrderCardVo>>() {
            @Override
            public List<JobInviteOrderCardVo> call(Wrapper02 invite) {
                if (invite.resultcode == 0) {
                    List<JobInviteOrderCardVo> jobVos = new ArrayList<>();
                    JSONObject result = (JSONObject) invite.result;
                    // A success reply whose result is null yields an empty list rather than an
                    // error.
                    if (result != null) {
                        try {
                            // recommendData is read once from the top level of the result and
                            // copied onto every card built from the list.
                            String recommendData = result.optString("recommendData");
                            // getJSONArray throws when "list" is missing; the catch below then
                            // swallows it, and the still-empty list is returned as a normal
                            // result.
                            JSONArray list = result.getJSONArray("list");
                            if (list.length() != 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JobInviteOrderCardVo jobInviteOrderVo = new JobInviteOrderCardVo((JSONObject) list.get(i));
                                    jobInviteOrderVo.setRecommendData(recommendData);
                                    jobVos.add(jobInviteOrderVo);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return jobVos;
                } else {
                    throw new ErrorResult(invite.resultcode, invite.resultmsg);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
