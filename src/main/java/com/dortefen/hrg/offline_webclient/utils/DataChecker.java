package com.dortefen.hrg.offline_webclient.utils;

import com.dortefen.hrg.offline_webclient.core.model.ResInfoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源匹配失败时附带的已加载映射概况
 */
public class DataChecker {

    private static final DataChecker INSTANCE = new DataChecker();

    public static DataChecker getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getDevInfo(Map<String, ResInfoModel> projectResInfoMap, Map<String, ResInfoModel> commonResInfoMap) {
        Map<String, String> info = new HashMap<>();
        info.put("projectResCount", String.valueOf(projectResInfoMap == null ? 0 : projectResInfoMap.size()));
        info.put("commonResCount", String.valueOf(commonResInfoMap == null ? 0 : commonResInfoMap.size()));
        return info;
    }
}
