/*
 * Serializable error entry for one form module: the submit key it belongs to, the text segments to
 * highlight, a tip message and a sub-level publish reason.
 */
package com.dortefen.client.module.number.publish.bean.contentError;

import java.io.Serializable;
import java.util.List;

public class ModuleErrorVo implements Serializable {

    //对应的提交的key
    public String submitParamKey;
    //标红/标黄内容字段（内容字段：模块提交的时候使用的）
    public List<String> highlightSegments;
    //文案展示
    public String tipMsg;
    public String subPublishReason;


    /**
     * Both values here are possible submitParamKey strings.
     */
    public interface ParamKey{
        String SUBMIT_PARAM_KEY_CONTENT= "content";
        String SUBMIT_PARAM_KEY_TITLE= "title";
    }
}
