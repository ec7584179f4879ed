package com.dortefen.zpb.settle.in.userguide.industry.inter;

import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;

import java.util.List;

public interface IIndustrySelect {
    void onSelectItem(IndustryItem item);

    void onSave(List<IndustryItem> selectedItems);
}
