package com.dortefen.hrg.offline_webclient.core.model;

/**
 * 离线包中一个资源文件的映射：所属工程、版本与包内路径
 */
public class ResInfoModel {

    public String projectId;
    public String projectName;
    public String version;
    /**
     * 相对工程目录的本地路径
     */
    public String localPath;
}
