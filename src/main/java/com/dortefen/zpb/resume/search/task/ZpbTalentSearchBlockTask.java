/*
 * Sends a request to the resume-block endpoint. It posts rid, reason id, series id and info id
 * after the base parameters. The response's state flag is parsed into TalentSearchBlockBean.
 */
package com.dortefen.zpb.resume.search.task;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

public class ZpbTalentSearchBlockTask extends ResumeBaseTask<ZpbTalentSearchBlockTask.TalentSearchBlockBean> {

    private final String rid;
    private final int reasonid;
    private final long infoid;
    private final String seriesid;

    /**
     * Arguments come in the order rid, reasonid, seriesid, infoid. Seriesid is a String and infoid
     * is a long, so swapping the last two doesn't compile.
     */
    public ZpbTalentSearchBlockTask(String rid, int reasonid, String seriesid, long infoid) {
        setUrl("https://resume-api.example/resumeblock/add");
        this.rid = rid;
        this.reasonid = reasonid;
        this.infoid = infoid;
        this.seriesid = seriesid;
    }

    @Override
    protected void processParams() {
        super.processParams();
        addParam("rid", rid);
        addParam("reasonid", reasonid);
        addParam("seriesid", seriesid);
        addParam("infoid", infoid);
    }

    public static class TalentSearchBlockBean {
        /**
         * Gson fills this from the response's "state" key.
         */
        @SerializedName("state")
        public boolean state;
    }
}
