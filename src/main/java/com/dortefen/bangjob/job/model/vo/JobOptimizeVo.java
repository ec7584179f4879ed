package com.dortefen.bangjob.job.model.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 职位一键优化的数据（单例）：可刷新、可置精、可延长精品的职位，用户选中的职位 id，
 * 以及加载（loadState 1 成功、2 失败、3 超时）和优化（state）的结果
 */
public class JobOptimizeVo implements Serializable {
    private static final JobOptimizeVo INSTANCE = new JobOptimizeVo();

    public static JobOptimizeVo getInstance() {
        return INSTANCE;
    }

    public int loadState;
    public int state;
    public boolean loadRefreshJobOK;
    public boolean loadSetBoutiqueOK;
    public boolean loadExtendBoutiqueOK;
    public boolean optimizeRefreshJobOK;
    public boolean optimizeSetBoutiqueOK;
    public boolean optimizeExtendBoutiqueOK;

    private ArrayList<OptimizeItem> refreshJobArr = new ArrayList<>();
    private ArrayList<OptimizeItem> setBoutiqueArr = new ArrayList<>();
    private ArrayList<OptimizeItem> extendBoutiqueArr = new ArrayList<>();
    private ArrayList<String> refreshJobIds = new ArrayList<>();
    private ArrayList<String> setBoutiqueIds = new ArrayList<>();
    private ArrayList<String> extendBoutiqueIds = new ArrayList<>();

    public static class OptimizeItem implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 开始新一轮加载前清空上一轮的数据和结果
     */
    public void initVo() {
        loadState = 0;
        state = 0;
        loadRefreshJobOK = false;
        loadSetBoutiqueOK = false;
        loadExtendBoutiqueOK = false;
        optimizeRefreshJobOK = false;
        optimizeSetBoutiqueOK = false;
        optimizeExtendBoutiqueOK = false;
        refreshJobArr = new ArrayList<>();
        setBoutiqueArr = new ArrayList<>();
        extendBoutiqueArr = new ArrayList<>();
        refreshJobIds = new ArrayList<>();
        setBoutiqueIds = new ArrayList<>();
        extendBoutiqueIds = new ArrayList<>();
    }

    public boolean getCanOptimize() {
        return !refreshJobArr.isEmpty() || !setBoutiqueArr.isEmpty() || !extendBoutiqueArr.isEmpty();
    }

    public void setRefreshJobArr(JSONArray array) {
        refreshJobArr = parseItems(array);
        refreshJobIds = idsOf(refreshJobArr);
    }

    public void setSetBoutiqueArr(JSONArray array) {
        setBoutiqueArr = parseItems(array);
        setBoutiqueIds = idsOf(setBoutiqueArr);
    }

    public void setExtendBoutiqueArr(JSONArray array) {
        extendBoutiqueArr = parseItems(array);
        extendBoutiqueIds = idsOf(extendBoutiqueArr);
    }

    public ArrayList<OptimizeItem> getRefreshJobArr() {
        return refreshJobArr;
    }

    public ArrayList<OptimizeItem> getSetBoutiqueArr() {
        return setBoutiqueArr;
    }

    public ArrayList<OptimizeItem> getExtendBoutiqueArr() {
        return extendBoutiqueArr;
    }

    public void setRefreshJobIds(ArrayList<String> ids) {
        refreshJobIds = ids == null ? new ArrayList<String>() : ids;
    }

    public void setSetBoutiqueIds(ArrayList<String> ids) {
        setBoutiqueIds = ids == null ? new ArrayList<String>() : ids;
    }

    public void setExtendBoutiqueIds(ArrayList<String> ids) {
        extendBoutiqueIds = ids == null ? new ArrayList<String>() : ids;
    }

    /**
     * 选中的职位 id，以逗号连接；未选时为空串
     */
    public String getRefreshJobIds() {
        return join(refreshJobIds);
    }

    public String getSetBoutiqueIds() {
        return join(setBoutiqueIds);
    }

    public String getExtendBoutiqueIds() {
        return join(extendBoutiqueIds);
    }

    /**
     * 选中要优化的职位
     */
    public ArrayList<OptimizeItem> getNeedRefreshJobArr() {
        return selected(refreshJobArr, refreshJobIds);
    }

    public ArrayList<OptimizeItem> getNeedSetBoutiqueArr() {
        return selected(setBoutiqueArr, setBoutiqueIds);
    }

    public ArrayList<OptimizeItem> getNeedExtendBoutiqueArr() {
        return selected(extendBoutiqueArr, extendBoutiqueIds);
    }

    private static ArrayList<OptimizeItem> parseItems(JSONArray array) {
        ArrayList<OptimizeItem> items = new ArrayList<>();
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            OptimizeItem item = new OptimizeItem();
            item.id = json.optString("id");
            item.title = json.optString("title");
            items.add(item);
        }
        return items;
    }

    private static ArrayList<String> idsOf(List<OptimizeItem> items) {
        ArrayList<String> ids = new ArrayList<>();
        for (OptimizeItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    private static ArrayList<OptimizeItem> selected(List<OptimizeItem> items, List<String> ids) {
        ArrayList<OptimizeItem> result = new ArrayList<>();
        for (OptimizeItem item : items) {
            if (ids.contains(item.id)) {
                result.add(item);
            }
        }
        return result;
    }

    private static String join(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }
}
