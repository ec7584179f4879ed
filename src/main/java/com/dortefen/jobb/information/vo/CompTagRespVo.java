package com.dortefen.jobb.information.vo;

import java.util.List;

/**
 * 公司特色/福利标签列表
 */
public class CompTagRespVo {
    private List<TagVo> tagList;

    public List<TagVo> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagVo> tagList) {
        this.tagList = tagList;
    }

    public static class TagVo {
        public String id;
        public String name;
    }
}
