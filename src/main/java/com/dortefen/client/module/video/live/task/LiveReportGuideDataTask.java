/*
 * Sends a string type plus a live id to /zplive/report, both taken from the constructor, and reads
 * the result as a plain String.
 */
package com.dortefen.client.module.video.live.task;

public class LiveReportGuideDataTask extends LiveBaseEncryptTask<String>{

    private long liveId;
    private String type;

    public LiveReportGuideDataTask(String type, long liveId) {
        super("/zplive/report");
        this.type = type;
        this.liveId = liveId;
    }

    @Override
    protected void processParams() {

        addParams("type", type);
        addParams("liveId", liveId);
    }
}
