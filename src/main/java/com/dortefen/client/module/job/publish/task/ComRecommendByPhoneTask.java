/*
 * Requests companies recommended by phone, using the command from
 * JobRetrofitEncrptyInterfaceConfig, and adds no parameters of its own. The map function checks
 * the result code and turns the "companyList" array of the reply into a List<String>.
 */
package com.dortefen.client.module.job.publish.task;

import com.google.gson.reflect.TypeToken;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Func1;

// 手机号获取企业
public class ComRecommendByPhoneTask extends BaseEncryptTask<List<String>> {

    public ComRecommendByPhoneTask() {
        super(JobRetrofitEncrptyInterfaceConfig.RECOMMAND_COM_LIST_BY_PHONE);
    }

    @Override
    protected void processParams() {

    }

    @Override
    public Func1<Wrapper02, List<String>> getMapFunc() {
        return new Func1<Wrapper02, List<String>>() {
            @Override
            public List<String> call(Wrapper02 wrapper02) {
                // A nonzero code becomes an ErrorResult carrying the server code and message, so
                // subscribers get it through onError and not as a value.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }

                // Precondition: the body is a JSONObject holding a "companyList" array, or this
                // code throws. Gson then builds an ArrayList<String> from the array text, e.g.
                // ["A","B"] gives a two-element list.
                JSONObject data = (JSONObject) wrapper02.result;

                return (List<String>) JsonUtils.getDataFromJson(data.optJSONArray("companyList").toString(), new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
