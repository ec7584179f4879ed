package com.zenvelor.videocache.sourcestorage;

import com.zenvelor.videocache.SourceInfo;

public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();

    /**
     * @return 删除的条数
     */
    int deleteAllVaule();
}
