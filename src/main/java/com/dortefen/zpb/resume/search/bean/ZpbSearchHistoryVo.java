/*
 * Records one search history entry. equals and hashCode use only keyword, so two entries with the
 * same keyword but different workType or cateId count as the same entry in sets, maps and list
 * lookups.
 */
package com.dortefen.zpb.resume.search.bean;

import java.util.Objects;

public class ZpbSearchHistoryVo {
    /**
     * 查询关键词
     */
    public String keyword;
    /**
     * 查询方式
     */
    public String workType;
    /**
     * 类别 ID
     */
    public String cateId;

    /**
     * The argument order puts workType before keyword.
     */
    public ZpbSearchHistoryVo(String workType, String keyword, String cateId) {
        this.workType = workType;
        this.keyword = keyword;
        this.cateId = cateId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZpbSearchHistoryVo that = (ZpbSearchHistoryVo) o;
        return Objects.equals(keyword, that.keyword);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyword);
    }
}
