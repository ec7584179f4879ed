package com.dortefen.client.framework.protoconfig.module.share.callback;

import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;

/**
 * 按职位分享的结果回调，完成时带回分享内容及奖励信息
 */
public interface ShareWithJobIDListener {
    void onSharing(int platform);

    void onCompleted(int platform, JobRequestWxShareResultVo data);

    /**
     * Completion without the share result; listeners that need no result leave it empty.
     */
    default void onCompleted(int platform) {
    }

    void onCanceled(int platform);

    void onFailed(int platform, String message);
}
