package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

/**
 * 举报原因
 */
public class AIVideoReportTag implements Serializable {
    private static final long serialVersionUID = 1L;

    public String reasonid;
    public String reasondesc;
}
