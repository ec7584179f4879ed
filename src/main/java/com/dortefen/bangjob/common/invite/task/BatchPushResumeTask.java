/*
 * Sends one batch invite that pairs a set of resumes with a set of jobs. The constructor adds both
 * id strings, the user id and the app version code. exeForObservable runs the request on the io
 * scheduler and switches to the main thread. It then turns a reply with result code 0 into a
 * JobRequestInviteResultVo.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BatchPushResumeTask extends AbstractEncrptyRetrofitTask<JobRequestInviteResultVo> {

	public BatchPushResumeTask(String ruid, String rids, String infoids) {
		super("invi.batchinvitetalentsbyresume");
		addParams("ruid", ruid);
		// The resume ids and job ids each travel as one string; how the ids are joined is left to
		// the caller.
		addParams("rid", rids);
		addParams("sid", infoids);
		addParams("mversion", String.valueOf(AndroidUtil.getVersionCode(App.getApp())));
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 1;
	}

	@Override
	public Observable<JobRequestInviteResultVo> exeForObservable() {
		// Because observeOn comes before map, the JSON parsing in map runs on the main thread.
		return encrptyExeForObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<Wrapper02, JobRequestInviteResultVo>() {
					@Override
					public JobRequestInviteResultVo call(Wrapper02 wrapper) {
						// A nonzero code becomes an ErrorResult carrying the server's code and
						// message. On success the result is cast to JSONObject before parsing.
						if (wrapper.resultcode == 0) {
							return JobRequestInviteResultVo.parse((JSONObject) wrapper.result);
						} else {
							throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
						}
					}
				});
	}
}
