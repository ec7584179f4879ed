package com.dortefen.hrg.offline_webclient.core;

import com.dortefen.hrg.offline_webclient.IOfflineParam;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoItemModel;
import com.dortefen.hrg.offline_webclient.core.model.ResInfoModel;

import java.util.HashMap;

/**
 * 离线包安装器
 */
public interface PackageInstaller {
    /**
     * 设置参数
     */
    void updateOfflineParam(IOfflineParam offlineParam);

    /**
     * 本地包安装成功后，需要安装其子工程中的资源
     *
     * @param parentProjectId 父工程名
     * @param itemModel       itemModel
     * @return Map:子工程名->资源model
     */
    HashMap<String, ResInfoModel> installResInfo(String parentProjectId, PackageInfoItemModel itemModel);

    /**
     * 安装离线包
     *
     * @param item item
     */
    boolean install(PackageInfoItemModel item);
}
