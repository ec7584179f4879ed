package com.dortefen.zpb.settle.in.userguide.selectjob.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 职位类目列表。
 */
public class GuidePosVo implements Serializable {

    public List<NewCateItem> list;

    /** 选中的职位类目 */
    public static class SubCate implements Serializable {
        public String cateId;
        public String cateName;
    }
}
