package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class DataList implements Serializable {
    private List<RankingPositionContentVo> positionContentList;

    public List<RankingPositionContentVo> getPositionContentList() {
        return positionContentList;
    }
}
