/*
 * Sends a hidden IM message asking for a resume through "mes.sendim". Success is decided by the
 * boolean "res" in the result rather than by the result code. A successful request emits null.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请索要简历
 */
public class SendIMTask extends AbstractEncrptyRetrofitTask<Void> {
	public SendIMTask(String toUid, int senderSource, String id) {
		super("mes.sendim");
		// Both the sender id and the receiving source are read once, when the task is constructed.
		String fromUid = UserHelper.getUid();
		int toSource = IMSDKMgr.getCurrentSource();
		addParams("fromUid", fromUid);
		addParams("toUid", toUid);
		addParams("senderSource", senderSource);
		addParams("toSource", toSource);
		// sendHide is always "1", so the message is sent as hidden.
		addParams("sendHide", "1");
		addParams("id", id);
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 1;
	}

	@Override
	public Observable<Void> exeForObservable() {
		return encrptyExeForObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Wrapper02, Void>() {
			@Override
			public Void call(Wrapper02 wrapper02) {
				// The result code is not checked; the outcome depends entirely on the "res" field.
				JSONObject result = (JSONObject) wrapper02.result;
				try {
					// A false "res" throws ErrorResult(-1) with the server's message. A missing or
					// non-boolean "res" makes getBoolean throw JSONException, which becomes
					// ErrorResult(-1) with a fixed failure message.
					if (result.getBoolean("res")) {
						// Success emits null as the Void value, which RxJava 1 allows.
						return null;
					} else {
						throw new ErrorResult(-1, wrapper02.resultmsg);
					}
				} catch (JSONException e) {
					throw new ErrorResult(-1, "索要简历失败");
				}
			}
		});
	}
}
