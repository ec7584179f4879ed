package com.dortefen.client.module.boss.community.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存里收集的待上传浏览记录（动态 id），不重复
 */
public class UploadViewVo {

    private static final UploadViewVo INSTANCE = new UploadViewVo();

    private final List<String> uploadList = new ArrayList<>();

    public static UploadViewVo getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getUploadList() {
        return new ArrayList<>(uploadList);
    }

    public synchronized void addUploadList(String infoId) {
        if (infoId != null && !uploadList.contains(infoId)) {
            uploadList.add(infoId);
        }
    }

    public synchronized void clearUploadList() {
        uploadList.clear();
    }
}
