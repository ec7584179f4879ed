/*
 * Requests the current user's authentication info from ZpbbApi and parses it into a JobAuthTypeVO.
 * The call runs on the io scheduler and the result is delivered on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobAuthTypeVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetUserAuthInfo extends RetrofitTask<JobAuthTypeVO> {

	private Func1<Wrapper02, JobAuthTypeVO> getUserAuthInfoParser = new Func1<Wrapper02, JobAuthTypeVO>() {
		@Override
		public JobAuthTypeVO call(Wrapper02 wrapper02) {
			// Non-zero codes become an ErrorResult. A parse failure is wrapped in a
			// RuntimeException that keeps the original as its cause.
			if(wrapper02.resultcode != 0){
				throw new ErrorResult(wrapper02.resultcode,wrapper02.resultmsg);
			}else {
				try {
					return JobAuthTypeVO.parse((JSONObject) wrapper02.result);
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		}
	};

	@Override
	public Observable<JobAuthTypeVO> exeForObservable() {
		// mUid is a field inherited from RetrofitTask; the second argument is passed as 1.
		return api(ZpbbApi.class).
				getUserAuthInfo(mUid,1).
				subscribeOn(Schedulers.io()).
				map(getUserAuthInfoParser).
				observeOn(AndroidSchedulers.mainThread());
	}

}
