/*
 * Fetches one page of the user's exchange records together with a list of recommended products,
 * and builds an ExchangeFragmentData from the JSON reply. The page number comes from the
 * constructor and the page size is fixed at 20. exeForObservable sends the request on the io
 * scheduler, recordParser rejects non-zero result codes and calls parse, and observeOn delivers
 * the built object on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.ExchangeFragmentData;
import com.dortefen.bangjob.job.model.vo.ExchangeRecordData;
import com.dortefen.bangjob.job.model.vo.RecommendProductData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetExchangeRecordList extends RetrofitTask<ExchangeFragmentData> {

    /**
     * Page size sent with every request, so only the page number differs between instances of this
     * task.
     */
    private final int PAGE_SIZE = 20;

    /**
     * The default 1 is never used, because the only constructor always overwrites it with the
     * caller's value.
     */
    private int pageNo = 1;

    private Func1<Wrapper02, ExchangeFragmentData> recordParser = new Func1<Wrapper02, ExchangeFragmentData>() {
        @Override
        public ExchangeFragmentData call(Wrapper02 o) {
            // Any non-zero code ends the stream with ErrorResult carrying the server code and
            // message; only code 0 reaches parse.
            if (o.resultcode != 0) {
                throw new ErrorResult(o.resultcode, o.resultmsg);
            }
            // A result that is not a JSONObject makes the cast throw, and that is wrapped
            // unchecked like any other parse failure.
            try {
                JSONObject result = (JSONObject) o.result;
                return parse(result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    public GetExchangeRecordList(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public Observable<ExchangeFragmentData> exeForObservable() {
        return api(ZpbbApi.class).getExchangeRecord(mUid, pageNo, PAGE_SIZE).subscribeOn(Schedulers.io())
                .map(recordParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Never returns null: a null json yields an empty ExchangeFragmentData. Each list is set only
     * when its array exists and has at least one element, so an empty or missing array leaves that
     * property unset rather than set to an empty list.
     */
    private ExchangeFragmentData parse(JSONObject json) {
        ExchangeFragmentData exchangeFragmentData = new ExchangeFragmentData();
        if (json != null) {
            JSONArray records = json.optJSONArray("changeList");
            // For example, a changeList of three entries where the second is not an object
            // produces a records list of two items in the original order.
            if (records != null && records.length() > 0) {
                ArrayList<ExchangeRecordData> exchangeRecordList = new ArrayList();
                int length = records.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = records.optJSONObject(i);
                    // Null or non-object entries are skipped, so the list can be shorter than the
                    // array; missing string fields become empty strings through optString.
                    if (jsonObject != null) {
                        ExchangeRecordData recordData = new ExchangeRecordData();
                        recordData.setType(jsonObject.optString("type"));
                        recordData.setId(jsonObject.optString("id"));
                        recordData.setProductName(jsonObject.optString("productName"));
                        recordData.setTime(jsonObject.optString("time"));
                        recordData.setWorth(jsonObject.optString("worth"));
                        recordData.setAddress(jsonObject.optString("address"));
                        recordData.setContactNum(jsonObject.optString("contactNum"));
                        recordData.setValidPeriod(jsonObject.optString("validPeriod"));
                        recordData.setExchangeCode(jsonObject.optString("exchangeCode"));
                        recordData.setIcon(jsonObject.optString("icon"));
                        // Unlike the other fields, a missing postNum falls back to a fixed status
                        // text instead of an empty string.
                        recordData.setPostNum(jsonObject.optString("postNum", "正在努力发货中"));
                        // The server key is cipher, stored through setChipher with an explicit
                        // empty-string default.
                        recordData.setChipher(jsonObject.optString("cipher", ""));
                        exchangeRecordList.add(recordData);
                    }
                }
                exchangeFragmentData.setRecords(exchangeRecordList);
            }
            // Recommended products are parsed independently of the records, so either list can be
            // present without the other.
            JSONArray recommendProducts = json.optJSONArray("recommendProductList");
            if (recommendProducts != null && recommendProducts.length() > 0) {
                ArrayList<RecommendProductData> recommendProductList = new ArrayList();
                int length = recommendProducts.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = recommendProducts.optJSONObject(i);
                    if (jsonObject != null) {
                        RecommendProductData recordData = new RecommendProductData();
                        recordData.setId(jsonObject.optString("id"));
                        recordData.setName(jsonObject.optString("name"));
                        recordData.setWorth(jsonObject.optString("worth"));
                        recordData.setIcon(jsonObject.optString("icon"));
                        recordData.setLabel(jsonObject.optString("label"));
                        recommendProductList.add(recordData);
                    }
                }
                exchangeFragmentData.setProducts(recommendProductList);
            }
        }
        return exchangeFragmentData;
    }
}
