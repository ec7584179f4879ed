package com.dortefen.client.framework.protoconfig.module.share.router;

import com.dortefen.client.framework.protoconfig.api.JumpParam;
import com.dortefen.client.framework.protoconfig.api.JumpPath;

/**
 * 截屏分享页的路由：带上截图文件路径与截屏时页面的 url
 */
public interface ScreenShotShareRouter {
    String SCREEN_SHOT_SHARE = "/share/screen_shot_share";

    @JumpPath(SCREEN_SHOT_SHARE)
    void startCompanyActivityTemplate(@JumpParam("imagePath") String imagePath, @JumpParam("url") String url);
}
