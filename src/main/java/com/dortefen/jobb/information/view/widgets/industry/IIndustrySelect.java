package com.dortefen.jobb.information.view.widgets.industry;

import com.dortefen.jobb.information.vo.IndustryItem;

import java.util.List;

/**
 * 公司行业选择回调：点选某个行业、保存所选行业
 */
public interface IIndustrySelect {
    void onSelectItem(IndustryItem industryItem);

    void onSave(List<IndustryItem> list);
}
