package com.dortefen.hrg.offline_webclient.downloader.entity;

public class TaskEntity {

    public final String url;
    public final String filePath;

    public TaskEntity(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }
}
