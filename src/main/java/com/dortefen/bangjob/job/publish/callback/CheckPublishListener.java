/*
 * Callback for a publish-permission check, receiving either the parsed authority result or an
 * error message.
 */
package com.dortefen.bangjob.job.publish.callback;

import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;

public interface CheckPublishListener{
    public void checkPublishOnSuccess(PublishAuthorityVO resultVo);
    public void checkPublishOnError(String error);
}
