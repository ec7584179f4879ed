/*
 * Loads the category info needed for publishing by sending a category id and a city id under
 * "job.getcategoryinfo". The map function returns the object it receives, cast to JSONObject.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONObject;

//获取发布所需数据cateinfo
public class GetCategoryInfoTask extends BaseEncryptTask<JSONObject> {

    public GetCategoryInfoTask(String cateId, int cityId) {
        super("job.getcategoryinfo");
        // Both parameters are added in the constructor, which leaves processParams with nothing to
        // do.
        addParams("cateid", cateId);
        addParams("cityid", cityId);
    }

    @Override
    protected void processParams() {
    }

    @Override
    public MapFunc2 getMapFunc(){
        return new MapFunc2<Wrapper02,JSONObject>(){
        @Override
        public JSONObject transform(Object o) {
            // The cast throws ClassCastException if the object passed in is not a JSONObject.
            return (JSONObject)o;
        }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
