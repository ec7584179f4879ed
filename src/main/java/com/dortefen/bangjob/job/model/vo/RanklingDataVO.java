package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class RanklingDataVO implements Serializable {
    private List<DataList> dataList;
    private List<PositionTitleList> positionTitleList;

    public List<DataList> getDataList() {
        return dataList;
    }

    public List<PositionTitleList> getPositionTitleList() {
        return positionTitleList;
    }
}
