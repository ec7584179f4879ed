/*
 * Holds three levels of tree data: a first-level list and two maps from a string key to a list.
 * toString renders the whole object as JSON through JsonUtils.toJson.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.core.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalInfos implements Serializable {

    public List<TreeMetaData> mFirstTreeData = new ArrayList<>();

    public Map<String, List<TreeMetaData>> mSecendTreeData = new HashMap<>();

    public Map<String, List<TreeMetaData>> mThirdTreeData = new HashMap<>();

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
