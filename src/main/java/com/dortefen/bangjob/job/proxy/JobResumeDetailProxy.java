/*
 * Sends a request to delete a resume and reports the outcome through callback, using a ProxyEntity
 * tagged with ACTION_DELETE_RESUME. The entity starts with error code 800001, and that code is
 * replaced by 0 only when the server's resultcode is 0. Any network failure or non-zero result
 * therefore delivers the preset code. A null item returns at once without calling callback.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class JobResumeDetailProxy extends RetrofitProxy {
    public JobResumeDetailProxy(Handler handler) {
        super(handler);
    }

    public JobResumeDetailProxy(Handler handler, Context context) {
        super(handler, context);
    }

    public void deleteResumeById(JobResumeListItemVo jobResumeListItemVo) {
        if (jobResumeListItemVo == null) {
            return;
        }
        // A single final entity is shared by both response handlers, which set its result before
        // calling callback.
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(ACTION_DELETE_RESUME);
        entity.setErrorCode(800001);
        // types 7 and 8 are sent to the server as type 2
        int type = jobResumeListItemVo.type == 7 || jobResumeListItemVo.type == 8 ? 2 : jobResumeListItemVo.type;
        // A source of -1 is replaced by the current source reported by IMSDKMgr.
        int source = jobResumeListItemVo.source==-1? IMSDKMgr.getCurrentSource() : jobResumeListItemVo.source;
        RetrofitApiFactory.createApi(com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi.class).deleteResumeById(jobResumeListItemVo.resumeID,type, user.getUid(),source, jobResumeListItemVo.id).enqueue(new OkHttpResponse("deleteResumeById") {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                callback(entity);
            }

            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                if (jsonObject.getInt("resultcode") == 0) {
                    entity.setErrorCode(0);
                }
                callback(entity);
            }
        });
    }

    private static final String ACTION_DELETE_RESUME = "JobResumeDetailProxy.action_delete_resume";

}
