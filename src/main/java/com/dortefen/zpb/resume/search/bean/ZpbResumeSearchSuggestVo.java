/*
 * Plain holder for one search suggestion: keyword, highlight strings and category id.
 */
package com.dortefen.zpb.resume.search.bean;

import java.util.List;

public class ZpbResumeSearchSuggestVo {
    public String ln;
    public String keyword;
    public List<String> highlight;
    public Integer cateId;
}
