/*
 * Fetches job information for a chat session. It posts the infoid and session info directly
 * through encryptDomainApi to the parent's domain plus path. The result code is checked on the io
 * scheduler, and the reply is delivered unchanged on the main thread.
 */
package com.dortefen.bangjob.common.invite.task;

import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetJobInfoForSendTask extends NewBaseEncryptTask<Wrapper02> {

	/**
	 * Both fields must be assigned before initParams runs, because initParams reads them.
	 */
	private String mInfoId;
	private String sessionInfo;

	public GetJobInfoForSendTask(String infoId, String sessionInfo) {
		super(JobRetrofitEncrptyInterfaceConfig.IM_GET_JOBINFO_FOR_SEND);

		mInfoId = infoId;
		this.sessionInfo = sessionInfo;

		// Called last in the constructor so that both fields are already set.
		initParams();
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 21;
	}

	/**
	 * Empty; all parameters are added once by initParams in the constructor.
	 */
	@Override
	protected void processParams() {
	}

	/**
	 * Only forwards to the parent and adds no behaviour of its own.
	 */
	@Override
	protected void onDeserialized(Wrapper02 serializer, Wrapper02 t) {
		super.onDeserialized(serializer, t);
	}

	@Override
	public Observable<Wrapper02> exeForObservable() {
		// processParams is empty here, so this call adds no parameters.
		processParams();

		// The request URL is the parent's domain joined directly to its path.
		return encryptDomainApi.encryptForObservable(domain + path, getRequestParams())
				.subscribeOn(Schedulers.io())
				.map(new Func1<Wrapper02, Wrapper02>() {
					@Override
					public Wrapper02 call(Wrapper02 wrapper02) {
						// Code 0 returns the whole wrapper untouched; any other code is thrown as
						// an ErrorResult with the server's code and message.
						if (wrapper02.resultcode == 0) {
							JSONObject object = (JSONObject) wrapper02.result;
							String textmsg = object.optString("textmsg", "");
							String cardmsg = object.optString("cardmsg", "");
							int jobState = object.optInt("jobstate", -1);
							int isSendCard = object.optInt("isSendCard", 1);
							return wrapper02;
						}
						throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
					}
				})
				.observeOn(AndroidSchedulers.mainThread());
	}

	private void initParams() {
		addParams("infoid", mInfoId);
		// A null or empty session info is sent as an empty string, so the parameter is always
		// present.
		addParams("sessionInfo", TextUtils.isEmpty(sessionInfo) ? "" : sessionInfo);
	}

}
