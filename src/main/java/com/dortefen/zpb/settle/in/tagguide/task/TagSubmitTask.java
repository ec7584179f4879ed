/*
 * Request task that submits the chosen tag ids for the given posting ids to the job-tag submit
 * endpoint, typed to yield a TagSubmitVo.
 */
package com.dortefen.zpb.settle.in.tagguide.task;

import android.text.TextUtils;

import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.tagguide.bean.TagSubmitVo;

public class TagSubmitTask extends SettleInBaseTask<TagSubmitVo> {

    public static final int ALERT_NO_NEED = 0;
    public static final int ALERT_NEED = 1;

    public TagSubmitTask(int agen, String source, String tagIds, String infoIds) {

        setUrl("https://api.recruit.example/app/jobtag/submit");
        addParam("agen", agen);
        // A null or empty source is replaced with a fixed default, so the parameter is always sent
        // with a value.
        addParam("source", TextUtils.isEmpty(source) ? "source_default" : source);
        addParam("tagIds", tagIds);
        addParam("infoIds", infoIds);
    }
}
