// Stand-in for the Weibo SDK (share): a share message of a page and/or a picture.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
    public ImageObject imageObject;
}
