/*
 * Builds a task workbench message from a JSON object. It supplies the version, update time and
 * count that the parent version-message type reads through these overrides, and its type code is
 * fixed at 13.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class TaskWorkbenchVo extends AbsJobVersionMessageVO implements Serializable {
    public String text;
    public String mainText;
    private String vVersion;
    private long vUpdateTime;
    private String vCount;

    public static TaskWorkbenchVo parse(JSONObject jsonObject) {
        TaskWorkbenchVo vo = new TaskWorkbenchVo();

        // A null or empty object yields null rather than an empty item.
        if (jsonObject == null) {
            return null;
        }
        try {
            if (jsonObject.length() == 0) {
                return null;
            }

            if (jsonObject.has("text")) {
                vo.text = jsonObject.getString("text");
            }

            // These fields fall back to defaults when absent; for example, a missing vCount gives
            // "0".
            vo.vVersion = jsonObject.optString("vVersion", "");
            vo.vUpdateTime = jsonObject.optLong("vUpdateTime", 0);
            vo.vCount = jsonObject.optString("vCount", "0");
            vo.mainText = jsonObject.optString("mainText", "");
        } catch (Exception e) {
            // If reading the text fails, the trace is printed and the partly filled item is still
            // returned.
            e.printStackTrace();
        }
        return vo;
    }

    @Override
    protected String getVVersion() {
        return vVersion;
    }

    @Override
    public long getVUpdateTime() {
        return vUpdateTime;
    }

    @Override
    public String getVCount() {
        return vCount;
    }

    @Override
    public int getType() {
        return 13;
    }

}
