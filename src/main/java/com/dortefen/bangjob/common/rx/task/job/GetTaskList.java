/*
 * Loads the integral task list for mUid, parses it into IntegralTaskData items and delivers them
 * on the main thread. The request subscribes on the io scheduler, and taskParser runs there too.
 * When the reply has a tasks array, parse also stores the list in TaskManager and posts
 * GET_TASK_LIST_SUCCESS on RxBus.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetTaskList extends RetrofitTask<ArrayList<IntegralTaskData>> {

    private Func1<Wrapper02, ArrayList<IntegralTaskData>> taskParser = new Func1<Wrapper02, ArrayList<IntegralTaskData>>() {

        @Override
        public ArrayList<IntegralTaskData> call(Wrapper02 wrapper02) {
            // This check sits before the try, so the ErrorResult reaches the subscriber unwrapped,
            // while a result that is not a JSONObject becomes a RuntimeException.
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            try {
                JSONObject respData = (JSONObject) wrapper02.result;
                return parse(respData);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };


    @Override
    public Observable<ArrayList<IntegralTaskData>> exeForObservable() {
        return api(ZpbbApi.class).
                getTaskList(mUid).
                subscribeOn(Schedulers.io()).
                map(taskParser).
                observeOn(AndroidSchedulers.mainThread());
    }

    private ArrayList<IntegralTaskData> parse(JSONObject msg) {
        ArrayList<IntegralTaskData> result = new ArrayList<>();
        // A null reply or a missing tasks array returns an empty list without updating TaskManager
        // or posting the event.
        if (msg == null) {
            return result;
        }
        JSONArray tasks = msg.optJSONArray("tasks");
        if (tasks == null) {
            return result;
        }
        IntegralTaskData item;
        JSONArray jsonArray;
        JSONObject json;
        for (int i = 0, length = tasks.length(); i < length; i++) {
            json = tasks.optJSONObject(i);
            if (json != null) {
                item = new IntegralTaskData();
                String id = json.optString("id");
                // Entries with id "1000" are left out of both the result and TaskManager.
                if ("1000".equals(id)) {
                    continue;
                }
                item.setId(id);
                item.setName(json.optString("name"));
                item.setDes(json.optString("des"));
                item.setStatus(json.optString("status"));
                String worth = json.optString("worth");
                item.setWorth(worth);
                try {
                    // A non-numeric worth, such as "" or "10.5", gives intWorth 0, while the
                    // string worth is kept as sent.
                    item.setIntWorth(Integer.parseInt(worth));
                } catch (NumberFormatException e) {
                    item.setIntWorth(0);
                }
                item.setBottomText(json.optString("bottomText"));
                item.setStepTarget(json.optString("stepTarget"));
                item.setAvailableNum(json.optInt("availableNum"));
                // An absent totalNum or completedNum becomes -1, while an absent availableNum
                // becomes 0.
                item.setTotalNum(json.optInt("totalNum", -1));
                item.setCompletedNum(json.optInt("completedNum", -1));
                jsonArray = json.optJSONArray("labels");
                // Labels stay unset when the array is absent; the list is attached to the item
                // before it is filled.
                if (jsonArray != null) {
                    int labelsLength = jsonArray.length();
                    List<String> labelList = new ArrayList<>();
                    item.setLabels(labelList);
                    for (int labelsIndex = 0; labelsIndex < labelsLength; labelsIndex++) {
                        labelList.add(jsonArray.optString(labelsIndex));
                    }
                }
                result.add(item);
            }
        }
        // These side effects run on the io thread, before the result is handed to the main thread.
        TaskManager.setTaskList(result);
        RxBus.getInstance().postEmptyEvent("GET_TASK_LIST_SUCCESS");
        return result;
    }
}
