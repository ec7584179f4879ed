package com.dortefen.zpb.settle.in.userguide.selectjob.inter;

import com.dortefen.zpb.settle.in.userguide.selectjob.bean.NewCateItem;

public interface IPositionSelect {
    void onSelectItem(NewCateItem cate);

    void onFinishView();
}
