package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 按职位类别订阅的推送：每个类别的开关状态（1 开，0 关）
 */
public class JobPushCateListVo implements Serializable {
    public List<JobPushCateVo> list = new ArrayList<>();

    public static class JobPushCateVo implements Serializable {
        public String categoryId;
        public String categoryName;
        public int state;
    }
}
