package com.dortefen.client.framework.zlog.trace.tracedb;

/**
 * One stored trace line. status: 0 waiting for upload, 1 uploading.
 */
public class TraceInfo {
    private Long id;
    private String uid;
    private String content;
    private int status;
    private long time;

    public TraceInfo() {
    }

    public TraceInfo(Long id, String uid, String content, int status, long time) {
        this.id = id;
        this.uid = uid;
        this.content = content;
        this.status = status;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }
}
