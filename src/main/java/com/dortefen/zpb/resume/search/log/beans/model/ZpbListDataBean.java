package com.dortefen.zpb.resume.search.log.beans.model;

import java.io.Serializable;

/**
 * 列表数据的埋点配置
 */
public class ZpbListDataBean implements Serializable {

    public TraceLog traceLog;

    public class TraceLog implements Serializable {
        public String pagetype;
        public String targeturl;
        public String pid;
        /** 上报周期（毫秒） */
        public int time;
        /** 最短曝光时长（秒） */
        public String duration;
        public int open;

        public boolean isOpen() {
            return open == 1;
        }
    }
}
