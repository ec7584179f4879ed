/*
 * Declares the jump routes for the poster module, each built by appending to "/jobposter". The
 * annotated methods bind each call to one route and each argument to one of the extra keys.
 */
package com.dortefen.client.framework.protoconfig.module.jobposter;

import com.dortefen.client.framework.protoconfig.api.JumpParam;
import com.dortefen.client.framework.protoconfig.api.JumpPath;

/**
 * @Description: 海报
 */
public interface JobPosterRouter {
    String EXTRA_INFO_ID = "info_id";
    String EXTRA_LIST_KEY = "list_key";
    String EXTRA_TEMPLATE_ID = "template_id";
    
    /**
     * 海报
     */
    String JOB_POSTER = "/jobposter";
    
    /**
     * 编辑海报
     */
    String EDIT = JOB_POSTER + "/edit";

    /**
     * 发布模板话术
     */
    String TEMPLATE = JOB_POSTER + "/template";

    @JumpPath(value = TEMPLATE)
    public void startPostTemplate();

    @JumpPath(value = TEMPLATE)
    public void startPostTemplate( @JumpParam(EXTRA_INFO_ID) String infoId);
    
    @JumpPath(value = EDIT)
    public void startPostEdit(@JumpParam(EXTRA_LIST_KEY) String listKey);

    /**
     * This uses the same EDIT route as the one-argument overload. templateId is an int, while the
     * other two keys carry strings.
     */
    @JumpPath(value = EDIT)
    public void startPostEdit(@JumpParam(EXTRA_LIST_KEY) String listKey, @JumpParam(EXTRA_TEMPLATE_ID) int templateId, @JumpParam(EXTRA_INFO_ID) String infoId);

}
