/*
 * Serializable holder of display-only title suggestions, initialised empty, and two integer
 * tip-length limits.
 */
package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishDescConfigVo implements Serializable {

    // 标题推荐列表， 展示用的，jsonArray
    public ArrayList<String> titleSelect = new ArrayList<>();
    public int maxSubmitTipLen;
    public int maxBackTipLen;
}
