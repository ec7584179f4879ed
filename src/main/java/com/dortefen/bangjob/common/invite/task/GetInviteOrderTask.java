/*
 * Creates a payment order for a resume package. The constructor sends the package, coupon, card
 * and discount details under "resume.resumepay". exeForObservable parses a successful reply into
 * an Order through PayUtils. Unlike several sibling tasks, it adds no subscribeOn, so which thread
 * runs the request is left to encrptyExeForObservable and the subscriber.
 */
package com.dortefen.bangjob.common.invite.task;

import com.telnetor.sdk.order.Order;
import com.dortefen.bangjob.common.pay.PayUtils;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetInviteOrderTask extends AbstractEncrptyRetrofitTask<Order> {
	/**
	 * The parsing function is built once per task. A nonzero result code is thrown as an
	 * ErrorResult; code 0 hands the JSONObject result to PayUtils.OrderParse.
	 */
	private Func1<Wrapper02, Order> orderParse = new Func1<Wrapper02, Order>() {
		@Override
		public Order call(Wrapper02 wrapper) {
			if (wrapper.resultcode == 0) {
				return PayUtils.OrderParse((JSONObject) wrapper.result);
			} else {
				throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
			}
		}
	};

	public GetInviteOrderTask(String packageId, String packagenum, String packgageFreeNum, String packageGetType,
							  String couponcode, String couponMoney, String couponType, int intername, String cardids, String amount, String entryScene) {
		super("resume.resumepay");
		// Every parameter except seriesid is added unconditionally, so null or empty values are
		// passed to addParams as they are.
		addParams("packageid", packageId);
		addParams("packagenum", packagenum);
		addParams("packagefreenum", packgageFreeNum);
		addParams("packegetype", packageGetType);
		addParams("couponcode", couponcode);
		addParams("couponmoney", couponMoney);
		addParams("coupontype", couponType);
		addParams("interName", intername);
		// useZCMB is always sent as "0".
		addParams("useZCMB", "0");
		addParams("cardIds", cardids);
		// The amount argument is sent under the key "discount".
		addParams("discount", amount);
		if(!StringUtils.isEmpty(entryScene)){
			addParams("seriesid", entryScene);
		}
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 2;
	}

	@Override
	public Observable<Order> exeForObservable() {
		// map comes before observeOn, so the Order is parsed before the switch and only the parsed
		// value is delivered on the main thread.
		return encrptyExeForObservable()
				.map(orderParse)
				.observeOn(AndroidSchedulers.mainThread());
	}

}
