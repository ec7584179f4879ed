package com.dortefen.hrg.offline_webclient.core.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dortefen.hrg.offline_webclient.utils.GsonUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * 一个离线工程的远端配置：最新包、上一版包和差分包，以及安装后的资源映射
 */
public class PackageInfoModel {

    @SerializedName("projectId")
    public String projectId;
    /**
     * "1" 公共资源工程, "2" 业务工程
     */
    @SerializedName("type")
    public String type;
    @SerializedName("projectPath")
    public String projectPath;
    @SerializedName("latestPack")
    public PackageInfoItemModel latestPack;
    @SerializedName("prePack")
    public PackageInfoItemModel prePack;
    @SerializedName("patchPack")
    public PackageInfoItemModel patchPack;

    /**
     * 本次要下载的包（最新包或差分包），不来自json
     */
    @Expose(deserialize = false)
    public transient PackageInfoItemModel willDownloadPack;

    /**
     * 安装后的资源映射, Key: 文件url或路径
     */
    @Expose(deserialize = false)
    public transient HashMap<String, ResInfoModel> resInfoModelMap;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getType() {
        return type;
    }

    public String getProjectPath() {
        return projectPath;
    }

    /**
     * 同一工程即相等，用于在列表中按 projectId 查找
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackageInfoModel)) return false;
        return TextUtils.equals(projectId, ((PackageInfoModel) o).projectId);
    }

    @Override
    public int hashCode() {
        return projectId == null ? 0 : projectId.hashCode();
    }

    /**
     * 解析包内的 ipack.json：{"projectId", "projectName", "version", "files": [{"url", "path"}]}，
     * url 为页面请求的地址或其路径，path 为文件在工程目录内的路径
     */
    public static HashMap<String, ResInfoModel> json2ResInfoModelMap(InputStream json) {
        IPack pack = GsonUtils.fromJsonIgnoreException(json, IPack.class);
        if (pack == null || pack.files == null) {
            return null;
        }
        HashMap<String, ResInfoModel> map = new HashMap<>();
        for (IPack.FileItem file : pack.files) {
            if (file == null || TextUtils.isEmpty(file.url) || TextUtils.isEmpty(file.path)) {
                continue;
            }
            ResInfoModel model = new ResInfoModel();
            model.projectId = pack.projectId;
            model.projectName = pack.projectName;
            model.version = pack.version;
            model.localPath = file.path;
            map.put(file.url, model);
        }
        return map;
    }

    static class IPack {
        String projectId;
        String projectName;
        String version;
        List<FileItem> files;

        static class FileItem {
            String url;
            String path;
        }
    }
}
