/*
 * Holds an ordered list of audit progress steps, each with a title, subtitle, description, status
 * code and source.
 */
package com.dortefen.jobb.audit.vo;

import java.util.List;

public class AuditProgressInfo {

    public List<AuditProgressVo> titleList;

    public class AuditProgressVo {
        public String progressTitle;
        public String progressSubtitle;
        public String progressDesc;
        public int auditStatus;
        public String source;
    }
}
