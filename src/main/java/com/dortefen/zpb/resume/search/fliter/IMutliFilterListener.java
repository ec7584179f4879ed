package com.dortefen.zpb.resume.search.fliter;

import com.dortefen.zpb.resume.search.bean.ZpbTalentMutliFilterData;

import java.util.List;

/**
 * Description：人才检索筛选项的接口
 */
public interface IMutliFilterListener {
    /**
     * Description：点击完成按钮的监听
     */
    void onConfirmClick(List<ZpbTalentMutliFilterData> allData);

}
