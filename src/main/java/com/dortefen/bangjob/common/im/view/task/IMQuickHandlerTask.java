/*
 * Looks up quick-handling resume data for a batch of chat users at /mesflow/fastdeal/v2.
 * exeForObservable wraps the token list in an Observable, builds a "uids" JSON array from the
 * tokens that have an mb, and then runs the encrypted request. The reply's "resumelist" is mapped
 * into QuickHandlerBean objects. Each bean is linked back to its IMUserToken by matching the
 * returned uid against the token mb values in the list given to the constructor.
 */
package com.dortefen.bangjob.common.im.view.task;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class IMQuickHandlerTask extends DemotionNewBaseEncryptTask<List<IMQuickHandlerTask.QuickHandlerBean>> {

    public static final String TAG = "IMQuickHandlerTask";
    /**
     * The list passed to the constructor; it is read both when the request is built and when each
     * reply item is matched to its token.
     */
    private List<IMUserToken> tokens;

    public IMQuickHandlerTask(List<IMUserToken> tokens) {
        super("/mesflow/fastdeal/v2");
        this.tokens = tokens;
    }

    @Override
    public Observable<List<QuickHandlerBean>> exeForObservable() {
        Observable<List<IMUserToken>> observable = Observable.just(tokens);
        return observable.flatMap(new Func1<List<IMUserToken>, Observable<List<QuickHandlerBean>>>() {
            @Override
            public Observable<List<QuickHandlerBean>> call(List<IMUserToken> tokens) {
                JsonArray uidsJson = new JsonArray();
                try {
                    for (IMUserToken token : tokens) {
                        // Tokens without an mb are logged and left out of the request; any
                        // exception while building the array is only printed.
                        if (!token.hasMb()) {
                            Logger.e(TAG, "not mb!!!-->" + token.toString());
                            continue;
                        }
                        JsonObject object = new JsonObject();
                        // Each entry holds a "cuid" set to the token's mb and a "source" set to
                        // the token's source.
                        object.addProperty("cuid", token.getMb());
                        object.addProperty("source", token.getSource());
                        uidsJson.add(object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When no token qualifies, "uids" is not added at all, and the request is still
                // sent.
                if (uidsJson.size() > 0) {
                    addParams("uids", uidsJson);
                }
                return encrptyExeForObservable().map(new Func1<Wrapper02, List<QuickHandlerBean>>() {
                    @Override
                    public List<QuickHandlerBean> call(Wrapper02 result) {
                        try {
                            // Any non-zero result code makes the map emit null rather than an
                            // error, so subscribers must check for null.
                            if (result.resultcode == 0) {
                                JSONObject obj = (JSONObject) (result.result);
                                JSONArray resumelist = obj.getJSONArray("resumelist");
                                List<QuickHandlerBean> list = new ArrayList<>();
                                int size = resumelist.length();
                                for (int i = 0; i < size; i++) {
                                    JSONObject item = resumelist.getJSONObject(i);
                                    String url = item.optString("url", "");
                                    String phone = item.optString("phone", "");
                                    String uid = item.optString("uid", "");
                                    // A missing "isdelivery" gives false, and a missing url, phone
                                    // or uid gives an empty string.
                                    boolean isDelivery = item.optBoolean("isdelivery");
                                    QuickHandlerBean bean = new QuickHandlerBean(url, phone, uid, isDelivery);
                                    // The token is null when the uid matches no mb in the list.
                                    bean.token = getTokenFromMb(uid);
                                    list.add(bean);
                                }
                                return list;
                            } else {
                                return null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parsing failure, such as a missing "resumelist", is rethrown as a
                            // RuntimeException, so it reaches the subscriber's onError.
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Does a linear scan that returns the first token whose mb equals the given value, or null. If
     * two tokens share an mb, the earlier one wins.
     */
    private IMUserToken getTokenFromMb(String mb) {
        for (IMUserToken token : tokens) {
            if (TextUtils.equals(token.getMb(), mb)) {
                return token;
            }
        }
        return null;
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

    @Override
    protected void processParams() {

    }

    /**
     * Holds one reply item as parsed: the url, phone and uid strings, the delivery flag, and the
     * matching token.
     */
    public static class QuickHandlerBean {

        public String url;
        public String phone;
        public String uid;
        public boolean isDelivery;

        public IMUserToken token;

        public QuickHandlerBean(String url, String phone, String uid, boolean isDelivery) {
            this.url = url;
            this.phone = phone;
            this.uid = uid;
            this.isDelivery = isDelivery;
        }
    }
}
