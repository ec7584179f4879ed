/*
 * Abstract listener for one share action, with hooks for starting, finishing, failing with a
 * message, and cancelling.
 */
package com.dortefen.bangjob.common.share.model;

/**
 * 类描述：监听分享回调接口
 */
public abstract class ShareCallBack {

    /**
     * Each hook receives the ShareInfo being shared, so one listener can tell concurrent shares
     * apart.
     */
    public abstract void onShare(ShareInfo shareInfo);

    public abstract void onComplete(ShareInfo shareInfo);

    public abstract void onError(ShareInfo shareInfo, String errorMsg);

    public abstract void onCancel(ShareInfo shareInfo);
}
