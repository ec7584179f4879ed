/*
 * Stores an area tree in two levels: a list of top-level areas and a map from a string key to
 * lists of child areas. toString writes the whole tree out as JSON through JsonUtils.
 */
package com.dortefen.zpb.resume.search.bean;

import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人才搜索行政区划树
 */
public class ZpbSearchAreaInfo implements Serializable {
    public List<ZpbTalentSearchAreaBean> mFirstTreeData = new ArrayList<>();
    public Map<String, List<ZpbTalentSearchAreaBean>> mSecendTreeData = new HashMap<>();

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
