package com.dortefen.zpb.settle.in.userguide.industry.inter;

import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;

public interface ISelectListener {
    void onSelectItem(IndustryItem selectItem);
}
