/*
 * Places a paid survey order for a person's identity and name and emits a pair: the parsed payment
 * info and the order id. The type constants are the values callers pass as the type parameter. The
 * orderParse function checks the result code and builds the pair. Observation moves to the main
 * thread after parsing.
 */
package com.dortefen.bangjob.job.proxy;

import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.bangjob.common.pay.PayUtils;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CheckServicePayOrderTask extends AbstractEncrptyRetrofitTask<Pair> {

    /**
     * These values are meant for the type argument; nothing inside this class reads them.
     */
    public static final String ALL_INFO_TYPE = "0";
    public static final String IDENTITY_INFO_TYPE = "1";
    public static final String NEGATIVE_INFO_TYPE = "2";
    public static final String DRUG_INFO_TYPE = "3";
    public static final String DEFAULT_TYPE = "-1";

    //订单号有优先从订单号订购
    public CheckServicePayOrderTask(String identity, String name, String orderId, String type) {
        super("survey.pay");
        addParams("identity", identity);
        addParams("name", name);
        // orderId is sent only when it is non-empty. Both null and an empty string leave the key
        // out entirely.
        if (!TextUtils.isEmpty(orderId)) {
            addParams("orderId", orderId);
        }
        addParams("type", type);
    }

    @Override
    public Observable<Pair> exeForObservable() {
        return encrptyExeForObservable()
            .map(orderParse)
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl(){
        return 2;
    }

    /**
     * Kept in a field and passed to map, so one function instance parses every response of this
     * task.
     */
    private Func1<Wrapper02, Pair> orderParse = new Func1<Wrapper02, Pair>() {

        @Override
        public Pair call(Wrapper02 wrapper) {
            if (wrapper.resultcode != 0) {
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
            JSONObject result = (JSONObject)wrapper.result;
            String orderId = result.optString("orderid");
            JSONObject PayInfoJsonObject = result.optJSONObject("payInfo");
            // PayUtils parses payInfo only when it is a non-empty object; a missing or empty
            // payInfo gives null as the first element. A missing orderid gives an empty string as
            // the second.
            return Pair.create(null != PayInfoJsonObject && PayInfoJsonObject.length() > 0
                    ? PayUtils.OrderParse(PayInfoJsonObject) : null, orderId);
        }
    };
}
