/*
 * Turns the server's guide groups into one flat list of guide cards ordered by position, and gives
 * each card the slot it will occupy. mergeGuideList flattens the groups and keeps only accepted
 * cards; resetGuideMap groups them by index; sortGuideMap orders the groups by ascending index;
 * mapResetGuideList assigns currentIndex so no two cards share a slot. The cards passed in are
 * changed in place: sourceType, index for operation cards, and currentIndex are written onto them.
 */
package com.dortefen.zpb.resume.talent.helper;

import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;
import com.dortefen.zpb.resume.talent.interfaces.IFindGuideBean;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 找人页、候选人列表引导卡片数据处理
 */
public class ResetGuideListHelper {
    /**
     * 合并运营位、补充卡片和二类卡片列表
     */
    public static List<IFindGuideBean> resetGuideList(List<ZpbFindTalentBean.GuideListItem> listItems) {
        // Each step feeds the next, and the slot assignment relies on groups arriving in ascending
        // index order, so the sort step cannot be dropped or reordered.
        List<IFindGuideBean> totalList = new ArrayList<>();
        if (ArrayUtils.isEmpty(listItems)) {
            return totalList;
        }
        //合并列表
        List<IFindGuideBean> mergeDataList = mergeGuideList(listItems);
        //按index分组
        Map<Integer, List<IFindGuideBean>> dataMap = resetGuideMap(mergeDataList);
        //排序
        Map<Integer, List<IFindGuideBean>> resetMap = sortGuideMap(dataMap);
        //列表重新赋值
        totalList = mapResetGuideList(resetMap);
        return totalList;
    }

    /**
     * 合并运营位、补充卡片和二类卡片列表
     */
    public static List<IFindGuideBean> mergeGuideList(List<ZpbFindTalentBean.GuideListItem> dataList) {
        List<IFindGuideBean> copyDataList = new ArrayList<>();
        if (ArrayUtils.isEmpty(dataList)) {
            return copyDataList;
        }
        // Groups are handled in input order, so cards that later share an index keep the order in
        // which their groups arrived.
        for (ZpbFindTalentBean.GuideListItem listItem : dataList) {
            copyDataList.addAll(mergeGuideItemList(listItem));
        }
        return copyDataList;
    }

    /**
     * 合并运营位、补充卡片和二类卡片列表单项处理
     */
    public static List<IFindGuideBean> mergeGuideItemList(ZpbFindTalentBean.GuideListItem listItem) {
        List<IFindGuideBean> guideList = new ArrayList<>();
        if (listItem == null) {
            return guideList;
        }
        if (!ArrayUtils.isEmpty(listItem.dataList)) {
            for (ZpbFindTalentBean.GuideListDataItem dataItem : listItem.dataList) {
                if (dataItem == null) {
                    continue;
                }
                // The group's sourceType is stamped onto each card, including cards that
                // isAcceptCard rejects below.
                dataItem.sourceType = listItem.sourceType;
                if (dataItem.isOperation()) {
                    //如果是运营,将config.index赋值到index上
                    if (dataItem.config != null) {
                        // Operation cards take their position from config before grouping, so
                        // grouping sees the config value; without a config the parsed index is
                        // kept.
                        dataItem.index = dataItem.config.index;
                    }
                }
                // Only cards that pass isAcceptCard go into the merged list; the rest are dropped.
                if (dataItem.isAcceptCard()) {
                    guideList.add(dataItem);
                }
            }
        }
        return guideList;
    }

    /**
     * 运营位、补充卡片和二类卡片列表按index分组
     */
    public static Map<Integer, List<IFindGuideBean>> resetGuideMap(List<IFindGuideBean> guideList) {
        Map<Integer, List<IFindGuideBean>> dataMap = new HashMap<>();
        if (ArrayUtils.isEmpty(guideList)) {
            return dataMap;
        }
        //按index分组
        for (IFindGuideBean iFindGuideBean : guideList) {
            if (iFindGuideBean == null) {
                continue;
            }
            // The first card at an index starts a new list, and later cards with the same index
            // are appended in arrival order. The HashMap keeps no key order, which is why
            // sortGuideMap follows.
            if (!dataMap.containsKey(iFindGuideBean.index)) {
                List<IFindGuideBean> list = new ArrayList<>();
                list.add(iFindGuideBean);
                dataMap.put(iFindGuideBean.index, list);
            } else {
                //有key的重复index直接add,不需要put
                List<IFindGuideBean> list = dataMap.get(iFindGuideBean.index);
                if (!ArrayUtils.isEmpty(list)) {
                    list.add(iFindGuideBean);
                }
                dataMap.put(iFindGuideBean.index, list);
            }
        }
        return dataMap;
    }


    /**
     * 运营位、补充卡片和二类卡片列表按index升序排序
     */
    public static Map<Integer, List<IFindGuideBean>> sortGuideMap(Map<Integer, List<IFindGuideBean>> dataMap) {
        Map<Integer, List<IFindGuideBean>> resultMap = new LinkedHashMap<>();
        if (dataMap == null || dataMap.isEmpty()) return resultMap;

        //获取 dataMap 的所有映射项
        List<Map.Entry<Integer, List<IFindGuideBean>>> dataEntries = new ArrayList<>(dataMap.entrySet());
        //升序排序
        Collections.sort(dataEntries, new Comparator<Map.Entry<Integer, List<IFindGuideBean>>>() {
            @Override
            public int compare(Map.Entry<Integer, List<IFindGuideBean>> a, Map.Entry<Integer, List<IFindGuideBean>> b) {
                // Keys are compared in ascending order, so groups at 5, 2 and 9 come out as 2, 5,
                // 9.
                return a.getKey() - b.getKey();
            }
        });
        //将排序后的项放入新的 LinkedHashMap
        for (Map.Entry<Integer, List<IFindGuideBean>> entry : dataEntries) {
            if (entry != null) {
                // A LinkedHashMap keeps insertion order, so iterating resultMap follows the sorted
                // keys.
                resultMap.put(entry.getKey(), entry.getValue());
            }
        }
        return resultMap;
    }

    /**
     * 运营位、补充卡片和二类卡片map转为列表,并计算每项的currentIndex
     */
    public static List<IFindGuideBean> mapResetGuideList(Map<Integer, List<IFindGuideBean>> dataMap) {
        List<IFindGuideBean> dataList = new ArrayList<>();
        if (dataMap == null || dataMap.isEmpty()) {
            return dataList;
        }

        //下一个可用的序号
        int currentIndex = 0;
        Iterator<Map.Entry<Integer, List<IFindGuideBean>>> iterator = dataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<IFindGuideBean>> entry = iterator.next();
            int index = entry.getKey();
            List<IFindGuideBean> list = entry.getValue();

            if (ArrayUtils.isEmpty(list)) {
                continue;
            }

            for (IFindGuideBean bean : list) {
                // The first card goes straight to its own index, and the next free slot becomes
                // one past it.
                if (dataList.isEmpty()) {
                    //第一项
                    bean.currentIndex = index;
                    dataList.add(bean);
                    currentIndex = index + 1;
                    continue;
                }
                // The wanted slot is already taken, so the card moves to the next free slot.
                // Example: two cards at index 2 and one at 3. The first gets 2 and the next free
                // slot is 3; the second has 3 > 2, so it gets 3; the card at 3 then sees 4 > 3 and
                // gets 4.
                if (currentIndex > index) {
                    //currentIndex已经超过原index,只能往后加
                    bean.currentIndex = currentIndex;
                    dataList.add(bean);
                    currentIndex = currentIndex + 1;
                    continue;
                }
                //使用原index
                bean.currentIndex = bean.index;
                dataList.add(bean);
                currentIndex = bean.index + 1;
            }
        }
        return dataList;
    }
}
