package com.dortefen.client.framework.protoconfig.module.jobdetail.vo;

import java.io.Serializable;

/**
 * 职位审核状态：isPass 0未通过，1通过，2审核中；未通过时附提示及按钮文字
 */
public class JobStatusVO implements Serializable {
    public int isPass;
    public String title;
    public String msg;
    public String btnPost;
    public String btnNegative;

    public JobStatusVO(int isPass, String title, String msg, String btnPost, String btnNegative) {
        this.isPass = isPass;
        this.title = title;
        this.msg = msg;
        this.btnPost = btnPost;
        this.btnNegative = btnNegative;
    }
}
