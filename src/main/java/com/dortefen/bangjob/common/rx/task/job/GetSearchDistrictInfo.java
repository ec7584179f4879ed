/*
 * Loads the district list for a city and reshapes it into a two-level tree. The request goes
 * through the parent's encrypted call. A first map turns the wrapper into a flat list of
 * TreeMetaData. A second map hands that list to changeListToTree, which splits it into top-level
 * entries and child lists grouped by parent id.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.LocalInfos;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetSearchDistrictInfo extends AbstractEncrptyRetrofitTask<LocalInfos> {
    String cityId;

    public GetSearchDistrictInfo(String cityId) {
        super(JobRetrofitEncrptyInterfaceConfig.RESUME_GET_LOCAL_LIST);
        addParams("cityId", cityId);
    }

    @Override
    public Observable<LocalInfos> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, List<TreeMetaData>>() {
            @Override
            public List<TreeMetaData> call(Wrapper02 wrapper02) {
                // A non-zero code ends the stream with an ErrorResult carrying the server's code
                // and message.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                } else {
                    try {
                        List<TreeMetaData> treeMetaDatas = new ArrayList<>();
                        JSONObject object = (JSONObject) wrapper02.result;
                        // A reply without data gives an empty list, and so a tree with no entries.
                        if (object.has("data")) {
                            JSONArray data = object.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // Each element is turned back into a JSON string and decoded by
                                // JsonUtils into a TreeMetaData.
                                TreeMetaData treeData = JsonUtils.getDataFromJson(data.get(i).toString(), TreeMetaData.class);
                                treeMetaDatas.add(treeData);
                            }
                        }
                        return treeMetaDatas;
                    } catch (Exception ex) {
                        // Only the message is kept; the original exception is not attached as the
                        // cause.
                        throw new RuntimeException(ex.getMessage());
                    }
                }
            }
        }).map(new Func1<List<TreeMetaData>, LocalInfos>() {
            @Override
            public LocalInfos call(List<TreeMetaData> treeMetaDatas) {
                return changeListToTree(cityId, treeMetaDatas);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Entries with level "1" go to mFirstTreeData, in reply order. Every other entry is appended
     * to the list for its pid, and that list is created the first time the pid appears. For
     * example, A (level "1"), then B and C (level "2", pid 10) give a first level of [A] and a
     * second level of {10: [B, C]}. A child whose pid matches no top-level entry is still stored
     * under that pid.
     */
    public LocalInfos changeListToTree(String cityId, List<TreeMetaData> localers) {
        LocalInfos treeLocalInfoSet = new LocalInfos();
        for (int i = 0; i < localers.size(); i++) {
            TreeMetaData localer = localers.get(i);
            if ("1".equals(localer.level)) {
                treeLocalInfoSet.mFirstTreeData.add(localer);
            } else {
                List<TreeMetaData> besses;
                if (treeLocalInfoSet.mSecendTreeData.containsKey(localer.pid)) {
                    besses = treeLocalInfoSet.mSecendTreeData.get(localer.pid);
                } else {
                    besses = new ArrayList<TreeMetaData>();
                    treeLocalInfoSet.mSecendTreeData.put(localer.pid, besses);
                }
                besses.add(localer);
            }
        }
        return treeLocalInfoSet;
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 8;
    }
}
