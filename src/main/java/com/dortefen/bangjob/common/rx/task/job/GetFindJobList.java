/*
 * Loads the categories the user is looking for and reshapes the flat data array into the
 * LocalInfos tree used for category selection. deserializeByGenericType rejects a non-zero result
 * code, then the static GetMoreFilterAction.IS_NEW_CATEGORY flag picks one of two builders. Both
 * put a synthetic root with id "-10000" at level 1. The old layout hangs the categories directly
 * under it at level 2, while the new layout inserts a single synthetic level-2 node "-100002" and
 * hangs the categories under that at level 3.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.jobaction.action.GetMoreFilterAction;
import com.dortefen.bangjob.job.model.vo.LocalInfos;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFindJobList extends AbsEncryptTask<LocalInfos> {

    public GetFindJobList() {
        super("https://list.jobs.example", "/zcm/search/lookingForCate");
    }

    @Override
    public LocalInfos deserializeByGenericType(Wrapper02 wrapper, String original) {
        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }

        // The flag is read each time a response is parsed, so changing it affects later responses,
        // not trees already built.
        if (GetMoreFilterAction.IS_NEW_CATEGORY) {
            return transformToNewCategory(wrapper);
        } else {
            return transformToOldCategory(wrapper);
        }
    }

    /**
     * 旧职位品类接口转化
     */
    private LocalInfos transformToOldCategory(Wrapper02 wrapper) {
        LocalInfos localInfos = new LocalInfos();
        // Failures are printed, not thrown: a missing data key or non-object result yields an
        // empty LocalInfos, and an error mid-loop returns the root without children, since the
        // child list is stored only after the loop.
        try {
            JSONObject dataObject = (JSONObject) wrapper.result;
            JSONArray dataArray = dataObject.getJSONArray("data");
            // With no categories no synthetic root is added, so the caller gets an empty tree
            // rather than a lone root.
            if (dataArray.length() > 0) {
                TreeMetaData treeMetaData = new TreeMetaData();
                treeMetaData.pid = "0";
                treeMetaData.name = "正在找";
                treeMetaData.id = "-10000";
                treeMetaData.level = "1";
                localInfos.mFirstTreeData.add(treeMetaData);
                List<TreeMetaData> mTreeDatas = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    TreeMetaData subData = new TreeMetaData();
                    subData.id = object.optString("cateid");
                    subData.name = object.optString("name");
                    subData.level = "2";
                    // Each child's pid must equal the root id "-10000", the key its list is stored
                    // under below.
                    subData.pid = "-10000";
                    mTreeDatas.add(subData);
                }
                localInfos.mSecendTreeData.put(treeMetaData.id, mTreeDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localInfos;
    }

    /**
     * 新职位品类接口转化
     */
    private LocalInfos transformToNewCategory(Wrapper02 wrapper) {
        LocalInfos localInfos = new LocalInfos();
        try {
            JSONObject dataObject = (JSONObject) wrapper.result;
            JSONArray dataArray = dataObject.getJSONArray("data");
            // Same empty rule as the old layout; the fixed two-node chain is built only when
            // categories exist.
            if (dataArray.length() > 0) {
                //数据结构伪装成三级品类目录
                //第一层
                TreeMetaData treeMetaData = new TreeMetaData();
                treeMetaData.pid = "0";
                treeMetaData.name = "正在找";
                treeMetaData.id = "-10000";
                treeMetaData.level = "1";
                localInfos.mFirstTreeData.add(treeMetaData);
                //第二层
                TreeMetaData subTreeMetaData = new TreeMetaData();
                subTreeMetaData.pid = "-10000";
                subTreeMetaData.name = "正在找";
                subTreeMetaData.id = "-100002";
                subTreeMetaData.level = "2";
                List<TreeMetaData> uselessDatas = new ArrayList<>();
                uselessDatas.add(subTreeMetaData);
                // The middle level holds exactly this one node, keyed by the root id, so the real
                // categories sit one level deeper under "-100002".
                localInfos.mSecendTreeData.put(treeMetaData.id, uselessDatas);
                //第三层
                List<TreeMetaData> mTreeDatas = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    TreeMetaData subData = new TreeMetaData();
                    subData.id = object.optString("cateid");
                    subData.name = object.optString("name");
                    subData.level = "3";
                    subData.pid = "-100002";
                    mTreeDatas.add(subData);
                }
                // Stored after the loop, so a parse error mid-loop leaves the root and middle node
                // without any level-3 children.
                localInfos.mThirdTreeData.put(subTreeMetaData.id, mTreeDatas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localInfos;
    }
}
