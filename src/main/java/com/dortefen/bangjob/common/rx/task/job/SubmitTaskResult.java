/*
 * Submits a task result and reads back its success flag, tip and worth values. Callers either pass
 * taskId and data to the constructor, or use the no-argument constructor and the setters before
 * execution. processParams URL-encodes data, and deserializeByGenericType turns a code-0 reply
 * into a TaskResultData stamped with the task id.
 */
package com.dortefen.bangjob.common.rx.task.job;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.TaskResultData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SubmitTaskResult extends AbsEncryptTask<TaskResultData> {

    private String taskId = "";
    private String data;

    public SubmitTaskResult() {
        super("https://zpbb.example", "/zcm/v6/mission/getmissionstatus");
    }

    public SubmitTaskResult(String taskId, String data) {
        super("https://zpbb.example", "/zcm/v6/mission/getmissionstatus");
        this.taskId = taskId;
        this.data = data;
    }

    @Override
    protected void processParams() {
        addParams("taskid", taskId);
        if (!TextUtils.isEmpty(data)) {
            try {
                // The encoded text replaces the field; for example, "a b&c" becomes "a+b%26c". If
                // encoding throws, the raw value is sent, and null or empty data is sent as it is.
                data = URLEncoder.encode(data, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        addParams("data", data);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public TaskResultData deserializeByGenericType(Wrapper02 wrapper, String modeltype) {
        if (wrapper.resultcode == 0) {
            JSONObject result = (JSONObject) wrapper.result;
            try {
                return parse(result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }
    }

    private TaskResultData parse(JSONObject jAllObj) {
        TaskResultData taskResultData = new TaskResultData();
        // A null object yields an empty TaskResultData; missing fields fall back to the opt
        // defaults, empty strings and 0.
        if (null != jAllObj) {
            taskResultData.setIsSuccess(jAllObj.optString("isSuccess"));
            taskResultData.setTip(jAllObj.optString("tip"));
            taskResultData.setWorth(jAllObj.optInt("worth"));
            taskResultData.setLeftWorth(jAllObj.optInt("leftWorth"));
            taskResultData.setTaskId(taskId);
        }
        return taskResultData;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setData(String data) {
        this.data = data;
    }

}
