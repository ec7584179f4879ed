/*
 * Fetches display information for a list of IM user tokens. Only for source 2 or 53 does it
 * delegate to UserGetIconandnameByuidTask. It then maps the Wrapper02 response through
 * WubaUserInfoParser into IMUserInfoBean objects. Every other case emits a single null. While
 * parsing, the first entry's isCompatiblePlaintextUserid value is persisted to MMKV.
 */
package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.bangjob.common.rx.task.job.UserGetIconandnameByuidTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.utils.MMKVHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class GetIMUserInfoTask extends RetrofitTask<List<IMUserInfoBean>> {

    /**
     * Decides whether exeForObservable makes a request at all; only 2 and 53 do.
     */
    private final int source;

    private List<IMUserToken> tokens;

    public GetIMUserInfoTask(List<IMUserToken> tokens, int source) {
        this.tokens = tokens;
        this.source = source;
    }

    @Override
    public Observable<List<IMUserInfoBean>> exeForObservable() {
        // A null or empty token list emits null rather than an empty list, so subscribers must
        // accept null.
        if (tokens == null || tokens.isEmpty()) {
            return Observable.just(null);
        }

        if (source == 2 || source == 53) {
            return reqIMUserInfo();
        }

        return Observable.just(null);
    }

    private Observable<List<IMUserInfoBean>> reqIMUserInfo() {
        // The map runs the parser on each response emitted by the delegated task.
        return new UserGetIconandnameByuidTask(tokens).exeForObservable()
                .map(new WubaUserInfoParser());
    }

    //解析字段 “isCompatiblePlaintextUserid” 并存到本地
    private static void setIsCompatiblePlaintextUserid(JSONObject obj) {
        // When the key is absent, the stored value is left as it was.
        if (obj.has("isCompatiblePlaintextUserid")) {
            // Stays 1 if getInt throws, so an unreadable value stores 1, while a readable 0 stores
            // -1.
            int isCompatiblePlaintextUserid = 1;
            try {
                isCompatiblePlaintextUserid = obj.getInt("isCompatiblePlaintextUserid");
            } catch (JSONException e) {
            }
            //>  1 - 需要（默认值，兼容需要）；其他值 - 都不需要
            if (1 != isCompatiblePlaintextUserid) {
                //缓存到磁盘
                MMKVHelper.getKV().encode("lable_is_compatible_plaintext_userid", -1);
            } else {
                //缓存到磁盘
                MMKVHelper.getKV()
                        .encode("lable_is_compatible_plaintext_userid", 1);
            }
        }
    }

    private static class WubaUserInfoParser implements Func1<Wrapper02, List<IMUserInfoBean>> {

        @Override
        public List<IMUserInfoBean> call(Wrapper02 resp) {
            try {
                // A nonzero resultcode, a null result or any JSONException all end in the empty
                // list at the bottom.
                if (resp.resultcode == 0) {
                    JSONArray jsonArray = (JSONArray) resp.result;
                    if (jsonArray != null) {
                        List<IMUserInfoBean> list = new ArrayList<>();

                        // A JSONException on any entry discards the entries already parsed,
                        // because control jumps past the return of list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            //只从第一条数据中读取 “isCompatiblePlaintextUserid”
                            if (i == 0) {
                                setIsCompatiblePlaintextUserid(obj);
                            }

                            IMUserInfoBean bean = new IMUserInfoBean();
                            // Missing fields fall back to uid "0", numeric 0 or an empty string.
                            // tagList is kept as a raw string in tips for
                            // IMUserInfoBean.getTipsList to parse later, and resumeBrand goes into
                            // ex3.
                            bean.setUid(obj.optString("uid", "0"));
                            bean.setIcon(obj.optString("icon", ""));
                            bean.setName(obj.optString("name", ""));
                            bean.setSource(obj.optInt("source", 0));
                            bean.setTips(obj.optString("tagList", ""));
                            bean.setUnfit(obj.optInt("unfit", 0));
                            bean.setEx3(obj.optString("resumeBrand", ""));
                            bean.setBrandPic(obj.optString("brandPic", ""));
                            bean.setEx1(obj.optString("targetPosition", ""));//ex1存放目标岗位字段
                            list.add(bean);
                            log("58-->" + JsonUtils.toJson(bean));
                        }
                        return list;
                    }
                }
            } catch (JSONException e) {
            }
            return new ArrayList<>();
        }
    }

    private static void log(String msg) {
        Logger.dn("GetIMUserInfoTask", msg);
    }
}
