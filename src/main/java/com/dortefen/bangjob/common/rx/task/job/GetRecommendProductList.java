/*
 * Fetches the recommended product list for the current user and turns the response into a list of
 * RecommendProductData. exeForObservable sends the request on the io scheduler, passes the wrapped
 * response through productParser, and delivers the list on the Android main thread. productParser
 * rejects any nonzero result code and otherwise hands the result object to parse, which builds one
 * item per JSON object found in the products array.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.RecommendProductData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetRecommendProductList extends RetrofitTask<ArrayList<RecommendProductData>> {
    public GetRecommendProductList() {

    }

    @Override
    public Observable<ArrayList<RecommendProductData>> exeForObservable() {
        return mZpbbApi.getRecommendProductList(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(productParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, ArrayList<RecommendProductData>> productParser = new Func1<Wrapper02, ArrayList<RecommendProductData>>() {
        @Override
        public ArrayList<RecommendProductData> call(Wrapper02 w) {

            // A nonzero code ends the stream with an ErrorResult carrying the server's code and
            // message, so subscribers get onError rather than an empty list.
            if (w.resultcode != 0) {
                throw new ErrorResult(w.resultcode, w.resultmsg);
            }

            try {
                JSONObject respData = (JSONObject) w.result;
                return parse(respData);
            } catch (Exception e) {
                // Func1.call cannot throw checked exceptions, so any failure is rethrown unchecked
                // and reaches subscribers as onError. An example is a result that is not a
                // JSONObject, which fails the cast.
                throw new RuntimeException(e);
            }
        }
    };

    private ArrayList<RecommendProductData> parse(JSONObject json) {

        // The method never returns null. A null object or a missing products array yields an empty
        // list.
        ArrayList<RecommendProductData> result = new ArrayList<>();

        if (json != null) {

            JSONArray productsJsonArray = json.optJSONArray("products");
            if (productsJsonArray != null) {

                int length = productsJsonArray.length();
                for (int i = 0; i < length; i++) {

                    // optJSONObject returns null for entries that are not objects, and those
                    // entries are skipped. For example, [{...}, 5, {...}] gives two items.
                    JSONObject jsonItem = productsJsonArray.optJSONObject(i);
                    if (jsonItem != null) {

                        RecommendProductData item = new RecommendProductData();
                        // optString gives an empty string for absent keys, so no setter receives
                        // null because a field is missing.
                        item.setId(jsonItem.optString("id"));
                        item.setName(jsonItem.optString("name"));
                        item.setIcon(jsonItem.optString("icon"));
                        item.setWorth(jsonItem.optString("worth"));
                        item.setLabel(jsonItem.optString("label"));
                        result.add(item);
                    }
                }
            }
        }

        return result;
    }
}
