/*
 * Loads the choices for a list selector screen and hands them back through the proxy callback.
 * init picks the request URL from the selector's type. loadData then submits a
 * PostEduOrExpListTask through the activity with a busy indicator and registers the subscription
 * with that activity. On success the JSON array becomes label/value ListSelectorVo items; on
 * failure the entity carries error code 800001. Both paths end in callback with an entity whose
 * action is "get_list_data".
 */
package com.dortefen.bangjob.job.proxy;

import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.task.job.PostEduOrExpListTask;
import com.dortefen.bangjob.job.activity.ListSelectorActivity;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.listselector.ListSelectorVo;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Subscription;

public class ListSelectorProxy extends RetrofitProxy {
    /**
     * Set by init from the selector type, or overridden there by the selector's own URL; also
     * exposed through the accessors.
     */
    private String url;
    private String method = "get";
    /**
     * Holds the type from the last init call, and processResult reads it when a response arrives,
     * so a later init changes how a still-pending response is parsed.
     */
    private String currentType;
    private RxActivity mActivity;

    public ListSelectorProxy(Handler handler, ListSelectorActivity mActivity) {
        super(handler);
        this.mActivity = mActivity;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void init(ListSelectorVo vo) {
        currentType = vo.getType();
        // vo.getType() must be non-null, because equals is called on it directly.
        if (currentType.equals("experience")) {
            url = JobInterfaceConfig.PUBLISH_EXPERIENCE_LIST;
        } else if (currentType.equals("education")) {
            url = JobInterfaceConfig.POST_EDU_LIST;
        }
        // Only a URL longer than two characters overrides the type default: for education, "ab"
        // keeps POST_EDU_LIST, while "abc" replaces it.
        if (vo.getUrl()!=null && vo.getUrl().length()>2){
            url=vo.getUrl();
        }
        if (url == null || method == null) {
            Logger.te(getTag(), "type not match or url and method not set ", currentType);
        }
        loadData(url);
    }

    public void loadData(String url) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction("get_list_data");
        Subscription subscription = mActivity.submitForObservableWithBusy(
                new PostEduOrExpListTask(url)
        ).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String data) {
                // processData fills the entity with either the parsed list or an error text before
                // callback runs.
                processData(data,entity);
                callback(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                entity.setErrorCode(800001);
                entity.setData(e.getMessage());
                callback(entity);
            }
        });
        mActivity.addSubscription(subscription);
    }
    private void processData(String result, ProxyEntity entity){
        try {
            // Any exception, such as malformed JSON or a missing key, becomes error 800001, with
            // the matching ResultCode error text as data.
            processResult(result,entity);
        } catch (Exception e) {
            e.printStackTrace();
            entity.setErrorCode(800001);
            Logger.te(getTag(), "getUser data error!");
            entity.setData(ResultCode.getError(800001));
        }
    }
    private void processResult(String json, ProxyEntity entity) throws JSONException {
        ArrayList<ListSelectorVo> list=new ArrayList<>();
        if (currentType.equals("education")) {
            JSONArray array = new JSONArray(json);
            processEducationResult(array,list);
        } else if (currentType.equals("experience")) {
            JSONArray array = new JSONArray(json);
            processExperienceResult(array,list);
        }

        // A type other than education or experience yields an empty list rather than an error.
        entity.setData(list);
    }

    private void processExperienceResult(JSONArray array, ArrayList<ListSelectorVo> list) throws JSONException {
        for (int i=0;i<array.length();i++){
            ListSelectorVo selectorVo = new ListSelectorVo();
            selectorVo.setLabel(array.getJSONObject(i).getString("expername"));
            selectorVo.setValue(array.getJSONObject(i).getInt("experid"));
            list.add(selectorVo);
        }
    }
    private void processEducationResult(JSONArray array, ArrayList<ListSelectorVo> list) throws JSONException {
        for (int i=0;i<array.length();i++){
            ListSelectorVo selectorVo = new ListSelectorVo();
            selectorVo.setLabel(array.getJSONObject(i).getString("eduname"));
            selectorVo.setValue(array.getJSONObject(i).getInt("eduid"));
            list.add(selectorVo);
        }
    }
}
