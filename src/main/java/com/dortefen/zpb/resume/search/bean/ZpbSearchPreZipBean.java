/*
 * Groups two result holders that each pair a ZpbSearchPreBean with extra data. SearchPreResult
 * adds an int flag and SearchAllResult adds a list of Info items; both only store what their
 * constructors receive.
 */
package com.dortefen.zpb.resume.search.bean;

import com.dortefen.zpb.resume.talent.bean.Info;

import java.util.List;

public class ZpbSearchPreZipBean {
    public static class SearchPreResult {
        // 是否带有引导人才信息
        public int searchWithInfo;
        public ZpbSearchPreBean searchPreBean;

        public SearchPreResult(int searchWithInfo, ZpbSearchPreBean searchPreBean) {
            this.searchWithInfo = searchWithInfo;
            this.searchPreBean = searchPreBean;
        }
    }

    public static class SearchAllResult {
        public List<Info> infoList;
        public ZpbSearchPreBean searchPreBean;

        /**
         * Takes the bean first and then the list.
         */
        public SearchAllResult(ZpbSearchPreBean searchPreBean, List<Info> infoList) {
            this.searchPreBean = searchPreBean;
            this.infoList = infoList;
        }
    }
}
