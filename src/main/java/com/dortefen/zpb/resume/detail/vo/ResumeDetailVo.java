/*
 * Serializable value object holding a resume detail link and its resume id; the two-argument
 * constructor sets both fields, while the no-argument one leaves them null.
 */
package com.dortefen.zpb.resume.detail.vo;

import java.io.Serializable;

public class ResumeDetailVo implements Serializable {

    private static final long serialVersionUID = -8973340835542442587L;
    /**
     * 简历详情链接
     */
    public String url;

    /**
     * 简历id
     */
    public String resumeId;

    public ResumeDetailVo() {

    }

    public ResumeDetailVo(String url, String resumeId) {
        this.url = url;
        this.resumeId = resumeId;
    }

}
