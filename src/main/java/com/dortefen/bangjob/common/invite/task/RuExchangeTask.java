/*
 * Asks "mes.getimuid" for the IM id of another user. It sends the current user id, the other
 * user's id and a type. A reply with result code 0 is turned into an ExchangeRespVo through
 * JsonUtils. The class is marked deprecated.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.common.invite.modle.ExchangeRespVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 交互，获取Im Uid
 */
@Deprecated
public class RuExchangeTask extends AbstractEncrptyRetrofitTask<ExchangeRespVo> {

	private String ruid;
	private int type;

	public RuExchangeTask(String uid, int type) {
		super("mes.getimuid");
		// The current user's id comes from UserHelper, while the constructor's uid argument is
		// sent as "ruid".
		addParams("uid", UserHelper.getUid());
		addParams("ruid", uid);
		addParams("type", type);
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 1;
	}

	@Override
	public Observable<ExchangeRespVo> exeForObservable() {
		return encrptyExeForObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<Wrapper02, ExchangeRespVo>() {
					@Override
					public ExchangeRespVo call(Wrapper02 wrapper) {
						if (wrapper.resultcode == 0) {
							// The result is turned back into a JSON string and deserialized into
							// ExchangeRespVo; because observeOn comes first, this runs on the main
							// thread.
							return JsonUtils.getDataFromJson(wrapper.result.toString(), ExchangeRespVo.class);
						} else {
							throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
						}
					}
				});
	}
}
