/*
 * Serializable holder for a category's tag options, grouped as a list of rows of JobTypeTagItemVo,
 * with the category id cid and a selection limit and message that have getters only.
 */
package com.dortefen.client.module.job.publish.vo;

import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTypeTagItemVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobTypeTagVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible class
     * changes; changing it breaks that.
     */
    private static final long serialVersionUID = -8726930007945298614L;
    /**
     * Starts as an empty list, so getLabelinfo returns non-null unless setLabelinfo was given
     * null.
     */
    private List<List<JobTypeTagItemVo>> labelinfos = new ArrayList<>();

    private int cid;
    private int selectLimit;
    private String limitMsg;

    public List<List<JobTypeTagItemVo>> getLabelinfo() {
        return labelinfos;
    }

    public void setLabelinfo(List<List<JobTypeTagItemVo>> labelinfos) {
        this.labelinfos = labelinfos;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public String getLimitMsg() {
        return limitMsg;
    }
}
