/*
 * One package version entry holding version, size, download URL and md5. It also holds projectId,
 * isPatch and mergedFileMd5, which PackageEntityModel fills in after parsing.
 */
package com.dortefen.hrg.offline_webclient.core.model;

import com.google.gson.annotations.Expose;

/**
 * 用来保存某个已下载的版本信息
 */
public class PackageInfoItemModel {
    @Expose(deserialize = false)
    public String projectId;
    public String version;
    public int packSize;
    public String packUrl;
    public String md5;

    /**
     * For a patch entry, this is the latestPack md5 the merged result is checked against; it is
     * null otherwise.
     */
    @Expose(deserialize = false)
    public String mergedFileMd5;

    /**
     * Set to true only for the patchPack entry.
     */
    @Expose(deserialize = false)
    public boolean isPatch = false;

    public String getProjectId() {
        return projectId;
    }

    public String getVersion() {
        return version;
    }

    public int getPackSize() {
        return packSize;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getMergedFileMd5() {
        return mergedFileMd5;
    }

    public boolean isPatch() {
        return isPatch;
    }

    public void setPatch(boolean patch) {
        isPatch = patch;
    }


    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMergedFileMd5(String mergedFileMd5) {
        this.mergedFileMd5 = mergedFileMd5;
    }
}
