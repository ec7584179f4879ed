/*
 * Holds the text of a partition line message, given through the constructor or the setter, as a
 * message value whose type code is always 401.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobMessagePartitionLineVo extends JobMessageVO {
    private String mPartitionLineText;

    public String getPartitionLineText() {
        return mPartitionLineText;
    }

    public void setPartitionLineText(String partitionLineText) {
        this.mPartitionLineText = partitionLineText;
    }

    public JobMessagePartitionLineVo() {
    }

    public JobMessagePartitionLineVo(String mPartitionLineText) {
        this.mPartitionLineText = mPartitionLineText;
    }

    @Override
    public int getType() {
        return 401;
    }
}
