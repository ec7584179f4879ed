/*
 * Checks the review status of a job through the ZpbbApi getJobPass call rather than the encrypted
 * task base, sending the current user's id, the job id and a type. A successful reply becomes a
 * JobStatusVO holding the pass flag, a title, a message and two button texts. The call is
 * subscribed on the io scheduler and the result is delivered on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Function：
 * 职位审核状态检测
 *
 * e.g. uid       --- 用户ID
 *
 */
public class GetJobPassTask extends RetrofitTask<GetJobPassTask.JobStatusVO> {
    String jobid;
    private int type;

    /**
     * Without a type argument the request sends type -2.
     */
    public GetJobPassTask(String jobid) {
        this.jobid = jobid;
        this.type = -2;
    }

    public GetJobPassTask(String jobid, int type) {
        this.jobid = jobid;
        this.type = type;
    }

    @Override
    public Observable<JobStatusVO> exeForObservable() {
        return api(ZpbbApi.class)
                .getJobPass(mUser.getUid(), jobid ,type)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, JobStatusVO>() {
                    @Override
                    public JobStatusVO call(Wrapper02 wrapper02) {
                        try {
                            if (wrapper02.resultcode == 0) {
                                JSONObject rep = (JSONObject) wrapper02.result;
                                // Missing fields fall back to 0 for ispass and to empty strings
                                // for the texts, so a sparse reply still builds a status object.
                                int isPass = rep.optInt("ispass", 0);
                                String msg = rep.optString("msg", "");
                                String title = rep.optString("title", "");
                                String btnPost = rep.optString("btnPost", "");
                                String btnNegative = rep.optString("btnNegative", "");
                                return new JobStatusVO(isPass, title, msg ,btnPost,btnNegative);
                            }
                        } catch (Exception e) {
                            // Parsing exceptions, such as a null or non-object result, are printed
                            // and then rethrown wrapped in a RuntimeException.
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                        // A non-zero result code reaches this line and fails with the wrapper's
                        // string form as the message, not with an ErrorResult.
                        throw new RuntimeException(wrapper02.toString());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Holder for the parsed reply; its fields are public and are filled by the constructor.
     */
    public static class JobStatusVO {

        public int isPass;
        public String title;
        public String msg;
        public String btnPost;
        public String btnNegative;

        public JobStatusVO(int isPass, String title, String msg, String btnPost,String btnNegative) {
            this.isPass = isPass;
            this.title = title;
            this.msg = msg;
            this.btnPost = btnPost;
            this.btnNegative = btnNegative;
        }



    }
}
